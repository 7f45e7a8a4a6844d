/*
 * Models a universal tag-19 primitive whose content is text bytes; parse fills a new instance
 * through Primitive.parseBody, and Primitive.parse sends tag 19 here.
 */
package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

public class PrintableString extends Primitive {
    public PrintableString() {
        this.tagNumber = 19;
    }

    public PrintableString( String content ) {
        this.tagNumber = 19;
        // getBytes uses the platform default charset, as do printWithIndent and getString when
        // decoding.
        this.content = content.getBytes();
    }

    public static Asn1 parse(byte[] bytes, int[] offsets) throws Asn1Exception {
        Primitive p = new PrintableString();
        p.parseBody(bytes, offsets);
        return p;
    }

    @Override
    public void printWithIndent( int indentLevel ) {
        this.indentLevel = indentLevel + 1;

        this.printIndent();
        System.out.print( StringTable.get(12170) );
        System.out.println( new String( this.content ) );
    } // public void printWithIndent( int indentLevel ) method end.

    public String getString() {
        return new String( this.content );
    } // public String getString() method end.
}
