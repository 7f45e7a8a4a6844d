package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

/**
 * Universal tag 16. Parsing of the nested elements is left to Constructed.parseBody.
 */
public class Sequence extends Constructed {

    public Sequence() {
        this.tagNumber = 16;
        this.name = StringTable.get(12171);
    } // public Sequence() constructor end.

    public static Asn1 parse( byte[] bytes, int[] offsets ) throws Asn1Exception {
        // -----------------------------------------------------------------------------------------------
        // =====> Variable Definition & Declaration <=====
        // -----------------------------------------------------------------------------------------------
        Constructed c = new Sequence();
        c.parseBody(bytes, offsets);

        return c;
    } // public static Asn1 parse( byte[] bytes, int[] offsets ) method end.
}
