/*
 * Runs a two-step certificate import through a relay server, using KSICRProtocol on background
 * threads and a main-thread Handler to update the screen. Each onResume rebuilds the handler,
 * disables the download button and starts the connect view. That view calls import1, which returns
 * a code and a twelve-character number shown in three groups. Pressing download runs import2 on
 * the same protocol object, which saves the certificate and key. Worker threads report only
 * through sendResult as message codes, and onPause drops the handler so late results are
 * discarded.
 */
package com.telvolin.cert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.selvetra.icrp.KSICRProtocol;
import com.selvetra.ks.KSCertificate;
import com.selvetra.ks.KSException;
import com.stealien.const_;

import java.io.IOException;
import java.util.Hashtable;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.R;
import kr.co.evladex.isa.view.other.HeroTimer;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUIButton;
import privovik.sui.SUILabel;

import rentebex.UIFont;
import rentebex.etc.Util;
import rentebex.manager.ConversionPixelToDpi;

//////////////////////////////////////////////////////////
// 중계서버를 통한 인증서 가져오기 화면
//////////////////////////////////////////////////////////
public class MTSCertCopy extends Activity
{
	static final String m_code = "00264";
	/**
	 * Static and assigned in onCreate from a const_.S3 string, before onResume can start the first
	 * import1.
	 */
	static String relaySvrIP; 
	static final int relaySvrPort = 10500; 
	String m_UserRandomNumber; 
	/**
	 * Replaced on every import1 run and reused by import2Start, so the download step depends on
	 * the protocol object from the most recent import1.
	 */
	KSICRProtocol m_Icrp;
	String m_CodeR1 = "";
	String m_MessageR1 = "";
	static final String CODE_SUCC_R1 = "SC200";
	String codeR1 = "";
	String messageR1 = ""; 
	String codeR2 = ""; 
	String messageR2 = ""; 
	byte[] userCertByte;
	byte[] userKeyByte;
	byte[] userKmCertByte; 
	byte[] userKmKeyByte; 
	KSCertificate copiedCert;
	String copiedCertDn = "";
	String copiedCertPolicy = ""; 
	static final String CODE_SUCC_R2 = "SC201";
	static final String CODE_SUCC_R2_KM = "SC203";
	static final String CODE_FAIL_NULL_CERT = "PT115";
	/**
	 * Created on the main thread in onResume and cleared in onPause; worker threads reach it only
	 * through sendResult.
	 */
	Handler handler;
	
	boolean m_bCanceled;
	private final int CERT_COPY_VIEW_CONECT = 0;
	private int m_iViewIndex;
	private LinearLayout m_TitleArea;
	private SUIButton m_btnBack;
	private LUINotiPopup m_PopupMessage;
	private LinearLayout m_LayoutUp; 
	private View m_ViewWait; 
	private LinearLayout m_LayoutEdit; 
	private LinearLayout m_LayoutState; 
	private HeroTimer m_WaitTimer;
	private SUILabel m_LabViewTitle0; 
    private SUILabel m_LabState0; // UI 연계용
    private SUILabel m_LabState1; // UI 연계용
    private SUILabel m_LabState2; // UI 연계용
    private LinearLayout m_DownLoad;
    private SUIButton m_btnDownLoad;
    private String mAndVersion;
    Context context;
	
	static final int DLG_COPY_02 	= 2; 
	
