/*
 * Lets the user change the password of the certificate held in the static m_userCert, whose
 * policy, subject, issuer and expiry it shows. The caller must set m_userCert before launching,
 * since onCreate and onResume read it without a null check. Each password label opens a secure
 * keypad activity through showSecurityKeypad, which records the label in mDestEdit.
 * onActivityResult then decrypts the keypad's result and writes it into that label. The OK button
 * validates the three labels and passes the old and new values to KSCertificateManager.changePwd.
 */
package com.telvolin.cert;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSCertificateManager;
import com.selvetra.ks.KSException;
import com.signkorea.securedata.SecureData;
import com.quarira.transkey.TransKeyActivity;
import com.quarira.transkey.TransKeyCipher;
import com.stealien.const_;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUILabel;
import privovik.sui.SUISecureInput;

import rentebex.UIFont;
import rentebex.etc.CustomPWInputText;
import rentebex.etc.LogUtility;
import rentebex.manager.ConversionPixelToDpi;

public class MTSCertPasswd extends Activity {

	/**
	 * Certificate whose password is changed; read directly in onCreate, onResume and the OK
	 * handler.
	 */
	public static KSCertificate m_userCert;
	public static MTSCertMgmt m_Mgmt;
	
	private LinearLayout mTitleBG;
	
	
	private SUILabel mOldpwEdit;
	private SUISecureInput mOldpwEdit2;
	private SUILabel mNewPwEdit1;
	private SUILabel mNewPwEdit2;
	
	/**
	 * Label that the next keypad result is written into; set by showSecurityKeypad just before the
	 * keypad starts.
	 */
	private TextView mDestEdit;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Runs before the null check, so the main activity's isFromCert flag is set for every
        // result, including cancelled or empty ones.
        App.getInstance().getMainStartActivityContext().isFromCert = true;
		
		// With no result intent only a log is written and the target label keeps its text.
		if(data == null) {
			LogUtility.activity_l(true, const_.S3(7802), const_.S3(7803));
	        return;
	    }

		// 오류 처리
	    if (resultCode == 0) {

	    	// resultCode 0 is Activity.RESULT_CANCELED; the message extra may be absent, so it
	    	// defaults to "" before being concatenated into the log.
	    	String strResultMsg = data.getStringExtra(const_.S3(7804));
	    	if(strResultMsg==null)
	    		strResultMsg = "";
	    	LogUtility.activity_l(true, const_.S3(7805), const_.S3(7806) 
	    			+ strResultMsg + const_.S3(7807));
	        return;
	    }

	    // The keypad returns the cipher text, the key bytes, and an int that is used below as the
	    // length of the decrypted buffer.
	    String encData = data.getStringExtra(const_.S3(7808));
	    byte[] secureKey = data.getByteArrayExtra(const_.S3(7809));
	    // A missing length extra gives 0, which makes the decrypt buffer zero-length.
	    int cipherType = data.getIntExtra(const_.S3(7810), 0);
	    
	    

