/*
 * Shows a four-step progress panel and sends each step's button to a screen in the host popup. The
 * constructor inflates the layout and calls init, which styles every label and button and leaves
 * all four steps in the "pre" image with disabled buttons. Each time the view is shown, onViewLoad
 * runs initQueryNext. That method reads GlobalValues.ACOUNT_REST and GlobalValues.STEP_INFO to
 * pick each step's image, row visibility and button state, and records in the isChecks flags which
 * steps it made actionable. onClick routes each button to a Do method, which checks that flag and
 * the last step number before calling mContext.setView.
 */
package kr.co.evladex.isa.view.bidaemyeon;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.stealien.const_;

import kr.co.evladex.isa.R;

import privovik.sui.SUIButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.etc.Util;

public class MySincheongNaengyeok extends BaseView implements View.OnClickListener 
{
	/**
	 * Host popup that receives navigation calls (setView, showPrevButton); it is the same object
	 * as the constructor's Context.
	 */
	private BidaeMyeonMain_PopupView mContext;
    
    /**
     * Step indicators; each one shows the img_process_info_pre, _ing or _done drawable set in init
     * or initQueryNext.
     */
    private SUIImage 	mCheckBtnimg_01;
    private SUIImage 	mCheckBtnimg_02;
    private SUIImage 	mCheckBtnimg_03;
    private SUIImage 	mCheckBtnimg_04;
    
    private SUILabel    mLabText_Title_01;
    private SUILabel    mLabText_Title_02;
    
    private SUILabel	mLabText_SubTitle_01_01;
    private SUILabel	mLabText_SubTitle_01_02;
    private SUILabel	mLabText_SubTitle_01_03;
    
    private SUILabel	mLabText_SubTitle_02_01;
    private SUILabel	mLabText_SubTitle_02_02;
    private SUILabel	mLabText_SubTitle_02_03;
    
    private SUILabel	mLabText_SubTitle_03_01;
    private SUILabel	mLabText_SubTitle_03_02;
    private SUILabel	mLabText_SubTitle_03_03;
    
    private SUILabel	mLabText_SubTitle_04_01;
    private SUILabel	mLabText_SubTitle_04_02;
    private SUILabel	mLabText_SubTitle_04_03;
    
    /**
     * Step action buttons. A button is enabled with btn_next_01_n only while its step is
     * actionable; otherwise it is disabled with btn_view_01_p.
     */
    private SUIButton 	mClickBtn_01;
    private SUIButton 	mClickBtn_02;
    private SUIButton 	mClickBtn_03;
    private SUIButton 	mClickBtn_04;
    
    /**
     * Rows for steps 1 to 4 with their divider lines; only rows 3 and 4 and their lines change
     * visibility, in initQueryNext.
     */
    private LinearLayout mLayout_01;
    private LinearLayout mLayout_02;
    private LinearLayout mLayout_03;
    private LinearLayout mLayout_04;
    private View mViewLine_01;
    private View mViewLine_02;
    private View mViewLine_03;
    private View mViewLine_04;    
    /**
     * Filler view shown only when initQueryNext hides row 3 or row 4, and hidden when both rows
     * show.
     */
    private View mViewBlank;
    
    /**
     * One flag per step, set together with that step's button in initQueryNext and read by the
     * matching Do method, which does nothing while the flag is false. Because they start false,
     * clicks have no effect until initQueryNext has enabled a step.
     */
    private boolean isChecks_01 = false;
    private boolean isChecks_02 = false;
    private boolean isChecks_03 = false;
    private boolean isChecks_04 = false;
    /**
     * Suffix for the first title, chosen from two strings in initQueryNext by the account finish
     * type.
     */
    private String mstrAcntTp = "";

    
	public MySincheongNaengyeok(Context context) 
	{
		super(context);
		
		// The cast means this view can only be built with a BidaeMyeonMain_PopupView as its
		// Context; any other Context throws ClassCastException here.
		mContext = (BidaeMyeonMain_PopupView) context;
		
		// The layout is inflated into this view, so init must run after this line for its
		// findViewById calls to find the children.
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(const_.S4(10067));
		layoutInflater.inflate(R.layout.v_mysincheongnaengyeok, this);
    	
    	init();
	}
	

