/*
 * Unbounded thread-safe FIFO of byte arrays, each wrapped in a ByteArray on the way in and
 * unwrapped on the way out.
 */
package raltavio.datamanager;

import java.util.concurrent.LinkedBlockingQueue;

public class MTSPacketQueue {
    private LinkedBlockingQueue<ByteArray> m_Queue;
    
    public MTSPacketQueue() {
        m_Queue = new LinkedBlockingQueue<ByteArray>();
    }
    
    public byte[] GetData()
    {
        // poll takes the oldest entry without blocking.
        ByteArray am = m_Queue.poll();
        return am.Get();
    }
    
    public boolean IsEmpty() {
        return m_Queue.isEmpty();
    }
    
    public int PutData(byte[] pBuf)
    {
        ByteArray am = new ByteArray(pBuf);
        
        // offer on an unbounded LinkedBlockingQueue does not block, and -1 is returned only if it
        // reports failure.
        if(!m_Queue.offer((ByteArray)am))
                return -1;
        
        return 0;
    }
}