	    // Any exception from the cipher is only printed, leaving the target label unchanged.
	    try {
	    	// Cipher 클래스 생성
	    	TransKeyCipher cipher = new TransKeyCipher("SEED");

	    	// 암호화 키인 secureKey 바이트 셋팅
	    	cipher.setSecureKey(secureKey);
	    	// 복호화할 암호문 데이터를 저장할 공간 확보
	    	byte[] decData = new byte[cipherType];

	    	// 복호화
	    	boolean result = cipher.getDecryptCipherData(encData, decData);
	    	// A failed decryption clears the target label rather than keeping stale text.
	    	if (result == false) {		//error
		        mDestEdit.setText("");
		        return;
		    }
	    	
	    	// Decodes the buffer with the platform default charset.
	    	String strDecData = new String(decData);
	    	
			// TextUtils.isGraphic requires at least one printable non-whitespace character, so an
			// all-blank result does not overwrite the label.
			if(strDecData != null && TextUtils.isGraphic(strDecData) && mDestEdit != null) {
				mDestEdit.setText(strDecData);
	    		return;
			}
		}
	    catch (Exception e) {
	    	e.printStackTrace();
	    }

	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v_cert_passwd);
        // Base height in design pixels, scaled below by the screen's height ratio and applied to
        // both the certificate list and the middle list layout.
        int imgHeight = 123;

        LinearLayout cert = (LinearLayout)findViewById(R.id.cert_list_layout);
        int vheightGap = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(10);
        // Left padding 100 and right 20 are scaled by the width ratio; top and bottom use the 10
        // scaled by height.
        cert.setPadding(ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(100),vheightGap, ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(20),vheightGap);

        imgHeight = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(imgHeight);

        ViewGroup.LayoutParams params = cert.getLayoutParams();
        params.height = imgHeight;
        
        SUILabel tView = (SUILabel)findViewById(R.id.cert_list_policy);
        tView.setFont(UIFont.defaultFontWithSize(13));
        tView.setTrucate(false);
        tView = (SUILabel)findViewById(R.id.cert_list_subject);
        tView.setFont(UIFont.defaultFontWithSize(13));
        tView.setTrucate(false);
        tView = (SUILabel)findViewById(R.id.cert_list_issuer);
        tView.setFont(UIFont.defaultFontWithSize(13));
        tView.setTrucate(false);
        tView = (SUILabel)findViewById(R.id.cert_list_expire);
        tView.setFont(UIFont.defaultFontWithSize(13));
        tView.setTrucate(false);
        // The expiry label is the only certificate field drawn in red.
        tView.setTextColorID(R.color.CertTextRed);
        
        
        tView = (SUILabel)findViewById(R.id.cert_list_policy);
        if ( tView != null )
            tView.setText(MTSCertPasswd.m_userCert.getPolicy());
        tView = (SUILabel)findViewById(R.id.cert_list_subject);
        if ( tView != null )
            tView.setText(MTSCertPasswd.m_userCert.getSubjectDn());
        tView = (SUILabel)findViewById(R.id.cert_list_issuer);
        if ( tView != null )
            tView.setText(MTSCertPasswd.m_userCert.getIssuerName());
        tView = (SUILabel)findViewById(R.id.cert_list_expire);
        if ( tView != null )
            tView.setText(MTSCertPasswd.m_userCert.getExpiredTime());

        // Set texts
        SUILabel label = (SUILabel)findViewById(R.id.cert_pw_title_text_label);
        label.setText(const_.S3(7811));
        label.setTextColorID(R.color.white);
        label.setFont(UIFont.defaultFontWithSize(18));

        label = (SUILabel)findViewById(R.id.cert_pw_middle_text_label);
        label.setTextColorID(R.color.CertText0);
        label.setFont(UIFont.defaultFontWithSize(12));
        
        RelativeLayout mlist = (RelativeLayout)findViewById(R.id.cert_pw_middle_list_layout);
        ViewGroup.LayoutParams m_params = mlist.getLayoutParams();
        m_params.height = imgHeight;

        label = (SUILabel)findViewById(R.id.cert_pw_old_label);
        label.setTextColorID(R.color.CertText1);
        label = (SUILabel)findViewById(R.id.cert_pw_new1_label1);
        label.setTextColorID(R.color.CertText1);
        label = (SUILabel)findViewById(R.id.cert_pw_new2_label1);
        label.setTextColorID(R.color.CertText1);
        
        mOldpwEdit = (SUILabel)findViewById(R.id.cert_pw_old_input);
        // The label's text is shown through CustomPWInputText; it is filled only by the keypad
        // result, not by typing.
        mOldpwEdit.setTransformationMethod(new CustomPWInputText());
        mOldpwEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	mOldpwEdit.clearFocus();
            	// Passes 100 as the IME option value and false for the unused checkbox flag.
            	showSecurityKeypad(const_.S3(7796), false, 100, mOldpwEdit) ;
            }
        });
        
        mOldpwEdit2 = (SUISecureInput)findViewById(R.id.cert_pw_old_input2);
        
        mNewPwEdit1 = (SUILabel)findViewById(R.id.cert_pw_new1_label2);
        mNewPwEdit1.setTransformationMethod(new CustomPWInputText());
        mNewPwEdit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	mOldpwEdit.clearFocus();
            	// Moves focus from the old-password label to the secure input before the keypad
            	// opens.
            	mOldpwEdit2.requestFocus();
            	showSecurityKeypad(const_.S3(7797), false, 100, mNewPwEdit1) ;
            }
        });
        
        
        mNewPwEdit2 = (SUILabel)findViewById(R.id.cert_pw_new2_label2);
        mNewPwEdit2.setTransformationMethod(new CustomPWInputText());
        mNewPwEdit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	mOldpwEdit.clearFocus();
            	mOldpwEdit2.requestFocus();
            	showSecurityKeypad(const_.S3(7798), false, 100, mNewPwEdit2) ;
            }
        });
        
        

        SUIButton btn = (SUIButton)findViewById(R.id.cert_pw_title_ok_btn);
        btn.setTextColorID(R.color.white);
        btn.setFont(UIFont.defaultFontWithSize(14));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Label text is read at click time and converted to bytes with the default
            	// charset.
            	SecureData passwd = new SecureData(mOldpwEdit.getText().toString().getBytes());
            	SecureData passwd_new = new SecureData(mNewPwEdit1.getText().toString().getBytes());
            	SecureData passwd_new_again = new SecureData(mNewPwEdit2.getText().toString().getBytes());
                try {
					// Checks run in order (old present, both new present, new values equal), and
					// the first failure shows a toast and returns before changePwd is called.
					if ( !passwd.hasData()) {
					    Toast.makeText(getApplicationContext(), "이전 비밀번호를 입력하세요.", Toast.LENGTH_LONG).show();
						return;
					}
					if ( !passwd_new.hasData() || !passwd_new_again.hasData()) {
					    Toast.makeText(getApplicationContext(), "새 비밀번호를 입력하세요.", Toast.LENGTH_LONG).show();
						return;
					}
					// The confirmation value is used only for this equality check; changePwd
					// receives only passwd_new.
					if (!(new String(passwd_new.getData())).equals(new String(passwd_new_again.getData()))) {
					    Toast.makeText(getApplicationContext(), "비밀번호가 일치하지 않습니다.", Toast.LENGTH_LONG).show();
						return;
					}

				} catch (KSException e) {
					e.printStackTrace();
					return;
				}
                int ret = KSCertificateManager.changePwd(MTSCertPasswd.m_userCert, passwd, passwd_new);
                switch(ret) {
			    // On success the three labels are cleared before the main activity performs its
			    // back action.
			    case 0:
			        Toast.makeText(getApplicationContext(), const_.S3(7799), Toast.LENGTH_LONG).show();
			        mOldpwEdit.setText("");
			        mNewPwEdit1.setText("");
			        mNewPwEdit2.setText("");
	                App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
			        break;
			    // These codes show a message that includes the numeric code, e.g. -3001 is
			    // inserted between the two text parts; any other nonzero code is ignored silently.
			    case -1001:
			    case -3001:
			    case -3002:
			    case -3003:
			        Toast.makeText(getApplicationContext(), const_.S3(7800) + ret + const_.S3(7801), Toast.LENGTH_LONG).show();
			        break;
			    default:
			        break;
                }
            }
        });

        btn = (SUIButton)findViewById(R.id.cert_pw_title_back_btn);
        btn.setTextColorID(R.color.white);
        btn.setFont(UIFont.defaultFontWithSize(12));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Back clears the entered passwords before leaving through the main activity.
            	mOldpwEdit.setText("");
                mNewPwEdit1.setText("");
                mNewPwEdit2.setText("");
                App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
            }
        });

        //color setting
        mTitleBG = (LinearLayout)findViewById(R.id.common_titlearea);
        // Title bar colour, RGB 36, 45, 84.
        mTitleBG.setBackgroundColor(Color.rgb(0x24, 0x2d, 0x54));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         
        switch(keyCode){
            // Returning true stops the default back handling; navigation is left to the main
            // activity.
            case KeyEvent.KEYCODE_BACK:
            	App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
            	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        // Repeats the label styling and certificate text from onCreate, so the fields are
        // refreshed each time the screen resumes.
        SUILabel tView = (SUILabel)findViewById(R.id.cert_list_policy);
        tView.setFont(UIFont.defaultFontWithSize(13));
        tView.setTrucate(false);
        tView = (SUILabel)findViewById(R.id.cert_list_subject);
        tView.setFont(UIFont.defaultFontWithSize(13));
        tView.setTrucate(false);
        tView = (SUILabel)findViewById(R.id.cert_list_issuer);
        tView.setFont(UIFont.defaultFontWithSize(13));
        tView.setTrucate(false);
        tView = (SUILabel)findViewById(R.id.cert_list_expire);
        tView.setFont(UIFont.defaultFontWithSize(13));
		tView.setTrucate(false);
		tView.setTextColorID(R.color.CertTextRed);
		
        tView = (SUILabel)findViewById(R.id.cert_list_policy);
        if (tView != null)
            tView.setText(MTSCertPasswd.m_userCert.getPolicy());
        tView = (SUILabel)findViewById(R.id.cert_list_subject);
        if (tView != null)
            tView.setText(MTSCertPasswd.m_userCert.getSubjectDn());
        tView = (SUILabel)findViewById(R.id.cert_list_issuer);
        if (tView != null)
            tView.setText(MTSCertPasswd.m_userCert.getIssuerName());
        tView = (SUILabel)findViewById(R.id.cert_list_expire);
        if (tView != null)
            tView.setText(MTSCertPasswd.m_userCert.getExpiredTime());
        
        // When the old password is empty, focus is requested after a 100 ms delay, posted on a
        // Handler bound to the UI thread's looper.
        if(mOldpwEdit.getText().toString().length()<=0)
        {
        	new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                	mOldpwEdit.requestFocus();
                }
            }, 100);
        }
        super.onResume();
    }
	
    public void showSecurityKeypad(String title, boolean checkbox, int mIMEOPTIONS, TextView destEdit) {
    	// Must be stored before the keypad starts, because onActivityResult writes into whatever
    	// this field holds when the result arrives.
    	mDestEdit = destEdit;
		
		Intent transKeyIntent = new Intent(MTSCertPasswd.this, TransKeyActivity.class);

		// Fixed keypad settings sent as int extras; the title and IME value come from the caller.
		transKeyIntent.putExtra(const_.S3(7812), 5);
		transKeyIntent.putExtra(const_.S3(7813), 3);
		transKeyIntent.putExtra(const_.S3(7814), title);
		transKeyIntent.putExtra(const_.S3(7815), mIMEOPTIONS);
		transKeyIntent.putExtra(const_.S3(7816), 1);
		
		// 좁은 화면에서만 추가 옵션 전달
		if(ConversionPixelToDpi.getWidthPixel() <= 480) {
			transKeyIntent.putExtra(const_.S3(7817), 9);
		}
		
		transKeyIntent.putExtra(const_.S3(7818), 1);

		// 문자열의 각 문자를 16바이트 배열에 복사
		byte keyBytes[] = new byte[16];
		String keyText = const_.S3(7819);
		
		for(int i=0; i < keyText.length(); i++) {
			keyBytes[i] = (byte)(keyText.charAt(i));
		}
		
		transKeyIntent.putExtra(const_.S3(7820), keyBytes);
		transKeyIntent.putExtra(const_.S3(7821), false);

		    transKeyIntent.putExtra(const_.S3(7822), true);

		// Request code 0; onActivityResult does not check it, so any result returned to this
		// activity is treated as keypad output.
		startActivityForResult(transKeyIntent, 0);
	}

}
