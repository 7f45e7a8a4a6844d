/*
 * Maps the field IDs (FIDs) of one realtime group to their positions in the list they were given
 * in. UpdateFIDList stores FID and position pairs sorted by FID, and GetFIDIndex binary-searches
 * them. After the first list, SetFIDList only stages a copy, which the next GetFIDIndex applies
 * under the object lock.
 */
package raltavio.ttsnet;

class TTSNetRealtimeFIDList
{
	byte						m_nGIDC;
	int							m_nCount;
	/**
	 * UpdateFIDList fills each second slot with the FID's position in the list passed in.
	 */
	int[]						m_pFIDList;				// [FID_n],[rtype_n], ....

	int							m_nUpdateCount;
	int[]						m_pUpdateFID;
	
	public TTSNetRealtimeFIDList(byte gidc)
	{
		m_nGIDC = gidc;
		m_nCount = 0;
		m_pFIDList = null;
		m_nUpdateCount = 0;
		m_pUpdateFID = null;
	}

	// FID 기준 오름차순 정렬 (스택을 사용한 비재귀 quick sort)
	private void SortFIDList()
	{
		if(m_nCount < 2)
			return;

		int[]	pStack = new int[m_nCount * 2];
		int		nStack = 0;

		int		left_idx = 0;
		int		right_idx = m_nCount - 1;
		int		tmp, i, j;
		int		t_fid, t_rtype;

		// Pending ranges are pushed as a pair of left and right indexes.
		pStack[nStack ++] = left_idx;
		pStack[nStack ++] = right_idx;

		while(nStack > 0) {
			right_idx = pStack[-- nStack];
			left_idx = pStack[-- nStack];
		
			// The leftmost pair is the pivot; it is moved into its final slot j after
			// partitioning.
			t_fid = m_pFIDList[left_idx * 2 + 0];
			t_rtype = m_pFIDList[left_idx * 2 + 1];
				
			i = left_idx;
			j = right_idx + 1;
				
			while(true) {
				while(i < right_idx) {
					i ++;
					if(m_pFIDList[i * 2 + 0] >= t_fid)
						break;
				}
				while(j > left_idx) {
					j --;
					if(m_pFIDList[j * 2 + 0] < t_fid)
						break;
				}

				if(i >= j)
					break;

				tmp = m_pFIDList[i * 2 + 0];
				m_pFIDList[i * 2 + 0] = m_pFIDList[j * 2 + 0];
				m_pFIDList[j * 2 + 0] = tmp;
						
				tmp = m_pFIDList[i * 2 + 1];
				m_pFIDList[i * 2 + 1] = m_pFIDList[j * 2 + 1];
				m_pFIDList[j * 2 + 1] = tmp;
			}
				
			m_pFIDList[left_idx * 2 + 0] = m_pFIDList[j * 2 + 0];
			m_pFIDList[left_idx * 2 + 1] = m_pFIDList[j * 2 + 1];
			m_pFIDList[j * 2 + 0] = t_fid;
			m_pFIDList[j * 2 + 1] = t_rtype;

			if(left_idx < (j - 1)) {
				pStack[nStack ++] = left_idx;
				pStack[nStack ++] = j - 1;					
			}
				
			if((j + 1) < right_idx) {
				pStack[nStack ++] = j + 1;
				pStack[nStack ++] = right_idx;
			}
		}
	}	
	
	public int GetFIDIndex(int fid)
	{
		// A list staged by SetFIDList is applied here, before searching, so the new mapping takes
		// effect on the next lookup.
		if(m_pUpdateFID != null)
		{
			synchronized(this) {
				UpdateFIDList(m_nUpdateCount, m_pUpdateFID);
				m_pUpdateFID = null;
			}
		}

		if(m_nCount <= 0)
			return -1;
		
		// binary search.
		int low, high, med;
		int fid_med;

		low = 0;
		high = m_nCount - 1;
		
		while (low <= high) {
			med = (low + high) / 2;
			fid_med = m_pFIDList[med * 2 + 0];
			if (fid == fid_med) 
				return m_pFIDList[med * 2 + 1];
			else if (fid < fid_med)
				high = med - 1;
			else
				low = med + 1;
		}
		
		// nothing found.
		return -1;
	}
	
	public int SetFIDList(int nCount, int[] pFIDList)
	{
		if(m_pFIDList == null) {
			return UpdateFIDList(nCount, pFIDList);
		} else {
			synchronized(this) {
				m_nUpdateCount = nCount;
				// Copies the caller's array, so later changes to it do not affect the staged list.
				m_pUpdateFID = new int[nCount];
				System.arraycopy(pFIDList, 0, m_pUpdateFID, 0, nCount);
			}
		}
		
		return 0;
	}
	
	public int UpdateFIDList(int nCount, int[] pFIDList)
	{
		int i;

		// A count of zero or less leaves the current list unchanged.
		if(nCount > 0) {
			if(pFIDList == null)
				return 0;

			m_nCount = nCount;
			m_pFIDList = new int[m_nCount * 2];

			for(i = 0; i < nCount; i ++) {
				m_pFIDList[i * 2 + 0] = pFIDList[i];
				// Example: FIDs {30, 10, 20} give pairs (30,0),(10,1),(20,2), sorted to
				// (10,1),(20,2),(30,0), so GetFIDIndex(20) returns 2.
				m_pFIDList[i * 2 + 1] = i;
			}

			SortFIDList();
		}

		return 0;
	}
}
