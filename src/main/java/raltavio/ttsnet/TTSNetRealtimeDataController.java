/*
 * Keeps one receiver's subscriptions to realtime data groups (GIDC codes) with the shared
 * MTSService and passes incoming realtime packets back to that receiver. Register flags a code in
 * a 256-slot table and asks the service to deliver it under the window value m_nWidX. Cancel walks
 * the table and unregisters each flagged code. The static g_pService must be set before Register,
 * Cancel or SetFixedWidXWithIOName run.
 */
package raltavio.ttsnet;

import raltavio.datamanager.MTSRealtimePacket;
import raltavio.datamanager.MTSService;

import unnamed.StringDecryptor;

/** 
*@brief  Realtime 자료를 수신 개체 정보 클래스 
*/
public class TTSNetRealtimeDataController 
{
	public static MTSService g_pService = null;		
	
	TTSPacketReceiver	m_pReceiver;
	int					m_nViewID;
	/**
	 * Window value sent with each register and cancel call: the view ID, with 0x80 set for one
	 * receiver class.
	 */
	int					m_nWidX;

	static final int	_MAX_REALTIME_GIDC	= 256;

	/**
	 * One flag per unsigned GIDC value; nonzero means the code is registered with the service.
	 */
	byte[]				m_pGIDC	= new byte[_MAX_REALTIME_GIDC];
	int					m_nCntGIDC;
	
	public TTSNetRealtimeDataController(TTSPacketReceiver pReceiver, int nViewID)
	{
		m_pReceiver = pReceiver;
		m_nViewID = nViewID;
		
		StringDecryptor.decryptBytesL(-552583306, 332621901, -831706331, 1544917869, new byte[] {});
		StringDecryptor.decryptBytesA(new byte[] {}, -2138273897, -1802044541);
		for(int i = 0; i < _MAX_REALTIME_GIDC; i ++)
			m_pGIDC[i] = 0;
		m_nCntGIDC = 0;
		
		try {
			if(Class.forName(StringDecryptor.decryptBytesC(558652094, -35609877, new byte[] {})).isInstance(pReceiver) == true) {
				// For example, view 5 becomes 0x85 when the receiver is an instance of the first
				// class named at run time.
				m_nWidX = m_nViewID | 0x80;
			} else if(Class.forName(StringDecryptor.decryptBytesF(-654234866, 957860104, new byte[] {}, 1394695082)).isInstance(pReceiver) == true) {
				m_nWidX = m_nViewID;
			}
			else {
				m_nWidX = m_nViewID;
			}
		} catch(ClassNotFoundException e) {
			m_nWidX = m_nViewID;
		}
	}
	
	public void SetFixedWidXWithIOName(String strIOName)
	{
		int nWidXY = g_pService.GetFixedWidXY(strIOName);
		// Only a positive service value replaces m_nWidX, keeping bits 8-15: 0x0307 gives 3.
		if (nWidXY > 0) {
			m_nWidX = (nWidXY >> 8) & 0xff;
		}
	}
	

	public void Cancel()
	{
		for(int i = 0; i < _MAX_REALTIME_GIDC; i ++) {
			if(m_pGIDC[i] != 0) {
				// Cancel passes m_nWidX as it is now, so it should match the value used at
				// Register.
				g_pService.CancelRealtimeReceiver((byte)i, m_nWidX, this);
				m_pGIDC[i] = 0;
			}
		}
		m_nCntGIDC = 0;
	}
	
	public int Register(byte byGIDC)
	{
		// Maps the signed byte to a slot: (byte)0x90 is -112 and becomes slot 144.
		int i = (int)byGIDC;

		if(i < 0)
			i += 256;

		if(i >= _MAX_REALTIME_GIDC)
			return -1;			// invalid gidc

		// A repeated code returns 0 without a second registration.
		if(m_pGIDC[i] != 0)
			return 0;			// already registered.
		
		m_pGIDC[i] = 1;
		m_nCntGIDC ++;
		
		g_pService.RegisterRealtimeReceiver(byGIDC, m_nWidX, this);

		return 0;
	}
	
	//=================================================================================================
	
	public int RegisterWithByteArray(byte[] byGIDCArray)
	{
		// Stops at the first code Register rejects; codes registered before it stay registered.
		for(byte byGIDC : byGIDCArray) {
			if(this.Register(byGIDC) < 0)
				return -1;
		}
		
		return 0;
	}
	
	//=================================================================================================
	
	public void OnReceivePacket(int nPktID, Object pMsgData)
	{
		m_pReceiver.OnReceivePacket(nPktID, pMsgData, this);
	}
	
	//=================================================================================================
	
	// This gives string from the update field.
	//Statis Function
	public static String StringForFID(MTSRealtimePacket pData, int nFID)
	{
		int index;
		index = g_pService.GetRtDataIndex(nFID, pData.GIDC);
		return pData.FIDVal[index];
	}

	@Override
	public void finalize()
	{
		// Drops every remaining subscription when the object is collected.
		Cancel();
		
		try {
			super.finalize();
		} catch (Throwable e) {
		}		
	}
}
