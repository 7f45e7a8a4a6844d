/*
 * Carries one queued item whose nID is the key that MTSDataQueue.GetData searches by, together
 * with a payload object and related values.
 */
package raltavio.datamanager;

class MTSDataQueObj {
    public int nID;
    public Object pObj;
    public String strIOName;
    public int nWidXY;
    public Object pDC;
    
    public String strGUID;
    public String strRecvTime;
    
    public MTSDataQueObj(int id, Object obj, String strIO, int nXY, Object pDD)
    {
        nID = id;
        pObj = obj;
        strIOName = strIO;
        nWidXY = nXY;
        pDC = pDD;
    }
    
    /**
     * This constructor also records the GUID and receive-time strings, which the shorter
     * constructor leaves null.
     */
    public MTSDataQueObj(int id, Object obj, String strIO, String strGuid, String strRecv, int nXY, Object pDD)
    {
        nID = id;
        pObj = obj;
        strIOName = strIO;
        strGUID = strGuid;
        strRecvTime = strRecv;
        nWidXY = nXY;
        pDC = pDD;
    }
    
}
