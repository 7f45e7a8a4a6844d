/*
 * Runs one worker thread that connects to a server through MTSSocketManager, drives the logon
 * sequence and moves requests and responses between MTSService and MTSPacketManager. Callers run
 * InitManager once to build the packet manager, then one of the Connect methods, which closes any
 * previous worker and starts run on a new thread. Each turn of run's loop checks packet timeouts,
 * runs at most one queued post-process step (download, key exchange or a logon packet), sends at
 * most one queued request and parses at most one received packet. Outgoing packets pass through
 * GetEncryptPacket. The public OnReceive* entry points wrap results in MTSDataQueObj, put them in
 * the receive queue and notify the service. Threads share the volatile stop and suspend flags, the
 * m_objSync monitor used by Suspend and Resume, and the m_nLogonProcState bits that record logon
 * progress.
 */
package raltavio.datamanager;

import android.text.TextUtils;

import com.telvolin.datamanager.MTSPacketManager;

import java.util.StringTokenizer;

import kr.co.evladex.isa.App;

import rentebex.etc.LogFile;
import rentebex.etc.LogUtility;
import rentebex.v3.V3Interface;

import unnamed.StringDecryptor;

/**
 * Runnable whose run method is the worker body started by Connect, ConnectCO and ConnectRealCO;
 * each instance owns at most one live worker, because every Connect method calls Close first.
 */
public class MTSDataManager implements Runnable
{
	/**
	 * Error codes are passed to OnError, which forwards them to MTSService.OnError;
	 * ERRCODE_CONNECT and ERRCODE_WS_STOP also move on to the next server address there.
	 */
	public static final int ERRCODE_SOCKET				= 1100;
	public static final int ERRCODE_CONNECT				= 1200;
	public static final int ERRCODE_REACHABILITY		= 1201;

	public static final int ERRCODE_LOGON 				= 1000;
	public static final int ERRCODE_LOGON_ETC			= 1001;
	public static final int ERRCODE_LOGON_MULTI_ID		= 1002;
	public static final int ERRCODE_DONOT_CONNECTION_FORLONG = 1998;
	public static final int ERRCODE_MEDIA_STOP			= 1999;
    public static final int ERRCODE_GEORAE_FINISH       = 1997;

	public static final int ERRCODE_KEYINIT 			= 1300;
	public static final int ERRCODE_KEYFINAL			= 1301;
	public static final int ERRCODE_KEYETC				= 1302;

	public static final int ERRCODE_MASTER_UNZIP		= 1400;
	public static final int ERRCODE_MFILE_CUR			= 1401;
	public static final int ERRCODE_MFILE_WRITE			= 1402;
	public static final int ERRCODE_MFILE_LIST			= 1403;
	public static final int ERRCODE_MFILE_LOAD			= 1404;
	public static final int ERRCODE_NEED_FULLRECONNECT	= 1405;
	
	public static final int ERRCODE_CREATE_FAIL			= 2000;
	public static final int ERRCODE_SEND_FAIL			= 2001;
	public static final int ERRCODE_THREAD_STOP			= 2002;
	public static final int ERRCODE_IOINFOMAP			= 2100;
	public static final int ERRCODE_WIDX				= 2101;
	public static final int ERRCODE_WRONG_PARAM			= 2102;
	public static final int ERRCODE_WHEADER_FAIL		= 2103;

	public static final int ERRCODE_CERT				= 2200;
	public static final int ERRCODE_CERT_FULL			= 2201;

	public static final int ERRCODE_RECV_FAIL			= 3000;
	public static final int ERRCODE_FRAME				= 3100;
	public static final int ERRCODE_WS_STOP				= 3101;
	public static final int ERRCODE_UNCOMP_MEM			= 3200;
	public static final int ERRCODE_UNCOMP_BUF			= 3201;
	public static final int ERRCODE_UNCOMP_DATA			= 3202;
	public static final int ERRCODE_UNCOMP_ETC			= 3203;

	public static final int ERRCODE_RT_GIDC				= 4000;
	public static final int ERRCODE_RT_DATA				= 4001;
	public static final int ERRCODE_RT_DKEY				= 4002;

	public static final int ERRCODE_ENC					= 5000;
	public static final int ERRCODE_DEC					= 5001;

	public static final int ERRCODE_PING_TIMEOUT		= 6000;
	public static final int ERRCODE_PACKET_TIMEOUT 		= 6001;
	public static final int ERRCODE_WATCHDOG			= 7000;
	public static final int ERRCODE_SLEEP_FAIL			= 7001;

	public static final int NOTI_MASTER_DOWNLOAD 		= 8000;

	/**
	 * Bits ORed into m_nLogonProcState, one send bit and one receive bit per stage. REALLOGON_CO
	 * is 0x8001, which is 0x8000 | 0x01, so the tests for the REALLOGON bit also match it and the
	 * logon-sent bit starts out set.
	 */
	private static final int LOGON_PROC_STATE_LOGON_SND		= 0x01;
	private static final int LOGON_PROC_STATE_LOGON_RCV		= 0x02;
	private static final int LOGON_PROC_STATE_DOWNLOAD_SND	= 0x10;
	private static final int LOGON_PROC_STATE_DOWNLOAD_RCV	= 0x20;
	private static final int LOGON_PROC_STATE_KEYEXC_SND	= 0x0100;
	private static final int LOGON_PROC_STATE_KEYEXC_RCV	= 0x0200;
	private static final int LOGON_PROC_STATE_REALLOGON		= 0x8000;
	private static final int LOGON_PROC_STATE_REALLOGON_CO	= 0x8001;

	/**
	 * Steps queued in m_pProcQueue and run by CheckPostProc. The combined codes it tests collapse
	 * onto single constants: 0x0200 | 0x0400 is 0x0600, which equals POST_PROC_SEND_LOGON_REAL_CO,
	 * and 0x0200 | 0x0300 is 0x0300, which equals POST_PROC_SEND_LOGON_REAL_SIMPLE_SISE.
	 */
	private static final int POST_PROC_BEGIN_DOWNLOAD		= 0x01;
	private static final int POST_PROC_BEGIN_KEY_EXCHANGE	= 0x02;
	private static final int POST_PROC_SEND_LOGON_PRE		= 0x0100;
	private static final int POST_PROC_SEND_LOGON_REAL		= 0x0200;
    private static final int POST_PROC_SEND_LOGON_REAL_SIMPLE_CERT  = 0x0400;
    private static final int POST_PROC_SEND_LOGON_REAL_SIMPLE_SISE  = 0x0300;
	private static final int POST_PROC_SEND_LOGON_PRE_CO = 0x0500;
	private static final int POST_PROC_SEND_LOGON_REAL_CO = 0x0600;
	private static final int POST_PROC_SEND_LOGON_PACKET	= 0x0103;

	/**
	 * Rooting type passed to SetAddInfo when V3Interface reports a rooted phone; otherwise the
	 * code sends 1.
	 */
	private static final int ISROOTINGSTATE = 9;
	
	/**
	 * An outgoing packet starts with the 12-byte gateway header, followed by the 36-byte TR
	 * header; GetEncryptPacket keeps these first 48 bytes in plain form.
	 */
	public static final int GW_HDR_SIZE = 12;
	public static final int TR_HDR_SIZE = 36;
	public static final int RT_HDR_SIZE = 6;
	