	/**
	 * Message codes: 1 means import1 succeeded, 2 means the certificate was saved, 3 means import1
	 * failed, 4 means import2 returned a failure code, 5 means saving threw IOException, 6
	 * re-requests import1, 8 is the third import2 code, and 9 and 10 disable and enable download.
	 * The Handler is built without a Looper argument in onResume, so handleMessage runs on the
	 * main thread and may touch views.
	 */
	private void initHandler()
	{
		handler = new Handler()
		{
			@Override
			public void handleMessage( Message msg )
			{
				if( msg.what == 1 ) // import1 성공인 경우 인증번호를 표시하고 다운로드 버튼을 활성화한다.
				{
				    // The number is shown in three four-character groups, for example
				    // "123456789012" as "1234", "5678" and "9012"; substring(8, 12) needs at least
				    // twelve characters.
				    m_LabState0.setText(m_UserRandomNumber.substring(0, 4));
				    m_LabState1.setText(m_UserRandomNumber.substring(4, 8));
				    m_LabState2.setText(m_UserRandomNumber.substring(8, 12));
	                
				    // Download is enabled through message 10, so it is queued after these label
				    // updates, on the same path onResume uses with message 9.
				    handler.sendMessage( handler.obtainMessage( 10 ) );
				}
				else if( msg.what == 2 ) // import2에서 저장 성공한 경우
				{
				    showPopup(const_.S3(7213));
				    // After the success popup, Util.copy_NPKI_PRIV is given a path built from the
				    // app's private files directory and a const_.S3 string.
				    Util.copy_NPKI_PRIV(getFilesDir().getPath()+const_.S3(7214));
				    
				    stopWait();
				    //메인으로 이동
				    App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
				}
				else if( msg.what == 3 ) // import1 결과가 성공이 아닌 경우
				{
					showPopup( m_MessageR1 );
			        //메인으로 이동
		            App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
				}
				else if( msg.what == 4 ) // import2에서 실패 코드를 받은 경우
				{
					showPopup( messageR2 );
				}
				else if( msg.what == 5 ) // import2에서 exception이 발생한 경우
				{
					showPopup( const_.S3(7215) );
				}
				else if( msg.what == 6 ) // import1 재요청
				{
					// This starts import1 again on a new thread with a new KSICRProtocol,
					// replacing m_Icrp.
					sendStateNum();
				}
				
				else if( msg.what == 8 )
				{
					showPopup( const_.S3(7216) );
				}
				else if(msg.what == 9)
				{
					m_btnDownLoad.setEnabled(false);
				}
				else if(msg.what == 10)
				{
					m_btnDownLoad.setEnabled(true);
				}
			}
		};
	}
	
