/*
 * Runs a video-counsel request screen. It shows either guest input fields or a logged-in section,
 * asks the server whether counselling is available, and, once the user has agreed to the terms and
 * submitted, asks for a room and launches ISAVideoActivity with the returned room data. Every
 * request goes through GetDataTask with this object as receiver, and onReceive dispatches on the
 * numeric case type carried in TaskParams. The status chain runs case 0, then 3, then 1, and each
 * step sends the next only on success; submission runs case 2, then case 4. Before launching the
 * video activity the instance sets flags that onResume reads on return to decide whether to leave
 * the screen.
 */
package kr.co.evladex.isa.view.sise.hyeonjaega;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bratatro.ISAVideoActivity;

import java.lang.reflect.InvocationTargetException;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.bidaemyeon.GlobalValues;
import kr.co.evladex.isa.view.bidaemyeon.KiwoomHttpReceiver;

import privovik.lui.LLUICheckButton;
import privovik.lui.LLUITextInput;
import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUICheckButton;
import privovik.sui.SUIImage;
import privovik.sui.SUILabel;
import privovik.sui.SUIListModal;

import rentebex.UIFont;
import rentebex.base.BaseActivity;
import rentebex.etc.GetDataTask;
import rentebex.etc.TaskParams;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.mr;

public class ISAVideoCounsel_PopupView extends BaseActivity  implements View.OnClickListener, LLUICheckButton.OnCheckButtonListener, KiwoomHttpReceiver{

	private SUILabel titleLabel;
	private SUIButton closeButton;

	
	private LinearLayout guestLayout;
	private LLUITextInput nameInput;
	private LLUITextInput phoneInput;
	
	
	private LinearLayout loginLayout;
	
	private SUIImage counselImage;
	
	private SUILabel agreeLabel1;
	private SUIButton agreeButton;
	
	private SUILabel agreeLabel2;
	private SUILabel agreeDetailLabel1;
	private SUILabel agreeDetailLabel2;
	
	private SUICheckButton agreeCheck;
	
	private SUILabel statusLabel;
	
	private SUIImage statusImage1;
	private SUIImage statusImage2;
	private SUIImage statusImage3;

	
	private SUILabel vdclTimeLabel1;
	private SUILabel vdclTimeLabel2;
	
	
	private SUIButton videoCallButton;
	private SUIButton refreshButton;
	
	
	/**
	 * True when the logged-in section is shown instead of the guest fields. Set in initLoginView
	 * and read by submitVideoCounsel, which uses it to skip the name and phone checks and to
	 * choose which values are sent.
	 */
	private boolean useLoggedInUser;
	/**
	 * Set only by pressing agreeButton and cleared by initLoginView; onCheck refuses to let
	 * agreeCheck become checked while it is false.
	 */
	private boolean agreeClicked;
	/**
	 * Set from the case 0 response. submitVideoCounsel refuses to submit while it is false, and
	 * updateStatusImages then lights only the third image.
	 */
	private boolean counselAvailable;
	

	/**
	 * Cleared by initLoginView and before each submission, filled from a successful case 2
	 * response, and passed as the second extra to the video activity.
	 */
	private String roomId;

	private static final int idle 		= 0;
	private static final int agreed 	= 1;
	private static final int waiting 	= 2;
	private static final int connected 	= 3;
	private static final int ended 		= 4;
	

	
    /**
     * Static; reset to 0 just before the video activity starts.
     */
    public static int mV_pid;
    /**
     * Static value read by the switch in onResume; it is preset to 9 before each launch, a value
     * that falls into that switch's default branch.
     */
    public static int m_bVideoMeetingSuccess = 9;

    /**
     * Set true only right before startActivity in the case 4 branch, so onResume runs its return
     * handling once per launch and then clears the flag.
     */
    public boolean m_bVideoMeetingComplete = false;
    /**
     * Reset to false before each launch; onResume reads it only when m_bVideoMeetingSuccess is 0.
     */
    public boolean m_bconnected = false;
    
    @Override
	protected void onResume(int pageType) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
    	
    	// Runs only on the first resume after a launch from the case 4 response, because the flag
    	// is cleared at once; a plain resume goes straight to the page-type switch.
    	if(m_bVideoMeetingComplete) {
    		
    		m_bVideoMeetingComplete = false;
    		
    		// Decide whether to return to the previous view after the video meeting
    		boolean goBack;
    		// A value of 0 leaves only if m_bconnected is true, values 1 to 3 always leave, and
    		// any other value, including the preset 9, leaves unless
    		// GlobalValues.m_bSupportedCodecIsNot is set. For example, 9 with that flag set stays
    		// on this screen and shows the toast.
    		switch(m_bVideoMeetingSuccess) {
    		case 0:
    			goBack = m_bconnected;
    			break;
    		case 1:
    		case 2:
    		case 3:
    			goBack = true;
    			break;
    		default:
    			goBack = !GlobalValues.m_bSupportedCodecIsNot;
    			break;
    		}
    		
    		if(goBack) {
    			// Leaving pops the previous view name from the main activity's back stack and
    			// navigates to it.
    			String activityName = App.getInstance().getMainStartActivityContext().getBackStack().pop();
    			App.getInstance().getMainStartActivityContext().gotoView(activityName, false, null, true);
    		} else if(GlobalValues.m_bSupportedCodecIsNot) {
    			Util.Toast(this, mr.nj(-1423411060, -1292314396, new byte[]{}, -657320842), false);
    		}
    	}
    	
    	
    	