	/**
	 * Fixed port given to every MTSSocketManager this class creates.
	 */
	private static final int DEF_SERVER_PORT = 15311;
	LogFile logFile;

	/**
	 * IO names reported to MTSService.OnSendPacket and OnReceive, so the service can track
	 * progress of the logon, key exchange and download stages.
	 */
	private static final String _IONAME_LOGON_MAIN = StringDecryptor.decryptBytesF(1842906199, -776576700, new byte[]{}, -765783215);
	private static final String _IONAME_KEY_EXCHANGE = StringDecryptor.decryptBytesE(-1619417638, new byte[]{}, -1906789057, -51027416);
	private static final String _IONAME_DOWNLOAD = StringDecryptor.decryptBytesG(-1848496571, 289206689, 1928116597, new byte[]{});
	
	private MTSService m_pService;
	private MTSPacketCert m_pPacketCert;
	private MTSPacketManager m_pPacketManager;
	
	private MTSSocketManager m_pSocket;
	private MTSDataQueue m_QueueSend;
	private MTSDataQueue m_QueueRecv;
	private MTSPostProcQueue m_pProcQueue;
	
	/**
	 * m_objSync is the monitor for SuspendedWait and Resume. m_bSuspended is volatile because the
	 * worker polls it while other threads change it. Resume sets m_bClearError so that OnError can
	 * drop an error that was held during a suspend.
	 */
	private Thread m_pThread;
	private Object m_objSync;
	private volatile boolean m_bSuspended;
	private boolean m_bClearError;
	
	private String m_strFilesDir;
	/**
	 * The default address is used by each fresh Connect and can be advanced by OnError before any
	 * logon. The current address is what StartSocketThread connects to, and it is replaced after a
	 * successful logon.
	 */
	private String m_strDefServerAddress;
	private String m_strCurServerAddress;
	MTSRealServerAddressList m_pRealServerAddress;
	
	private int m_nCntRetry;
	private boolean m_bRetry;
	private volatile boolean m_bThreadStoped;
	/**
	 * Packed id of the last request, (wid << 8) | xy, recorded by GetIONameByWidXYFromSendList and
	 * attached to every queued receive object; OnReceive and the Connect methods reset it to 0.
	 */
	int m_nLastWidXY;
	String m_strLastIOName;

	/**
	 * m_nLogonState takes the values given to SetLogonState (0, 1, 2, 4, 5, 6) or values set
	 * directly (1 and 3). The Connect methods treat any value above 0 as an earlier logon when
	 * choosing the real-logon path.
	 */
	private int m_nLogonProcState;
	private int m_nLogonState;
	private boolean m_bRealLogon;
	private boolean m_bReconnect;
	/**
	 * Holds only the low 8 bits of the caller's logon parameter; SetLogonState reports it in place
	 * of state 2.
	 */
	private int m_dwLogonFlag;
	private int m_nLogonIDStatus;

	private String m_strUserID;
	private String m_strPasswd;
	private String m_strCertDn;
	private String m_strCertPasswd;
	private String strCOID;
	
	/**
	 * Builds the address list from strServerAddress, so the default and current addresses both
	 * start at its current L4 address. The socket and queues stay null until the worker's
	 * InitThread creates them.
	 */
	public MTSDataManager(MTSService pService, String strServerAddress)
	{
		m_pService = pService;
		
		m_pRealServerAddress = new MTSRealServerAddressList();
		m_pRealServerAddress.InitL4Address(strServerAddress);
		
		m_strDefServerAddress = m_pRealServerAddress.GetL4CurAddress();
		
		m_pSocket = null;
		m_QueueSend = null;
		m_QueueRecv = null;
		m_pProcQueue = null;
		m_pPacketManager = null;
		
		m_strCurServerAddress = m_strDefServerAddress;
		
		m_nLogonProcState = 0;
		m_nLogonState = 0;
		m_bRealLogon = false;
		m_bReconnect = false;
		m_dwLogonFlag = 0;
		m_nLogonIDStatus = 0;
		
		m_pThread = null;
		
		m_pPacketCert = new MTSPacketCert();
		m_objSync = new Object();
		
		m_bSuspended = false;
		m_bClearError = false;
		
		// 로그용 객체 전달.
		if(App.ENABLE_LOGFILE){
			// The log file is created and registered with App only when App.ENABLE_LOGFILE is set.
			logFile = new LogFile();
			App.getInstance().setLogInfo(logFile);
		}
	}
	
	/**
	 * Sets the download-sent bit before the packet manager starts; OnDownload later sets the
	 * matching receive bit when the type is 2.
	 */
	private void BeginDownload()
	{
		m_nLogonProcState |= LOGON_PROC_STATE_DOWNLOAD_SND;
		m_pService.OnSendPacket(88, _IONAME_DOWNLOAD, 0, null);
		m_pPacketManager.BeginDownload();
	}
	
	/**
	 * KeyInit supplies the opening key-exchange data. When it returns null, this method reports
	 * ERRCODE_KEYINIT and sets no bit. OnReceiveKeyExchangePacket calls this method again to
	 * restart the exchange.
	 */
	private void BeginKeyExchange()
	{
		byte[] pData = m_pPacketCert.KeyInit();
		if(pData == null)
		{
			OnError(ERRCODE_KEYINIT, null);
			return;
		}
		
		m_nLogonProcState |= LOGON_PROC_STATE_KEYEXC_SND;
		m_pService.OnSendPacket(88, _IONAME_KEY_EXCHANGE, 0, null);
		m_pPacketManager.BeginKeyExchange(pData);
	}
	
