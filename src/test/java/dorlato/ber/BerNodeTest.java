package dorlato.ber;

import dorlato.B.A.node.PairNode;
import org.junit.Test;

public class BerNodeTest {

  @Test(expected = IndexOutOfBoundsException.class)
  public void integerLongerThanItsDataIsRefused() {
    new Integer("n").decodeContent(new byte[] {0x02, 0x05, 0x01, 0x02});
  }

  @Test(expected = IndexOutOfBoundsException.class)
  public void sequenceComponentLongerThanItsDataIsRefused() {
    new PairNode("p").decodeContent(new byte[] {0x30, 0x06, 0x02, 0x01, 0x05, 0x02, 0x04, 0x01});
  }
}
