package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

/**
 * Universal tag 17. Parsing of the nested elements is left to Constructed.parseBody.
 */
public class SetOf extends Constructed {

    public SetOf() {
        this.tagNumber = 17;
        this.name = StringTable.get(12172);
    } // public SetOf() constructor end.

    public static Asn1 parse( byte[] bytes, int[] offsets ) throws Asn1Exception {
        // -----------------------------------------------------------------------------------------------
        // =====> Variable Definition & Declaration <=====
        // -----------------------------------------------------------------------------------------------
        Constructed c = new SetOf();
        c.parseBody(bytes, offsets);

        return c;
    } // public static Asn1 parse( byte[] bytes, int[] offsets ) method end.
}
