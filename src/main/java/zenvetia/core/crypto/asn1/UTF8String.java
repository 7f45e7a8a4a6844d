package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

import java.io.UnsupportedEncodingException;

public class UTF8String extends Primitive {

    public UTF8String() {
        this.tagNumber = 12;
    } // public UTF8String() constructor end.

    /**
     * UTF-8 is required on every Java platform, so the catch path is not expected to run. If it
     * did, content would stay null.
     */
    public UTF8String( String content ) {
        this.tagNumber = 12;
        try {
            this.content = content.getBytes( "UTF8" );
        } catch ( UnsupportedEncodingException exception_ ) {
            exception_.printStackTrace();
        }
    } // public UTF8String( String content ) constructor end.

    public static Asn1 parse(byte[] bytes, int[] offsets) throws Asn1Exception {
        // -----------------------------------------------------------------------------------------------
        // =====> Variable Definition & Declaration <=====
        // -----------------------------------------------------------------------------------------------
        Primitive p = new UTF8String();
        p.parseBody(bytes, offsets);

        return p;
    } // public static Asn1 parse(byte[] bytes, int[] offsets) method end.

    @Override
    public void printWithIndent( int indentLevel ) {
        this.indentLevel = indentLevel + 1;

        this.printIndent();
        System.out.print( StringTable.get(12180) );
        System.out.println( new String( this.content ) );
    } // public void printWithIndent( int indentLevel ) method end.

    /**
     * Decodes with the platform default charset. For non-ASCII text this can differ from
     * getStringDecoded.
     */
    public String getString() {
        return new String( this.content );
    } // public String getString() method end.

    /**
     * Decodes as UTF-8. It returns null only on the exception path.
     */
    public String getStringDecoded() {
        try {
            return new String(this.content, "UTF8");
        } catch (UnsupportedEncodingException exception) {
            exception.printStackTrace();

            return null;
        }
    } // public String getStringDecoded() method end.
}
