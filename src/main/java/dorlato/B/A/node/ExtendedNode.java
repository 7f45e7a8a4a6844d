package dorlato.B.A.node;

import dorlato.ber.Integer;
import dorlato.ber.Sequence2;

import com.stealien.const_;

/**
 * Nine Integer slots, A to I, followed by a HandlerNode, encoded in that order.
 */
public class ExtendedNode extends Sequence2 {

  private Integer slotA = new Integer(const_.S1(41));
  private Integer slotB = new Integer(const_.S1(42));
  private Integer slotC = new Integer(const_.S1(43));
  private Integer slotD = new Integer(const_.S1(44));
  private Integer slotE = new Integer(const_.S1(45));
  private Integer slotF = new Integer(const_.S1(46));
  private Integer slotG = new Integer(const_.S1(47));
  private Integer slotH = new Integer(const_.S1(48));
  private Integer slotI = new Integer(const_.S1(49));
  /**
   * Field initializers run before the constructor body, so initSlots never sees a null slot.
   */
  private HandlerNode handler = new HandlerNode(const_.S1(50));

  public ExtendedNode() {
    this(const_.S1(40));
  }

  public ExtendedNode(String name) {
    super(name);
    initSlots();
  }

  /**
   * A replaced handler takes effect at the next encode, which also marks it required.
   */
  public void setHandler(HandlerNode handler) {
    this.handler = handler;
  }

  @Override
  public byte[] encode() {
    // Rebuilds the components from the current fields so that setter changes are encoded and
    // nothing is added twice.
    super.clear();
    initSlots();
    return super.encode();
  }

  public void setSlotB(Integer slotB) {
    this.slotB = slotB;
  }

  public void setSlotE(Integer slotE) {
    this.slotE = slotE;
  }

  public void setSlotH(Integer slotH) {
    this.slotH = slotH;
  }

  public void setSlotF(Integer slotF) {
    this.slotF = slotF;
  }

  public void setSlotD(Integer slotD) {
    this.slotD = slotD;
  }

  public void setSlotI(Integer slotI) {
    this.slotI = slotI;
  }

  public void setSlotA(Integer slotA) {
    this.slotA = slotA;
  }

  public void setSlotG(Integer slotG) {
    this.slotG = slotG;
  }

  public void setSlotC(Integer slotC) {
    this.slotC = slotC;
  }

  public Integer getSlotE() {
    return slotE;
  }

  public Integer getSlotB() {
    return slotB;
  }

  public Integer getSlotC() {
    return slotC;
  }

  public Integer getSlotA() {
    return slotA;
  }

  public Integer getSlotH() {
    return slotH;
  }

  public Integer getSlotI() {
    return slotI;
  }

  public Integer getSlotF() {
    return slotF;
  }

  public Integer getSlotD() {
    return slotD;
  }

  public HandlerNode getHandler() {
    return handler;
  }

  protected void initSlots() {
    super.addComponent(slotA);
    super.addComponent(slotB);
    super.addComponent(slotC);
    super.addComponent(slotD);
    super.addComponent(slotE);
    super.addComponent(slotF);
    super.addComponent(slotG);
    super.addComponent(slotH);
    super.addComponent(slotI);
    super.addComponent(handler);
    // The handler is marked required each time the slots are registered, so any handler set later
    // becomes required as well.
    handler.setRequired(true);
  }

  public Integer getSlotG() {
    return slotG;
  }

}