	/**
	 * Binds the layout views and sizes them with ConversionPixelToDpi, which scales from the given
	 * width or height rate. It also builds the four-frame wait animation that startWait and
	 * stopWait control.
	 */
	private void initView()
	{
		setContentView(R.layout.v_cert_copy);
		
		m_TitleArea = (LinearLayout) findViewById(R.id.common_titlearea);
		m_TitleArea.setBackgroundColor(Color.rgb(36, 45, 84)); // 컬러 변경할 경우 고정식 코딩하는게 아니라 xml에서 변경 할 수 있도록 수정해야 할듯!
		
		m_btnBack = (SUIButton)findViewById(R.id.cert_copy_title_back_btn);
		m_btnBack.setTextColorID(R.color.white);
		m_btnBack.setFont(UIFont.defaultFontWithSize(18));
		m_btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				stopWait();
				App.getInstance().getMainStartActivityContext().runBackkeyAction(0);
			}
		});
		
		SUILabel mainLabel = (SUILabel) findViewById(R.id.cert_copy_title_text_label);
		mainLabel.setText(const_.S3(7234));
		mainLabel.setTextColorID(R.color.white);
		mainLabel.setFont(UIFont.defaultFontWithSize(18));
		
		m_LayoutUp = (LinearLayout) findViewById(R.id.cert_copy_view_up_layout);
		m_ViewWait = findViewById(R.id.cert_copy_view_up_wait);
		m_ViewWait.getLayoutParams().width = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(41); 
		m_ViewWait.getLayoutParams().height = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(41);
		m_ViewWait.setBackgroundResource( R.drawable.v_cert_loading0 );
		m_WaitTimer = new HeroTimer( 250 );
		m_WaitTimer.setOnTimerListener( new HeroTimer.OnTimerListener() {
			@Override
			public void runTimer( long parSecond )
			{
				// The tick count modulo 4 picks the frame, so tick 6 shows loading2 and tick 7
				// shows loading3, repeating every four ticks.
				switch( (int)( parSecond % 4 ) )
				{
				case 0: m_ViewWait.setBackgroundResource( R.drawable.v_cert_loading0 ); break;
				case 1: m_ViewWait.setBackgroundResource( R.drawable.v_cert_loading1 ); break;
				case 2: m_ViewWait.setBackgroundResource( R.drawable.v_cert_loading2 ); break;
				case 3: m_ViewWait.setBackgroundResource( R.drawable.v_cert_loading3 ); break;
				}
			}
		} );
		
		LinearLayout lowLayout = (LinearLayout) findViewById(R.id.cert_copy_view_sublayout);
		int padBottom = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(55);
		int padLeft = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(11);
		lowLayout.setPadding(padLeft, 0, padLeft, padBottom);
		
		m_LayoutEdit = (LinearLayout) findViewById(R.id.cert_copy_view_edit_layout);
		int padTopAndBottom = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(10);
		m_LayoutEdit.setPadding(0, padTopAndBottom, 0, padTopAndBottom);

		m_LabViewTitle0 = (SUILabel) findViewById(R.id.cert_copy_view_label0);
		m_LabViewTitle0.setTextColorID(R.color.CertText2);
		m_LabViewTitle0.setFont(UIFont.defaultFontWithSize(15));
		
		int ConnectHeight = ConversionPixelToDpi.conversionPixelToPixelAtRateHeight(51);
		int ConnectBorder = ConversionPixelToDpi.conversionPixelToPixelAtRateWidth(3);
		
        
        m_LayoutState = (LinearLayout) findViewById(R.id.cert_copy_view_cnnm_layout);
        m_LabState0 = (SUILabel) findViewById(R.id.cert_copy_view_cnnm_label0);
        m_LabState0.getLayoutParams().height = ConnectHeight;
        m_LabState0.setFont(UIFont.defaultFontWithSize(18));
        m_LabState0.setPadding(-ConnectBorder, 0, 0, 0);
        
        m_LabState1 = (SUILabel) findViewById(R.id.cert_copy_view_cnnm_label1);
        m_LabState1.getLayoutParams().height = ConnectHeight;
        m_LabState1.setFont(UIFont.defaultFontWithSize(18));
        m_LabState1.setPadding(-ConnectBorder, 0, 0, 0);
        
        m_LabState2 = (SUILabel) findViewById(R.id.cert_copy_view_cnnm_label2);
        m_LabState2.getLayoutParams().height = ConnectHeight;
        m_LabState2.setFont(UIFont.defaultFontWithSize(18));
        m_LabState2.setPadding(-ConnectBorder, 0, 0, 0);
        
        m_DownLoad = (LinearLayout) findViewById(R.id.cert_copy_down_layout);
 
        m_btnDownLoad = (SUIButton) findViewById(R.id.cert_copy_btnPnumOK);
        m_btnDownLoad.setTextColorID(R.color.white);
        m_btnDownLoad.setFont(UIFont.defaultFontWithSize(14));
        // The button stays disabled by message 9 until message 10 follows a successful import1, so
        // import2 normally runs only after a number has been issued.
        m_btnDownLoad.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				import2Start();
			}
		});
		
		m_PopupMessage = null;
	}
	
	/**
	 * On a worker thread, opens a protocol to the relay host and port and calls import1. It reads
	 * the code, message and number from the result table under const_.S3 keys. The code is
	 * compared with two strings: the first posts 1, the second posts 6 to retry, and any other
	 * code posts 3 with the server message.
	 */
	private void sendStateNum()
	{
		new Thread( new Runnable() { public void run()
		{
			Hashtable< String, Object > relayParse = new Hashtable<String,Object>();
			m_Icrp = new KSICRProtocol(relaySvrIP,relaySvrPort,const_.S3(7217).getBytes());
			relayParse = m_Icrp.import1();
			m_CodeR1 = (String)relayParse.get(const_.S3(7218));
			m_MessageR1 = (String)relayParse.get(const_.S3(7219));
			m_UserRandomNumber = (String)relayParse.get(const_.S3(7220));
			
			if(m_CodeR1.equals(const_.S3(7221)))
				sendResult( 1 );
			else if(m_CodeR1.equals(const_.S3(7222)))
				sendResult( 6 );
			else
				sendResult( 3 );			
		} } ).start();
	}
	
	/**
	 * Only CERT_COPY_VIEW_CONECT is handled; any other index changes nothing.
	 */
	private void setView( int parViewIndex )
	{
		switch( parViewIndex )
		{
		case CERT_COPY_VIEW_CONECT: 
			m_LayoutUp.setBackgroundResource( R.drawable.v_cert_normal_bg1 );
			// import1 starts before the labels are cleared. Its result comes back as a handler
			// message that the main thread handles only after this method and onResume return, so
			// the clearing below cannot overwrite a number that has already arrived.
			sendStateNum(); 
			m_LayoutEdit.setVisibility( View.VISIBLE);
			m_LayoutState.setVisibility(View.VISIBLE);
			m_LabViewTitle0.setText( const_.S3(7235) );
			m_LabViewTitle0.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
			m_LabState0.setText("");
			m_LabState1.setText("");
			m_LabState2.setText("");
			startWait();
			break;
		}
	}
	
	/**
	 * Hands a relay result to the screen's handler. The handler is dropped while the screen is
	 * paused, and the result with it: onResume asks for a new number.
	 */
	private void sendResult( int what )
	{
		// The field is read once into a local so that onPause nulling it between the check and the
		// send cannot raise a NullPointerException.
		Handler current = handler;
		if( current != null )
			current.sendMessage( current.obtainMessage( what ) );
	}
	
	private void startWait()
	{
		m_ViewWait.setVisibility( View.VISIBLE );
		m_WaitTimer.startTimer();
	}
	
	private void stopWait()
	{
		m_ViewWait.setVisibility( View.GONE );
		m_WaitTimer.stopTimer();
	}
	
	/**
	 * Runs import2 on a worker thread and branches on its code. The first success code carries a
	 * certificate and key; the second also carries a KM certificate and key, which are saved
	 * together through the four-array saveCertAndKey.
	 */
	public void import2Start()
	{
		new Thread( new Runnable() { public void run()
		{
			Hashtable< String, Object > relayParse = new Hashtable<String,Object>();
			relayParse = m_Icrp.import2();
			codeR2 = (String)relayParse.get(const_.S3(7223));
			messageR2 = (String)relayParse.get(const_.S3(7224));

			if(codeR2.equals(const_.S3(7225)))
			{
				userCertByte = (byte[])relayParse.get(const_.S3(7226)); 
				userKeyByte = (byte[])relayParse.get(const_.S3(7227));
				try
				{
					// IOException from saving posts 5. KSException from parsing only blanks the DN
					// and policy, and 2 is still posted because the files were saved.
					m_Icrp.saveCertAndKey(userCertByte, userKeyByte, MTSCertCopy.this); 
					try
					{ 
						copiedCert = new KSCertificate(userCertByte, "");
						copiedCertDn = copiedCert.getSubjectDn();
						copiedCertPolicy = copiedCert.getPolicy();
					} 
					catch (KSException e)
					{
						copiedCertDn = "";
						copiedCertPolicy = "";
					}
					sendResult( 2 );
				}
				catch(IOException e)
				{ 
					sendResult( 5 );
				}
			}
			else if(codeR2.equals(const_.S3(7228)))
			{
				userCertByte = (byte[])relayParse.get(const_.S3(7229));
				userKeyByte = (byte[])relayParse.get(const_.S3(7230));
				userKmCertByte = (byte[])relayParse.get(const_.S3(7231));
				userKmKeyByte = (byte[])relayParse.get(const_.S3(7232));
				try
				{ 
					m_Icrp.saveCertAndKey(userCertByte, userKeyByte, userKmCertByte, userKmKeyByte,	MTSCertCopy.this); 
					try
					{ 
						copiedCert = new KSCertificate(userCertByte, "");
						copiedCertDn = copiedCert.getSubjectDn();
						copiedCertPolicy = copiedCert.getPolicy();
					} 
					catch (KSException e)
					{
						copiedCertDn = "";
						copiedCertPolicy = "";
					}
					sendResult( 2 ); 
				}
				catch( IOException e ) 
				{ sendResult( 5 );}
			}
			else if( codeR2.equals( const_.S3(7233) )) { sendResult( 8 ); }
			else { sendResult( 4 ); }

		} } ).start();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// 입력 ip 설정
		relaySvrIP = const_.S3(7236);
		m_bCanceled = false;
		initView();		
		mAndVersion = Build.VERSION.RELEASE;
		context = this;		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key returns false without calling super; every other key goes to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		// Nulling the handler makes sendResult drop results that finish while the screen is
		// paused; onResume then requests a fresh number.
		stopWait();
		if(handler != null)
			handler = null;
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		// The handler must exist before message 9 is sent and before setView starts import1, whose
		// thread posts through it.
		initHandler();
		handler.sendMessage( handler.obtainMessage( 9 ) );
		setView(CERT_COPY_VIEW_CONECT);
		super.onResume();
	}
	
	/**
	 * <p>	메시지 팝업		</p>
	 */
	public void showPopup( String message )
	{
		// A new popup is built on every call, with title and button text from const_.S3; its
		// dismiss listener clears m_PopupMessage and returns false.
		m_PopupMessage = new LUINotiPopup(MTSCertCopy.this, const_.S3(7237), message, const_.S3(7238) );
		m_PopupMessage.setOnDismissListener( new LUINotiPopup.OnDismissListener() {
			@Override
			public boolean onDismissPopup( LUINotiPopup parPopup, int parBtnIndex )
			{
				m_PopupMessage = null;
				return false;
			}
		} );
		m_PopupMessage.showDialog();
	}
}
