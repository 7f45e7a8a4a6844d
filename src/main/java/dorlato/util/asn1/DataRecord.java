package dorlato.util.asn1;

import com.stealien.const_;
import dorlato.ber.BerRawNode;
import dorlato.util.ber.ObjectIdentifier;
import dorlato.util.ber.RejectNode;
import dorlato.ber.Sequence2;
import java.util.Arrays;

/**
 * A sequence of an object identifier name and raw content, whose encoding is kept once produced.
 */
public class DataRecord extends Sequence2 {
    
    private ObjectIdentifier name4;
    
    private BerRawNode content;
    
    private byte[] data;
    
    public DataRecord() {
        super(const_.S1(297));
        name4 = new ObjectIdentifier(const_.S1(298));
        content = new BerRawNode(const_.S1(299));
        initFields();
    }
    
    public DataRecord(String id) {
        super(id);
        name4 = new ObjectIdentifier(const_.S1(300));
        content = new BerRawNode(const_.S1(301));
        initFields();
    }
        
    /**
     * Creates a new record whose name holds the given value and whose content
     * holds an encoded RejectNode.
     * @param id    the id of the new record.
     * @param content   the value of the new record's name.
     * @return  new instance of DataRecord.
     */
    public static DataRecord create(String id, String content) {
        DataRecord note = new DataRecord(id);
        
        ObjectIdentifier name = new ObjectIdentifier(const_.S1(302));
        name.setValue11(content);
        note.setName(name);
        
        // The record's content is the encoding of a fresh RejectNode, wrapped as raw data.
        RejectNode asn1Content = new RejectNode(const_.S1(303));
        BerRawNode berContent = new BerRawNode(const_.S1(304));
        berContent.setValue(asn1Content.encode());
        note.setContent(berContent);
        
        return note;
    }
    
    /**
     * @param name  The name to set.
     */
    public void setName(ObjectIdentifier name) {
        this.name4 = name;
    }
    
    /**
     * Compares the specified record to this record and returns the result of comparison.
     * 
     * @param other
     *            the record to compare to this record.
     * @return <code>true</code> if both have the same name and content, <code>false</code> otherwise.
     */
    public boolean matches(DataRecord other) {
        return matchesContent(other, true);
    }
    
    /**
     * Compares the specified record to this record and returns the result of comparison.
     * 
     * @param other
     *            the record to compare to this record.
     * @param compareContent
     *            <code>true</code> to compare both name and content,
     *            <code>false</code> to compare only name.
     * @return <code>true</code> if the compared parts are equal, <code>false</code> otherwise.
     */
    public boolean matchesContent(DataRecord other, boolean compareContent) {
        // Names are compared as strings first; content is only looked at when the names match.
        if ((((String) name4.getValue()).equals((String) other.getName5().getValue())))
        {
            if (compareContent) {
                // Byte-by-byte comparison of the raw content values of both records.
                return (Arrays.equals( (byte[]) content.getValue(), (byte[]) other.getContent2().getValue()));
            }
            else {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Once data is set, here or through setData, it is returned unchanged. Later name or content
     * changes are not encoded unless setData(null) is called first.
     */
    @Override
    public byte[] encode() {
        if (data != null) {
            return data;
        }
        
        super.clear();
        initFields();
        data = super.encode();
        
        return data;
    }
    
    /**
     * @param content  The content to set.
     */
    public void setContent(BerRawNode content) {
        this.content = content;
    }
    
    /**
     * @param data  The data to set.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public ObjectIdentifier getName5() {
        return name4;
    }
    
    public BerRawNode getContent2() {
        return content;
    }
    
    /**
     * content is marked required; name4 is not.
     */
    protected void initFields() {
        addComponent(name4);
        addComponent(content);
        content.setRequired(true);
    }
}