	/**
	 * Binds and styles every child view once. Step titles use size 13 in dark gray, and their two
	 * detail lines use size 11 in lighter gray. Every step starts as "pre" with a disabled button,
	 * so a step becomes actionable only through initQueryNext.
	 */
	private void init() 
	{   
	
		mLayout_01 	= (LinearLayout)findViewById(R.id.my_sincheong_layout_01);
		mLayout_02 	= (LinearLayout)findViewById(R.id.my_sincheong_layout_02);
		mLayout_03 	= (LinearLayout)findViewById(R.id.my_sincheong_layout_03);
		mLayout_04 	= (LinearLayout)findViewById(R.id.my_sincheong_layout_04);
		
		mViewLine_01 = (View)findViewById(R.id.my_sincheong_line_01);
		mViewLine_02 = (View)findViewById(R.id.my_sincheong_line_02);
		mViewLine_03 = (View)findViewById(R.id.my_sincheong_line_03);
		mViewLine_04 = (View)findViewById(R.id.my_sincheong_line_04);		
		
		mViewBlank = (View)findViewById(R.id.my_sincheong_layout_blank);
		
		
		mLabText_Title_01 = (SUILabel)findViewById(R.id.my_sincheong_lab_01);
		mLabText_Title_01.setTextColor(Color.rgb(34, 34, 34));
		mLabText_Title_01.setFont(UIFont.defaultFontWithSize(14));
		mLabText_Title_01.setBold();
		
		mLabText_Title_02 = (SUILabel)findViewById(R.id.my_sincheong_lab_02);
		mLabText_Title_02.setTextColor(Color.rgb(255, 102, 153));
		mLabText_Title_02.setFont(UIFont.defaultFontWithSize(14));
		mLabText_Title_02.setText(const_.S4(10068));
		mLabText_Title_02.setBold();
		
		// Step 1
		mCheckBtnimg_01 = (SUIImage)findViewById(R.id.my_sincheong_check_01);
		mCheckBtnimg_01.setBackgroundResource(R.drawable.img_process_info_pre);
		
		mLabText_SubTitle_01_01 = (SUILabel)findViewById(R.id.my_sincheong_lab_03);
		mLabText_SubTitle_01_01.setTextColor(Color.rgb(34, 34, 34));
		mLabText_SubTitle_01_01.setFont(UIFont.defaultFontWithSize(13));
		mLabText_SubTitle_01_01.setText(const_.S4(10069));
		
		mLabText_SubTitle_01_02 = (SUILabel)findViewById(R.id.my_sincheong_lab_04);
		mLabText_SubTitle_01_02.setTextColor(Color.rgb(102, 102, 102));
		mLabText_SubTitle_01_02.setFont(UIFont.defaultFontWithSize(11));
		mLabText_SubTitle_01_02.setText(const_.S4(10070));
		
		mLabText_SubTitle_01_03 = (SUILabel)findViewById(R.id.my_sincheong_lab_05);
		mLabText_SubTitle_01_03.setTextColor(Color.rgb(102, 102, 102));
		mLabText_SubTitle_01_03.setFont(UIFont.defaultFontWithSize(11));
		mLabText_SubTitle_01_03.setText(const_.S4(10071));
		
		mClickBtn_01  = (SUIButton)findViewById(R.id.my_sincheong_btn_01);
		mClickBtn_01.setTextColor(Color.rgb(34, 34, 34));
		mClickBtn_01.setFont(UIFont.defaultFontWithSize(11) );
		mClickBtn_01.setTitleText(const_.S4(10072));
		mClickBtn_01.setAutoOverlay(false);
		// Starts disabled; initQueryNext enables the button only when step 1 is the current step.
		mClickBtn_01.setEnabled(false);
		mClickBtn_01.setImage(R.drawable.btn_view_01_p);		
		// All four buttons share this listener; onClick tells them apart by identity.
		mClickBtn_01.setOnClickListener(this);
		
		// Step 2 
		mCheckBtnimg_02 = (SUIImage)findViewById(R.id.my_sincheong_check_02);
		mCheckBtnimg_02.setBackgroundResource(R.drawable.img_process_info_pre);
		
		mLabText_SubTitle_02_01 = (SUILabel)findViewById(R.id.my_sincheong_lab_06);
		mLabText_SubTitle_02_01.setTextColor(Color.rgb(34, 34, 34));
		mLabText_SubTitle_02_01.setFont(UIFont.defaultFontWithSize(13));
		mLabText_SubTitle_02_01.setText(const_.S4(10073));
		
		mLabText_SubTitle_02_02 = (SUILabel)findViewById(R.id.my_sincheong_lab_07);
		mLabText_SubTitle_02_02.setTextColor(Color.rgb(102, 102, 102));
		mLabText_SubTitle_02_02.setFont(UIFont.defaultFontWithSize(11));
		mLabText_SubTitle_02_02.setText(const_.S4(10074));
		
		mLabText_SubTitle_02_03 = (SUILabel)findViewById(R.id.my_sincheong_lab_08);
		mLabText_SubTitle_02_03.setTextColor(Color.rgb(102, 102, 102));
		mLabText_SubTitle_02_03.setFont(UIFont.defaultFontWithSize(11) );
		mLabText_SubTitle_02_03.setText(const_.S4(10075));
		
		mClickBtn_02  = (SUIButton)findViewById(R.id.my_sincheong_btn_02);
		mClickBtn_02.setTextColor(Color.rgb(34, 34, 34));
		mClickBtn_02.setFont(UIFont.defaultFontWithSize(11) );
		mClickBtn_02.setTitleText(const_.S4(10076));
		mClickBtn_02.setAutoOverlay(false);
		mClickBtn_02.setEnabled(false);
		mClickBtn_02.setImage(R.drawable.btn_view_01_p);
		mClickBtn_02.setOnClickListener(this);
		
		// Step 3
		mCheckBtnimg_03 = (SUIImage)findViewById(R.id.my_sincheong_check_03);
		mCheckBtnimg_03.setBackgroundResource(R.drawable.img_process_info_pre);
		
		mLabText_SubTitle_03_01 = (SUILabel)findViewById(R.id.my_sincheong_lab_09);
		mLabText_SubTitle_03_01.setTextColor(Color.rgb(34, 34, 34));
		mLabText_SubTitle_03_01.setFont(UIFont.defaultFontWithSize(13));
		mLabText_SubTitle_03_01.setText(const_.S4(10077));
		
		mLabText_SubTitle_03_02 = (SUILabel)findViewById(R.id.my_sincheong_lab_10);
		mLabText_SubTitle_03_02.setTextColor(Color.rgb(102, 102, 102));
		mLabText_SubTitle_03_02.setFont(UIFont.defaultFontWithSize(11) );
		mLabText_SubTitle_03_02.setText(const_.S4(10078));
		
		mLabText_SubTitle_03_03 = (SUILabel)findViewById(R.id.my_sincheong_lab_11);
		mLabText_SubTitle_03_03.setTextColor(Color.rgb(102, 102, 102));
		mLabText_SubTitle_03_03.setFont(UIFont.defaultFontWithSize(11) );
		mLabText_SubTitle_03_03.setText(const_.S4(10079));
		
		mClickBtn_03  = (SUIButton)findViewById(R.id.my_sincheong_btn_03);
		mClickBtn_03.setTextColor(Color.rgb(34, 34, 34));
		mClickBtn_03.setFont(UIFont.defaultFontWithSize(11));
		mClickBtn_03.setTitleText(const_.S4(10080));
		mClickBtn_03.setAutoOverlay(false);
		mClickBtn_03.setEnabled(false);
		mClickBtn_03.setImage(R.drawable.btn_view_01_p);
		mClickBtn_03.setOnClickListener(this);
		
		// Step 4
		mCheckBtnimg_04 = (SUIImage)findViewById(R.id.my_sincheong_check_04);
		mCheckBtnimg_04.setBackgroundResource(R.drawable.img_process_info_pre);
		
		mLabText_SubTitle_04_01 = (SUILabel)findViewById(R.id.my_sincheong_lab_12);
		mLabText_SubTitle_04_01.setTextColor(Color.rgb(34, 34, 34));
		mLabText_SubTitle_04_01.setFont(UIFont.defaultFontWithSize(13));
		mLabText_SubTitle_04_01.setText(const_.S4(10081));
		
		mLabText_SubTitle_04_02 = (SUILabel)findViewById(R.id.my_sincheong_lab_13);
		mLabText_SubTitle_04_02.setTextColor(Color.rgb(102, 102, 102));
		mLabText_SubTitle_04_02.setFont(UIFont.defaultFontWithSize(11));
		mLabText_SubTitle_04_02.setText(const_.S4(10082));
		
		mLabText_SubTitle_04_03 = (SUILabel)findViewById(R.id.my_sincheong_lab_14);
		mLabText_SubTitle_04_03.setTextColor(Color.rgb(102, 102, 102));
		mLabText_SubTitle_04_03.setFont(UIFont.defaultFontWithSize(11));
		mLabText_SubTitle_04_03.setText(const_.S4(10083));
		
		mClickBtn_04  = (SUIButton)findViewById(R.id.my_sincheong_btn_04);
		mClickBtn_04.setTextColor(Color.rgb(34, 34, 34));
		mClickBtn_04.setFont(UIFont.defaultFontWithSize(11) );
		mClickBtn_04.setTitleText(const_.S4(10084));
		mClickBtn_04.setAutoOverlay(false);
		mClickBtn_04.setEnabled(false);
		mClickBtn_04.setImage(R.drawable.btn_view_01_p);
		mClickBtn_04.setOnClickListener(this);
		
	}
	
	
	/**
	 * Runs only when step 2 was made actionable and the last step number is above 4. Example: with
	 * step 6 and a real-name type equal to either of the two constants, the prev button is left as
	 * it is. With step 5, or step 6 and another type, the prev button is hidden. Both paths open
	 * view 6.
	 */
	public void DoIDcardCapture() {
		if (isChecks_02 == false) return;
		
		// The step number is trimmed before parsing, so padded values such as " 5" still compare
		// as numbers.
		int step = Util.parseInteger(GlobalValues.STEP_INFO.S_LAST_STEP_NO.trim());
        if (step <= 4) return;       
        
        if( step == 6 && GlobalValues.STEP_INFO.S_RLNM_CNFM_TYPE_TP.equals(const_.S4(10085)) ||
        	step == 6 && GlobalValues.STEP_INFO.S_RLNM_CNFM_TYPE_TP.equals(const_.S4(10086)))
        	
        {
        }else
        {
        	mContext.showPrevButton(false);
        }
        mContext.setView(6);
        
		
	}
	
