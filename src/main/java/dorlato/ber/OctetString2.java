/*
 * Wraps a BER OCTET STRING, universal tag 4, whose value is a raw byte array. decodeContent reads
 * a full tag-length-value buffer, checks that the declared length fits and copies out the content
 * bytes. encodeContent hands the stored array to the base class's encode.
 */
package dorlato.ber;

import com.stealien.const_;

import java.lang.Integer;

public class OctetString2
    extends AbstractBerNode {

  private byte bytes[];


  public OctetString2() {
    super("");
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(4);
    setTagNumber(4);
  }

  public OctetString2(String cs) {
    super(cs);
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(4);
    setTagNumber(4);
  }

  public OctetString2(String cs, Object object) {
    super(cs);
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(4);
    setTagNumber(4);

    // Values that are not byte arrays are ignored, so the content stays null.
    if (object instanceof byte[]) {
      setValue(object);
    }
  }

  @Override
  public void setValue(Object object) {
    log(const_.S1(74) + object);
    // The cast throws ClassCastException for anything other than a byte array or null.
    bytes = (byte[])object;
  }

  @Override
  public void decodeContent(byte content[]) {
    TlvHeader hdr = readHeader(content, 0);
    setTagClass(hdr.tagClass);
    setTagging(hdr.constructed);
    setTagNumber(hdr.tagNumber);
    setUniversalTag(4);

    // With the buffer built in main, offset 2 and length 6 pass because 6 <= 8 - 2, so all six
    // content bytes are copied.
    if (hdr.contentOffset < 0 || hdr.contentLength < 0
        || hdr.contentLength > content.length - hdr.contentOffset) {
      throw new IndexOutOfBoundsException("content length " + hdr.contentLength
          + " exceeds available data");
    }

    bytes = new byte[hdr.contentLength];
    System.arraycopy(content, hdr.contentOffset, bytes, 0, hdr.contentLength);
  }

  @Override
  public Object getValue() {
    return bytes;
  }

  @Override
  protected byte[] encodeContent() {
    if (bytes == null) {
      // A missing value is only logged; null is still returned as the content.
      log(const_.S1(75));
    }

    return bytes;
  }

  @Override
  public String toString() {
    if (bytes != null) {
      return new String(super.toString() + const_.S1(76) + bytes.length);
    }

    return new String(super.toString());
  }

  public static void main(String args[]) {
    byte msg[] = new byte[8];

    msg[0] = 4;
    msg[1] = 6;
    msg[2] = 'd';
    msg[3] = 'a';
    msg[4] = 't';
    msg[5] = 'i';
    msg[6] = 'd';

    OctetString2 os = new OctetString2(const_.S1(73));
    os.decodeContent(msg);
    System.out.println(os.toString());

    byte bytes[] = os.encode();
    for (int i = 0; i < bytes.length; i++) {
      System.out.println(Integer.toString(bytes[i] & 0xff, 16));
    }
  }
}
