package dorlato.B.A.node;

import dorlato.ber.Integer;
import dorlato.ber.Sequence2;

import com.stealien.const_;

/**
 * A sequence of three Integer components, encoded in the order first, second, third.
 */
public class TripleNode extends Sequence2 {

  private Integer first;
  private Integer second;
  private Integer third;

  public TripleNode() {
    super(const_.S1(30));
    this.first = new Integer(const_.S1(31));
    this.second = new Integer(const_.S1(32));
    this.third = new Integer(const_.S1(33));
    initFields();
  }

  public TripleNode(String name) {
    super(name);
    this.first = new Integer(const_.S1(34));
    this.second = new Integer(const_.S1(35));
    this.third = new Integer(const_.S1(36));
    initFields();
  }

  public void setThird(Integer third) {
    this.third = third;
  }

  public void setSecond(Integer second) {
    this.second = second;
  }

  public void setFirst(Integer first) {
    this.first = first;
  }

  @Override
  public byte[] encode() {
    // The components are rebuilt from the current fields, so values given to the setters take
    // effect here. Without clear they would be appended a second time.
    super.clear();
    initFields();
    return super.encode();
  }

  public Integer getSecond() {
    return second;
  }

  /**
   * The order of these calls fixes the encoding order.
   */
  protected void initFields() {
    super.addComponent(first);
    super.addComponent(second);
    super.addComponent(third);
  }

  public Integer getFirst() {
    return first;
  }

  public Integer getThird() {
    return third;
  }
}
