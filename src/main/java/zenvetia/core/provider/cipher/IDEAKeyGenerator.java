package zenvetia.core.provider.cipher;

/**
 * This class implements an IDEA key generator.
 */
public class IDEAKeyGenerator extends RawKeyGenerator {

   /**
    * Default constructor.
    */
   public IDEAKeyGenerator() {
      super("IDEA", 128);
   }

   /**
    * Only 128-bit keys are accepted.
    * 
    * @param keyLength
    *            the desired key length to test.
    * 
    * @return <code>true</code> if key length is valid.
    */
   @Override
   protected boolean isValidKeySize(int keyLength) {
      return keyLength == 128;
   }

   /**
    * Test for a weak IDEA encryption key by checking the key data against the
    * bit patterns of the known weak key classes.
    * 
    * @param keyData
    *            the key data to test.
    * 
    * @return true if the key matches a weak key pattern.
    */
   @Override
   protected boolean isWeakKey(byte[] keyData) {
      if (keyData[0] != 0 || keyData[1] != 0 || keyData[2] != 0 || (keyData[3] & 0xc0) != 0 || (keyData[5] & 0x7f) != 0 || keyData[6] != 0 || keyData[7] != 0 || keyData[8] != 0 || (keyData[10] & 0x0f) != 0 || keyData[11] != 0) {
         return false;
      }
      if ((keyData[12] & 0xe0) != 0) {
         return false;
      }
      if ((keyData[3] & 0x07) == 0 && keyData[4] == 0 && keyData[5] == 0 && (keyData[9] & 0x1f) == 0 && keyData[10] == 0 && keyData[12] == 0 && (keyData[13] & 0xfe) == 0) {
         return true;
      }
      if ((keyData[15] & 0x1f) == 0) {
         return true;
      }
      return false;
   }
}