	/**
	 * Runs at most one queued step on each pass of the loop. It returns 0 when the thread is
	 * stopping or the queue is empty, and 1 otherwise. Every logon branch builds pData, then
	 * shares the tail below, which encrypts the packet, sends it and sets the logon-sent bit.
	 */
	private int CheckPostProc()
	{
		if(m_bThreadStoped)  return 0;

		int nProc = m_pProcQueue.GetNext();
		if(nProc == 0)  return 0;

		if(nProc == POST_PROC_BEGIN_DOWNLOAD)
		{
			BeginDownload();
			return 1;
		}

		if(nProc == POST_PROC_BEGIN_KEY_EXCHANGE)
		{
			BeginKeyExchange();
			return 1;
		}

		byte[] pData;

        if (nProc == POST_PROC_SEND_LOGON_PRE)
        {
            m_pService.OnSendPacket(88, _IONAME_LOGON_MAIN, 0, null);
            // The flag is 256 unless this is a real-logon reconnect, where the saved m_dwLogonFlag
            // is used. The last argument picks the packet variant: 256 here, 512 for real, 768 for
            // sise and 1024 for cert.
            int nFlag = 256;
            if ((m_nLogonProcState & LOGON_PROC_STATE_REALLOGON) != 0) nFlag = m_dwLogonFlag;
            pData = m_pPacketManager.GetLogonPacket(m_strUserID, m_strPasswd, nFlag, 256);
        }
        else if (nProc == (POST_PROC_SEND_LOGON_REAL | POST_PROC_SEND_LOGON_REAL_SIMPLE_CERT)) {

            int nRooting;
            // Every real-logon branch repeats this rooting check. Setting m_CR on the connection
            // manager also changes OnError, which stops the worker only while m_CR is false.
            if(V3Interface.isRootingPhone()){
                nRooting = ISROOTINGSTATE;
            }
            else{
                nRooting = 1;
            }
            // Rooting상태 ConnectionManager에 Save ::::: Start
            if(nRooting == ISROOTINGSTATE) {
                App.getInstance().getConnectionManager().m_CR = true;
            }
            // Rooting상태 ConnectionManager에 Save ::::: End
            SetAddInfo(nRooting, V3Interface.getV3CheckStatus(App.getInstance()));

            m_pService.OnSendPacket(88, _IONAME_LOGON_MAIN, 0, null);
            pData = m_pPacketManager.GetRealLogonCOPacket(m_strUserID, App.getInstance().getUserInfo().getHashPw());

        }
        else if (nProc == (POST_PROC_SEND_LOGON_REAL | POST_PROC_SEND_LOGON_REAL_SIMPLE_SISE)) {
            int nRooting;
            if(V3Interface.isRootingPhone()){
                nRooting = ISROOTINGSTATE;
            }
            else{
                nRooting = 1;
            }
            // Rooting상태 ConnectionManager에 Save ::::: Start
            if(nRooting == ISROOTINGSTATE) {
                App.getInstance().getConnectionManager().m_CR = true;
            }
            // Rooting상태 ConnectionManager에 Save ::::: End
            SetAddInfo(nRooting, V3Interface.getV3CheckStatus(App.getInstance()));
            m_pService.OnSendPacket(88, _IONAME_LOGON_MAIN, 0, null);
            int nFlag = 256;
            if ((m_nLogonProcState & LOGON_PROC_STATE_REALLOGON) != 0) nFlag = m_dwLogonFlag;
            pData = m_pPacketManager.GetLogonPacket(m_strUserID, m_strPasswd, nFlag, 768);

        }
        else if (nProc == POST_PROC_SEND_LOGON_REAL_SIMPLE_CERT) {
            int nRooting;
            if(V3Interface.isRootingPhone()){
                nRooting = ISROOTINGSTATE;
            }
            else{
                nRooting = 1;
            }
            // Rooting상태 ConnectionManager에 Save ::::: Start
            if(nRooting == ISROOTINGSTATE) {
                App.getInstance().getConnectionManager().m_CR = true;
            }
            // Rooting상태 ConnectionManager에 Save ::::: End
            SetAddInfo(nRooting, V3Interface.getV3CheckStatus(App.getInstance()));
            m_pService.OnSendPacket(88, _IONAME_LOGON_MAIN, 0, null);
            int nFlag = 256;
            if ((m_nLogonProcState & LOGON_PROC_STATE_REALLOGON) != 0) nFlag = m_dwLogonFlag;
            pData = m_pPacketManager.GetLogonPacket(m_strUserID, m_strPasswd, nFlag, 1024);

        }
        else if(nProc == POST_PROC_SEND_LOGON_REAL)
        {
			int nRooting;

			if(V3Interface.isRootingPhone()){
				nRooting = ISROOTINGSTATE;
			}
			else{
				nRooting = 1;
			}

			// Rooting상태 ConnectionManager에 Save ::::: Start
			if(nRooting == ISROOTINGSTATE) {
				App.getInstance().getConnectionManager().m_CR = true;
			}
			// Rooting상태 ConnectionManager에 Save ::::: End

			SetAddInfo(nRooting, V3Interface.getV3CheckStatus(App.getInstance()));

			m_pService.OnSendPacket(88, _IONAME_LOGON_MAIN, 0, null);
			int nFlag = 256;
			if((m_nLogonProcState & LOGON_PROC_STATE_REALLOGON) != 0 )  nFlag = m_dwLogonFlag;
			// ID만 있고 비밀번호가 없으면 비밀번호 미확인 로그온
			if( m_strUserID.length() != 0 && m_strPasswd.length() == 0 )
				nFlag = 2;
            pData = m_pPacketManager.GetLogonPacket(m_strUserID, m_strPasswd, nFlag, 512);
		}
		else if(nProc == POST_PROC_SEND_LOGON_PRE_CO)
		{
			// The corporate pre-logon packet is built from the certificate DN that ConnectCO
			// stored, not from the user ID and password.
			m_pService.OnSendPacket(88, _IONAME_LOGON_MAIN, 0, null);
			pData = m_pPacketManager.GetLogonPreCOPacket(m_strCertDn);
		}
		else
		{
			return 1;
		}
		
		// The packet is encrypted when its header asks for it. The logon-sent bit is set after the
		// send, whatever SendPacket returns.
		m_pSocket.SendPacket(GetEncryptPacket(pData));
		m_nLogonProcState |= LOGON_PROC_STATE_LOGON_SND;

		return 1;
	}

	/**
	 * Runs when run exits. Once the socket is stopped and the queues are null, PutQueueData,
	 * GetQueueData and SendRequest do nothing until the next InitThread.
	 */
	private void ClearThread()
	{
		if(m_pSocket != null)  m_pSocket.Stop(false);
		
		StopSocketThread();
		
		m_QueueSend = null;
		m_QueueRecv = null;
		m_pProcQueue = null;
	}
	
	/**
	 * Encrypts only packets longer than 48 bytes, with byte 3 equal to 84 and the low bit of the
	 * byte at offset 13 set. Any other packet is returned unchanged. On an encryption failure the
	 * method reports ERRCODE_ENC and returns null.
	 */
	private byte[] GetEncryptPacket(byte[] pSnd)
	{
		if(pSnd.length <= TR_HDR_SIZE+GW_HDR_SIZE)  return pSnd;
		if(pSnd[3] != 84)  return pSnd;

		byte abyFrame = pSnd[GW_HDR_SIZE+1];
		if((abyFrame & 1) == '\0')  return pSnd;

		// A size of 0 means the whole body from offset 48 to the end gets encrypted.
		byte[] pEnc = EncryptPacket(pSnd, TR_HDR_SIZE+GW_HDR_SIZE, 0);
		if(pEnc == null)
		{
			OnError(ERRCODE_ENC, null);
			return null;
		}

		// The result is the plain 48-byte header followed by the encrypted body, so its length
		// changes by whatever the cipher adds.
		byte[] pFin = new byte[GW_HDR_SIZE+TR_HDR_SIZE+pEnc.length];
		System.arraycopy(pSnd, 0, pFin, 0, TR_HDR_SIZE+GW_HDR_SIZE);
		System.arraycopy(pEnc, 0, pFin, TR_HDR_SIZE+GW_HDR_SIZE, pEnc.length);

		// 헤더의 길이 필드를 암호화된 길이로 갱신
		String strText = String.format(
                StringDecryptor.decryptBytesC(-160221189, 1610842611, new byte[]{}),
				TR_HDR_SIZE+pEnc.length);

		String strDest = String.format(
                StringDecryptor.decryptBytesC(-160221189, 1610842611, new byte[]{}),
				pEnc.length);

		byte[] pTmp = strText.getBytes();
		System.arraycopy(pTmp, 0, pFin, 7, 5);

		pTmp = strDest.getBytes();
		System.arraycopy(pTmp, 0, pFin, 43, 5);
		
		return pFin;
	}
	
