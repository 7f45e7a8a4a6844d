/*
 * Connects network data controllers to an MTSDataManager, turning outgoing requests into send-list
 * entries and data-manager sends, and incoming packets into dispatched callbacks. OnReceive wraps
 * each packet in an MTSNoti and queues it in m_queMsg. A posted Runnable removes one queued
 * message at a time on the packet handler's thread. There PacketHandler takes the queued data from
 * the data manager and hands it to the registered realtime controllers or to the requesting
 * controller. Connection and logon events go to the Handler given to Start as messages with the
 * ID_ON_* codes. Methods that use the packet lists or the data manager need Start to have created
 * them, and Stop clears them again.
 */
package raltavio.datamanager;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.selvetra.ks.KSCertificateLoader;
import com.selvetra.ks.KSException;

import java.io.File;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.Vector;

import kr.co.evladex.isa.App;

import rentebex.etc.InformationEncoder;
import rentebex.etc.LogUtility;
import rentebex.etc.Util;

import raltavio.ttsnet.TTSNetDataController;
import raltavio.ttsnet.TTSNetRealtimeDataController;
import raltavio.ttsnet.TTSNetRealtimeDataList;
import raltavio.ttsnet.TTSNetRealtimePacketList;
import raltavio.ttsnet.TTSNetSendPacketList;

import unnamed.StringDecryptor;

public class MTSService {
	/**
	 * Values put in Message.what by SendNoti, so the Handler given to Start can tell connect,
	 * error, key-exchange, text and logon-state notifications apart.
	 */
	public static final int ID_ON_RECEIVE = 0x1001;
	public static final int ID_ON_MESSAGE = 0x1002;
	public static final int ID_ON_LOGON_STATE = 0x1003;
	public static final int ID_ON_KEY_EXCHANGE = 0x1005;
	public static final int ID_ON_CONNECT = 0x1081;
	public static final int ID_ON_CONNECT_CO = 0x1083;
	public static final int ID_ON_RECONNECT = 0x1082;
	public static final int ID_ON_ERROR = 0x1101;

	/**
	 * Logon step values passed on to the data manager; Reconnect, ConnectPreLogon and
	 * ConnectPreLogonCO always start at LOGON_PARAM_START.
	 */
	public static final int LOGON_PARAM_START = 0;
	public static final int LOGON_PARAM_PRELOGON = 1;
	public static final int LOGON_PARAM_DEVICE = 2;
	public static final int LOGON_PARAM_PASSWD = 3;
	public static final int LOGON_PARAM_CERT = 4;
	
	public static final int LOGON_PARAM_PRELOGON_CO = 5;
	public static final int LOGON_PARAM_REALOGIN_CO = 6;

	public static final String S_MACHEGUBUN = StringDecryptor.decryptBytesJ(-205790725, 603268894, new byte[] {}, 1805281124, -154144369);

	private Context m_pContext;
	private int m_nPlatformID;
	private String m_strServerAddr;

	private String m_strDataDirName;

	private MTSDataManager m_pDataManager;
	private String m_strUserID = null;
	private String m_strPasswd = null; // Encoded
	private String m_strCertPwd = null;

	/**
	 * Target of every SendNoti call; set only by Start, so notifications need Start to have run
	 * first.
	 */
	private Handler m_pHandler;

	TTSNetSendPacketList m_pPacketList;
	TTSNetRealtimePacketList m_pRealtimeRecvList;
	TTSNetRealtimeDataList m_pRealtimeDataList;

	/**
	 * FIFO of packet messages shared between the thread calling OnReceive and the handler thread,
	 * so every access is synchronized on the list itself.
	 */
	LinkedList<Message> m_queMsg;
	Message m_curMsg;
	private Handler m_PacketMsgHandler;
	private Runnable m_runMsg;

