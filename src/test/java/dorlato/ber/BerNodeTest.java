package dorlato.ber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dorlato.B.A.node.PairNode;
import dorlato.util.asn1.PairGroup;
import java.math.BigInteger;
import org.junit.Test;

public class BerNodeTest {

  @Test(expected = IndexOutOfBoundsException.class)
  public void integerLongerThanItsDataIsRefused() {
    new Integer("n").decodeContent(new byte[] {0x02, 0x05, 0x01, 0x02});
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void sequenceComponentLongerThanItsDataIsRefused() {
    new PairNode("p").decodeContent(new byte[] {0x30, 0x06, 0x02, 0x01, 0x05, 0x02, 0x04, 0x01});
  }

  /** An optional CHOICE that was never chosen is left out of its SEQUENCE. */
  @Test
  public void anUnsetOptionalChoiceIsLeftOut() {
    Sequence2 sequence = new Sequence2("s");
    sequence.addComponent(new BerChoice("c"));
    assertArrayEquals(new byte[] {0x30, 0x00}, sequence.encode());
  }

  /** Equal identifiers find each other as keys. */
  @Test
  public void equalIdentifiersAreOneKey() {
    java.util.Set<ObjectIdentifier> set = new java.util.HashSet<>();
    set.add(new ObjectIdentifier("a", "1.2.410.200004"));
    assertTrue(set.contains(new ObjectIdentifier("b", "1.2.410.200004")));
  }

  /** A UTCTime node is made from its encoding, as BerRawNode reads one. */
  @Test
  public void aUtcTimeIsMadeFromItsEncoding() {
    byte[] encoded = java.util.HexFormat.of().parseHex("170d" + "3235303130313030303030305a"); // 250101000000Z
    assertEquals(java.time.Instant.parse("2025-01-01T00:00:00Z"),
        ((java.util.Date) new UtcTime("t", encoded).getValue()).toInstant());
  }

  /** A value set on a pair after it is made is the one encoded. */
  @Test
  public void aPairEncodesTheValueSetOnIt() {
    PairGroup pair = new PairGroup("p");
    pair.setLabel(new OctetString2("l", new byte[] {0x41}));
    pair.setValue(new Integer("v", BigInteger.valueOf(5)));
    assertArrayEquals(new byte[] {0x30, 0x06, 0x04, 0x01, 0x41, 0x02, 0x01, 0x05}, pair.encode());
  }

  /** A bit string keeps its unused-bit count from decoding to encoding. */
  @Test
  public void aBitStringEncodesAsItWasDecoded() {
    byte[] encoded = {0x03, 0x02, 0x03, (byte) 0xf8};
    BitString2 bits = new BitString2("b");
    bits.decodeContent(encoded);
    assertArrayEquals(encoded, bits.encode());
  }

  /** A SET OF encodes its elements once each, the smallest first. */
  @Test
  public void aSetOfSortsItsElements() {
    SetOf2 set = new SetOf2("s", Integer.class);
    for (int value : new int[] {3, 2, 1}) {
      set.addComponent(new Integer("i", BigInteger.valueOf(value)));
    }
    assertArrayEquals(new byte[] {0x31, 0x09, 0x02, 0x01, 0x01, 0x02, 0x01, 0x02, 0x02, 0x01, 0x03}, set.encode());
  }
}