	/**
	 * Runs on the worker thread at the start of run, so each connection gets new queues. The retry
	 * counter ends at 1, and StartSocketThread does nothing if a socket already exists.
	 */
	private void InitThread()  {
		m_nCntRetry = 0;
		m_bRetry = false;
		m_QueueSend = new MTSDataQueue();
		m_QueueRecv = new MTSDataQueue();
		m_pProcQueue = new MTSPostProcQueue();
		
		m_nCntRetry++;
		StartSocketThread();
	}
	
	private void OnPacketTimeout(int nIndex)
	{
		// Any timeout index is reported as ERRCODE_PACKET_TIMEOUT, and OnError may then set the
		// stop flag.
		OnError(ERRCODE_PACKET_TIMEOUT, null);
	}
	
	private int ProcessError()
	{
		return 0;
	}
	
	private int PutQueueData(int nType, Object pObj)
	{
		// Data is dropped and 0 returned when the worker has not created the queue yet or has
		// already cleared the socket.
		if(m_QueueRecv != null && m_pSocket != null)  return m_QueueRecv.PutData(nType, pObj);

		return 0;
	}
	
	private void SetDownloadState(int nType, int[] nState)
	{
	}
	
	/**
	 * Stores the raw state, but for state 2 the service gets the logon flag instead, plus 100 on a
	 * reconnect. For example, flag 3 during a reconnect is reported as 103.
	 */
	private void SetLogonState(int nState, String strMsg)
	{
		m_nLogonState = nState;

		int nFlag = nState;
		if(nFlag == 2)
		{
			nFlag = m_dwLogonFlag;

			if(m_bReconnect)  nFlag += 100;
		}

		m_pService.SetLogonState(nFlag, strMsg);
	}

	private void StartSocketThread()
	{
		if(m_pSocket != null)  return;
		
		// Certificate state is reinitialized before each new socket is created and started.
		m_pPacketCert.InitCert();
		m_pSocket = new MTSSocketManager(this, m_strCurServerAddress, DEF_SERVER_PORT);
		m_pSocket.Start();
	}
	private void StopSocketThread()
	{
		if( m_pSocket == null)  return;
		m_pSocket.Stop(true);
		m_pSocket = null;
	}
	
	/**
	 * Blocks the calling thread while m_bSuspended is set. The loop checks the flag again after
	 * each wakeup, and interrupts are ignored, so only Resume, which clears the flag and calls
	 * notifyAll, lets the thread continue.
	 */
	private void SuspendedWait()
	{
		synchronized(m_objSync)
		{
			while(m_bSuspended)
			{
				try
				{
					m_objSync.wait();
				}
				catch(InterruptedException ex)
				{
				}
				catch(IllegalMonitorStateException ex)
				{
				}
			}
		}
	}
	
	/**
	 * Releases the packet manager's callback and drops the service reference; InitManager has to
	 * run again before the packet manager is used.
	 */
	public void ClearManager()
	{
		if(m_pPacketManager != null)
		{
			m_pPacketManager.ReleaseCallback();
			m_pPacketManager = null;
		}
		
		m_pService = null;
	}
	
	/**
	 * Sets the stop flag and resumes a suspended worker so it can see the flag, then polls every 5
	 * ms until the thread ends. If the worker thread itself calls this, the method never returns,
	 * because the worker stays alive while it waits.
	 */
	public void Close()
	{
		m_bThreadStoped = true;
		Resume(true);
		if(m_pThread != null)
		{
			while(m_pThread.isAlive())
			{
				try
				{
					Thread.sleep(5);
				}
				catch (InterruptedException e)
				{
				}
			}
			
			m_pThread = null;
		}
	}
	
	/**
	 * Close runs first so that only one worker exists. On a reconnect the earlier real-logon
	 * choice and flag are kept. With a real logon and an earlier successful logon, the code sets
	 * the REALLOGON bit; otherwise it goes back to the default address and reports state 0.
	 */
	public void Connect(String strUserID, String strPasswd, String strCertPasswd, boolean bRealLogon, boolean bReconnect, int nLogonParam) // connect 
	{
		Close();
		
		m_strUserID = strUserID;
		m_strPasswd = strPasswd;
		m_strCertPasswd = strCertPasswd;
		m_bReconnect = bReconnect;
		if(!bReconnect)  {
			m_bRealLogon = bRealLogon;
			// Only the low byte is kept; for example, 0x1203 becomes 0x03.
			m_dwLogonFlag = (nLogonParam & 0xFF);
		}

		if(m_bRealLogon && m_nLogonState > 0)  {
			m_nLogonProcState = LOGON_PROC_STATE_REALLOGON;
			m_nLogonState = 1;
		}
		else
		{
			m_strCurServerAddress = m_strDefServerAddress;
			m_nLogonProcState = 0;
			m_nLogonState = 0;
			SetLogonState(0, null);
		}

		m_nLastWidXY = 0;
		m_strLastIOName = StringDecryptor.decryptBytesD(new byte[0], 1775907198, 252572814, 378046166); //$NON-NLS-1$

		m_bThreadStoped = false;
		m_bSuspended = false;
		m_bClearError = false;
		
		m_pThread = new Thread(this);
		// Priority 3 is below Thread.NORM_PRIORITY (5), so the network loop yields to
		// normal-priority threads.
		m_pThread.setPriority(3);
		m_pThread.start();
		
	}


	/**
	 * Same flow as Connect, but for a certificate-DN logon. The earlier-logon path sets
	 * REALLOGON_CO and state 3.
	 */
	public void ConnectCO(String strCertDn, int nIndex, String strCertPasswd, boolean bRealLogon, boolean bReconnect, int nLogonParam) // connect
	{
		Close();

		m_strCertDn = strCertDn;
		m_strCertPasswd = strCertPasswd;
		m_bReconnect = bReconnect;
		if(!bReconnect)  {
			m_bRealLogon = bRealLogon;
			m_dwLogonFlag = (nLogonParam & 0xFF);
		}

		if(m_bRealLogon && m_nLogonState > 0)  {
			m_nLogonProcState = LOGON_PROC_STATE_REALLOGON_CO;
			m_nLogonState = 3;
		}
		else
		{
			m_strCurServerAddress = m_strDefServerAddress;
			m_nLogonProcState = 0;
			m_nLogonState = 0;
			SetLogonState(0, null);
		}

		m_nLastWidXY = 0;
		m_strLastIOName = StringDecryptor.decryptBytesD(new byte[0], 1775907198, 252572814, 378046166); //$NON-NLS-1$

		m_bThreadStoped = false;
		m_bSuspended = false;
		m_bClearError = false;

		m_pThread = new Thread(this);
		m_pThread.setPriority(3);
		m_pThread.start();

	}

