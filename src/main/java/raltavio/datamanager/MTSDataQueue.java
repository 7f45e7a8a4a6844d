/*
 * Thread-safe list of pending items that are appended in arrival order and later taken out by ID,
 * not strictly first in, first out.
 */
package raltavio.datamanager;

import java.util.LinkedList;

public class MTSDataQueue {
    private LinkedList<Object> m_Queue;
    
    public MTSDataQueue() {
        m_Queue = new LinkedList<Object>();
    }
    
    public void Clear() {
        synchronized(this) {
            m_Queue.clear();
        }
    }
    
    /**
     * Scans from the oldest entry, then removes and returns the first whose nID equals nPageID, so
     * of two entries with the same ID the earlier one comes out first. Returns null when nothing
     * matches. Every stored element must be an MTSDataQueObj, or the cast fails.
     */
    public Object GetData(int nPageID) {
        MTSDataQueObj pQueObj;
        
        synchronized(this) {
            int nSize = m_Queue.size();
            for(int i=0; i < nSize; i++) {
                pQueObj = (MTSDataQueObj) m_Queue.get(i);
                if(pQueObj.nID == nPageID) {
                    m_Queue.remove(i);
                    return pQueObj;
                }
            }

            return null;
        }
    }
    
    public boolean IsEmpty() {
        return m_Queue.isEmpty();
    }
    
    /**
     * nPageID is not used here, because GetData reads the ID from the stored object itself.
     * Returns 0 on success and -1 if the list refuses the add.
     */
    public int PutData(int nPageID, Object pObj) {
        boolean bRes;
        synchronized(this) {
            bRes = m_Queue.add(pObj);
        }
        
        if(!bRes) return -1;
        return 0;
    }
}
