/*
 * Holds a byte array reference, without copying it, so it can be stored as a typed queue element.
 */
package raltavio.datamanager;

class ByteArray {
    private byte[] m_Buffer;
    
    public ByteArray(byte[] pBuf)
    {
        m_Buffer = pBuf;
    }
    
    public byte[] Get()
    {
        return m_Buffer;
    }
    
    public void Set(byte[] pBuf) {
        m_Buffer = pBuf;
    }
}
