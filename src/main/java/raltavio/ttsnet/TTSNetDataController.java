package raltavio.ttsnet;

import kr.co.evladex.isa.App;

import privovik.popup.LUINotiPopup;
import privovik.sui.SUIPopup;

import raltavio.datamanager.MTSService;

import unnamed.StringDecryptor;

/** 
*@brief  TTS 패킷 수신 개체 정보 클래스 
*/

//Tr Control Hit시 마다 생성되며.. 해당 Tr에 대한 통신부의 정보(DataController)를 가지고 있으며
//Tr응답이 왔을 때 다시 해당 DC(TrControl)로 데이터를 전달하기위한 것....

public class TTSNetDataController 
{
	//DC info
	public static MTSService g_pService = null;
	
	static final int PKT_RCV_VIEW_TYPE_VS		= 0;
	static final int PKT_RCV_VIEW_TYPE_SCRN		= 1;
	static final int PKT_RCV_VIEW_TYPE_NONE		= 255;
	
	/////////////////////////////////////////////////////////////
	public static final String FID_IONAME = StringDecryptor.decryptBytesH(new byte[] {}, -618799978, 1412298197, 846901432, -1223220198);
	public static final String FID_GRIDSTART = StringDecryptor.decryptBytesH(new byte[] {}, 20299818, -1087415224, 1003751950, 473826891);
	public static final String FID_GID = StringDecryptor.decryptBytesD(new byte[] {}, 1206810802, -1703716159, -1755814892);
	public static final String FID_ROWS = StringDecryptor.decryptBytesH(new byte[] {}, -1510258229, -1150076137, 131492681, -1192296721);
	public static final String FID_COLS = StringDecryptor.decryptBytesB(1896603598, new byte[] {}, -1517644489);
	public static final String FID_AKEY = StringDecryptor.decryptBytesD(new byte[] {}, 1830467354, 200640738, 667488813);
	public static final String FID_STAT = StringDecryptor.decryptBytesB(-1455424686, new byte[] {}, 1711820595);
	public static final String FID_SAVE = StringDecryptor.decryptBytesD(new byte[] {}, -210841534, -1006008603, 2019076196);
	public static final String FID_GRIDEND = StringDecryptor.decryptBytesE(-857352936, new byte[] {}, 935702009, -1891777275);
	public static final String FID_GUBN = StringDecryptor.decryptBytesH(new byte[] {}, 1693858467, -1301101231, 98381043, 818884867);
	public static final String FID_DKEY = StringDecryptor.decryptBytesD(new byte[] {}, -2095495929, -425116162, -1232995618);
	public static final String FID_CNT = StringDecryptor.decryptBytesE(-224861576, new byte[] {}, -2064224051, -1826815341);

	public static final char PERCENTAGE = '%';
	public static final char SEPERATOR_ARRAY = '\u000b';
	
	/////////////////////////////////////////////////////////////
	// Field
	private TTSPacketReceiver		m_pReceiver;
	private int						m_nViewID;
	private int						m_nTrID;
	
	private int						m_nViewType;			//DC를 사용하는 자신의 타입(VS/SCRN..., NONE)
	
	public String					m_ioName;				//사용자가 정한 Screen Name..

	/////////////////////////////////////////////////////////////
	// Method
	public TTSNetDataController(TTSPacketReceiver pReceiver, int nViewID, int nTrID)
	{
		StringDecryptor.decryptBytesTrailingKey(-1589681600, 2134214452, 2007557890, new byte[] {}, 2086814630);
		StringDecryptor.decryptBytesI(-793259150, new byte[] {}, -1428295494, 737006855, -616624828);

		m_pReceiver = pReceiver;
		m_nViewID = nViewID;
		m_nTrID = nTrID;
		
		m_ioName = null;
		
		try {
			if(Class.forName(StringDecryptor.decryptBytesH(new byte[] {}, -1277904979, -968001266, -1921781792, 1409062570)).isInstance(pReceiver) == true) {
				m_nViewType = PKT_RCV_VIEW_TYPE_VS;
			} else if(Class.forName(StringDecryptor.decryptBytesI(-1606396819, new byte[] {}, 807344365, 1083492176, 2009037810)).isInstance(pReceiver) == true) {
				m_nViewType = PKT_RCV_VIEW_TYPE_SCRN;
			}
			else {
				m_nViewType = PKT_RCV_VIEW_TYPE_NONE;
			}
		} catch(ClassNotFoundException e) {
			m_nViewType = PKT_RCV_VIEW_TYPE_NONE;
		}
	}

	
	//IOName으로부터 TrID와 ViewID를 추출해서 저장...
	public TTSNetDataController(TTSPacketReceiver pReceiver, String ioName)
	{
		StringDecryptor.decryptBytesTrailingKey(-1589681600, 2134214452, 2007557890, new byte[] {}, 2086814630);
		StringDecryptor.decryptBytesI(-793259150, new byte[] {}, -1428295494, 737006855, -616624828);

		m_pReceiver = pReceiver;

		SetIOName(ioName);
		int nWidXY = g_pService.GetFixedWidXY(ioName);
		m_nViewID = (nWidXY >> 8) & 0xff;
		m_nTrID = (nWidXY & 0xff);
		
		try {
			if(Class.forName(StringDecryptor.decryptBytesH(new byte[] {}, -1277904979, -968001266, -1921781792, 1409062570)).isInstance(pReceiver) == true) {
				m_nViewType = PKT_RCV_VIEW_TYPE_VS;
			} else if(Class.forName(StringDecryptor.decryptBytesI(-1606396819, new byte[] {}, 807344365, 1083492176, 2009037810)).isInstance(pReceiver) == true) {
				m_nViewType = PKT_RCV_VIEW_TYPE_SCRN;
			}
			else {
				m_nViewType = PKT_RCV_VIEW_TYPE_NONE;
			}
		} catch(ClassNotFoundException e) {
			m_nViewType = PKT_RCV_VIEW_TYPE_NONE;
		}
	}
	

