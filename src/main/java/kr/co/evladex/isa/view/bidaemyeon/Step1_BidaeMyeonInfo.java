/*
 * Shows the first, read-only information step of a multi-step flow hosted by
 * BidaeMyeonMain_PopupView. The constructor inflates the step layout into this view, and init
 * styles a fixed set of labels with text from const_.S4 entries. When the step loads, onViewLoad
 * sets up the host's bottom buttons. onNext and onPrev both return true, so this step never blocks
 * moving forward or back.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;

import com.stealien.const_;

import kr.co.evladex.isa.R;

import privovik.sui.SUILabel;

import rentebex.UIFont;

public class Step1_BidaeMyeonInfo extends BaseView {

    /**
     * Holds the host cast from the constructor's Context; onViewLoad drives the shared bottom
     * buttons through it.
     */
    private BidaeMyeonMain_PopupView mContext;

    private SUILabel mLabInfo1;

    private SUILabel mLabHp1;
    private SUILabel mLabHp2;

    private SUILabel mLabAccount1;
    private SUILabel mLabAccount2;

    private SUILabel mLabInfo2;

    private SUILabel mLabDownInfo1;
    private SUILabel mLabDownInfo2;
    private SUILabel mLabDownInfo3;
    private SUILabel mLabDownInfo4;

    private SUILabel mLabDownFlow1;
    private SUILabel mLabDownFlow2;
    private SUILabel mLabDownFlow3;
    private SUILabel mLabDownFlow4;
    private SUILabel mLabDownFlow5;
    private SUILabel mLabDownFlow6;

    /**
     * The context must be a BidaeMyeonMain_PopupView; otherwise the cast throws ClassCastException
     * before anything is inflated. Inflating with this as root attaches the layout to this view,
     * which init needs because its findViewById calls search this view's children.
     */
    public Step1_BidaeMyeonInfo(Context context) {
        super(context);
        mContext = (BidaeMyeonMain_PopupView) context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(const_.S4(10144));
        inflater.inflate(R.layout.v_step1_bidaemyeon_info, this);
        init();
    }

    /**
     * As the first step, it hides the previous button and shows, enables and selects the next
     * button with its arrow, so the user can go on at once without entering anything.
     */
    @Override
    public void onViewLoad() {
        mContext.showPrevButton(false);
        mContext.showNextButton(true);
        mContext.setBottomButtonEnable(true);
        mContext.setBottomButtonSelected(true);
        mContext.setBottomButtonArrowEnable(true);
    }

    /**
     * Returns true unconditionally, because this step has nothing to check before moving on.
     */
    @Override
    public boolean onNext() {
        return true;
    }

    @Override
    public boolean onPrev() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

    }

    /**
     * Styles every label with a font size, an RGB color and a const_.S4 text. The two headings are
     * 14 pt bold in dark blue shades, the info lines are 12 pt, and the flow lines are 11 pt.
     */
    private void init(){
        mLabInfo1 = (SUILabel) findViewById(R.id.Step1_info_lab_1);
        mLabInfo1.setFont(UIFont.defaultFontWithSize(14));
        mLabInfo1.setTextColor(Color.rgb(46, 67, 104));
        mLabInfo1.setText(const_.S4(10145));
        mLabInfo1.setBold();

        mLabHp1 = (SUILabel) findViewById(R.id.Step1_info_lab_hp);
        mLabHp1.setFont(UIFont.defaultFontWithSize(14));
        mLabHp1.setTextColor(Color.rgb(34, 34, 34));
        mLabHp1.setText(const_.S4(10146));

        mLabAccount1 = (SUILabel) findViewById(R.id.Step1_info_lab_account);
        mLabAccount1.setFont(UIFont.defaultFontWithSize(14));
        mLabAccount1.setTextColor(Color.rgb(34, 34, 34));
        mLabAccount1.setText(const_.S4(10147));

        mLabHp2 = (SUILabel) findViewById(R.id.Step1_info_lab_hp2);
        mLabHp2.setFont(UIFont.defaultFontWithSize(11));
        // mLabHp2 is the only label drawn in the pink 255,102,153.
        mLabHp2.setTextColor(Color.rgb(255, 102, 153));
        mLabHp2.setText(const_.S4(10148));

        mLabAccount2 = (SUILabel) findViewById(R.id.Step1_info_lab_account2);
        mLabAccount2.setFont(UIFont.defaultFontWithSize(11));
        mLabAccount2.setTextColor(Color.rgb(102, 102, 102));
        mLabAccount2.setText(const_.S4(10149));

        mLabInfo2 = (SUILabel) findViewById(R.id.Step1_info_lab_2);
        mLabInfo2.setFont(UIFont.defaultFontWithSize(14));
        mLabInfo2.setTextColor(Color.rgb(27, 54, 109));
        mLabInfo2.setText(const_.S4(10150));
        mLabInfo2.setBold();

        mLabDownInfo1 = (SUILabel) findViewById(R.id.Step1_info_lab_down_info);
        mLabDownInfo1.setFont(UIFont.defaultFontWithSize(12));
        mLabDownInfo1.setTextColor(Color.rgb(34, 34, 34));
        mLabDownInfo1.setText(const_.S4(10151));

        mLabDownInfo2 = (SUILabel) findViewById(R.id.Step1_info_lab_down_info2);
        mLabDownInfo2.setFont(UIFont.defaultFontWithSize(12));
        mLabDownInfo2.setTextColor(Color.rgb(102, 102, 102));
        mLabDownInfo2.setText(const_.S4(10152));

        mLabDownInfo3 = (SUILabel) findViewById(R.id.Step1_info_lab_down_info3);
        mLabDownInfo3.setFont(UIFont.defaultFontWithSize(12));
        mLabDownInfo3.setTextColor(Color.rgb(102, 102, 102));
        mLabDownInfo3.setText(const_.S4(10153));

        mLabDownInfo4 = (SUILabel) findViewById(R.id.Step1_info_lab_down_info4);
        mLabDownInfo4.setFont(UIFont.defaultFontWithSize(12));
        mLabDownInfo4.setTextColor(Color.rgb(102, 102, 102));
        mLabDownInfo4.setText(const_.S4(10154));
        // The fourth info line gets its text but is set to GONE, so it takes no layout space while
        // hidden.
        mLabDownInfo4.setVisibility(GONE);

        // The six flow labels share one style, 11 pt in 34,34,34, and differ only in their text
        // entry, 10155 to 10160.
        mLabDownFlow1 = (SUILabel) findViewById(R.id.Step1_info_down_1);
        mLabDownFlow1.setFont(UIFont.defaultFontWithSize(11));
        mLabDownFlow1.setTextColor(Color.rgb(34, 34, 34));
        mLabDownFlow1.setText(const_.S4(10155));

        mLabDownFlow2 = (SUILabel) findViewById(R.id.Step1_info_down_2);
        mLabDownFlow2.setFont(UIFont.defaultFontWithSize(11));
        mLabDownFlow2.setTextColor(Color.rgb(34, 34, 34));
        mLabDownFlow2.setText(const_.S4(10156));

        mLabDownFlow3 = (SUILabel) findViewById(R.id.Step1_info_down_3);
        mLabDownFlow3.setFont(UIFont.defaultFontWithSize(11));
        mLabDownFlow3.setTextColor(Color.rgb(34, 34, 34));
        mLabDownFlow3.setText(const_.S4(10157));

        mLabDownFlow4 = (SUILabel) findViewById(R.id.Step1_info_down_4);
        mLabDownFlow4.setFont(UIFont.defaultFontWithSize(11));
        mLabDownFlow4.setTextColor(Color.rgb(34, 34, 34));
        mLabDownFlow4.setText(const_.S4(10158));

        mLabDownFlow5 = (SUILabel) findViewById(R.id.Step1_info_down_5);
        mLabDownFlow5.setFont(UIFont.defaultFontWithSize(11));
        mLabDownFlow5.setTextColor(Color.rgb(34, 34, 34));
        mLabDownFlow5.setText(const_.S4(10159));

        mLabDownFlow6 = (SUILabel) findViewById(R.id.Step1_info_down_6);
        mLabDownFlow6.setFont(UIFont.defaultFontWithSize(11));
        mLabDownFlow6.setTextColor(Color.rgb(34, 34, 34));
        mLabDownFlow6.setText(const_.S4(10160));

    }

}
