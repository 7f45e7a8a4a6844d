package zenvetia.core.crypto.asn1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.HexFormat;
import java.util.Vector;
import org.junit.Test;

/** BER/DER reading and writing of the library's ASN.1 types. */
public class Asn1Test {

  private static final HexFormat HEX = HexFormat.of();

  /** SEQUENCE { INTEGER -129, BOOLEAN TRUE, BIT STRING 0A0B, OCTET STRING (130 bytes), [0] { NULL } }. */
  @Test
  public void readsAndWritesAStructure() throws Exception {
    byte[] octets = new byte[130];
    String der = "3081" + "95" + "0202ff7f" + "0101ff" + "0303000a0b" + "048182" + HEX.formatHex(octets) + "a0020500";
    Asn1 parsed = Asn1.decode(HEX.parseHex(der));

    Vector elements = ((Sequence) parsed).getElements();
    assertEquals(BigInteger.valueOf(-129), ((Integer) elements.elementAt(0)).toBigInteger());
    assertTrue(((Boolean) elements.elementAt(1)).isTrue());
    assertArrayEquals(HEX.parseHex("0a0b"), ((BitString) elements.elementAt(2)).getContent());
    assertEquals(130, ((OctetString) elements.elementAt(3)).getBytes().length);
    Explicit tagged = (Explicit) elements.elementAt(4);
    assertEquals(0, tagged.getTagNumber());
    assertTrue(tagged.first() instanceof Null);

    Sequence rebuilt = new Sequence();
    rebuilt.addElement(new Integer(-129));
    for (int i = 1; i < elements.size(); i++) {
      rebuilt.addElement((Asn1) elements.elementAt(i));
    }
    assertEquals(der, HEX.formatHex(rebuilt.getEncoded()));
  }

  /** The critical flag the certificate extensions add: one content byte. */
  @Test
  public void aBooleanMadeFromAnIntHasOneContentByte() throws Exception {
    assertEquals("010101", HEX.formatHex(new Boolean(1).getEncoded()));
  }

  @Test(expected = Asn1Exception.class)
  public void refusesAnApplicationClassValue() throws Exception {
    Asn1.decode(HEX.parseHex("410100"));
  }

  @Test(expected = Asn1Exception.class)
  public void refusesAnUnknownUniversalTag() throws Exception {
    Asn1.decode(HEX.parseHex("0d0100"));
  }
}