	//ViewType별로 (MSB)의 첫 비트를 1로 채워서 만들어서 return
	public int GetWidXY()
	{
		int nWidXY = 0;

		switch(m_nViewType)
		{
			case PKT_RCV_VIEW_TYPE_VS:
				nWidXY = 0x8000;
				nWidXY |= (m_nViewID << 8);
				break;
			default:
				nWidXY = m_nViewID << 8;
		}
		
		nWidXY |= m_nTrID;
	
		return nWidXY;
	}
	
	
	//받은 Message를 팝업으로 표시..
	public boolean OnMessagePacket(int nPktID, Object pPktMsg)
	{
		if (nPktID != 77 && nPktID != 109) {
			return false;
		}			
		
		if (pPktMsg == null) {
			return false;
		}

		String[] strMsg = (String[])pPktMsg;
		
		int nMsgID = Integer.parseInt(strMsg[0]);
		String msg = strMsg[1];
		App.getInstance().getMainStartActivityContext().getCurrentActivityId();
		
		//MessageBox 처리 
		if (nMsgID == 1)
		{
			SUIPopup pop = new SUIPopup(App.getInstance().getBaseContext());
			pop.setStyle(1);
			pop.setTitle(msg);
			pop.show();				
		} else
		{
			//공지사항 처리 
			LUINotiPopup dialog = new LUINotiPopup(App.getInstance().getMainStartActivityContext(), StringDecryptor.decryptBytesH(new byte[] {}, -2000741132, -1052024858, 1854678430, 1095818314), msg, StringDecryptor.decryptBytesI(1718026085, new byte[] {}, 618947359, 1906888727, 342329379));
			dialog.showDialog();
		}
		
		switch(m_nViewType)
		{
			case PKT_RCV_VIEW_TYPE_VS:
				break;
			default:
				break;
		}		
		
		return true;
	}
	
	
	
	public boolean OnKeyErrorPacket(int nPktID, Object pPktMsg)
	{
		if (nPktID != 83)
		{
			return false;
		}

		if (pPktMsg == null)
		{
			return false;
		}
		
		//Tr(or Session) Key error
		SUIPopup pop = new SUIPopup( App.getInstance().getMainStartActivityContext());
		pop.setTitle(StringDecryptor.decryptBytesH(new byte[] {}, -2000741132, -1052024858, 1854678430, 1095818314));

		pop.setFrame(336, 200);
		pop.setStyle(13);
		pop.setText(StringDecryptor.decryptBytesE(248718625, new byte[] {}, 418679325, -78329131));
		pop.setLocationBelowStatusBarForDefine(false);
		pop.show();

		return true;
	}
	
	
	public static final int DC_TYPE_NORMAL	= 1;
	public static final int DC_TYPE_WING	= 2;
	public static final int DC_TYPE_ETC		= 3;
	public static final int DC_TYPE_CHART	= 4;
	public static final int DC_TYPE_KWANSIM	= 5;			
	
	
	// Send Tr requests.
	public int SendRequestNormal(String strIOName, String strComData)
	{
		return g_pService.SendRequest('T', strIOName, strComData, this);
	}
	
	public int SendRequestWings(String strIOName, String strComData)
	{
		return g_pService.SendRequest('W', strIOName, strComData, this);
	}
	public int SendRequestEtc(String strIOName, String strComData)
	{
		return g_pService.SendRequest('E', strIOName, strComData, this);
	}
	public int SendRequestGwansim(String strIOName, String strComData)
	{
		return g_pService.SendRequest('G', strIOName, strComData, this);
	}
	public int SendRequestChart(String strIOName, String strComData)
	{
		return g_pService.SendRequest('C', strIOName, strComData, this);
	}
	public int SendRtimeCls()
	{
		if (m_ioName == null)
			return 0;

		return g_pService.SendRequest('S', m_ioName, null, this);
	}		
	
	
	//=================================================================================================
	
	
	public void SetIOName(String ioName)
	{
		if(m_ioName != null)
		{
			m_ioName = null;
		}

		m_ioName = new String(ioName);
		
		return;
	}

	
	//Recieve데이터를 TRControl쪽에 넘겨 줌.
	public void OnReceivePacket(int PacketID, Object pMsg)
	{
		m_pReceiver.OnReceivePacket(PacketID, pMsg, this);
	}

	public void OnReceivePacketCheckReceiver(int nPktID, Object pMsg)
	{
		if(m_pReceiver != null) {
			if (nPktID == 83) {			
				//Tr(or Session) Key Error
				OnKeyErrorPacket(nPktID, pMsg);
			} else {
				OnReceivePacket(nPktID, pMsg);
			}
		}
	}


	public void RemoveReceiver()
	{
		g_pService.OnDestroyDC(this);
		m_pReceiver = null;
	}
	
	
	@Override
	public void finalize()
	{
		RemoveReceiver();
		
		if(m_ioName != null)
		{
			m_ioName = null;
		}
	
		try {
			super.finalize();
		} catch (Throwable e) {
		}		
	}	
}
