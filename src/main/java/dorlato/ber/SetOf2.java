/*
 * Implements a BER SET OF, universal tag 17 and constructed, holding components of one exact
 * class. Components arrive through addComponent or, during decoding, by creating an instance of
 * the component class for each nested TLV and decoding into it. encodeContent encodes every
 * component and writes the encodings in ascending unsigned byte order, with this class serving as
 * its own comparator.
 */
package dorlato.ber;

import com.stealien.const_;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * A BER SetOf implementation.  It holds any number of components of a
 * single type and encodes them in sorted order.
 *
 */
public class SetOf2
    extends AbstractBerNode
    implements Comparator {
  private Vector elements = new Vector();
  /**
   * Stays null after the one-argument constructor. addComponent then rejects every component, and
   * decodeContent stops at its first element because newInstance on null throws inside the try.
   */
  private Class componentType;

  /**
   * Constructs an empty constructed SetOf object with 17 for a tag number.
   *
   * @param name a <code>String</code> value
   */
  public SetOf2(String name) {
    super(name);
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(17);
    setTagNumber(17);
    setConstructed(true);
  }

  /**
   * Constructs an empty constructed SetOf object with 17 for a tag number.
   * The component type is the given class, or the class of the given object.
   *
   * @param name a <code>String</code> value
   * @param object an <code>Object</code> value
   */
  public SetOf2(String name, Object object) {
    super(name);
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(17);
    setTagNumber(17);
    setConstructed(true);

    // A Class argument is used directly; any other object supplies its runtime class, and a null
    // argument throws NullPointerException.
    if (object instanceof Class) {
      componentType = (Class) object;
    }
    else {
      componentType = object.getClass();
    }
  }

  public static void main(String args[]) {
    try {
      log("SetOf.main: creating a new SetOf");
      SetOf2 set = new SetOf2("setOf", Class.forName("dorlato.ber.Integer"));
      log("SetOf.main: adding integers");
      set.addComponent(new Integer("", "9"));
      set.addComponent(new Integer("", "4"));
      log("SetOf.main: decoding");
      byte bytes[] = set.encode();
      for (int i = 0; i < bytes.length; i++) {
        System.out.print(java.lang.Integer.toString(bytes[i] & 0xff, 16) + " ");
      }
      System.out.println("");
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Matching is by exact class equality, so instances of subclasses are dropped without notice.
   */
  public void addComponent(Asn1Component component) {
    // at least the type must match
    if (component.getClass().equals(componentType)) {
      elements.addElement(component);
    }
  }

  @Override
  public void setValue(Object object) {
    if (object instanceof java.util.Vector) {
      // The vector is taken as given, with no check on the types of its elements.
      elements = (Vector) object;
    }
  }

  @Override
  public void decodeContent(byte content[]) {
    TlvHeader hdr = readHeader(content, 0);
    setTagClass(hdr.tagClass);
    setTagging(hdr.constructed);
    setTagNumber(hdr.tagNumber);

    log(const_.S1(77) + toString());
    log(const_.S1(78) + hdr.toString() + const_.S1(79));
    // Walks the nested TLVs one after another, from the content start to the end the header
    // declares.
    int readerIndex = hdr.contentOffset;
    int counter = 1;

    while (readerIndex <
           hdr.contentOffset + hdr.contentLength) {
      TlvHeader objHdr = readHeader(content, readerIndex);
      log(const_.S1(80) + getName2()
          + const_.S1(81) + objHdr.toString());

      try {
        // newInstance needs an accessible no-argument constructor on the component class.
        // Components are named after the set plus a counter, such as "setOf.1" and "setOf.2", in
        // decode order.
        Asn1Component asn1Comp = (Asn1Component) componentType.newInstance();
        asn1Comp.setName(getName2() + "." + counter++);
        log("SequenceOf.decode: added component "
            + asn1Comp.getName2());
        // The component is added before it is decoded, so if decoding fails the set keeps a member
        // that was never decoded.
        addComponent(asn1Comp);
        if (objHdr.startOffset < 0 || objHdr.contentOffset < objHdr.startOffset
            || objHdr.contentLength < 0
            || objHdr.contentOffset > content.length
            || objHdr.contentLength > content.length - objHdr.contentOffset) {
          throw new IndexOutOfBoundsException("component length "
              + objHdr.contentLength + " exceeds available data");
        }
        // The slice starts at the element's tag rather than its content, because each component's
        // decodeContent reads its own header.
        byte comp[] = new byte[ (objHdr.contentOffset - objHdr.startOffset) +
            objHdr.contentLength];
        System.arraycopy(content, objHdr.startOffset, comp, 0, comp.length);
        asn1Comp.decodeContent(comp);
        log("SequenceOf.decode: done: " + asn1Comp.toString());
      }
      catch (Exception e) {
        // Any failure ends decoding; components added before it stay in the set.
        e.printStackTrace();
        return;
      }

      // Stepping past this element's content lands on the next sibling's header.
      readerIndex = objHdr.contentOffset + objHdr.contentLength;
    }
  }

  @Override
  public Object getValue() {
    return elements;
  }

  /**
   * Returns the first component whose name matches, ignoring case, or null when none does.
   */
  public Asn1Component findComponent(String name) {
    for (int i = 0; i < elements.size(); i++) {
      Asn1Component asn1Comp = (Asn1Component) elements.elementAt(i);
      String sname = asn1Comp.getName2();

      if (sname != null && sname.equalsIgnoreCase(name)) {
        return asn1Comp;
      }
    }

    return null;
  }

  @Override
  protected byte[] encodeContent() {
    int contentLength = 0;
    Vector encodings = new Vector(elements.size());

    for (int i = 0; i < elements.size(); i++) {
      Asn1Component asn1Comp = (Asn1Component) elements.elementAt(i);
      byte encoding[] = asn1Comp.encode();

      // the smallest of the set needs to be encoded first
      // place it into the right spot in the encodings vector

      boolean inserted = false;
      // Each new encoding goes before the first earlier encoding it is smaller than, comparing
      // bytes as unsigned; when one is a prefix of the other, the shorter one counts as smaller.
      for (int j = 0; j < i && !inserted; j++) {
        byte other[] = (byte[]) encodings.elementAt(j);
        int size = (encoding.length < other.length) ? encoding.length : other.length;

        boolean isGreater = false;
        for (int k = 0; k < size; k++) {
          if ((encoding[k] & 0xFF) < (other[k] & 0xff)) {
            encodings.insertElementAt(encoding, j);
            inserted = true;
            break;
          }
          else if ((encoding[k] & 0xFF) > (other[k] & 0xFF)) {
            isGreater = true;
            break;
          }
        }

        // if the two were equal of some length, the shorter one is
        // considered smaller in this case
        //
        if (!inserted && !isGreater && encoding.length < other.length) {
          encodings.insertElementAt(encoding, j);
          inserted = true;
          break;
        }
      }

      if (!inserted) {
        encodings.addElement(encoding);
      }

      contentLength += encoding.length;
    }

    int index = 0;
    byte content[] = new byte[contentLength];

    // The sort applies the same ordering to all encodings and fixes the order they are written in.
    // For example, {02 01 09} and {02 01 04} first differ at index 2, so the one ending in 04 is
    // copied first.
    Collections.sort(encodings, this);
    for (int i = 0; i < encodings.size(); i++) {
      byte encoding[] = (byte[])encodings.elementAt(i);
      System.arraycopy(encoding, 0, content, index, encoding.length);
      index += encoding.length;
    }

    return content;
  }

  @Override
  public int compare(Object obj1, Object obj2) {
    byte b1[] = (byte[])obj1;
    byte b2[] = (byte[])obj2;

    int size = (b1.length < b2.length) ? b1.length : b2.length;
    for (int i = 0; i < size; i++) {
      if ((b1[i] & 0xff) < (b2[i] & 0xff)) {
        return -1;
      }
      else if ((b1[i] & 0xff) > (b2[i] & 0xff)) {
        return 1;
      }
    }

    if (b1.length < b2.length) {
      return -1;
    }
    else if (b1.length > b2.length) {
      return 1;
    }

    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof BerSet) {
      return true;
    }
    return false;
  }

  @Override
  public String toString() {
    return new String(super.toString());
  }
}
