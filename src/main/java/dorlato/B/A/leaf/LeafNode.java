package dorlato.B.A.leaf;

import dorlato.ber.SequenceOf;
import dorlato.util.asn1.RootGroup;

import com.stealien.const_;

/**
 * A named SequenceOf whose element template is a RootGroup.
 */
public class LeafNode extends SequenceOf {

  public LeafNode(String name) {
    super(name, new RootGroup(const_.S1(27)));
  }
}
