/*
 * FIFO of integer IDs kept in a circular array, with each add, take and clear guarded by the
 * object's lock.
 */
package raltavio.datamanager;

// Fixed-size ring buffer of 16 IDs
class MTSPostProcQueue {
    int []  m_pQueue    ;
    int     m_nCount    ;
    int     m_nHead        ;
    
    public MTSPostProcQueue() {
        m_pQueue = new int[16];
        m_nCount = 0;
        m_nHead = 0;
    }
    
    public int Add(int nID) {
        int nTail;
        
        synchronized(this) {
            if(m_nCount < 16) {
                // The tail is the slot just after the last stored ID and wraps past 15: with head
                // 14 and count 3, the new ID goes to (14+3)%16 = 1. Add returns the new count, or
                // -1 once all 16 slots are full.
                nTail = (m_nHead+m_nCount)%16;
                m_pQueue[nTail] = nID;
                m_nCount++;
                return m_nCount;
            } else {
                return -1;
            }
        }
    }
    
    /**
     * Only the counters are reset; old values stay in the array but are overwritten before they
     * can be read again.
     */
    public void Clear() {
        synchronized(this) {
            m_nCount = 0;
            m_nHead = 0;
        }
    }
    
    public int GetNext() {
        int nNext;
        
        synchronized(this) {
            if(m_nCount > 0) {
                nNext = m_pQueue[m_nHead];
                // Advancing the head wraps 15 back to 0.
                m_nHead = (m_nHead+1)%16;
                m_nCount--;
            } else {
                // An empty queue yields 0, which callers cannot tell apart from a stored ID of 0.
                nNext = 0;
            }
            return nNext;
        }
    }
}