	/**
	 * Same flow as Connect, but the earlier-logon path sets REALLOGON_CO with state 1, and a fresh
	 * start reports state 4.
	 */
	public void ConnectRealCO(String strUserID, String strPasswd, String strCertPasswd, boolean bRealLogon, boolean bReconnect, int nLogonParam) // connect
	{
		Close();

		m_strUserID = strUserID;
		m_strPasswd = strPasswd;
		m_strCertPasswd = strCertPasswd;
		m_bReconnect = bReconnect;
		if(!bReconnect)  {
			m_bRealLogon = bRealLogon;
			m_dwLogonFlag = (nLogonParam & 0xFF);
		}

		if(m_bRealLogon && m_nLogonState > 0)  {
			m_nLogonProcState = LOGON_PROC_STATE_REALLOGON_CO;
			m_nLogonState = 1;
		}
		else
		{
			m_strCurServerAddress = m_strDefServerAddress;
			m_nLogonProcState = 0;
			m_nLogonState = 0;
			SetLogonState(4, null);
		}

		m_nLastWidXY = 0;
		m_strLastIOName = StringDecryptor.decryptBytesD(new byte[0], 1775907198, 252572814, 378046166); //$NON-NLS-1$

		m_bThreadStoped = false;
		m_bSuspended = false;
		m_bClearError = false;

		m_pThread = new Thread(this);
		m_pThread.setPriority(3);
		m_pThread.start();

	}
	
	public byte[] DecryptPacket(byte[] pPack)
	{
		return m_pPacketCert.DecryptPacket(pPack);
	}
	
	public byte[] EncryptPacket(byte[] pPack)
	{
		return m_pPacketCert.EncryptPacket(pPack);
	}
	
	public byte[] EncryptPacket(byte[] pPack, int nStart, int nSize)
	{
		// A non-positive nSize means everything from nStart onward. For a 148-byte packet with
		// nStart 48, that is 100 bytes.
		if(nSize <= 0)  nSize = pPack.length-nStart;
		byte[] pBuf = new byte[nSize];
		
		System.arraycopy(pPack, nStart, pBuf, 0, nSize);
		return m_pPacketCert.EncryptPacket(pBuf);
	}
	
	public String[] GetAccountInfo()
	{
		return m_pPacketManager.GetAccountInfo();
	}
	
	public String GetCertDN()
	{
		return m_pPacketCert.GetCertDN();
	}
	
	public int GetCertIndex()  {
		return m_pPacketCert.GetCertIndex();
	}
	
	public String GetCertPasswd() {
		return m_pPacketCert.GetCertPasswd();
	}
	
	public byte[] GetCertPublicKey() {
		return m_pPacketCert.GetCertPublicKey();
	}
	
	public byte[] GetCertSign(byte[] pData, boolean bEncrypt)
	{
		return m_pPacketCert.GetCertSign(pData, bEncrypt);
	}
	
	public String GetCommunicationGubun(int nGubun)
	{
		return m_pPacketManager.GetCommunitionGubun(nGubun);
	}
	
	public int GetFixedWidXY(String strIOName)
	{
		return m_pPacketManager.GetFixedWidXY(strIOName);
	}
	
	public byte[] GetGIDC(String strCode) {
		return m_pPacketManager.GetGIDC(strCode);
	}
	
	public String GetGUIDWidXY(String strStr)
	{
		return m_pPacketManager.GetGUIDWidXY(strStr);
	}
	
	public String GetIONameByWidXYFromSendList(int nWID, int nXY)
	{
		// widxy값에 대한 ioname 입니다.
		String strIOName = m_pService.GetIONameByWidXYFromSendList(nWID, nXY);

		// Records the request id for responses that follow; for example, wid 3 and xy 5 pack to
		// 0x305, which is 773. A null name is stored as "".
		m_nLastWidXY = (nWID << 8) | nXY;
		m_strLastIOName = (strIOName != null) ? new String(strIOName) : "";
		
		return strIOName;
	}

	public String GetLogonID() {
		return m_pPacketManager.GetLogonID();
	}

	public int GetLogonIDStatusParam() {
		return m_nLogonIDStatus;
	}

	public String[] GetLogonInfo() {
		return m_pPacketManager.GetLogonInfo();
	}
	public String[] GetLogonInfoC0() {
		return m_pPacketManager.GetLogonInfoCO();
	}

	public int GetLogonParam() {
		return m_dwLogonFlag;
	}
	
	public Object GetQueueData(int nType) {
		// Returns null until the worker's InitThread has created the receive queue, and again
		// after ClearThread.
		if(m_QueueRecv == null)  return null;
		return m_QueueRecv.GetData(nType);
	}
	
	public void InitManager()
	{
		// The data directory is read again on every call, but the packet manager and its callback
		// are created only the first time.
		m_strFilesDir = m_pService.GetDataDir();
		if(m_pPacketManager == null)
		{
			m_pPacketManager = new MTSPacketManager(this);
			m_pPacketManager.InitCallback(m_strFilesDir);
		}
	}
	
	public void OnConnect(MTSSocketManager pSock)
	{
		// 접속 완료
		int nState = m_nLogonProcState;
		// Only forwards the connect event to the service; the logon state is not changed here.
		m_pService.OnConnect();
	}

	public void OnDisconnect(MTSSocketManager pSock) {
		// 접속 해제
	}

	/**
	 * Reports receipt to the service. Type 2 sets the download-received bit; every other type
	 * reports another download send to the service.
	 */
	public int OnDownload(int nType, int[] nState)
	{
		SetDownloadState(nType, nState);
		m_pService.OnReceive(88, _IONAME_DOWNLOAD, 0);
		
		if(nType == 2)
		{
			m_nLogonProcState |= LOGON_PROC_STATE_DOWNLOAD_RCV;
			return 0;
		}

		m_pService.OnSendPacket(88, _IONAME_DOWNLOAD, 0, null);
		return 0;
	}
	
	public void OnError(int nCode, String strMsg)
	{
		// When App.ET is false, the failing address is rotated. A connect or ws-stop failure
		// before any logon on a fresh login advances the default L4 address for the next Connect.
		// A connect failure during a real-logon reconnect advances the current address.
		if(!App.ET)
		{
			// GLB IP Check
			if(nCode == ERRCODE_CONNECT || nCode == ERRCODE_WS_STOP)
			{
				if(m_bRealLogon == false && m_nLogonState == 0)
				{
					m_strDefServerAddress = m_pRealServerAddress.GetL4NextAddress();
				}
			}

			if(nCode == ERRCODE_CONNECT && m_bRealLogon && m_nLogonState > 0)
			{
				m_strCurServerAddress = m_pRealServerAddress.GetNextAddress();
			}
		}

		// Every error stops the worker unless the connection manager's m_CR flag is set.
		if (  !App.getInstance().getConnectionManager().m_CR )
		{
			m_bThreadStoped = true;
		}

		// While the manager is suspended, the error waits for Resume; if Resume(true) ends the
		// wait, the error is not passed to the service.
		if(m_bSuspended)
		{
			SuspendedWait();
			if(m_bClearError)  return;
		}

		m_pService.OnError(nCode, strMsg);
	}
	
	public void OnRealtimeDataFormatUpdate(byte abyFmt, int nCode, int[] nFmt)
	{
		m_pService.OnRealtimeDataFormatUpdate(abyFmt, nCode, nFmt);
	}
	
	public int OnReceive(byte[] pPack)
	{
		// Clears the last request id and resets m_strLastIOName before parsing, then returns the
		// packet manager's parse result.
		m_nLastWidXY = 0;
		m_strLastIOName = StringDecryptor.decryptBytesD(new byte[0], 1775907198, 252572814, 378046166); //$NON-NLS-1$

		m_pService.OnNewPacketReceived();
		return m_pPacketManager.ParseRecvPacket(pPack);
	}
	
