package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

/**
 * Universal tag 26. Both the String constructor and getString use the platform default charset.
 */
public class VisibleString extends Primitive {

    public VisibleString() {
        this.tagNumber = 26;
    } // public VisibleString() constructor end.

    public VisibleString( String content ) {
        this.tagNumber = 26;
        this.content = content.getBytes();
    } // public VisibleString( String content ) constructor end.

    /**
     * The identifier byte is not checked here; Primitive.parse selects this class by tag.
     */
    public static Asn1 parse( byte[] bytes, int[] offsets ) throws Asn1Exception {
        // -----------------------------------------------------------------------------------------------
        // =====> Variable Definition & Declaration <=====
        // -----------------------------------------------------------------------------------------------
        Primitive p = new VisibleString();
        p.parseBody( bytes, offsets );

        return p;
    } // public static Asn1 parse( byte[] bytes, int[] offsets ) method end.

    public String getString() {
        return new String( this.content );
    } // public String getString() method end.

    @Override
    public void printWithIndent( int indentLevel ) {
        this.indentLevel = indentLevel + 1;
        this.printIndent();
        System.out.print( StringTable.get(12181) );
        System.out.println( new String( this.content ) );
    } // public void printWithIndent( int indentLevel ) method end.
}
