/*
 * Holds one sent request: a copy of its I/O name, its key, the DC that sent it and its send time.
 * Entries are chained through m_pNext, and m_bAvailable is cleared when the DC is destroyed.
 */
package raltavio.ttsnet;

class TTSNetSendPacketInfo
{
	public String m_strIONM;
	public int m_nWidXY;
	public Object m_pDC;
	public long m_nSendTime;
	public boolean m_bAvailable;
	public Object m_pNext;

	public TTSNetSendPacketInfo(String strIONM, int nWidXY, Object pDC)
	{
		m_strIONM = new String(strIONM);
		m_nWidXY = nWidXY;
		m_pDC = pDC;
		m_nSendTime = System.currentTimeMillis();
		m_bAvailable = true;
		m_pNext = null;
	}
}
