package dorlato.ber;

import com.stealien.const_;

import java.math.BigInteger;

/**
 * Integer provides a simple storage and retrieval mechanism for BER encoded
 * integers.
 *
 */
public class Integer
    extends AbstractBerNode  {

  private Object rawObject;

  private BigInteger parsedValue;
  private BigInteger value;


  /**
   * Constructs a new integer with no name or value.
   *
   */
  public Integer() {
    super("");
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(2);
    setTagNumber(2);
  }

  /**
   * Constructs a new integer with no value.
   * @param name a <tt>String</tt> value
   */
  public Integer(String name) {
    super(name);
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(2);
    setTagNumber(2);
  }

  /**
   * Constructs a new integer with the given value, see <tt>setValue</tt>.
   *
   * @param name a <tt>String</tt> value - simply a human-readable name of the object
   * @param object an <tt>Object</tt> value - the object to store
   */
  public Integer(String name, Object object) {
    super(name);
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(2);
    setTagNumber(2);
    setValue(object);
  }

  /**
   * Updates the value of the integer.  If value is a string, then it is
   * set to the BigInteger equivalent represented by the string.  If it is
   * a BigInteger object, it is set straight.  An object of the one other
   * accepted class is saved off as the raw object and placed on the wire
   * using its <tt>toByteArray</tt> method; anything else is rejected.
   *
   * @param object an <tt>Object</tt> value
   */
  @Override
  public void setValue(Object object) {
    if (object instanceof java.math.BigInteger) {
      value = (BigInteger) object;
      rawObject = null;
    }
    else if (object instanceof java.lang.String) {
      value = new BigInteger( (String) object);
      rawObject = null;
    }
    else if (object.getClass().getName().equals(const_.S1(83))) {
      rawObject = object;
    }
    else {
      throw new IllegalArgumentException(const_.S1(84) + object);
    }
  }

  @Override
  public void decodeContent(byte content[]) {
    TlvHeader hdr = readHeader(content, 0);
    setTagClass(hdr.tagClass);
    setTagging(hdr.constructed);
    setTagNumber(hdr.tagNumber);

    if (hdr.contentOffset < 0 || hdr.contentLength < 0
        || hdr.contentLength > content.length - hdr.contentOffset) {
      throw new IndexOutOfBoundsException("content length " + hdr.contentLength
          + " exceeds available data");
    }

    byte int_content[] = new byte[hdr.contentLength];
    System.arraycopy(content, hdr.contentOffset, int_content, 0, hdr.contentLength);
    value = new BigInteger(int_content);
  }

  @Override
  public boolean isComposite() {
    if (parsedValue == null) {
      return false;
    }
    else if (value == null && parsedValue != null) {
      return true;
    }
    else if (value != null && parsedValue != null) {
      if (value.equals(parsedValue)) {
        return true;
      }
      else {
        return false;
      }
    }

    return false;
  }

  public boolean isEqualTo(Integer integer) {
    return value.compareTo( (BigInteger) integer.getValue()) == 0;

  }

  @Override
  public Object getValue() {
    if (rawObject != null) {
      return rawObject;
    }
    else if (value != null) {
      return value;
    }
    else if (parsedValue != null) {
      return parsedValue;
    }

    return null;
  }

  @Override
  public void setContent(Object object) {
    if (object instanceof java.math.BigInteger) {
      parsedValue = (BigInteger)object;
    }
    if (object instanceof java.lang.String) {
      parsedValue = new BigInteger( (String) object);
    }
  }

  @Override
  public Object getContent() {
    return parsedValue;
  }

  /**
   * Encodes this integer.  A raw object is encoded using its
   * <tt>toByteArray</tt> method, otherwise the two's-complement bytes of
   * the value are returned.
   *
   * @return a <tt>byte[]</tt> value containing the integer bytes
   */
  @Override
  protected byte[] encodeContent() {
    if (rawObject != null) {
      Class rawClass = rawObject.getClass();
      try {
        return (byte[]) rawClass.getMethod("toByteArray", null).
            invoke(rawObject, null);
      }
      catch (Exception e) {
        throw new IllegalStateException(const_.S1(85) + e);
      }
    }
    else {
      return value.toByteArray();
    }
  }

  @Override
  public String toString() {
    if (value != null) {
      return new String(super.toString() + const_.S1(86) +
                        value.toString());
    }

    return new String(super.toString());
  }

  public static void main(String args[]) {
    byte msg[] = new byte[3];
    msg[0] = 2;
    msg[1] = 1; // length

    byte negativeMsg[] = new byte[4];
    negativeMsg[0] = 2;
    negativeMsg[1] = 2;
    negativeMsg[3] = (byte) 0x80;

    byte zeroMsg[] = {};

    Integer a = new Integer(const_.S1(82));
    a.decodeContent(msg);
    System.out.println(a.toString());

    a.decodeContent(new byte[0]);
    System.out.println(a.toString());

    a.decodeContent(new byte[0]);
    System.out.println(a.toString());

    a.decodeContent(negativeMsg);
    System.out.println(a.toString());

    a.decodeContent(new byte[0]);
    System.out.println(a.toString());

    byte bytes[] = a.encode();

    for (int i = 0; i < bytes.length; i++) {
      System.out.println(java.lang.Integer.toString(bytes[i] & 0xff, 16));
    }

    a.decodeContent(zeroMsg);
    System.out.println(a.toString());

    bytes = a.encode();

    for (int i = 0; i < bytes.length; i++) {
      System.out.println(java.lang.Integer.toString(bytes[i] & 0xff, 16));
    }

    if (args.length > 0) {
      BigInteger b = new BigInteger(args[0]);
      bytes = b.toByteArray();

      System.out.println(java.lang.Integer.toString(bytes.length));
      for (int i = 0; i < bytes.length; i++) {
        System.out.println(java.lang.Integer.toString(bytes[i]));
      }
    }
  }
}
