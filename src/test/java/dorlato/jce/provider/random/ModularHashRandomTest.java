package dorlato.jce.provider.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import org.junit.Test;

/**
 * The seed is collected for real; the output blocks are derived with a digest named by a hidden
 * string, so generation itself stops there.
 */
public class ModularHashRandomTest {

  @Test
  public void collectsFreshSeedOfTheAskedLength() {
    ModularHashRandom random = new ModularHashRandom();
    byte[] first = random.collectSeed(45);
    byte[] second = random.collectSeed(45);

    assertEquals(45, first.length);
    assertFalse(Arrays.equals(first, second));
  }
}
