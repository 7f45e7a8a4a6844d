/*
 * Models a BER sequence of an octet string followed by an integer. Both fields are registered at
 * construction and again on each encode after the base sequence is cleared, so replacements made
 * through the setters take effect at the next encode.
 */
package dorlato.B.types.sequences;

import dorlato.ber.Integer;
import dorlato.ber.OctetString2;
import dorlato.ber.Sequence2;

import com.stealien.const_;

public class OctetIntegerSequence
    extends Sequence2 {
  private OctetString2 octets = new OctetString2(const_.S1(60));
  private Integer number = new Integer(const_.S1(61));


  public OctetIntegerSequence(String cs) {
    super(cs);
    registerComponents();
  }

  public void setOctets(OctetString2 octets) {
    this.octets = octets;
  }

  @Override
  public byte[] encode() {
    super.clear();
    registerComponents();
    return super.encode();
  }

  public void setNumber(Integer number) {
    this.number = number;
  }

  public OctetString2 getOctets() {
    return octets;
  }

  public Integer getNumber() {
    return number;
  }

  /**
   * The two add calls set the encoding order: octets first, then number.
   */
  protected void registerComponents() {
    super.addComponent(octets);
    super.addComponent(number);
  }

}
