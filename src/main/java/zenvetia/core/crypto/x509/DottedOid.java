package zenvetia.core.crypto.x509;

import zenvetia.core.crypto.asn1.Oid;

/**
 * The dotted form of an OID, written from its content as X.690 8.19 encodes it: base-128 arcs, each byte
 * but an arc's last with its high bit set, the first arc value standing for the first two arcs.
 */
final class DottedOid
{
    private DottedOid()
    {
    }

    static String of(Oid oid)
    {
        StringBuilder out = new StringBuilder();
        long value = 0;
        for (byte b : oid.getContent())
        {
            value = value << 7 | b & 0x7f;
            if ((b & 0x80) != 0)
                continue;
            if (out.length() == 0)
            {
                long first = Math.min(value / 40, 2);
                out.append(first).append('.').append(value - 40 * first);
            }
            else
                out.append('.').append(value);
            value = 0;
        }
        return out.toString();
    }
}
