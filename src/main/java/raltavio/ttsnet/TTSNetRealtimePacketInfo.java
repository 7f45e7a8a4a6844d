package raltavio.ttsnet;

//리얼타임 패킷 수신 정보
class TTSNetRealtimePacketInfo		
{
	//data
	byte		m_nGIDC;		// GIDC
	int			m_nWidX;
	
	//Class
	Object		m_pDC;
	
	Object		m_pNext;		// for linking
	
	public TTSNetRealtimePacketInfo(byte gidc, int widx, Object pDC)
	{
		m_nGIDC = gidc;
		m_nWidX = widx;
		m_pDC = pDC;
		
		m_pNext = null;
	}
}
