/*
 * Holds one FID lookup table per GIDC code, each created by its first SetFIDList, so FID positions
 * are found per group.
 */
package raltavio.ttsnet;

public class TTSNetRealtimeDataList 
{
	private static final int _MAX_GIDC = 128;
    
	TTSNetRealtimeFIDList[]	m_pList;
	
	public TTSNetRealtimeDataList()
	{
		m_pList = new TTSNetRealtimeFIDList[_MAX_GIDC];
	}

	public int GetFIDIndex(byte gidc, int fid)
	{
		TTSNetRealtimeFIDList pFIDList = null;
		// Negative codes are rejected, so a byte's 0..127 range fits the 128-slot array.
		if(gidc < 0)
			return -1;
		pFIDList = m_pList[gidc];
		if(pFIDList == null)
			return -1;
		return pFIDList.GetFIDIndex(fid);
	}

	public int SetFIDList(byte gidc, int nCount, int[] pFIDList)
	{
		if(gidc < 0)
			return -1;
		if(m_pList[gidc] == null)
			m_pList[gidc] = new TTSNetRealtimeFIDList(gidc);
		m_pList[gidc].SetFIDList(nCount, pFIDList);
		return 0;
	}
}