	public int OnReceiveKeyExchangePacket(byte[] pRcv)
	{
		m_pService.OnReceive(88, _IONAME_KEY_EXCHANGE, 0);
		
		// A result of -100 restarts the exchange from KeyInit. Any other negative result reports
		// ERRCODE_KEYFINAL. Otherwise the key-exchange-received bit is set and the service is
		// told.
		int nRet = m_pPacketCert.KeyFinal(pRcv);
		if(nRet == -100)
		{
			BeginKeyExchange();
			return 0;
		}

		if(nRet < 0)
		{
			OnError(ERRCODE_KEYFINAL, null);
			return 0;
		}

		m_nLogonProcState |= LOGON_PROC_STATE_KEYEXC_RCV;
		m_pService.OnKeyExchange();

		return 0;
	}
	
	public int OnReceiveLogonPacket(byte byFrame, String strIP, String strMsg, byte byUserMode)
	{		
		m_pService.OnReceive(88, _IONAME_LOGON_MAIN, 0);

		// Frame codes 5, 6 and 7 each map to their own error, and each returns -1 before any state
		// changes.
		if(byFrame == 5)
		{
			OnError(ERRCODE_MEDIA_STOP, strMsg);
			return -1;
		}

		if(byFrame == 6)
		{
			OnError(ERRCODE_DONOT_CONNECTION_FORLONG, strMsg);
			return -1;
		}

		if(byFrame == 7)
		{
			OnError(ERRCODE_GEORAE_FINISH, strMsg);
			return -1;
		}

		// User mode 89 with frame 3 is checked before the general frame-3 test, so this
		// combination reports ERRCODE_NEED_FULLRECONNECT and never ERRCODE_LOGON.
		if(byUserMode == 89 && byFrame == 3)
		{
			OnError(ERRCODE_NEED_FULLRECONNECT, StringDecryptor.decryptBytesD(new byte[0], 1775907198, 252572814, 378046166)); //$NON-NLS-1$
			return -1;
		}

		if(byFrame == 1)
		{ // 정상
			m_nLogonProcState |= LOGON_PROC_STATE_LOGON_RCV;

			// On a first logon (REALLOGON bit clear), the address list is seeded from the server's
			// IP or from the current address, and state 1 is reported; the real-logon details
			// below are skipped.
			if((m_nLogonProcState & LOGON_PROC_STATE_REALLOGON) == 0)
			{ // 접속 후 Download()
				// When the server sends an IP while App.ET is set, the address list keeps its
				// earlier contents.
				if(strIP.length() > 0)
				{
					if(!App.ET)
					{
						m_pRealServerAddress.InitAddress(strIP);
						m_strCurServerAddress = m_pRealServerAddress.GetCurAddress();
					}
				}
				else
				{
					m_pRealServerAddress.InitAddress(m_strCurServerAddress);
					m_strCurServerAddress = m_pRealServerAddress.GetCurAddress();
				}

				SetLogonState(1, strMsg);
				m_nCntRetry = 0;
				return 0;
			}

			m_nCntRetry = 0;

			// 로그온 ID 상태 플래그
			switch(GetLogonInfo()[0].charAt(0))
			{
				case '0':
					m_nLogonIDStatus = 0;
					break;
				case '1':
					m_nLogonIDStatus = 1;
					break;
				case '2':
				case '3':
					m_nLogonIDStatus = 2;
					break;
				default:
					m_nLogonIDStatus = 3;
					break;
			}

			SetLogonState(2, strMsg);
			return 0;
		}

		if(byFrame == 3)
		{
			OnError(ERRCODE_LOGON, strMsg);
			return -1;
		}

		OnError(ERRCODE_LOGON_ETC, null);
		return -1;
	}
	

	/**
	 * Success is the character '0', not the number 1 used by the other logon handlers. On failure,
	 * '2' maps to ERRCODE_LOGON_MULTI_ID and every other frame to ERRCODE_LOGON. Unlike the other
	 * handlers, this one does not call m_pService.OnReceive.
	 */
	public int OnReceivePreLogonCOPacket(byte byFrame, String strIP, String strMsg, String strAddInfo)
	{
		if(byFrame == '0')
		{ // 정상
			m_nLogonProcState |= LOGON_PROC_STATE_LOGON_RCV;
			App.getInstance().getUserInfo().mUserName = strAddInfo;

			// With REALLOGON_CO set, success stores the user name and returns 0 without changing
			// the logon state or the addresses.
			if((m_nLogonProcState & LOGON_PROC_STATE_REALLOGON) == 0)
			{ // 접속 후 Download()
				if(strIP.length() > 0)
				{
					if(!App.ET)
					{
						m_pRealServerAddress.InitAddress(strIP);
						m_strCurServerAddress = m_pRealServerAddress.GetCurAddress();
					}
				}
				else
				{
					m_pRealServerAddress.InitAddress(m_strCurServerAddress);
					m_strCurServerAddress = m_pRealServerAddress.GetCurAddress();
				}

				SetLogonState(5, strMsg);
				m_nCntRetry = 0;
			}
			return 0;
		}

		OnError(byFrame == '2' ? ERRCODE_LOGON_MULTI_ID : ERRCODE_LOGON, strMsg);
		return -1;
	}
	/**
	 * Uses the same frame codes as OnReceiveLogonPacket. Success always sets ID status 0 and state
	 * 6, and leaves the server addresses unchanged.
	 */
	public int OnReceiveRealLogonCOPacket(byte byFrame, String strIP, String strMsg)
	{
		m_pService.OnReceive(88, _IONAME_LOGON_MAIN, 0);

		if(byFrame == 5)
		{
			OnError(ERRCODE_MEDIA_STOP, strMsg);
			return -1;
		}

		if(byFrame == 6)
		{
			OnError(ERRCODE_DONOT_CONNECTION_FORLONG, strMsg);
			return -1;
		}

		if(byFrame == 7)
		{
			OnError(ERRCODE_GEORAE_FINISH, strMsg);
			return -1;
		}

		if(byFrame == 1)
		{ // 정상
			m_nLogonProcState |= LOGON_PROC_STATE_LOGON_RCV;
			m_nCntRetry = 0;
			m_nLogonIDStatus = 0;

			SetLogonState(6, strMsg);

			return 0;
		}

		if(byFrame == 3)
		{
			OnError(ERRCODE_LOGON, strMsg);
			return -1;
		}

		OnError(ERRCODE_LOGON_ETC, null);
		return -1;
	}

