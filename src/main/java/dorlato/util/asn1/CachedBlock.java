package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.BitString2;
import dorlato.ber.Sequence2;

/**
 * A sequence of header and footer whose encoding is kept after the first encode.
 */
public class CachedBlock extends Sequence2 {
    
    private DataRecord header = new DataRecord(const_.S1(267));
    
    private BitString2 footer = new BitString2(const_.S1(268));
    
    private byte[] cachedBytes;
    
    public CachedBlock(String id) {
        super(id);
        initFields();
    }
    
    /**
     * Stored bytes win. Once set, by an earlier call or setCachedBytes, header or footer changes
     * are not encoded until setCachedBytes(null) is called.
     */
    @Override
    public byte[] encode() {
        if (cachedBytes != null) {
            return cachedBytes;
        }
        
        super.clear();
        initFields();
        cachedBytes = super.encode();
        
        return cachedBytes;
    }
    
    /**
     * @param footer  The footer to set.
     */
    public void setFooter(BitString2 footer) {
        this.footer = footer;
    }
    
    /**
     * @param cachedBytes  The cachedBytes to set.
     */
    public void setCachedBytes(byte[] cachedBytes) {
        this.cachedBytes = cachedBytes;
    }
    
    /**
     * @param header  The header to set.
     */
    public void setHeader(DataRecord header) {
        this.header = header;
    }
    
    /**
     * @return  The header.
     */
    public DataRecord getHeader() {
        return header;
    }
    
    public BitString2 getFooter() {
        return footer;
    }
    
    /**
     * Resetting cachedBytes here only takes effect after encode has already chosen to rebuild.
     */
    protected void initFields() {
        addComponent(header);
        addComponent(footer);
        cachedBytes = null;
    }
}
