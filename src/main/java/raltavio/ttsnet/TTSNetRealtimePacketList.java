/*
 * Keeps a thread-safe singly linked queue of registrations, each pairing a GIDC byte and a WidX
 * key with a DC object, and lets callers look them up or drop them. Every method locks on this
 * list, and head, tail and count always change together.
 */
package raltavio.ttsnet;

public class TTSNetRealtimePacketList
{

	TTSNetRealtimePacketInfo m_pList;
	TTSNetRealtimePacketInfo m_pLast;
	int m_nCount;

	/**
	 * Removes only the first entry whose GIDC, WidX and DC all match, with the DC compared by
	 * reference. When the last entry is removed, the tail moves back to the previous node. Returns
	 * 0 whether or not anything matched.
	 */
	public int Cancel(byte bGIDC, int nWidX, Object pDC)
	{
		synchronized (this)
		{
			TTSNetRealtimePacketInfo pPrev = null;
			TTSNetRealtimePacketInfo pPtr;
			if (m_pList != null)
			{
				for (pPtr = m_pList; pPtr != null; pPtr = (TTSNetRealtimePacketInfo)pPtr.m_pNext)
				{
					if (pPtr.m_nGIDC != bGIDC || pPtr.m_nWidX != nWidX || pPtr.m_pDC != pDC)
					{
						pPrev = pPtr;
					} else
					{
						if (pPrev != null)
							pPrev.m_pNext = pPtr.m_pNext;
						else
							m_pList = (TTSNetRealtimePacketInfo)pPtr.m_pNext;
						if (pPtr == m_pLast)
							m_pLast = pPrev;
						m_nCount--;
						break;
					}
				}

			}
		}
		return 0;
	}

	public void ClearList()
	{
		synchronized (this)
		{
			if (m_pList != null)
			{
				TTSNetRealtimePacketInfo pPtr;
				TTSNetRealtimePacketInfo pNext;
				for (pPtr = m_pList; pPtr != null; pPtr = pNext)
				{
					pNext = (TTSNetRealtimePacketInfo)pPtr.m_pNext;
					pPtr.m_pNext = null;
				}

				m_pList = null;
				m_pLast = null;
				m_nCount = 0;
			}
		}
	}

	@Override
	public void finalize()
	{
		ClearList();
		try
		{
			super.finalize();
		}
		catch (Throwable throwable) { }
	}

	/**
	 * Copies the DC of each entry whose GIDC matches into ppDCs, in list order, and returns how
	 * many were copied. ppDCs must have room for all of them.
	 */
	public int GetDC(byte bGIDC, int nWidX, Object ppDCs[])
	{
		int nCount = 0;
		synchronized (this)
		{
			if (m_pList != null)
			{
				TTSNetRealtimePacketInfo pPtr = m_pList;
				while (pPtr != null) 
				{
					if (pPtr.m_nGIDC == bGIDC)
					{
						ppDCs[nCount] = pPtr.m_pDC;
						nCount++;
					}
					pPtr = (TTSNetRealtimePacketInfo)pPtr.m_pNext;
				}
			}
		}
		return nCount;
	}

	public int Register(byte bGIDC, int nWidX, Object pDC)
	{
		TTSNetRealtimePacketInfo pInfo = new TTSNetRealtimePacketInfo(bGIDC, nWidX, pDC);
		synchronized (this)
		{
			if (m_pLast == null)
				m_pList = pInfo;
			else
				m_pLast.m_pNext = pInfo;
			m_pLast = pInfo;
			m_nCount++;
		}
		return 0;
	}
}