	public int OnReceiveRealTimePacket(byte abyCode, String strCode)
	{
		Object pObj;
		// Code 85 queues the raw string. Any other code is split into type, name, count and then
		// count values, starting at field 3.
		if(abyCode == 85)
		{
			pObj = new MTSDataQueObj(abyCode, strCode, StringDecryptor.decryptBytesD(new byte[0], 1775907198, 252572814, 378046166), m_nLastWidXY, null); //$NON-NLS-1$
		}
		else
		{
			String[] pSplit = TextUtils.split(strCode, StringDecryptor.decryptBytesE(-171314479, new byte[]{}, -1910405215, -964649583));
			// Packets with fewer than four fields are dropped; for example, fields T, N, 2, a, b
			// give count 2 and the data a, b.
			if(pSplit.length < 4)  return 0;
			
			byte abyType = ((byte)pSplit[0].charAt(0));
			String strName = pSplit[1];
			int nCount = Integer.parseInt(pSplit[2]);
			String[] pData = new String[nCount];
			
			for(int ii = 0; ii < nCount; ii++)
			{
				pData[ii] = pSplit[ii+3];
			}
			
			MTSRealtimePacket pPack = new MTSRealtimePacket(abyType, strName, nCount, pData);
			pObj = new MTSDataQueObj(abyCode, pPack, StringDecryptor.decryptBytesD(new byte[0], 1775907198, 252572814, 378046166), m_nLastWidXY, null); //$NON-NLS-1$
		}
		
		// Both the queued object and the service notification carry the last request id,
		// m_nLastWidXY.
		PutQueueData(abyCode, pObj);
		m_pService.OnReceive(abyCode, StringDecryptor.decryptBytesD(new byte[0], 1775907198, 252572814, 378046166), m_nLastWidXY); //$NON-NLS-1$
		return 0;
	}
	
	public int OnReceiveTransPacket(byte abyCode, String[] pData)
	{
		// Code 80 is dropped; it is the same type that SendPing sends.
		if(abyCode == 80)  return 0;

		String strGubun;
		// Codes 77, 109 and 83 are keyed by the last request's IO name; code 84 uses the second
		// field, and every other code uses the first.
		if(abyCode == 77 || abyCode == 109)
		{
			strGubun = new String(m_strLastIOName);
		}
		else if(abyCode == 83)
		{
			strGubun = new String(m_strLastIOName);
		}
		else if(abyCode == 84)
		{
			strGubun = new String(pData[1]);
		}
		else {
			strGubun = new String(pData[0]);
		}

		PutQueueData(abyCode, new MTSDataQueObj(abyCode, pData, strGubun, m_nLastWidXY, null));
		m_pService.OnReceive(abyCode, strGubun, m_nLastWidXY);
		return 0;
	}


	public int OnReceiveTransPacketString(byte abyCode, String str)
	{
		if(abyCode == 80)  return 0;

		String strGubun;
		if(abyCode == 77 || abyCode == 109)
		{
			strGubun = new String(m_strLastIOName);
		}
		else
		{
			int nStart = 0;

			// Codes 84 and 69 skip one token, so their key is the second field; the other codes
			// use the first token.
			if(abyCode == 84 || abyCode == 69) {
				nStart = 1;
			}
			StringTokenizer st = new StringTokenizer(str, StringDecryptor.decryptBytesE(-171314479, new byte[]{}, -1910405215, -964649583));

			if(nStart > 0)
			{
				for(int ii = 0; ii < nStart; ii++)  st.nextToken();
			}

			strGubun = st.nextToken();
		}

		PutQueueData(abyCode, new MTSDataQueObj(abyCode, str, strGubun, m_nLastWidXY, null));
		m_pService.OnReceive(abyCode, strGubun, m_nLastWidXY);
		return 0;
	}
	
	public int OnReceiveWingsPacket(byte abyCode, Object[] pData)
	{
		// The first element must be a String; it becomes the key for both the queued object and
		// the service notification.
		String strGubun = new String(((String)pData[0]));
		PutQueueData(abyCode, new MTSDataQueObj(abyCode, pData, strGubun, m_nLastWidXY, null));
		m_pService.OnReceive(abyCode, strGubun, m_nLastWidXY);
		
		return 0;
	}
	
	public int OnSendPacket(byte[] pSnd)
	{
		// Returns -1 when no socket exists; otherwise it returns the socket's result for the
		// packet after optional encryption.
		if(m_pSocket == null)  return -1;
		return m_pSocket.SendPacket(GetEncryptPacket(pSnd));
	}
	
	public void OnSockError(int nErrCode, MTSSocketManager pSock)
	{
		OnError(nErrCode, null);
	}
	
	public void PostProcBeginDownload() {
		// These post methods dereference m_pProcQueue without a check, so they need a worker that
		// has already run InitThread.
		m_pProcQueue.Add(POST_PROC_BEGIN_DOWNLOAD);
	}

	public void PostProcBeginKeyExchange() {
		m_pProcQueue.Add(POST_PROC_BEGIN_KEY_EXCHANGE);
	}

	public void PostProcSendLogonPacket() {
		m_pProcQueue.Add(POST_PROC_SEND_LOGON_PACKET);
	}

	public void PostProcSendLogonPacket(int nGubun) // Pre, Real 따로 호출 할 경우.
	{
		// Selector values 0 to 5 map to the logon steps; any other value queues nothing.
		switch(nGubun)
		{
			case 0 : m_pProcQueue.Add(POST_PROC_SEND_LOGON_PRE);
				break;
			case 1 : m_pProcQueue.Add(POST_PROC_SEND_LOGON_REAL);
				break;
			case 2 : m_pProcQueue.Add(POST_PROC_SEND_LOGON_REAL_SIMPLE_SISE);
				break;
			case 3 : m_pProcQueue.Add(POST_PROC_SEND_LOGON_REAL_SIMPLE_CERT);
				break;
			case 4: m_pProcQueue.Add(POST_PROC_SEND_LOGON_PRE_CO);
				break;
			case 5 : m_pProcQueue.Add(POST_PROC_SEND_LOGON_REAL_CO);
				break;
		}
	}
	
	/**
	 * The flag is cleared before notifyAll, under the same monitor that SuspendedWait checks in,
	 * so a waiter either sees the cleared flag or is woken. The socket is resumed with the same
	 * clear-error choice.
	 */
	public void Resume(boolean bClearError)
	{
		m_bClearError = bClearError;
		m_bSuspended = false;

		synchronized(m_objSync)
		{
			try
			{
				m_objSync.notifyAll();
			}
			catch(IllegalMonitorStateException ex)
			{
			}
		}

		if(m_pSocket != null)  m_pSocket.Resume(bClearError);
	}
	