	/**
	 * Runs only when step 1 is actionable and the last step number is above 2. Step 6 with the
	 * matching real-name type jumps to view 6 and leaves the prev button untouched. Otherwise the
	 * prev button is hidden and the next view is step + 1, for example step 3 opens view 4 and
	 * step 5 opens view 6.
	 */
	public void DoMyInfoView() {
		if (isChecks_01 == false) return;
		
		int step = Util.parseInteger(GlobalValues.STEP_INFO.S_LAST_STEP_NO.trim());
        if (step <= 2) return;       
        
        if( step == 6 && GlobalValues.STEP_INFO.S_RLNM_CNFM_TYPE_TP.equals(const_.S4(10087))
          )
        	
        {
        	mContext.setView(6);
        	return;
        }
        
        mContext.showPrevButton(false);
        mContext.setView(step + 1);
        
		
	}
	

	
	/**
	 * Gated only by the step 4 flag; unlike the other Do methods, it has no step-number check and
	 * always opens view 7.
	 */
	public void DoTransfer() {
		if (isChecks_04 == false) return;
		
		int step = Util.parseInteger(GlobalValues.STEP_INFO.S_LAST_STEP_NO.trim());
        
        mContext.setView(7);
        
		
	}
	
	/**
	 * Runs only when step 3 is actionable and the last step number is above 4; it always hides the
	 * prev button and opens view 6.
	 */
	public void DoVideoMeeting() {
		if (isChecks_03 == false) return;
		
		int step = Util.parseInteger(GlobalValues.STEP_INFO.S_LAST_STEP_NO.trim());
        if (step <= 4) return;       
        
        mContext.showPrevButton(false);
        mContext.setView(6);
        
		
	}
	