	/**
	 * Sends messages whose what is 1 to PacketHandler, the same entry point the queued Runnable
	 * path uses.
	 */
	private class $ServicePacketMsgHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				PacketHandler(msg.obj);
			}
		}
	};

	/**
	 * Takes the user id and encoded password from the app's user info and sets the cert password
	 * from a constant, encoded form not applied. The packet handler is created with the
	 * no-argument Handler constructor, so it binds to the Looper of the thread that builds this
	 * service, and PacketHandler runs on that thread.
	 */
	public MTSService(Context context, int nPlatformID, String strDataDirName) {
		m_pContext = context;
		m_nPlatformID = nPlatformID;
		m_strServerAddr = null;

		m_strDataDirName = new String(strDataDirName);
		m_pDataManager = null;
		
		m_strUserID = App.getInstance().getUserInfo().mUserName;
		m_strPasswd = App.getInstance().getUserInfo().getPassword();
		LogUtility.common_l(true, StringDecryptor.decryptBytesA(new byte[] {}, 1695209771, -366307560), StringDecryptor.decryptBytesI(1459771211, new byte[] {},
				-2048059644, 508672215, -81579642));
		LogUtility.common_l(true, StringDecryptor.decryptBytesA(new byte[] {}, 1695209771, -366307560), StringDecryptor.decryptBytesG(-1721230852, -1138261491, -326823918, new byte[] {}) + m_strUserID);
		LogUtility.common_l(true, StringDecryptor.decryptBytesA(new byte[] {}, 1695209771, -366307560), StringDecryptor.decryptBytesH(new byte[] {}, -1627986485, -547293077, 2004502885, 743537596));
		m_strCertPwd = new String(StringDecryptor.decryptBytesA(new byte[] {}, -1303456416, -1381317596));

		m_pHandler = null;
		m_pPacketList = null;
		m_pRealtimeRecvList = null;
		m_pRealtimeDataList = null;

		m_PacketMsgHandler = new $ServicePacketMsgHandler();
		m_queMsg = new LinkedList<Message>();
		// Each post of this Runnable removes exactly one queued message, so OnReceive posts it
		// once for every message it queues.
		m_runMsg = new Runnable() {
			public void run() {
				PostMessage();
			}
		};

		// Registers this instance as the static service used by both controller classes; a later
		// instance replaces it.
		TTSNetDataController.g_pService = this;
		TTSNetRealtimeDataController.g_pService = this;
	}

	/**
	 * Takes the queue head under the lock but handles it outside, so OnReceive can keep queueing
	 * while controllers process a packet; an empty queue does nothing.
	 */
	private void PostMessage() {
		Message msg = null;

		synchronized (m_queMsg) {
			if (m_queMsg.size() > 0) {
				msg = m_queMsg.getFirst();
				m_queMsg.removeFirst();
			}
		}

		if (msg != null) {
			PacketHandler(msg.obj);
		}
	}

	// Service가 생성하는 Notification을 위한 Send group
	private void SendNoti(int what, int arg1, int arg2, Object noti) {

		Message msg = m_pHandler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = noti;
		m_pHandler.sendMessage(msg);
	}

	//
	// 실시간 데이터 수신 등록 함수
	//
	public int RegisterRealtimeReceiver(byte cRecordType, int pid_hual, Object pDC) {
		// Realtime list calls need Start to have created m_pRealtimeRecvList; Stop sets it back to
		// null.
		return m_pRealtimeRecvList.Register(cRecordType, pid_hual, pDC);
	}

	public int CancelRealtimeReceiver(byte cRecordType, int pid_hual, Object pDC) {
		return m_pRealtimeRecvList.Cancel(cRecordType, pid_hual, pDC);
	}

	public void ClearRealtimeRecvList() {
		m_pRealtimeRecvList.ClearList();
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	////////////// Equivalent of the functions of TTSNetDataController
	//////////////// //////////
	/////////////////////////////////////////////////////////////////////////////////////////

	//
	// 데이타컨트롤러 함수모듈화 목록
	//
	public int GetFixedWidXY(String strCode) {
		return m_pDataManager.GetFixedWidXY(strCode);
	}

	public byte[] GetGIDC(String strCode) {
		return m_pDataManager.GetGIDC(strCode);
	}

	public String GetGUIDWidXY(String strCode) {
		return m_pDataManager.GetGUIDWidXY(strCode);
	}

	public int GetRtDataIndex(int fid, byte bType) {
		// m_pRealtimeDataList is created lazily by OnRealtimeDataFormatUpdate, so this relies on
		// that having run at least once.
		return m_pRealtimeDataList.GetFIDIndex(bType, fid);
	}

	public String GetIONameByWidXYFromSendList(int nWidXY, int nServiceIndex) {
		// Builds the send-list key with the widXY above the low byte and the service index in it,
		// e.g. widXY 3 and index 2 give 0x302 (770); an index above 255 would overlap the widXY
		// bits.
		return m_pPacketList.GetIOName((nWidXY << 8) | nServiceIndex);
	}

	public int GetLogonIDStatusParam() {
		return m_pDataManager.GetLogonIDStatusParam();
	}

	//
	// 네트워크 함수모듈화는 여기까지
	//
	//////////////////////////////////////////////////////////////////////////////////////

	public int SendRequest(int nPacketType, String strCode, String strBuff, TTSNetDataController pDC) {
		// Returns 0 without sending when Start has not created the data manager or Stop has
		// dropped it.
		if (m_pDataManager == null) {
			return 0;
		}

		// A fixed widXY registered for the code takes precedence; zero or negative falls back to
		// the controller's own widXY.
		int nSendWidXY = GetFixedWidXY(strCode);

		if (nSendWidXY <= 0) {
			nSendWidXY = pDC.GetWidXY();
		}
		// Only non-'S' packets are recorded in the send list and show the wait cover, so 'S'
		// packets get no reply tracking or waiting UI here.
		if (nPacketType != 'S') {
			OnSendPacket(nPacketType, strCode, nSendWidXY, pDC);
		}

		if (nPacketType != 'S') {
			App.getInstance().getMainStartActivityContext().getHeroSViewManager().showWaitCover();
		}

		String strGID = null;
		String strTime = null;
		// Only 'W' packets carry a global unique id and time; all other types pass null for both.
		if (nPacketType == 'W') {
			Object[] adRet = MakeGlobalUniqueID(strCode);
			strGID = (String) adRet[0];
			strTime = (String) adRet[1];
		}

		return m_pDataManager.SendRequest(nPacketType, strCode, strBuff, strGID, strTime, nSendWidXY, pDC);
	}

	// GlobalUniqueID 생성 : { GlobalUniqueID, 시간값 }
	public Object[] MakeGlobalUniqueID(String strCode) {
		// Concatenates the app user name, the current activity id, the code's GUID widXY and a
		// formatted timestamp into the id, and returns it with a slice of the timestamp.
		String strRet = StringDecryptor.decryptBytesA(new byte[] {},  431160567,  326238674);

		String strUserID = StringDecryptor.decryptBytesA(new byte[] {},  -499297695,  -1859653);

		String s = App.getInstance().getMainStartActivityContext().getCurrentActivityId();
		// Activity ids longer than five characters are cut to their first four before
		// Util.FillUnderbarWithValue with width 7.
		if (s.length() > 5) {
			s = s.substring(0, 4);
		}
		strUserID += Util.FillUnderbarWithValue(s, 7);

		s = GetGUIDWidXY(strCode);
		s = Util.FillUnderbarWithValue(s, 8);
		strUserID += s;

		GregorianCalendar dtNow = new GregorianCalendar();
		// The timestamp fields are day of month, hour, minute, second and millisecond of the local
		// time at call time.
		strRet = String.format(StringDecryptor.decryptBytesA(new byte[] {}, 1460496547, 379613304), dtNow.get(Calendar.DAY_OF_MONTH), dtNow.get(Calendar.HOUR_OF_DAY), dtNow.get(Calendar.MINUTE), dtNow.get(Calendar.SECOND), dtNow.get(Calendar.MILLISECOND));

		strUserID += strRet;

		strUserID += StringDecryptor.decryptBytesD(new byte[] { -81, -68 }, -1959189840, -191662622, 939042694);

		// The second result is characters 2 to 10 of the formatted time, so the format must
		// produce at least 11 characters or substring throws.
		s = strRet.substring(2, 11);

		return new Object[] { StringDecryptor.decryptBytesB(-452447698, new byte[] {}, 1822471599)
				+ Util.FillUnderbarWithValue(App.getInstance().getUserInfo().mUserName, 8) + strUserID, s };
	}

	//
	////////////////////////////////////////////////
	//

	// 실시간 등록된 버퍼의 format 요청
	public void OnRealtimeDataFormatUpdate(byte pPid1, int pPid2, int[] adFID) {

		// Created on first use here, not in Start, and set back to null by Stop.
		if (m_pRealtimeDataList == null) {
			m_pRealtimeDataList = new TTSNetRealtimeDataList();
		}

		m_pRealtimeDataList.SetFIDList(pPid1, pPid2, adFID);
	}

	public void OnConnect() {
		int what = ID_ON_CONNECT;
		// When the connection manager reports process id 12, the CO connect code is sent instead
		// of the plain one.
		if (App.getInstance().getConnectionManager().getProcID() == 12) {
			what = ID_ON_CONNECT_CO;
		}
		Object noti = null;

		SendNoti(what, 0, 0, noti);
	}

	public void OnErrReconnect() {
		int what = ID_ON_RECONNECT;
		Object noti = null;

		SendNoti(what, 0, 0, noti);
	}

	public void OnError(int nErrCode, String strMsg) {
		int what = ID_ON_ERROR;
		Object noti = strMsg;

		SendNoti(what, nErrCode, 0, noti);
	}

	public void OnKeyExchange() {
		int what = ID_ON_KEY_EXCHANGE;
		Object noti = null;

		SendNoti(what, 0, 0, noti);
	}

	public void OnNewPacketReceived() {
		m_pPacketList.OnNewPacket();
	}

	public int OnSendPacket(int nPacketType, String strCode, int nRcvWidXY, Object pDC) {
		// A negative widXY registers nothing and returns 0.
		if (nRcvWidXY < 0)
			return 0;

		TTSNetSendPacketList pSendPacketList = m_pPacketList;

		// 'G' packets always register under a fixed code with widXY 1, whatever code the caller
		// passed.
		if (nPacketType == 'G') {
			strCode = StringDecryptor.decryptBytesA(new byte[] {}, 1987646868, -1988590447);

			nRcvWidXY = 1;
			pSendPacketList = m_pPacketList;
		}

		return pSendPacketList.OnSendPacket(strCode, nRcvWidXY, pDC);
	}

	public void OnDestroyDC(Object pDC) {
		m_pPacketList.OnDestroyDC(pDC);
	}

	public void OnReceive(int info, String pData, int len) {

		MTSNoti not = null;

		Object obj = null;

		// 'N', 'R' and 'U' leave obj null, because their data is fetched later through
		// GetQueueData; 'X' is only recorded in the send list and produces no notification; any
		// other kind resolves the requesting controller from the send list.
		switch (info) {
		case 'N':
		case 'R':
		case 'U':
			break;
		case 'X':
			m_pPacketList.OnReceivePacket(pData, len);
			return;
		default:
			obj = m_pPacketList.OnReceivePacket(pData, len);
			break;
		}

		not = new MTSNoti(ID_ON_RECEIVE, info, obj);

		if (obj != null) {
			obj = null;
		}
		m_iKind = info;
		m_obj = obj;
		// The message is obtained for the packet handler but never sent; it goes into m_queMsg and
		// is handled when m_runMsg runs.
		Message msg = Message.obtain(m_PacketMsgHandler, 1, not);
		synchronized (m_queMsg) {
			m_queMsg.add(msg);
		}
		m_PacketMsgHandler.post(m_runMsg);
	}

	int m_iKind;
	Object m_obj = null;

	public void PacketHandler(Object pObj) {
		MTSNoti not = (MTSNoti) pObj;

		int info = not.info;
		Object obj = not.obj;

		// Queued data is looked up by packet kind; when none is available, including after Stop,
		// the notification is dropped.
		MTSDataQueObj queObj = (MTSDataQueObj) GetQueueData(info);

		if (queObj == null) {

			return;
		}

		Object qObj = queObj.pObj;

		int nWidXY = queObj.nWidXY;

		if (info == 'R') {
			MTSRealtimePacket pRecvPacket = (MTSRealtimePacket) qObj;
			// At most 1024 controllers can receive one realtime packet; GetDC fills the array and
			// returns how many it filled.
			Object[] adRecvDC = new Object[1024];

			// Only the widXY part above the low byte is used to match receivers, the same layout
			// as the send-list key.
			int nRes = m_pRealtimeRecvList.GetDC(pRecvPacket.GIDC, (nWidXY >> 8), adRecvDC);

			if (nRes > 0) {
				for (int nIdx = 0; nIdx < nRes; nIdx++) {
					TTSNetRealtimeDataController pDC = (TTSNetRealtimeDataController) adRecvDC[nIdx];
					pDC.OnReceivePacket(info, qObj);
				}
			}
		} else {
			// Non-realtime
			TTSNetDataController pDC = (TTSNetDataController) obj;

			// HIDE WAIT_COVER

			switch (info) {
			// 'M' packets leave the wait cover shown; every other non-realtime kind hides it.
			case 'M':
				break;

			default:
				App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();
				break;
			}

			// For 'N' and 'U' the controller is null, so those kinds only hide the wait cover.
			if (pDC != null) {
				pDC.OnReceivePacketCheckReceiver(info, qObj);
			}
		}
	}

	public void Reconnect() {
		// Needs a stored user id and a password that decodes, plus a live data manager; otherwise
		// it returns without connecting.
		if (m_strUserID != null) {

			String strPasswd = InformationEncoder.decodingStrDecrypt(m_strPasswd);
			if (strPasswd == null) {

				return;
			}

			if (m_pDataManager == null) {
				return;
			}

			// Pending send entries are cleared before connecting, so replies are not matched
			// against requests from the earlier connection.
			m_pPacketList.ClearList();

			m_pDataManager.Connect(m_strUserID, InformationEncoder.decodingStrDecrypt(m_strPasswd), InformationEncoder.decodingStrDecrypt(m_strCertPwd), false, true, LOGON_PARAM_START);
		}
	}

	public void ConnectPreLogon() {
		// Uses the app's current user name and password rather than the stored fields, and does
		// not check that the data manager exists.
		m_pPacketList.ClearList();
		LogUtility.common_l(true, StringDecryptor.decryptBytesA(new byte[] {}, 1695209771, -366307560), StringDecryptor.decryptBytesK(1359525461, 519717289, -1570053197, new byte[] {}, -1263693560));

		m_pDataManager.Connect(App.getInstance().getUserInfo().mUserName, App.getInstance().getUserInfo().getPassword(), StringDecryptor.decryptBytesA(new byte[] {}, -1303456416, -1381317596), false, false, LOGON_PARAM_START);
	}

	public void ConnectRealLogon(String strID, String strPasswd, String strCertPwd, int iLogonParam) {

		// Credentials are stored encoded for later Reconnect calls even when the data manager is
		// missing and no connection is made.
		m_strUserID = strID;
		m_strPasswd = InformationEncoder.encodingStrEncrypt(strPasswd);

		m_strCertPwd = strCertPwd;
		if (m_strCertPwd == null)
			m_strCertPwd = StringDecryptor.decryptBytesA(new byte[] {}, -1303456416, -1381317596);
		m_strCertPwd = InformationEncoder.encodingStrEncrypt(m_strCertPwd);

		if (m_pDataManager == null)
			return;

		m_pPacketList.ClearList();
		// Passes the caller's raw password and certificate password, not the encoded fields, so a
		// null strCertPwd reaches Connect as null.
		m_pDataManager.Connect(m_strUserID, strPasswd, strCertPwd, true, false, iLogonParam);
	}

	public void ConnectPreLogonCO(String strAddr, int nPort) {
		m_pPacketList.ClearList();
		m_pDataManager.ConnectCO(strAddr, nPort, StringDecryptor.decryptBytesA(new byte[] {}, -1303456416, -1381317596), false, false, LOGON_PARAM_START);
	}

	public void ConnectRealLogonCO(String strID, String strPasswd, String strCertPwd, int iLogonParam) {

		m_strUserID = strID;
		m_strPasswd = InformationEncoder.encodingStrEncrypt(strPasswd);

		m_strCertPwd = strCertPwd;
		if (m_strCertPwd == null)
			m_strCertPwd = StringDecryptor.decryptBytesA(new byte[] {}, -1303456416, -1381317596);
		m_strCertPwd = InformationEncoder.encodingStrEncrypt(m_strCertPwd);

		if (m_pDataManager == null)
			return;

		m_pPacketList.ClearList();
		// Like ConnectRealLogon, but opens the CO real-logon connection with the raw arguments.
		m_pDataManager.ConnectRealCO(strID, strPasswd, strCertPwd, true, false, iLogonParam);
	}

	// 로그온 사용자 정보 설정
	public void SetLogonParam(int nParam) {
		m_pDataManager.SetLogonParam(nParam);
	}

	// 로그온 사용자 정보 설정
	public void SetLogonParam(int nParam, String strLoginID, String strPasswd) {
		// A null or empty id or password keeps the previously stored value.
		SetLogonParam(nParam);

		if (strLoginID != null && strLoginID.length() > 0) {
			m_strUserID = strLoginID;
		}
		if (strPasswd != null && strPasswd.length() > 0) {
			m_strPasswd = InformationEncoder.encodingStrEncrypt(strPasswd);
		}
	}

	// Suspend/Resume 통지 전달처리
	public void Suspend() {
		m_pDataManager.Suspend();
	}

	public void Resume() {
		m_pDataManager.Resume(false);
	}

	public boolean deleteFolder(File file) {
		// Deletes files first and recurses into subdirectories, because File.delete only removes
		// an empty directory; returns true when the directory no longer exists.
		File[] files = file.listFiles();
		int size = files.length;
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				if (files[i].isFile()) {
					files[i].delete();
				} else {
					deleteFolder(files[i]);
				}
			}
		}
		file.delete();

		return !file.exists();
	}

	public String GetDataDir() {
		String data_dir = null;

		// Uses a folder named by m_strDataDirName under external storage when its state equals the
		// constant, creating the folder if needed, and otherwise uses the app's internal files
		// directory.
		String sdcardState = Environment.getExternalStorageState();
		if (sdcardState.equals(StringDecryptor.decryptBytesK(-411037268, -835043702, 113633936, new byte[] {}, 684241838))) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			File file = new File(sdcardDir.getAbsolutePath(), m_strDataDirName);
			if (file.isDirectory() == false) {
				file.mkdir();
			}
			data_dir = file.getAbsolutePath();
		} else {
			data_dir = m_pContext.getFilesDir().getAbsolutePath();
		}
		return data_dir;
	}

	public int functionA(String strGID) {
		return m_pDataManager.functionA(strGID);
	}

	public void SetAddInfo(int i, int pData) {
		m_pDataManager.SetAddInfo(i, pData);
	}

	public void SetDebugInfo(int nParam) {
		m_pDataManager.SetDebugInfo(nParam);
	}

	public String[] GetLogonInfo() {

		return m_pDataManager.GetLogonInfo();
	}

	public String[] GetLogonInfoC0() {

		return m_pDataManager.GetLogonInfoC0();
	}

	public int GetLogonParam() {

		return m_pDataManager.GetLogonParam();
	}

	public String[] GetAccountInfo() {
		return m_pDataManager.GetAccountInfo();
	}

	public void SetSelectedAccount(int nIndex) {
		m_pDataManager.SetSelectedAccount(nIndex);
	}

	public void SetLoginSeverGubn(int gubn) {
		m_pDataManager.SetLoginSeverGubn(gubn);
	}

	public void SetAppInfo(String strAppName, byte[] strAppData, String strAppCRC, String strAppPath) {
		m_pDataManager.SetAppInfo(strAppName, strAppData, strAppCRC, strAppPath);
	}

	public void SetPhoneInfo(String strCert, String strTel, String strPin, String strOTP) {
		m_pDataManager.SetPhoneInfo(strCert, strTel, strPin, strOTP);
	}

	public void SendString(String strData) {
		SendNoti(ID_ON_MESSAGE, 0, 0, strData);
	}

	public void SetLogonState(int nState, String strData) {
		SendNoti(ID_ON_LOGON_STATE, nState, 0, strData);
	}

	public String GetCertDN() {
		return m_pDataManager.GetCertDN();
	}

	public String GetCertPasswd() {
		return m_pDataManager.GetCertPasswd();
	}

	public int getCertificateCount() {
		Vector vecCert = null;
		try {
			// Counts the user certificates left after filtering by expiry time; a loader exception
			// returns -1.
			vecCert = KSCertificateLoader.getUserCertificateList(App.getInstance().getMainStartActivityContext());
			vecCert = KSCertificateLoader.FilterByExpiredTime(vecCert);
		} catch (KSException e) {
			LogUtility.common_l(true, StringDecryptor.decryptBytesB(-100510255, new byte[] {}, -1876169254), StringDecryptor.decryptBytesB(-763106611, new byte[] {}, -593722624));
			e.printStackTrace();
			return -1;
		}
		LogUtility.packet_l(false, StringDecryptor.decryptBytesE(1919130387, new byte[] {}, 319104500, -1492031966), StringDecryptor.decryptBytesB(-38387738, new byte[] {}, -1644025318) + vecCert.size());
		return vecCert.size();
	}

	public int GetCertIndex() {
		return m_pDataManager.GetCertIndex();
	}

	public void Start(Handler pHandler, String strServerAddr) {
		m_pHandler = pHandler;
		m_strServerAddr = new String(strServerAddr);

		// The packet lists and data manager are built only when a user id is known and the stored
		// password decodes; otherwise only the handler and address are kept.
		if (m_strUserID != null) {

			String strPasswd = InformationEncoder.decodingStrDecrypt(m_strPasswd);
			if (strPasswd == null) {

				return;
			}

			LogUtility.common_l(true, StringDecryptor.decryptBytesA(new byte[] {}, 1695209771, -366307560), StringDecryptor.decryptBytesF(-1443884695, 2042994222, new byte[] {}, 1803000377));

			// Credentials are refreshed from the app's user info before the data manager is built.
			m_strUserID = App.getInstance().getUserInfo().mUserName;
			m_strPasswd = App.getInstance().getUserInfo().getPassword();

			m_pPacketList = new TTSNetSendPacketList();
			m_pRealtimeRecvList = new TTSNetRealtimePacketList();

			m_pDataManager = new MTSDataManager(this, m_strServerAddr);
	
			m_pDataManager.InitManager();
			m_pDataManager.SetPlatformInfo(m_nPlatformID);

		}

	}

	public void setDefServerAddress() {
		m_pDataManager.setDefServerAddress();
	}

	public int CheckPacketTimeout() {
		// Returns -1 before Start or after Stop, when no send list exists.
		if (m_pPacketList == null)
			return -1;
		return m_pPacketList.CheckTimeout();
	}

	public void PostProcBeginDownload() {
		m_pDataManager.PostProcBeginDownload();
	}

	public void PostProcSendLogonPacket() {
		m_pDataManager.PostProcSendLogonPacket();
	}

	public void PostProcSendLogonPacket(int i) {
		m_pDataManager.PostProcSendLogonPacket(i);
	}

	public void PostProcBeginKeyExchange() {
		m_pDataManager.PostProcBeginKeyExchange();
	}

	public void Disconnect() {
		// Closes the connection but keeps the manager and lists, so a later Connect or Reconnect
		// can reuse them without Start.
		if (m_pDataManager != null) {
			m_pDataManager.Close();
		}

		if (m_pPacketList != null) {
			m_pPacketList.ClearList();
		}
	}

	public void Stop() {

		// Closes and clears the manager, then drops all lists; Start must run again before any
		// delegating method is used.
		if (m_pDataManager != null) {
			m_pDataManager.Close();

			m_pDataManager.ClearManager();

			m_pDataManager = null;
		}

		if (m_pPacketList != null) {
			m_pPacketList.ClearList();
		}

		if (m_pPacketList != null) {
			m_pPacketList = null;
		}

		if (m_pRealtimeRecvList != null) {
			m_pRealtimeRecvList = null;
		}

		if (m_pRealtimeDataList != null) {
			m_pRealtimeDataList = null;
		}
	}

	public Object GetQueueData(int nCommID) {
		// Packets still queued for the handler when Stop drops the data manager find no data.
		if (m_pDataManager == null)
			return null;
		return m_pDataManager.GetQueueData(nCommID);
	}

	public String GetCommunicationGubun(int nCommID) {
		// Delegates to the data manager, so it needs Start to have run.
		return m_pDataManager.GetCommunicationGubun(nCommID);
	}
}
