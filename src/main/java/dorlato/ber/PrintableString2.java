/*
 * Wraps a BER PrintableString, universal tag 19, and keeps its value as a Java String.
 * decodeContent turns the content bytes named by the header into text, and encodeContent returns
 * the text's bytes; both conversions use the platform default charset.
 */
package dorlato.ber;

import com.stealien.const_;

import java.lang.Integer;

public class PrintableString2
    extends AbstractBerNode {

  private String text;


  public PrintableString2(String name) {
    super(name);
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(19);
    setTagNumber(19);
  }

  public PrintableString2(String name, Object object) {
    super(name);
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(19);
    setTagNumber(19);
    setValue(object);
  }

  @Override
  public void setValue(Object object) {
    // Non-string values are silently ignored, leaving any earlier text in place.
    if (object instanceof String) {
      text = (String) object;
    }
  }

  @Override
  public void decodeContent(byte content[]) {
    TlvHeader hdr = readHeader(content, 0);
    setTagClass(hdr.tagClass);
    setTagging(hdr.constructed);
    setTagNumber(hdr.tagNumber);
    setUniversalTag(19);

    // A header whose offset plus length runs past the buffer makes this String constructor throw
    // IndexOutOfBoundsException.
    text = new String(content, hdr.contentOffset, hdr.contentLength);
  }

  @Override
  public Object getValue() {
    return text;
  }

  @Override
  protected byte[] encodeContent() {
    return text.getBytes();
  }

  @Override
  public String toString() {
    // Once text is set, toString returns only the text, not the base description.
    if (text != null) {
      return text;
    }

    return new String(super.toString());
  }

  public static void main(String args[]) {
    PrintableString2 ps =
        new PrintableString2(const_.S1(87), const_.S1(88));
    System.out.println(ps.toString());

    byte bytes[] = ps.encode();

    for (int i = 0; i < bytes.length; i++) {
      System.out.println(Integer.toString(bytes[i] & 0xff, 16));
    }
  }
}
