package dorlato.B.A.node;

import dorlato.ber.Integer;
import dorlato.ber.Sequence2;

import com.stealien.const_;

/**
 * A sequence of two Integer components, encoded as first then second.
 */
public class PairNode extends Sequence2 {

  private Integer first;
  private Integer second;

  public PairNode() {
    this(const_.S1(37));
  }

  public PairNode(String name) {
    super(name);
    this.first = new Integer(const_.S1(38));
    this.second = new Integer(const_.S1(39));
    initFields();
  }

  public void setFirst(Integer first) {
    this.first = first;
  }

  @Override
  public byte[] encode() {
    // Clearing and re-adding picks up fields replaced through the setters and avoids duplicate
    // components.
    super.clear();
    initFields();
    return super.encode();
  }

  public void setSecond(Integer second) {
    this.second = second;
  }

  protected void initFields() {
    super.addComponent(first);
    super.addComponent(second);
  }

  public Integer getFirst() {
    return first;
  }

  public Integer getSecond() {
    return second;
  }

}
