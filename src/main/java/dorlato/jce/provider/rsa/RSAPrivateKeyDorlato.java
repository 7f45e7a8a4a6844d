/*
 * Holds an RSA private key as a modulus and a private exponent, built either from the two values
 * or by decoding a nine-slot structure from a byte array or from a stream read to its end. Keys
 * decoded from bytes keep those bytes and return them from getEncoded. Keys built from the values
 * have no stored bytes, so getEncoded builds the same nine-slot structure on each call.
 */
package dorlato.jce.provider.rsa;

import com.stealien.const_;

import dorlato.B.A.node.ExtendedNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.interfaces.RSAPrivateKey;

/**
 * This class provides an implementation of a RSA private key.
 */
public final class RSAPrivateKeyDorlato implements RSAPrivateKey         {
  private final static long serialVersionUID = 1001L;

  private BigInteger modulus;
  private BigInteger privateExponent;

  /**
   * Set only by parse, so it stays null for keys built from the two BigIntegers; getEncoded uses
   * null to decide whether to build a new encoding.
   */
  private byte[] encoded;

  /**
   * Creates a new instance of RSAPrivateKeyDorlato
   *
   * @param modulus
   * @param privateExponent
   */
  public RSAPrivateKeyDorlato (final BigInteger modulus, final BigInteger privateExponent) {
    this.modulus = modulus;
    this.privateExponent = privateExponent;
  }

  public RSAPrivateKeyDorlato (final byte[] encoded) {
    parse (encoded);
  }

  /**
   * Reads the whole stream into memory before decoding, and leaves the stream open. Any
   * IOException becomes an unchecked RuntimeException, so callers see no checked exception.
   */
  public RSAPrivateKeyDorlato (final InputStream is) {

    final byte content[];
    try {
      final ByteArrayOutputStream bos = new ByteArrayOutputStream();
      final byte[] buf = new byte [4096];
      int n;
      // read returns -1 at end of stream; only the first n bytes of buf are copied, because the
      // rest may still hold bytes from an earlier, longer read.
      while ((n = is.read (buf)) != -1) {
        bos.write (buf, 0, n);
      }
      content = bos.toByteArray();
    }
    catch (final IOException e) {
      throw new RuntimeException (const_.S1 (837) + e.toString());
    }

    parse (content);
  }

  /**
   * Decodes content and reads slots B through I. Slot B becomes the modulus and slot D the private
   * exponent; the other values stay in locals and are not stored on the key.
   */
  private void parse (final byte[] content) {
    final ExtendedNode p = new ExtendedNode (const_.S1 (838));
    p.decodeContent (content);

    this.modulus = (BigInteger) p.getSlotB().getValue();
    final BigInteger publicExponent = (BigInteger) p.getSlotC().getValue();
    this.privateExponent = (BigInteger) p.getSlotD().getValue();

    final BigInteger primeP = (BigInteger) p.getSlotE().getValue();
    final BigInteger primeQ = (BigInteger) p.getSlotF().getValue();
    final BigInteger primeExponentP = (BigInteger) p.getSlotG().getValue();
    final BigInteger primeExponentQ = (BigInteger) p.getSlotH().getValue();
    final BigInteger crtCoefficient = (BigInteger) p.getSlotI().getValue();

    // The input array is kept as given, so getEncoded returns these exact bytes rather than a new
    // encoding.
    this.encoded = content;
  }

  /**
   * @see java.security.interfaces.RSAKey#getModulus()
   */
  @Override
  public BigInteger getModulus () {
    return this.modulus;
  }

  /**
   * @see java.security.interfaces.RSAPrivateKey#getPrivateExponent()
   */
  @Override
  public BigInteger getPrivateExponent () {
    return this.privateExponent;
  }

  /**
   * @see java.security.Key#getFormat()
   */
  @Override
  public String getFormat () {
    return const_.S1 (841);
  }

  /**
   * @see java.security.Key#getEncoded()
   */
  @Override
  public byte[] getEncoded () {
    // A key built by parse returns its stored bytes; a key built from the values falls through and
    // is encoded on each call.
    if (this.encoded != null) {
      return this.encoded;
    }

    // The nine-field structure that parse reads; the fields that this key does not hold are zero.
    final ExtendedNode p = new ExtendedNode (const_.S1 (838));
    p.getSlotA().setValue (BigInteger.ZERO);
    p.getSlotB().setValue (this.modulus);
    p.getSlotC().setValue (BigInteger.ZERO);
    p.getSlotD().setValue (this.privateExponent);
    p.getSlotE().setValue (BigInteger.ZERO);
    p.getSlotF().setValue (BigInteger.ZERO);
    p.getSlotG().setValue (BigInteger.ZERO);
    p.getSlotH().setValue (BigInteger.ZERO);
    p.getSlotI().setValue (BigInteger.ZERO);
    return p.encode();
  }

  /**
   * @see java.security.Key#getAlgorithm()
   */
  @Override
  public String getAlgorithm () {
    return const_.S1 (839);
  }
}
