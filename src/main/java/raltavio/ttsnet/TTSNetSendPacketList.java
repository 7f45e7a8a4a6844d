/*
 * Tracks sent requests that are waiting for replies and routes each reply to the DC that sent it.
 * OnSendPacket appends a pending entry, and OnReceivePacket removes the matching entry and caches
 * its DC. That cached DC then answers every later reply until OnNewPacket clears it. OnDestroyDC
 * marks entries and the cache so that a reply for a destroyed DC yields null. CheckTimeout looks
 * only at the oldest entry, and all state is guarded by this object's lock.
 */
package raltavio.ttsnet;

import unnamed.StringDecryptor;

public class TTSNetSendPacketList
{

	private static final int _PACKET_TIMEOUT_SEC = 10;
	private TTSNetSendPacketInfo m_pList;
	private TTSNetSendPacketInfo m_pLast;
	private int m_nCount;
	private Object m_pLastDC;
	private boolean m_bDestroyed;

	// 첫 패킷의 대기 시간이 초과되면 0, 그 외에는 -1을 반환
	public int CheckTimeout()
	{
		long nCurTime = System.currentTimeMillis();
		synchronized (this)
		{
			if (m_pList != null)
			{
				TTSNetSendPacketInfo pPacket = m_pList;
				// The oldest entry's name is compared with two strings produced at call time. A
				// name that matches gets 60 seconds; any other name gets 10.
				if (!pPacket.m_strIONM.equals(StringDecryptor.decryptString(new byte[]{}, -1117687645, -2013105007, -318087917)) && !pPacket.m_strIONM.equals(StringDecryptor.decodeString(-714789000, new byte[]{}, -1482162497)))
				{
					if (nCurTime > pPacket.m_nSendTime + 10000L)
						return 0;
				} else
				if (nCurTime > pPacket.m_nSendTime + 60000L)
					return 0;
			}
		}
		return -1;
	}

	public void ClearList()
	{
		synchronized (this)
		{
			if (m_pList != null)
			{
				TTSNetSendPacketInfo pPtr;
				TTSNetSendPacketInfo pNext;
				for (pPtr = m_pList; pPtr != null; pPtr = pNext)
				{
					pNext = (TTSNetSendPacketInfo)pPtr.m_pNext;
					pPtr.m_pNext = null;
				}

				m_pList = null;
				m_pLast = null;
				m_nCount = 0;
			}
			m_pLastDC = null;
			m_bDestroyed = false;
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
	 * A cached DC wins, and its m_ioName is returned whatever nWidXY is. Otherwise the first
	 * pending entry with that nWidXY gives the name, or null is returned if none matches.
	 */
	public String GetIOName(int nWidXY)
	{
		int nResult = -1;
		String strIOName = null;
		synchronized (this)
		{
			if (m_pLastDC != null)
			{
				TTSNetDataController pDC = (TTSNetDataController)m_pLastDC;
				strIOName = new String(pDC.m_ioName);
				nResult = 0;
			}
			if (nResult != 0 && m_pList != null)
			{
				TTSNetSendPacketInfo pPtr = m_pList;
				for (; pPtr != null; pPtr = (TTSNetSendPacketInfo)pPtr.m_pNext)
					if (pPtr.m_nWidXY == nWidXY)
						return new String(pPtr.m_strIONM);

			}
		}
		return strIOName;
	}

    /**
     * Entries stay in the list when their DC is destroyed, so a later reply still removes them but
     * returns null.
     */
    public void OnDestroyDC(Object pDC)
	{
		synchronized (this)
		{
			if (m_pLastDC != null && m_pLastDC == pDC)
				m_bDestroyed = true;
			if (m_pList != null)
			{
				TTSNetSendPacketInfo pPtr = m_pList;
				do
				{
					if (pPtr == null)
						break;
					if (pPtr.m_pDC == pDC)
						pPtr.m_bAvailable = false;
					pPtr = (TTSNetSendPacketInfo)pPtr.m_pNext;
				} while (true);
			}
		}
	}

	public void OnNewPacket()
	{
		synchronized (this)
		{
			m_pLastDC = null;
			m_bDestroyed = false;
		}
	}

	public Object OnReceivePacket(String strIONM, int nWidXY)
	{
		TTSNetSendPacketInfo pRemovePacket = null;
		Object pDC = null;
		synchronized (this)
		{
			// While a DC is cached the list is not searched: the cached DC is returned unless it
			// was destroyed, and pending entries stay queued.
			if (m_pLastDC != null)
			{
				if (!m_bDestroyed)
					pDC = m_pLastDC;
			} else
			if (m_pList != null)
			{
				TTSNetSendPacketInfo pPrev = null;
				TTSNetSendPacketInfo pPtr = m_pList;
				do
				{
					if (pPtr == null)
						break;
					// Example: after OnSendPacket("A", 5, dc) and OnNewPacket, a reply ("A", 5)
					// unlinks that entry, returns dc and caches it.
					if (pPtr.m_nWidXY == nWidXY && strIONM.compareTo(pPtr.m_strIONM) == 0)
					{
						if (pPrev != null)
							pPrev.m_pNext = pPtr.m_pNext;
						else
							m_pList = (TTSNetSendPacketInfo)pPtr.m_pNext;
						if (pPtr == m_pLast)
							m_pLast = pPrev;
						m_nCount--;
						pRemovePacket = pPtr;
						break;
					}
					TTSNetSendPacketInfo pNext = (TTSNetSendPacketInfo)pPtr.m_pNext;
					pPrev = pPtr;
					pPtr = pNext;
				} while (true);
			}
			if (pRemovePacket != null)
			{
				if (pRemovePacket.m_bAvailable)
					pDC = pRemovePacket.m_pDC;
				else
					pDC = null;
				m_pLastDC = pDC;
				m_bDestroyed = false;
			}
		}
		return pDC;
	}

	public int OnSendPacket(String strIONM, int nWidXY, Object pDC)
	{
		TTSNetSendPacketInfo pPacket = new TTSNetSendPacketInfo(strIONM, nWidXY, pDC);
		synchronized (this)
		{
			if (m_pLast == null)
				m_pList = pPacket;
			else
				m_pLast.m_pNext = pPacket;
			m_pLast = pPacket;
			m_nCount++;
		}
		return 0;
	}
}