	/**
	 *	초기화면 Data 구성
	 */
	public void initQueryNext() 
	{
		
		// Rows 3 and 4 are made visible and the filler hidden before any branching. If a later
		// real-name type matches none of the layout cases, this default stays, and rows hidden by
		// an earlier call come back.
		mLayout_03.setVisibility(View.VISIBLE);
		mViewLine_03.setVisibility(View.VISIBLE);
		
		mLayout_04.setVisibility(View.VISIBLE);
		mViewLine_04.setVisibility(View.VISIBLE);
		
		mViewBlank.setVisibility(View.GONE);
		
		// Set only when step 1 becomes the active step; the first identity branch reads it so that
		// step 2 is not active at the same time.
		boolean isConfirm = false;
		int step = Util.parseInteger(GlobalValues.STEP_INFO.S_LAST_STEP_NO.trim());
		
		// Picks the title suffix; any value other than the matched constant gets the second
		// string.
		if(GlobalValues.ACOUNT_REST.ACNT_OPEN_FNSH_TP.equals(const_.S4(10088)))
		{
			mstrAcntTp = const_.S4(10089);
		}
		else
		{
			mstrAcntTp = const_.S4(10090);
		}
		
		mLabText_Title_01.setText(const_.S4(10091) + mstrAcntTp );
		
		// Step 1 is active only when the status equals one of two constants and the last step is
		// below 6. Example: status matches and step 4 gives "ing" with an enabled button; status
		// matches and step 6 gives "done". A status that matches neither constant always gives
		// "done".
		if(GlobalValues.ACOUNT_REST.NFTF_ACNT_STAT_TP.equals(const_.S4(10092)) ||
		   GlobalValues.ACOUNT_REST.NFTF_ACNT_STAT_TP.equals(const_.S4(10093))
		  )
		{
				
				if(step < 6)
				{
					mCheckBtnimg_01.setBackgroundResource(R.drawable.img_process_info_ing);
					mClickBtn_01.setAutoOverlay(true);
					mClickBtn_01.setEnabled(true);
					mClickBtn_01.setImage(R.drawable.btn_next_01_n);
					isChecks_01 = true;
					isConfirm = true;
				}else
				{
					mCheckBtnimg_01.setBackgroundResource(R.drawable.img_process_info_done);
					mClickBtn_01.setAutoOverlay(false);
					mClickBtn_01.setEnabled(false);
					mClickBtn_01.setImage(R.drawable.btn_view_01_p);
					isChecks_01 = false;
					
				}
		}else
		{
				mCheckBtnimg_01.setBackgroundResource(R.drawable.img_process_info_done);
				mClickBtn_01.setAutoOverlay(false);
				mClickBtn_01.setEnabled(false);
				mClickBtn_01.setImage(R.drawable.btn_view_01_p);
				isChecks_01 = false;
				
		}
		
		//신분증 촬영 2단게
		if(GlobalValues.ACOUNT_REST.IDNT_CNFM_TP.equals(const_.S4(10094)))
		{
			// While step 1 is active, step 2 stays "pre" and disabled; otherwise step 2 becomes
			// the active step.
			if(isConfirm)
			{
				mCheckBtnimg_02.setBackgroundResource(R.drawable.img_process_info_pre);
				mClickBtn_02.setAutoOverlay(false);
				mClickBtn_02.setEnabled(false);
				mClickBtn_02.setImage(R.drawable.btn_view_01_p);
				isChecks_02 = false;
			}else
			{
				mCheckBtnimg_02.setBackgroundResource(R.drawable.img_process_info_ing);
				mClickBtn_02.setAutoOverlay(true);
				mClickBtn_02.setEnabled(true);
				mClickBtn_02.setImage(R.drawable.btn_next_01_n);
				isChecks_02 = true;
				
			}
			
		}else if(GlobalValues.ACOUNT_REST.IDNT_CNFM_TP.equals(const_.S4(10095)))
		{
			// In the second identity type, the sub-type decides. One value shows "ing" with a
			// disabled button. An empty value or a second value enables the button, except when
			// the value is empty and the real-name type matches the checked constant. For any
			// other sub-type, step 2's image, button and flag keep what init or the previous call
			// set.
			if(GlobalValues.ACOUNT_REST.BS_IDNT_CNFM_TP.equals(const_.S4(10096)))
			{
				mCheckBtnimg_02.setBackgroundResource(R.drawable.img_process_info_ing);
				mClickBtn_02.setAutoOverlay(false);
				mClickBtn_02.setEnabled(false);
				mClickBtn_02.setImage(R.drawable.btn_view_01_p);
				isChecks_02 = false;
				
			}else if(GlobalValues.ACOUNT_REST.BS_IDNT_CNFM_TP.equals("")
					|| GlobalValues.ACOUNT_REST.BS_IDNT_CNFM_TP.equals(const_.S4(10097)))
			{
				// Empty sub-type plus the matching real-name type: step 2 shows "ing" but its
				// button stays disabled, so DoIDcardCapture does nothing.
				if(GlobalValues.ACOUNT_REST.BS_IDNT_CNFM_TP.equals("")
					&& GlobalValues.STEP_INFO.S_RLNM_CNFM_TYPE_TP.equals(const_.S4(10098)))
				{
					mCheckBtnimg_02.setBackgroundResource(R.drawable.img_process_info_ing);
					mClickBtn_02.setAutoOverlay(false);
					mClickBtn_02.setEnabled(false);
					mClickBtn_02.setImage(R.drawable.btn_view_01_p);
					isChecks_02 = false;
				}else 
				{
					mCheckBtnimg_02.setBackgroundResource(R.drawable.img_process_info_ing);
					mClickBtn_02.setAutoOverlay(true);
					mClickBtn_02.setEnabled(true);
					mClickBtn_02.setImage(R.drawable.btn_next_01_n);
					isChecks_02 = true;
				}
			}
		}else if(GlobalValues.ACOUNT_REST.IDNT_CNFM_TP.equals(const_.S4(10099)))
		{
			// The third identity type marks step 2 done. An identity type matching none of the
			// three constants leaves step 2 unchanged from its previous state.
			mCheckBtnimg_02.setBackgroundResource(R.drawable.img_process_info_done);
			mClickBtn_02.setAutoOverlay(false);
			mClickBtn_02.setEnabled(false);
			mClickBtn_02.setImage(R.drawable.btn_view_01_p);
			isChecks_02 = false;
			
		}		
		
		// Steps 3 and 4 are evaluated only for these two identity types; every other type falls to
		// the else branch, which resets both steps to "pre".
		if(GlobalValues.ACOUNT_REST.IDNT_CNFM_TP.equals(const_.S4(10100))
		  || GlobalValues.ACOUNT_REST.IDNT_CNFM_TP.equals(const_.S4(10101))) 
		{
			// The real-name type decides which of rows 3 and 4 appear. One type hides row 3,
			// another hides row 4, and a third shows both; the filler shows only when a row is
			// hidden.
			if(GlobalValues.STEP_INFO.S_RLNM_CNFM_TYPE_TP.equals(const_.S4(10102)))
			{
				mLayout_03.setVisibility(View.GONE);
				mViewLine_03.setVisibility(View.GONE);
				mLayout_04.setVisibility(View.VISIBLE);
				mViewLine_04.setVisibility(View.VISIBLE);
				mViewBlank.setVisibility(View.VISIBLE);
				
			}else if(GlobalValues.STEP_INFO.S_RLNM_CNFM_TYPE_TP.equals(const_.S4(10103)))
			{
				mLayout_03.setVisibility(View.VISIBLE);
				mViewLine_03.setVisibility(View.VISIBLE);
				mLayout_04.setVisibility(View.GONE);
				mViewLine_04.setVisibility(View.GONE);
				mViewBlank.setVisibility(View.VISIBLE);
				
			}else if(GlobalValues.STEP_INFO.S_RLNM_CNFM_TYPE_TP.equals(const_.S4(10104)))
			{
				mLayout_03.setVisibility(View.VISIBLE);
				mViewLine_03.setVisibility(View.VISIBLE);
				mLayout_04.setVisibility(View.VISIBLE);
				mViewLine_04.setVisibility(View.VISIBLE);
				mViewBlank.setVisibility(View.GONE);
			}
			// 영상면담 
			if(GlobalValues.ACOUNT_REST.VDCL_CRTF_TP.equals(const_.S4(10105)))
			{
				// Step 3 with the first video status is held at "pre" when the identity type
				// equals the checked constant, and is made the active step for any other type.
				if(GlobalValues.ACOUNT_REST.IDNT_CNFM_TP.equals(const_.S4(10106)))
				{
					mCheckBtnimg_03.setBackgroundResource(R.drawable.img_process_info_pre);
					mClickBtn_03.setAutoOverlay(false);
					mClickBtn_03.setEnabled(false);
					mClickBtn_03.setImage(R.drawable.btn_view_01_p);
					isChecks_03 = false;
				}else
				{
					mCheckBtnimg_03.setBackgroundResource(R.drawable.img_process_info_ing);
					mClickBtn_03.setAutoOverlay(true);
					mClickBtn_03.setEnabled(true);
					mClickBtn_03.setImage(R.drawable.btn_next_01_n);
					isChecks_03 = true;
				}
			}else if(GlobalValues.ACOUNT_REST.VDCL_CRTF_TP.equals(const_.S4(10107)))
			{
				// The second video status marks step 3 done. A status matching neither constant
				// leaves step 3 unchanged from its previous state.
				mCheckBtnimg_03.setBackgroundResource(R.drawable.img_process_info_done);
				mClickBtn_03.setAutoOverlay(false);
				mClickBtn_03.setEnabled(false);
				mClickBtn_03.setImage(R.drawable.btn_view_01_p);
				isChecks_03 = false;
			}
			
			// 자금이체 
			if(GlobalValues.ACOUNT_REST.SMAM_TRNS_CRTF_TP.equals(const_.S4(10108)))
			{
				
				// Step 4 is held at "pre" only when both the real-name type and the video status
				// match their constants; in every other case it becomes the active step.
				if(GlobalValues.STEP_INFO.S_RLNM_CNFM_TYPE_TP.equals(const_.S4(10109))
					&& GlobalValues.ACOUNT_REST.VDCL_CRTF_TP.equals(const_.S4(10110))
				  )
				{
					mCheckBtnimg_04.setBackgroundResource(R.drawable.img_process_info_pre);
					mClickBtn_04.setAutoOverlay(false);
					mClickBtn_04.setEnabled(false);
					mClickBtn_04.setImage(R.drawable.btn_view_01_p);
					isChecks_04 = false;
				}else
				{
					mCheckBtnimg_04.setBackgroundResource(R.drawable.img_process_info_ing);
					mClickBtn_04.setAutoOverlay(true);
					mClickBtn_04.setEnabled(true);
					mClickBtn_04.setImage(R.drawable.btn_next_01_n);
					isChecks_04 = true;
				}
			}else if(GlobalValues.ACOUNT_REST.SMAM_TRNS_CRTF_TP.equals(const_.S4(10111)))
			{
				
				// The second transfer status marks step 4 done. A status matching neither constant
				// leaves step 4 unchanged from its previous state.
				mCheckBtnimg_04.setBackgroundResource(R.drawable.img_process_info_done);
				mClickBtn_04.setAutoOverlay(false);
				mClickBtn_04.setEnabled(false);
				mClickBtn_04.setImage(R.drawable.btn_view_01_p);
				isChecks_04 = false;
	            
			}
			
		}else
		{
			// Both later steps go back to "pre" with disabled buttons and cleared flags, so
			// DoVideoMeeting and DoTransfer do nothing.
			mCheckBtnimg_03.setBackgroundResource(R.drawable.img_process_info_pre);
			mClickBtn_03.setAutoOverlay(false);
			mClickBtn_03.setEnabled(false);
			mClickBtn_03.setImage(R.drawable.btn_view_01_p);
			isChecks_03 = false;
			mCheckBtnimg_04.setBackgroundResource(R.drawable.img_process_info_pre);
			mClickBtn_04.setAutoOverlay(false);
			mClickBtn_04.setEnabled(false);
			mClickBtn_04.setImage(R.drawable.btn_view_01_p);
			isChecks_04 = false;
		}
		
	}
	
    /**
     * 뷰가 보이게 되는 시점에서 호출되도록 구현한다.
     */
    @Override
    public void onViewLoad()
    {
    	// State is recomputed from the globals on every showing, so changes made on other screens
    	// appear here. The host then shows only the next button.
    	initQueryNext();
    	
    	mContext.showPrevButton(false);
		mContext.showNextButton(true);
    }
	


	@Override
	public boolean onNext()
	{
		return false;
	}


	@Override
	public boolean onPrev()
	{
		return false;
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		
	}
	


	/**
	 * The chosen Do method checks its own flag again, so a click on a step that initQueryNext did
	 * not enable does not navigate.
	 */
	@Override
	public void onClick(View v) 
	{
		if (v.equals(mClickBtn_01))
		{
			DoMyInfoView();
		}
		else if (v.equals(mClickBtn_02))
		{
			DoIDcardCapture();
		}
		else if (v.equals(mClickBtn_03))
		{
			DoVideoMeeting();
		}
		else if (v.equals(mClickBtn_04))
		{
			DoTransfer();
		}
		
	}
}
