/*
 * A button that opens the TransKey secure keypad as a separate activity instead of taking text
 * input itself. setSecureInput sets the text type, title and maximum length, and a click builds an
 * Intent with those and fixed options and starts it from the app's main start activity. The result
 * goes to that activity under request code 2000 or 2002, so the done and cancel callbacks here do
 * nothing. setPassText then shows a masked placeholder of a given length.
 */
package privovik.lui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCtrl;
import com.quarira.transkey.TransKeyPopOver;

import kr.co.evladex.isa.App;

import privovik.sui.SUIButton;

import rentebex.manager.ConversionPixelToDpi;

import unnamed.StringDecryptor;

public class HLUISecureInput extends SUIButton implements View.OnClickListener, ITransKeyActionListener, View.OnFocusChangeListener {
    private int m_MaxLength;
    private String m_Text;
    private int m_textType;
    private int m_type;
    private String passText;

    public HLUISecureInput(Context context) {
        super(context);
        this.m_Text = StringDecryptor.decryptBytesC(151462503, -684737672, new byte[0]);
        // The one-argument constructor registers no click listener, so a click does nothing until
        // setSecureInput is called.
        this.m_MaxLength = 100;
    }

    public HLUISecureInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.m_Text = StringDecryptor.decryptBytesC(151462503, -684737672, new byte[0]);
        this.m_MaxLength = 100;
        setOnClickListener(this);
        // The two-argument constructor caps input at 50 characters instead of the 100 set by the
        // one-argument constructor.
        setSecureInput(8, 3, StringDecryptor.decryptBytesC(151462503, -684737672, new byte[0]), 50);
    }

    public void onFocusChange(View arg0, boolean arg1) {
    }

    public void cancel(Intent arg0) {
    }

    public void done(Intent intent) {
    }

    public void onClick(View v) {
        showTransKey(this.m_textType, this.m_Text, this.m_MaxLength);
    }

    private void showTransKey(int a_nCurTextType, String a_szCurrSipTitle, int a_nMaxLength) {
        // The view's context must be an Activity, or this cast throws.
        Intent intent = new Intent(((Activity) getContext()).getApplicationContext(), TransKeyActivity.class);
        intent.putExtra(StringDecryptor.decryptBytesJ(185344080, -1002451690, new byte[0], -1611149780, -1936650909), 5);
        intent.putExtra(StringDecryptor.decryptBytesE(1303172699, new byte[0], -1842606019, 902058584), a_nCurTextType);
        intent.putExtra(StringDecryptor.decryptBytesD(new byte[0], -1420642414, 68174174, 853439495), a_szCurrSipTitle);
        intent.putExtra(StringDecryptor.decryptBytesK(-1683557674, 1183421200, -977509998, new byte[0], 1034380642), a_nMaxLength);
        intent.putExtra(StringDecryptor.decryptBytesK(1614861530, -824899109, -767704503, new byte[0], 506834419), 1);
        intent.putExtra(StringDecryptor.decryptBytesJ(316355330, 403620284, new byte[0], 2089317102, 1208814754), 1);
        // An extra option is added only on screens 480 pixels wide or narrower.
        if (ConversionPixelToDpi.getWidthPixel() <= 480) {
            intent.putExtra(StringDecryptor.decryptBytesF(-1176739718, -1481874238, new byte[0], -1447179843), 9);
        }
        intent.putExtra(StringDecryptor.decryptBytesG(-148413628, 433203214, -1018344049, new byte[0]), new byte[0]);
        intent.putExtra(StringDecryptor.decryptBytesD(new byte[0], 1604586454, -1832142281, 1971802343), true);
        intent.putExtra(StringDecryptor.decryptBytesB(454076693, new byte[0], 2078707595), true);
        intent.putExtra(StringDecryptor.decryptBytesK(1020333886, 1122530948, 1690759081, new byte[0], -888579043), false);
        intent.putExtra(StringDecryptor.decryptBytesA(new byte[0], -1944027396, 309474337), true);
        // Type 0 gets request code 2000 and any other type 2002, so the main activity's result
        // handling decides which field gets the result.
        if (this.m_type == 0) {
            App.getInstance().getMainStartActivityContext().startActivityForResult(intent, 2000);
        } else {
            App.getInstance().getMainStartActivityContext().startActivityForResult(intent, 2002);
        }

    }

    public void setSecureInput(int type, int textType, String title, int maxlength) {
        this.m_textType = textType;
        this.m_Text = title;
        this.m_MaxLength = maxlength;
        // Resets m_type to 0, so setType must be called after this method for request code 2002 to
        // be used.
        this.m_type = 0;
        setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(10), 0, 0, 0);
        setOnClickListener(this);
    }

    public void setType(int type) {
        this.m_type = type;
    }

    /**
     * Shows one fixed unit per character of secret input, so only its length is visible;
     * textLength 0 shows nothing.
     */
    public void setPassText(int textLength) {
        this.passText = new String();
        for (int i = 0; i < textLength; i++) {
            this.passText += StringDecryptor.decryptBytesJ(1986305128, 1864646690, new byte[0], -1476626218, 650862041);
        }
        setText(this.passText);
    }

    TransKeyCtrl[] m_tkMngr = null;
    TransKeyPopOver[] m_tkPopMngr = null;
}
