/*
 * Models a BER sequence of two data records, encoded first then second. encode clears the base
 * sequence and registers both current fields again, so records replaced through the setters are
 * picked up.
 */
package dorlato.B.types.sequences;

import dorlato.ber.Sequence2;
import dorlato.util.asn1.DataRecord;

import com.stealien.const_;

public class PairSequence
    extends Sequence2 {
  private DataRecord first = new DataRecord(const_.S1(62));
  private DataRecord second = new DataRecord(const_.S1(63));


  public PairSequence(String cs) {
    super(cs);
    registerComponents();
  }

  public void setFirst(DataRecord first) {
    this.first = first;
  }

  @Override
  public byte[] encode() {
    super.clear();
    registerComponents();
    return super.encode();
  }

  public void setSecond(DataRecord second) {
    this.second = second;
  }

  public DataRecord getFirst() {
    return first;
  }

  public DataRecord getSecond() {
    return second;
  }

  protected void registerComponents() {
    super.addComponent(first);
    super.addComponent(second);
  }

}
