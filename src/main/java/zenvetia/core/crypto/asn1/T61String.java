package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

/**
 * Universal tag 20. Both the String constructor and getString use the platform default charset, so
 * non-ASCII text round-trips only on the same default.
 */
public class T61String extends Primitive {

    public T61String() {
        this.tagNumber = 20;
    } // public T61String() constructor end.

    public T61String( String content ) {
        this.tagNumber = 20;
        this.content = content.getBytes();
    } // public T61String( String content ) constructor end.

    public static Asn1 parse( byte[] bytes, int[] offsets ) throws Asn1Exception {
        // -----------------------------------------------------------------------------------------------
        // =====> Variable Definition & Declaration <=====
        // -----------------------------------------------------------------------------------------------
        Primitive p = new T61String();
        p.parseBody( bytes, offsets );

        return p;
    } // public static Asn1 parse( byte[] bytes, int[] offsets ) method end.

    @Override
    public void printWithIndent( int indentLevel ) {
        this.indentLevel = indentLevel + 1;
        this.printIndent();
        System.out.print( StringTable.get(12173) );
        System.out.println( new String( this.content ) );
    } // public void printWithIndent( int indentLevel ) method end.

    /**
     * new String throws NullPointerException if content was never set or parsed.
     */
    public String getString() {
        return new String( this.content );
    } // public String getString() method end.
}
