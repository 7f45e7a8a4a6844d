/*
 * Plain holder for four values set together: a byte, a string, an int and a string array, the
 * array kept by reference.
 */
package raltavio.datamanager;

public class MTSRealtimePacket {
    public byte GIDC;
    public String DKEY;
    public int Count;
    public String[] FIDVal;
    
    public MTSRealtimePacket(byte gidc, String dkey, int count, String[] fidval) {
        GIDC = gidc;
        DKEY = dkey;
        Count = count;
        FIDVal = fidval;
    }
}
