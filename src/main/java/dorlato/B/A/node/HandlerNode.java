package dorlato.B.A.node;

import dorlato.ber.SequenceOf;

import com.stealien.const_;

/**
 * A SequenceOf whose element template is a TripleNode.
 */
public class HandlerNode extends SequenceOf {

  public HandlerNode() {
    super(const_.S1(51), new TripleNode(const_.S1(52)));
  }

  public HandlerNode(String name) {
    super(name, new TripleNode(const_.S1(53)));
  }

}