    	// Page type 2 resets the form through initLoginView, which also re-requests the status;
    	// types 0 and 1 keep the current state, and other types return immediately.
    	switch(pageType){
    		case 0:
    		case 1:
    		{
    			break;
    		}
    		case 2:
    		{	
    			initLoginView();
    			break;
    		}
    		default:
    			return;
    	}
	}
    
    @Override
    protected void onPause() {
    	super.onPause();
    }
    
    
    @Override
    protected void setViewInit() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    	// The layout must be set before bindViews looks up its views, and bindViews must run
    	// before initLoginView, which touches agreeCheck and both inputs.
    	super.setViewInit();
		setContentView(R.layout.v_popup_isavideocounsel);
		// Registers this instance with the App singleton.
		App.getInstance().setISAVideoCounselActivityContext(this);
		bindViews();
		initLoginView();
		// initLoginView has already sent a status request, so this sends a second case 0 request.
		requestCounselStatus();
		
    }
    
    
    private void initLoginView() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
    	
    	// Resets the agreement and availability flags, so a fresh form must be agreed to again and
    	// availability fetched again before a submission can pass.
    	agreeClicked = false;
    	counselAvailable = false;
    	// roomId is reset to a resolved string. The same resolver call supplies the comparison
    	// value in submitVideoCounsel and the filler request slots.
    	roomId = mr.nf(-2114042885, new byte[0], 710421147);
    	
    	agreeCheck.setCheck(false);
    	
    	nameInput.setDefault();
    	
    	// The device number is prefilled only when Util.GetPhoneNum returns non-null.
    	String phoneNum = Util.GetPhoneNum();
    	if (phoneNum != null) {
    		String match = mr.nh(new byte[]{}, -688062370, 1635835226, -1157379535);
			// A String method taking a CharSequence, named by a resolved string, is invoked
			// reflectively with match. When it returns true, the number is rebuilt below before it
			// is shown.
			if ((Boolean) phoneNum.getClass()
					.getMethod(mr.ni(669945625, new byte[]{}, 1824529668, -247842347), CharSequence.class)
					.invoke(phoneNum, match)) {
				// The rebuilt text is a resolved prefix followed by the result of a one-int String
				// method called with 5, and the builder's no-argument method supplies the final
				// string.
				StringBuilder builder = new StringBuilder();
				String prefix = mr.ni(-1235612456, new byte[]{}, -466135446, -717376140);
				builder = (StringBuilder) builder.getClass()
						.getMethod(mr.ne(new byte[]{}, -1320491161, -1322597944), String.class)
						.invoke(builder, prefix);
				String tail = (String) phoneNum.getClass()
						.getMethod(mr.ne(new byte[]{}, 492854507, -249764902), int.class)
						.invoke(phoneNum, 5);
				builder = (StringBuilder) builder.getClass()
						.getMethod(mr.ne(new byte[]{}, -1320491161, -1322597944), String.class)
						.invoke(builder, tail);
				phoneNum = (String) builder.getClass()
						.getMethod(mr.np(1985894683, 1065794650, -1586945803, 247417982, new byte[]{}))
						.invoke(builder);
			}
			phoneInput.SetText(phoneNum);
		}
    	
    	
    	// The guest section is used only when isEmergencyID and isLOGINMODE_CERT both return
    	// false; otherwise the logged-in section is used.
    	if(App.getInstance().getConnectionManager().isEmergencyID()==false && App.getInstance().getMainStartActivityContext().isLOGINMODE_CERT()==false){
    		useLoggedInUser = false;
    		// The same reflectively resolved one-int method is called on both layouts, with 0 for
    		// the section in use and 8 for the other; the else branch swaps the values.
    		guestLayout.getClass()
    				.getMethod(mr.ni(-710938997, new byte[]{}, 1658215373, -15113106), int.class)
    				.invoke(guestLayout, 0);
    		loginLayout.getClass()
    				.getMethod(mr.ni(-710938997, new byte[]{}, 1658215373, -15113106), int.class)
    				.invoke(loginLayout, 8);
    	}else{
    		useLoggedInUser = true;
    		guestLayout.getClass()
    				.getMethod(mr.ni(-710938997, new byte[]{}, 1658215373, -15113106), int.class)
    				.invoke(guestLayout, 8);
    		loginLayout.getClass()
    				.getMethod(mr.ni(-710938997, new byte[]{}, 1658215373, -15113106), int.class)
    				.invoke(loginLayout, 0);
    		
    	}
    	
    	// Each reset ends with a fresh case 0 status request.
    	requestCounselStatus();	
    }
    
    private void bindViews() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    	// Each view is looked up from the layout set in setViewInit and styled. The buttons and
    	// the check box are also wired to this object as listener.
    	titleLabel = (SUILabel)findViewById(R.id.isa_video_counsel_popup_title);
    	titleLabel.setFont(UIFont.defaultFontWithSize(18));
    	titleLabel.setTextColorID(R.color.WHITE);
    	// A static method taking three ints, on a class named by a resolved string, is invoked
    	// reflectively with 36, 45 and 84, and its Integer result becomes the title background.
    	// The same pattern sets the text values of the detail labels, the check box and the time
    	// label with other triples.
    	titleLabel.setBackgroundColor((Integer) Class.forName(mr.np(1772577411, -1044136835, -2116139412, 268091225, new byte[]{}))
    			.getMethod(mr.np(2105321647, 462949304, 1874741847, -44261839, new byte[]{}), int.class, int.class, int.class)
    			.invoke(null, 36, 45, 84));
    	titleLabel.setBold();
    	
    	closeButton = (SUIButton)findViewById(R.id.isa_video_counsel_popup_btn_close);		
    	closeButton.setOnClickListener(this);		
    	
    	guestLayout = (LinearLayout)findViewById(R.id.isa_video_counsel_guset_layout);
    	
    	SUILabel nameLabel = (SUILabel)findViewById(R.id.isa_video_counsel_label_namephone);
    	nameLabel.setText(mr.ne(new byte[]{}, -70306977, 828163411));
    	nameLabel.setFont(UIFont.defaultFontWithSize(12));
    	nameLabel.setBold();		
    	
    	nameInput = (LLUITextInput)findViewById(R.id.isa_video_counsel_input_name);
    	nameInput.setTitle(mr.no(-1213586680, -1859738111, 960612761, new byte[]{}, -353744512));
    	nameInput.setTextSize(13);	
    	Util.setViewMargin(nameInput, 10, 10, 7, 4);
    	// When the name field's keyboard opens, the phone field's keyboard is hidden; the phone
    	// listener below does the reverse, so only one input keeps a keyboard at a time.
    	nameInput.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener() {
            @Override
            public void onKeyboardShowEvent(boolean show) {
                if(show == true) {
                	phoneInput.hideKeyboard();
                }
            }
        });
    	
    	phoneInput = (LLUITextInput)findViewById(R.id.isa_video_counsel_input_phone);
    	phoneInput.setTypeKeyboard(3);	
    	phoneInput.setTitle(mr.nk(989038760, -581899251, -1170786438, new byte[]{}));
    	phoneInput.setTextSize(13);
    	Util.setViewMargin(phoneInput, 10, 10, 4, 7);
    	phoneInput.setOnTextInputKeyboardShowListener(new LLUITextInput.OnTextInputKeyboardShowListener() {
            @Override
            public void onKeyboardShowEvent(boolean show) {
                if(show == true) {
                	nameInput.hideKeyboard();
                }
            }
        });
	
    	
    	
    	
    	loginLayout = (LinearLayout)findViewById(R.id.isa_video_counsel_login_layout);
    	
    	counselImage = (SUIImage)findViewById(R.id.isa_video_counsel_img);	
    	counselImage.setImageResource(R.drawable.img_counsel);
    	Util.setViewMargin(counselImage, 0, 0, 8, 8);
    	
    	
    	agreeLabel1 = (SUILabel)findViewById(R.id.isa_video_counsel_label_agree1);
    	agreeLabel1.setText(mr.nl(new byte[]{}, -316133550, -813590691, 1618522388, -2126712438));
    	agreeLabel1.setFont(UIFont.defaultFontWithSize(12));
    	agreeLabel1.setBold();		
    	
    	agreeButton = (SUIButton)findViewById(R.id.isa_video_counsel_btn_agree);		
    	agreeButton.setText(mr.ng(891409786, 289414414, new byte[]{}));
    	// Button text sizes go through ConversionPixelToDpi, so they follow the screen-rate
    	// conversion rather than a fixed 12.
    	agreeButton.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(12));
    	agreeButton.setOnClickListener(this);
    	
    	
    	agreeLabel2= (SUILabel)findViewById(R.id.isa_video_counsel_label_agree2);
    	agreeLabel2.setText(mr.nj(-888228832, -2030584765, new byte[]{}, -1699249095));
    	agreeLabel2.setFont(UIFont.defaultFontWithSize(12));
    	agreeLabel2.setBold();		
    	
    	agreeDetailLabel1 = (SUILabel)findViewById(R.id.isa_video_counsel_label_agree2_1);
    	agreeDetailLabel1.setText(mr.no(-822083823, 901804419, -902596515, new byte[]{}, -1331519821));
    	agreeDetailLabel1.setFont(UIFont.defaultFontWithSize(10));
    	agreeDetailLabel1.setTextColor((Integer) Class.forName(mr.np(1772577411, -1044136835, -2116139412, 268091225, new byte[]{}))
    			.getMethod(mr.np(2105321647, 462949304, 1874741847, -44261839, new byte[]{}), int.class, int.class, int.class)
    			.invoke(null, 143, 143, 143));
    	Util.setLeftMargin(agreeDetailLabel1, 15);
    	agreeDetailLabel1.setTextAutoFit(false);
    	
    	
    	agreeDetailLabel2 = (SUILabel)findViewById(R.id.isa_video_counsel_label_agree2_2);
    	agreeDetailLabel2.setText(mr.no(-754517475, -373160612, -1066094671, new byte[]{}, 44988227));
    	agreeDetailLabel2.setFont(UIFont.defaultFontWithSize(10));
    	agreeDetailLabel2.setTextColor((Integer) Class.forName(mr.np(1772577411, -1044136835, -2116139412, 268091225, new byte[]{}))
    			.getMethod(mr.np(2105321647, 462949304, 1874741847, -44261839, new byte[]{}), int.class, int.class, int.class)
    			.invoke(null, 143, 143, 143));
    	Util.setLeftMargin(agreeDetailLabel2, 15);
    	agreeDetailLabel2.setTextAutoFit(false);
    	
    	agreeCheck = (SUICheckButton)findViewById(R.id.isa_video_counsel_agree_check);
    	agreeCheck.setFont(UIFont.defaultFontWithSize(11));			
    	agreeCheck.setTextColor((Integer) Class.forName(mr.np(1772577411, -1044136835, -2116139412, 268091225, new byte[]{}))
    			.getMethod(mr.np(2105321647, 462949304, 1874741847, -44261839, new byte[]{}), int.class, int.class, int.class)
    			.invoke(null, 34, 34, 34));
    	agreeCheck.setImageResources(R.drawable.checkbox_02_n, R.drawable.checkbox_02_s);
    	agreeCheck.setTitleText(mr.no(1347752086, -501439273, 2070229533, new byte[]{}, -1096991118));
    	// agreeCheck reports its changes to onCheck, which requires that agreeButton was pressed
    	// first.
    	agreeCheck.setListener(this);
    	

    	statusLabel = (SUILabel)findViewById(R.id.isa_video_counsel_label_status);		
    	statusLabel.setText(mr.nl(new byte[]{}, 913814815, 2015289072, -1240820271, 1038948047));
    	statusLabel.setFont(UIFont.defaultFontWithSize(12));
    	statusLabel.setBold();		
    	
    	refreshButton = (SUIButton)findViewById(R.id.isa_video_counsel_btn_status_refresh);	
    	refreshButton.setText(mr.nm(579381706, new byte[]{}, 1791091964, -1102901751, 807270418));
    	refreshButton.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(12));
    	refreshButton.setOnClickListener(this);
    	

    	vdclTimeLabel1 = (SUILabel)findViewById(R.id.isa_video_counsel_label_vdcl_time1);	
    	vdclTimeLabel1.setText(mr.ng(-752471509, -460456321, new byte[]{}));
    	vdclTimeLabel1.setFont(UIFont.defaultFontWithSize(12));
    	vdclTimeLabel1.setBold();		
    	
    	vdclTimeLabel2 = (SUILabel)findViewById(R.id.isa_video_counsel_label_vdcl_time2);	
    	vdclTimeLabel2.setText(mr.nj(2091033329, -692467158, new byte[]{}, 1244237476));	
    	vdclTimeLabel2.setFont(UIFont.defaultFontWithSize(11));
    	vdclTimeLabel2.setTextColor((Integer) Class.forName(mr.np(1772577411, -1044136835, -2116139412, 268091225, new byte[]{}))
    			.getMethod(mr.np(2105321647, 462949304, 1874741847, -44261839, new byte[]{}), int.class, int.class, int.class)
    			.invoke(null, 113, 113, 113));
    	
    	
    	videoCallButton = (SUIButton)findViewById(R.id.isa_video_counsel_btn_videocall);	
    	videoCallButton.setText(mr.nf(-1296612914, new byte[]{}, 1330794060));
    	videoCallButton.setTextSize(ConversionPixelToDpi.conversionToFontAtRate(12));	
    	videoCallButton.setTextColorID(R.color.white);	
    	videoCallButton.setOnClickListener(this);
    	
    	
    	// All three status images start in their off state until a response drives
    	// updateStatusImages.
    	statusImage1 = (SUIImage)findViewById(R.id.isa_video_counsel_img_status1);		
    	statusImage1.setImageResource(R.drawable.img_counsel_stat1_off);

    	statusImage2 = (SUIImage)findViewById(R.id.isa_video_counsel_img_status2);		
    	statusImage2.setImageResource(R.drawable.img_counsel_stat2_off);
    	
    	statusImage3 = (SUIImage)findViewById(R.id.isa_video_counsel_img_status3);		
    	statusImage3.setImageResource(R.drawable.img_counsel_stat3_off);

    }

    
    @Override
    public void handleLocalMessage(Message msg) {
	}	
    


    private void requestCounselStatus(){
		String []key = {mr.nj(-616522404, -610903378, new byte[]{}, 2089389166)};
		String []data = {mr.nf(-2114042885, new byte[0], 710421147)};
		// Case type 0 routes the reply to the availability branch of onReceive. The single value
		// is the same resolved string used to reset roomId.
		TaskParams taskparam = new TaskParams(mr.nj(330759941, 898933311, new byte[]{}, 166048660), key,data, ISAVideoCounsel_PopupView.this,0);
		(new GetDataTask()).execute(new TaskParams[] { taskparam });
    }
    

	
	
	private void submitVideoCounsel() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		
		String name = nameInput.GetText();
		String phone = phoneInput.GetText();
		
		
		// Name and phone are checked only for guests. Each is tested against the resolved reset
		// string through a reflectively resolved one-Object method, and a match shows a popup and
		// stops the submission.
		if(useLoggedInUser == false){		
			String empty = mr.nf(-2114042885, new byte[0], 710421147);
			if((Boolean) name.getClass()
					.getMethod(mr.nl(new byte[]{}, -1060998274, 2128706659, 329376768, -833639555), Object.class)
					.invoke(name, empty)){
				LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), mr.nk(-899308116, -607402183, 1251160304, new byte[]{}), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912));
				notiPopup.showDialog();
				return;
			}
			
			String emptyPhone = mr.nf(-2114042885, new byte[0], 710421147);
			if((Boolean) phone.getClass()
					.getMethod(mr.nl(new byte[]{}, -1060998274, 2128706659, 329376768, -833639555), Object.class)
					.invoke(phone, emptyPhone)){
				LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), mr.np(795390597, -1971410753, 839536678, -816324415, new byte[]{}), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912));
				notiPopup.showDialog();
				return;
			}
		}
	
		
		// The checks run in the order name, phone, agreement, availability. The first failing
		// check shows its popup and returns, so at most one popup appears per press.
		if(agreeCheck.isCheck() == false){
			LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), mr.nl(new byte[]{}, 1819869866, 357319266, -1055077951, 1445186509), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912));
			notiPopup.showDialog();
			return;
		}
		
		
		if(counselAvailable == false){
			LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), mr.nk(-1246588391, 645821449, 81097679, new byte[]{}), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912));
			notiPopup.showDialog();
			return;
		}
		
		
		// Cleared here and set again only by a successful case 2 response.
		roomId = mr.nf(-2114042885, new byte[0], 710421147);
		

		// The three keys pair by index with data. A logged-in user sends the stored user name in
		// slot 0 and the reset string in slots 1 and 2. A guest sends the reset string in slot 0
		// and the typed name and phone in slots 1 and 2.
		String []key = {mr.nf(-182497083, new byte[]{}, -916211670), mr.nn(1533811310, -593479652, new byte[]{}, 311315313, -1594425933), mr.nj(-616522404, -610903378, new byte[]{}, 2089389166)};
		String []data = new String[3];

		
		if(useLoggedInUser){			
			data[0] = App.getInstance().getMainStartActivityContext().getUserInfo().mUserName;
			data[1] = mr.nf(-2114042885, new byte[0], 710421147);
			data[2] = mr.nf(-2114042885, new byte[0], 710421147);
		}else{
			data[0] = mr.nf(-2114042885, new byte[0], 710421147);
			data[1] = nameInput.GetText();				//사용자 이름
			data[2] = phoneInput.GetText();			//전화번호
		}
		
		
		// Case type 2 routes the reply to the branch that stores roomId and then asks for the room
		// data.
		TaskParams taskparam = new TaskParams(mr.nl(new byte[]{}, 2005281413, 1928636744, -1748173956, -1709637534), key,data, ISAVideoCounsel_PopupView.this,2);
		(new GetDataTask()).execute(new TaskParams[] { taskparam });

		

	}
    
    
    
    

	@Override
	public void onReceive(JSONObject resultJsonObj, int callCaseType) {
		// The outer catch rethrows anything, including checked reflective exceptions, through
		// sneakyThrow, because this override declares no checked exceptions.
		try {
		// A null result for any case type shows a popup and stops the chain.
		if(resultJsonObj == null){
			LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), mr.ne(new byte[]{}, 1798034323, -1482422615), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912));
			notiPopup.showDialog();
			return;
		}
    	
		
		// Case 0: a matching result marks counselling available and moves on to the room-count
		// request, leaving the images to case 3. Any other result marks it unavailable and lights
		// only the third image.
		if(callCaseType == 0){
			try {
				if(resultJsonObj.getString(mr.nk(-461114288, 1080504772, 1344924097, new byte[]{})).equals(mr.ng(-691363943, -323966059, new byte[]{}))){
					counselAvailable = true;
					sendGetRoomCount();
					return;
				}else{
					counselAvailable = false;
				}
				
				updateStatusImages(0);
				
			} catch (JSONException e) {
				e.getClass()
						.getMethod(mr.nm(1577010161, new byte[]{}, -1772248968, -486583684, 1299895232))
						.invoke(e);
			}
		}else if(1 == callCaseType){
			try {
				if(resultJsonObj.getString(mr.nk(-461114288, 1080504772, 1344924097, new byte[]{})).equals(mr.ng(-691363943, -323966059, new byte[]{}))){
					
					
					// Case 1: the date and time come from two fields of the response.
					String date = resultJsonObj.getString(mr.nm(-562851264, new byte[]{}, 1311692811, 2143877385, -1161980255));
					String time = resultJsonObj.getString(mr.ne(new byte[]{}, 1741286974, -1868744120));
					
	
					
					// Strings of four or more characters become their first two characters, a
					// resolved separator, then characters 2 and 3. For example, "0930" becomes
					// "09", the separator and "30", and anything past the fourth character is
					// dropped. Shorter strings are used unchanged.
					if(date != null && date.length() >= 4)
						date = date.substring(0, 2) + mr.ng(-781565051, -274081516, new byte[]{})  + date.substring(2, 4);
					
					
	
					if(time != null && time.length() >= 4)
						time = time.substring(0, 2) + mr.ng(-781565051, -274081516, new byte[]{}) + time.substring(2, 4);
	
					
					
					// The label text joins a resolved lead, the date, another resolved piece and
					// the time.
					String vdclTime = mr.ne(new byte[]{}, 1519693659, -1368663107) + date + mr.ne(new byte[]{}, 1624079462, 1906849104) + time;
					
					vdclTimeLabel2.setText(vdclTime);
				}else{
					// A failed result shows the response's message field, trimmed, in a popup.
					LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), resultJsonObj.getString(mr.ng(1221572832, 59479400, new byte[]{})).trim(), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912));
					notiPopup.showDialog();
				}
				
				
			} catch (JSONException e) {
			}
			
	
		}else if(2 == callCaseType){
	
			try {
				
				// Case 2: on success the field roomId takes the response value before the
				// room-data request, because case 4 passes the field to the video activity.
				if(resultJsonObj.getString(mr.nk(-461114288, 1080504772, 1344924097, new byte[]{})).equals(mr.ng(-691363943, -323966059, new byte[]{}))){
					roomId = resultJsonObj.getString(mr.ne(new byte[]{}, 1818517987, 1475293070));
					sendGetRoomId();
					return;
				}else{
					LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), resultJsonObj.getString(mr.ng(1221572832, 59479400, new byte[]{})).trim(), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912));
					notiPopup.showDialog();					
				}

				
			} catch (JSONException e) {
				
			}
		}else if(3 == callCaseType){
			
			
			try {
				
				// Cases 3 and 4 test a different result field and value from cases 0 to 2.
				if(resultJsonObj.getString(mr.nk(1982002826, -932806114, 720419382, new byte[]{})).equals(mr.ng(744270347, -1940361780, new byte[]{}))){
					String roomCount = resultJsonObj.getString(mr.ni(-1511315978, new byte[]{}, -451453238, -1452078075));
					// The value read here is discarded, but a missing field still throws
					// JSONException, which skips the image update and the time request.
					resultJsonObj.getString(mr.np(-1658227878, -1321608585, 294644952, -168099994, new byte[]{}));
					// Util.parseInteger turns the count text into the number that selects the
					// first or second image.
					updateStatusImages(Util.parseInteger(roomCount));
					
					// The time request is the last step of the status chain.
					sendVDCLTime();
					return;
				}else{
					LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), mr.nl(new byte[]{}, 1046554590, 1319772626, 1929250008, 1728243553), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912));
					notiPopup.showDialog();
				}
				
				
			} catch (JSONException e) {
				
			}
			
		}else if(4 == callCaseType){
			try {
				
				if(resultJsonObj.getString(mr.nk(1982002826, -932806114, 720419382, new byte[]{})).equals(mr.ng(744270347, -1940361780, new byte[]{}))){

					
					// The payload is a JSON string nested inside the response and is parsed into
					// its own object.
					JSONObject jsonData = new JSONObject(resultJsonObj.getString(mr.nf(44075548, new byte[]{}, 2006691507)));
					// This local roomId shadows the field. The local value goes out as the first
					// extra, and the field set in case 2 goes out as the second.
					String roomId = jsonData.getString(mr.ni(448823195, new byte[]{}, 1678909509, 1704717831));
					String token = jsonData.getString(mr.nj(-1181503174, 1373375873, new byte[]{}, -1582634196));
					

					Intent intent = new Intent(this, ISAVideoActivity.class);
					Util.Toast(this, mr.ng(-553765692, -497924657, new byte[]{}), false);
					
					intent.putExtra(mr.ne(new byte[]{}, 812960933, 1820785016), roomId); 
					intent.putExtra(mr.nh(new byte[]{}, 1800770263, -1569493352, 503200846), this.roomId);
					intent.putExtra(mr.nl(new byte[]{}, -1225290225, 928092314, 592757563, -1546150837), token); 
					
					// These flags are set before startActivity, so onResume sees the launch on
					// return and starts from the preset value 9.
					m_bVideoMeetingComplete = true;
					m_bconnected = false;
					m_bVideoMeetingSuccess = 9;
					mV_pid = 0;
					
					startActivity(intent);					
					
				}else{
					LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), mr.ni(-1650928530, new byte[]{}, 43321523, 2091461590), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912));
					notiPopup.showDialog();
				}
				
			} catch (JSONException e) {
				
			}
		}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
    
	
    public void sendGetRoomCount(){
    	String []key = {mr.np(-1658227878, -1321608585, 294644952, -168099994, new byte[]{})};
		String []data = {mr.nm(555521850, new byte[]{}, 801192566, 945073732, -905910245)};

		// Case type 3, with an extra trailing 2 that the case 0 and case 1 requests do not pass.
		// Its key and value match those of sendGetRoomId.
		TaskParams taskparam = new TaskParams(mr.ne(new byte[]{}, 1561798488, 1842683913), key,data, ISAVideoCounsel_PopupView.this,3,2);
		(new GetDataTask()).execute(new TaskParams[] { taskparam });
    }
    
    public void sendVDCLTime(){
    	String []key = {};
		String []data = {};
		
		// Sends no keys or values; case type 1 leads to the time label update.
		TaskParams taskparam = new TaskParams(mr.no(187619938, -1948973107, -1685241074, new byte[]{}, -1305593865), key,data, ISAVideoCounsel_PopupView.this,1);
		(new GetDataTask()).execute(new TaskParams[] { taskparam });
    }
    
    
    public void sendGetRoomId(){
    	String []key = {mr.np(-1658227878, -1321608585, 294644952, -168099994, new byte[]{})};
		String []data = {mr.nm(555521850, new byte[]{}, 801192566, 945073732, -905910245)};

		// Case type 4 leads to the branch that starts the video activity.
		TaskParams taskparam = new TaskParams(mr.np(-77549453, -1907717942, 166237806, -737432735, new byte[]{}), key,data, ISAVideoCounsel_PopupView.this,4,2);
		(new GetDataTask()).execute(new TaskParams[] { taskparam });
    }
    
    
    
    
    private void updateStatusImages(int roomCount){
    	// All three images are turned off first, so exactly one of them is on after each call.
    	statusImage1.setImageResource(R.drawable.img_counsel_stat1_off);
    	statusImage2.setImageResource(R.drawable.img_counsel_stat2_off);
    	statusImage3.setImageResource(R.drawable.img_counsel_stat3_off);
    	
    	if(counselAvailable == false){
    		statusImage3.setImageResource(R.drawable.img_counsel_stat3_on);
    		return;
    	}
    	
    	// With counselling available, a count above 0 lights the first image, and a count of 0 or
    	// below lights the second; for example, a count of 2 lights the first.
    	if(roomCount > 0 ){
    		statusImage1.setImageResource(R.drawable.img_counsel_stat1_on);
    	}else{
    		statusImage2.setImageResource(R.drawable.img_counsel_stat2_on);
    	}
    	
    	
    }
    
    
    
    
    
	@Override
	public void onCheck(LLUICheckButton btn, boolean check) {
		try {
		// Checking agreeCheck before agreeButton was pressed is undone and a popup is shown.
		// Unchecking, or checking after the press, goes through unchanged.
		if((Boolean) btn.getClass()
				.getMethod(mr.nl(new byte[]{}, -1060998274, 2128706659, 329376768, -833639555), Object.class)
				.invoke(btn, agreeCheck) && check == true && agreeClicked == false){
			btn.setCheck(false);
			LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), mr.nl(new byte[]{}, 1501998812, 1670536337, -2037678211, -847445245), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912));
			notiPopup.showDialog();
			return;
		}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	

	@Override
	public void onClick(View v) {
		try {
		// Each branch tests v against one of the four buttons and returns once it is handled; a
		// click from any other view does nothing.
		if((Boolean) v.getClass()
				.getMethod(mr.nl(new byte[]{}, -1060998274, 2128706659, 329376768, -833639555), Object.class)
				.invoke(v, closeButton)){
			nameInput.hideKeyboard();
			phoneInput.hideKeyboard();

			LUINotiPopup notiPopup = new LUINotiPopup(this, mr.nj(1197592009, -1097623160, new byte[]{}, -498297781), mr.ne(new byte[]{}, 957880206, -1157553121), mr.nl(new byte[]{}, 1419018925, 1113567735, 399352106, -1741551912), mr.nl(new byte[]{}, 1450469819, 1289709616, 1896718001, -866084261));
			notiPopup.setOnPressButtonListener(new LUINotiPopup.OnPressButtonListener() {
				
				@Override
				public boolean onPressButton(int index) {
					// Index 0 pops the back stack and leaves the screen; index 1 leaves the screen
					// as it is.
					switch(index){
					case 0:
						String activityName = App.getInstance().getMainStartActivityContext().getBackStack().pop();
						App.getInstance().getMainStartActivityContext().gotoView(activityName, false, null, true);	
						break;
					case 1:
						break;
					}
					return true;
				}
			});
			notiPopup.showDialog();
			return;
		}
		
		
		if((Boolean) v.getClass()
				.getMethod(mr.nl(new byte[]{}, -1060998274, 2128706659, 329376768, -833639555), Object.class)
				.invoke(v, agreeButton)){
			nameInput.hideKeyboard();
			phoneInput.hideKeyboard();

			// onCheck requires this press before the agreement box may be checked, so the flag is
			// set before the terms are shown.
			agreeClicked = true;
			
			// Both sizes go through the same width-rate conversion and become the fixed size of
			// the terms view.
			int minW = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(400);
			int minH = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(560);
			
			
			ScrollView scrollView = new ScrollView(this);
			
			LinearLayout layout = new LinearLayout(this);
			// -2 is the Android wrap-content value, used for both dimensions of the layout inside
			// the scroll view.
			LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(-2, -2);
			// A reflectively resolved method taking a View and layout params adds the layout to
			// the scroll view; the same call below adds the terms view to the layout.
			scrollView.getClass()
					.getMethod(mr.ne(new byte[]{}, 219054068, 1164270274), View.class, ViewGroup.LayoutParams.class)
					.invoke(scrollView, layout, scrollParams);
			
			View localView = new View(this);
			// The terms view gets its drawable resource through a reflective one-int method.
			localView.getClass()
					.getMethod(mr.np(897458696, 534565062, 1446632012, 1315553969, new byte[]{}), int.class)
					.invoke(localView, R.drawable.v_popup_isavideocounsel_agree);
			LinearLayout.LayoutParams localParams = new LinearLayout.LayoutParams(minW, minH);
			layout.getClass()
					.getMethod(mr.ne(new byte[]{}, 219054068, 1164270274), View.class, ViewGroup.LayoutParams.class)
					.invoke(layout, localView, localParams);
			
			// The modal shows the scroll view, anchored to the view returned by a reflective
			// no-argument method on the activity's window.
			SUIListModal modal = new SUIListModal(this, scrollView, 400, 595, 3);
			modal.setCloseBtnText(mr.nh(new byte[]{}, -472995819, -1483494603, -1507109376));
			Window window = getWindow();
			modal.showAtLocation((View) window.getClass()
					.getMethod(mr.np(948920649, 490579025, -1145737872, 882365054, new byte[]{}))
					.invoke(window), mr.nh(new byte[]{}, -1437327390, -504836008, -1652182482));
			return;
		}
		

		if((Boolean) v.getClass()
				.getMethod(mr.nl(new byte[]{}, -1060998274, 2128706659, 329376768, -833639555), Object.class)
				.invoke(v, refreshButton)){
			// Refresh restarts the status chain from case 0.
			requestCounselStatus();
			return;
		}
		
		if((Boolean) v.getClass()
				.getMethod(mr.nl(new byte[]{}, -1060998274, 2128706659, 329376768, -833639555), Object.class)
				.invoke(v, videoCallButton)){
			// The video call button runs the submission checks and then the case 2, case 4 chain.
			submitVideoCounsel();
			return;
		}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
		
	}
	
	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Erasure makes this cast unchecked, so the original throwable propagates unchanged while
		// callers need not declare it. The return type lets call sites write throw.
		throw (T) thrown;
	}
	
}
