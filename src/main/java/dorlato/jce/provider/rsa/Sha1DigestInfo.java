/*
 * Gives DigestInfoBase a fixed prefix table and an algorithm name looked up through const_;
 * getDigestInfoPrefix returns the same shared array on every call.
 */
package dorlato.jce.provider.rsa;

import com.stealien.const_;

/**
 * Supplies the DER encoded DigestInfo prefix for SHA-1 signatures.
 */
public class Sha1DigestInfo extends DigestInfoBase {
  private static final byte digestInfoPrefix[] = {
    0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e,
    0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14
  };

  public Sha1DigestInfo () {
    super (const_.S1 (836));
  }

  @Override
  protected byte[] getDigestInfoPrefix () {
    return digestInfoPrefix;
  }
}