	public int SendPing()
	{
		// A ping goes through the normal send queue with type 80 and the request id -1.
		return SendRequest(80, StringDecryptor.decryptBytesD(new byte[0], 1775907198, 252572814, 378046166), StringDecryptor.decryptBytesD(new byte[0], 1775907198, 252572814, 378046166), null, null, -1, null); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	public int SendRequest(int nType, String strGubun, String strData, int nWidXY, Object pObj)
	{

		// When the worker has stopped and the app is not finishing, this logs, hides the wait
		// cover and reports ERRCODE_THREAD_STOP. It returns 0 in every case, so callers cannot
		// tell whether the request was queued.
		if( !App.getInstance().getConnectionManager().m_doingAppFinish && m_bThreadStoped)
		{
			LogUtility.common_l(true, StringDecryptor.decryptBytesD(new byte[]{}, -1161538915, 236031987, -575601124), StringDecryptor.decryptBytesD(new byte[]{}, -1338351162, -448907344, -436825416)); //$NON-NLS-1$ //$NON-NLS-2$

			App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();

			OnError(ERRCODE_THREAD_STOP, null);
			// App Finish에 의해 호출된 진입이 아니라면 즉시 리턴함.
			return 0;
		}

		if(m_QueueSend == null)  return 0;

		if(m_pSocket == null)  return 0;

		// The worker reads element 0 as the type character, element 1 as the key and element 2 as
		// the data.
		String[] str = {Character.toString((char)nType), strGubun, strData};
		MTSDataQueObj obj = new MTSDataQueObj(0, str, strGubun, nWidXY, pObj);
		m_QueueSend.PutData(0, obj);

		return 0;
	}
	
	public int SendRequest(int nType, String strGubun, String strData1, String strData2, String strData3, int nWidXY, Object pObj)
	{
		if( !App.getInstance().getConnectionManager().m_doingAppFinish && m_bThreadStoped)
		{
			LogUtility.common_l(true, StringDecryptor.decryptBytesD(new byte[]{}, -1161538915, 236031987, -575601124), StringDecryptor.decryptBytesD(new byte[]{}, -1338351162, -448907344, -436825416)); //$NON-NLS-1$ //$NON-NLS-2$

			App.getInstance().getMainStartActivityContext().getHeroSViewManager().hideWaitCover();

			OnError(ERRCODE_THREAD_STOP, null);
			// App Finish에 의해 호출된 진입이 아니라면 즉시 리턴함.
			return 0;
		}

		if(m_QueueSend == null)  return 0;
		if(m_pSocket == null)  return 0;

		// Elements 3 and 4 are read by run as the password and certificate, and only when the type
		// character is 87.
		String[] str = {Character.toString((char)nType), strGubun, strData1, strData2, strData3};
		MTSDataQueObj obj = new MTSDataQueObj(0, str, strGubun, strData2, strData3, nWidXY, pObj);
		m_QueueSend.PutData(0, obj);

		return 0;
	}
	
	void SetAddInfo(int nType, int nValue)
	{
		m_pPacketManager.SetAddInfo(nType, nValue);
	}
	
	public void SetAppInfo(String strAppName, byte[] pCert, String strAppVer, String strAppNo) {
		m_pPacketManager.SetAppInfo(strAppName, pCert, strAppVer, strAppNo);
	}
	
	public void SetAppStartParam(int nParam, int nVal)
	{
		m_pPacketManager.SetAppStartParam(nParam, nVal);
	}

	public void SetCOInfo(String nParam)
	{
		// The value goes into the password field that the real-logon packets read.
		m_strPasswd = nParam;
	}

	public void SetDebugInfo(int nParam)
	{
		m_pPacketManager.SetDebugInfo(nParam);
	}
	
	public void SetLoginSeverGubn(int nGubun)
	{
		m_pPacketManager.SetLoginSeverGubn(nGubun);
	}

	public void SetLogonParam(int nParam) {
		m_dwLogonFlag = (nParam & 0xFF);
	}
	
	public void SetPhoneInfo(String strPhone, String strModel, String strOS, String strRoot)
	{
		m_pPacketManager.SetPhoneInfo(strPhone, strModel, strOS, strRoot);
	}
	
	public void SetPlatformInfo(int nID)
	{
		m_pPacketManager.SetPlatformInfo(nID);
	}

	// Main or Account Setting
	public void SetSelectedAccount(int nAccount) {
		m_pPacketManager.SetSelectedAccount(nAccount);
	}

	public void Suspend()
	{
		m_bClearError = false;
		// The worker blocks at its next flag check; the socket is suspended as well, so both stop
		// until Resume.
		m_bSuspended = true;

		if(m_pSocket != null)  m_pSocket.Suspend();
	}
	
	@Override
	public void run()
	{
		byte[] pRcv = null;
		byte[] pSnd = null;
		Object pObj = null;
		
		String strGubun = null;
		int[] nWidXY = new int[1];
		int nPing = 0;

		// Queues and socket are created on this thread before the loop starts.
		InitThread();
		while(true)
		{
			// The stop and suspend flags are checked again after each step, so a Close or Suspend
			// that arrives during a step takes effect before the next step starts.
			if(m_bThreadStoped)  break;
			if(m_bSuspended) {
				SuspendedWait();
				continue;
			}
			nPing = m_pService.CheckPacketTimeout();
			
			if(nPing >= 0)  OnPacketTimeout(nPing);
			if(m_bThreadStoped)  break;
			if(m_bSuspended) continue;

			CheckPostProc();
			if(m_bThreadStoped)  break;
			if( m_bSuspended) continue;

			// On each turn the loop takes at most one queued request and reads at most one
			// received packet.
			pObj = m_QueueSend.GetData(0);

			pRcv = m_pSocket.RecvPacket();
			if(m_bSuspended) SuspendedWait();
			if(m_bThreadStoped)  break;
				
			if( ProcessError() != 0 ) continue;

			// With nothing to send or receive, the loop sleeps 50 ms; the continue in finally runs
			// even after an interrupt.
			if(pObj == null && pRcv == null)
			{
				try
				{
					Thread.sleep(50);
				}
				catch(InterruptedException ex)
				{
				}
				finally
				{
					continue;
				}
			}

			if(pObj != null) // 요청
			{
				MTSDataQueObj obj = (MTSDataQueObj)pObj;
				String[] str = (String[])obj.pObj;
				
				nWidXY[0] = obj.nWidXY;
				int abyType = str[0].charAt(0);
				
				String strPWD = null;
				String strCert = null;

				// Password and certificate are read only when the type is already 87 before case
				// folding.
				if(abyType == 87)
				{
					strPWD = str[3];
					strCert = str[4];
				}
				
				strGubun = str[1];
				String strData = str[2];
				
				// Lowercase letters are folded to uppercase by subtracting 32; for example, 'w'
				// (119) becomes 87.
				if(abyType >= 'a' && abyType <= 'z')
				{
					abyType -= ('a' - 'A');
				}
				
				if(abyType == 87)
				{
					pSnd = m_pPacketManager.CreateSendPacket(abyType, strGubun, strData, nWidXY, strPWD, strCert);
				}
				else
				{
					pSnd = m_pPacketManager.CreateSendPacket(abyType, strGubun, strData, nWidXY, null, null);
				}

				nWidXY[0] = nWidXY[0];
				if(pSnd != null)
				{
					// A failed send reports ERRCODE_SEND_FAIL and leaves the loop, so ClearThread
					// runs. A failed build only reports ERRCODE_CREATE_FAIL, and the loop goes on.
					if(m_pSocket.SendPacket(GetEncryptPacket(pSnd)) < 0)
					{
						OnError(ERRCODE_SEND_FAIL, null);
						break;
					}
				}
				else
				{
					OnError(ERRCODE_CREATE_FAIL, null);
				}
			}

			if(m_bSuspended) SuspendedWait();
			if(m_bThreadStoped) break;
			if(ProcessError() != 0) continue;
		
			// A packet received on this turn is parsed after the request is sent.
			if(pRcv != null) OnReceive(pRcv);
			if(m_bThreadStoped)  break;
				
			ProcessError();
		}

		ClearThread();
	}
	
	public void setDefServerAddress()
	{
		// Copies the address list's current L4 address into the default that the next fresh
		// Connect uses.
		m_strDefServerAddress = m_pRealServerAddress.GetL4CurAddress();
	}

	public int functionA(String strGubun) {			
		return m_pPacketManager.functionA(strGubun);
	}
	public String getGLBIPAddress() {
		return m_pRealServerAddress.GetCurAddress();
	}
	
	public String getL4IPAddress() {
		return m_pRealServerAddress.GetL4CurAddress();
	}
}
