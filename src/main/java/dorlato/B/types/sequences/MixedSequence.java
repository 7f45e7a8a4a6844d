/*
 * Models a BER sequence of an octet string, two integers and a data record, with total and flag
 * marked required. The constructor registers the four fields with the base sequence. encode clears
 * that registration and registers the current fields again, so objects swapped in through the
 * setters are the ones that get encoded.
 */
package dorlato.B.types.sequences;

import dorlato.ber.Integer;
import dorlato.ber.OctetString2;
import dorlato.ber.Sequence2;
import dorlato.util.asn1.DataRecord;

import com.stealien.const_;

public class MixedSequence
    extends Sequence2 {
  private OctetString2 name2 = new OctetString2(const_.S1(64));
  private Integer count = new Integer(const_.S1(65));
  private Integer total = new Integer(const_.S1(66));
  private DataRecord flag = new DataRecord(const_.S1(67));


  public MixedSequence(String cs) {
    super(cs);
    registerComponents();
  }

  public void setName3(OctetString2 name2) {
    this.name2 = name2;
  }

  @Override
  public byte[] encode() {
    // Clearing before registering again keeps each field from being added a second time on top of
    // the constructor's registration.
    super.clear();
    registerComponents();
    return super.encode();
  }

  public void setFlag(DataRecord flag) {
    this.flag = flag;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public Integer getTotal() {
    return total;
  }

  public OctetString2 getName3() {
    return name2;
  }

  public Integer getCount() {
    return count;
  }

  public DataRecord getFlag() {
    return flag;
  }

  /**
   * The order of the add calls fixes the encoding order: name, count, total, then flag.
   */
  protected void registerComponents() {
    super.addComponent(name2);
    super.addComponent(count);

    super.addComponent(total);
    total.setRequired(true);

    flag.setRequired(true);
    super.addComponent(flag);
  }

}
