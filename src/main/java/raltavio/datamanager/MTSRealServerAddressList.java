/*
 * Keeps two server address lists, a plain one and an L4 one, each parsed from a single string
 * split on a decrypted separator and then walked round-robin. An index of -1 means no address has
 * been chosen yet. From there the plain list starts at its first entry and the L4 list at a random
 * entry. GetL4NextAddress marks a retry so that the following InitL4Address can keep the current
 * L4 position.
 */
package raltavio.datamanager;

import unnamed.StringDecryptor;

class MTSRealServerAddressList {
    private String[] m_pIPAddressList;
    private String[] m_pL4IPAddressList;
    
    private int        m_nCount    = 0    ;
    private int        m_nCurIndex    = -1;
    private int     m_nL4Count    = 0    ;
    private int        m_nL4CurIndex= -1;
    
    private boolean    m_bIsL4Retry    = false    ;
    
    public MTSRealServerAddressList() {
    }
    
    public String GetCurAddress() {
        if( m_nCount <= 0 ) return null;
        
        // The first call after an init pins the index to 0.
        if( m_nCurIndex < 0 ) m_nCurIndex = 0; 
        return m_pIPAddressList[m_nCurIndex];
    }
    
    public String  GetL4CurAddress() {
        // Math.random() is below 1, so a random start lies in 0..count-1: with 4 addresses and 0.6
        // it is (int)2.4 = 2.
        if( m_nL4Count <= 0 ) return null;
        
        // Start at a random L4 address
        if( m_nL4CurIndex < 0) m_nL4CurIndex = (int) (m_nL4Count*Math.random());
        return m_pL4IPAddressList[m_nL4CurIndex];
    }
    
    /**
     * Sets the retry flag even on an empty list, so the next InitL4Address keeps the current
     * index while it is still within the new list.
     */
    public String GetL4NextAddress() {
        m_bIsL4Retry = true;
        
        if( m_nL4Count <= 0 ) return null;
        // With 4 addresses, index 3 wraps back to 0.
        m_nL4CurIndex = ( m_nL4CurIndex + 1 ) % m_nL4Count;
        return m_pL4IPAddressList[m_nL4CurIndex];
    }
    
    public String GetNextAddress() {
        if( m_nCount <= 0 ) return null;
        
        // From the initial -1 the first call returns entry 0; with 3 addresses, index 2 wraps back
        // to 0.
        m_nCurIndex = ( m_nCurIndex + 1 ) % m_nCount;
        return m_pIPAddressList[m_nCurIndex];
    }
    
    public int InitAddress(String strAddress) {
        // The separator comes from StringDecryptor and goes to String.split, which treats it as a
        // regular expression and drops trailing empty pieces. strAddress must not be null.
        String strReturn = StringDecryptor.decryptBytesK(1658607989, 2057651831, 1360257383, new byte[]{57}, 1644634511);
        
        String[] lstStr = strAddress.split(strReturn);
        int nCount = lstStr.length;
        
        m_pIPAddressList = new String[nCount];
        
        m_nCount = 0;
        // Empty pieces, such as from two adjacent separators, are skipped and the rest are packed
        // at the front. The array may therefore be longer than m_nCount, and only its first
        // m_nCount slots are used.
        for(int i=0; i<nCount; i++) {
            if(lstStr[i] != null && lstStr[i].length() > 0) {
                m_pIPAddressList[m_nCount] = lstStr[i];
                m_nCount++;
            }
        }
        
        // Resetting to -1 makes the next GetCurAddress or GetNextAddress start at entry 0.
        m_nCurIndex = -1;
        return m_nCount;
    }
    
    public int InitL4Address(String strAddress) {

        // Same parsing as InitAddress, but filling the L4 list and count.
        String strReturn = StringDecryptor.decryptBytesK(1658607989, 2057651831, 1360257383, new byte[]{57}, 1644634511);
        
        String[] lstStr = strAddress.split(strReturn);
        int nCount = lstStr.length;
        
        m_pL4IPAddressList = new String[nCount];
        
        m_nL4Count = 0;
        for(int i=0; i<nCount; i++) {
            if(lstStr[i] != null && lstStr[i].length() > 0) {
                m_pL4IPAddressList[m_nL4Count] = lstStr[i];
                m_nL4Count++;
            }
        }
        
        // A retry keeps the current index while it is still within the new list
        if(!m_bIsL4Retry || m_nL4CurIndex >= m_nL4Count)
            m_nL4CurIndex = -1;
        
        // The flag is consumed here, so only the first InitL4Address after a GetL4NextAddress
        // counts as a retry.
        m_bIsL4Retry = false;
 
        return m_nL4Count;
    }
    
}
