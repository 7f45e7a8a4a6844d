/*
 * Holds an RSA public key as a modulus and a public exponent, given directly or decoded from a
 * two-element node. The first element is read as the modulus and the second as the exponent.
 * getEncoded builds a new pair in the same order on each call.
 */
package dorlato.jce.provider.rsa;

import com.stealien.const_;

import dorlato.B.A.node.PairNode;
import dorlato.ber.Integer;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

/**
 * Provides an internal representation for RSA public keys.
 */
public final class RsaPublicKeyImpl implements RSAPublicKey {
  private final static long serialVersionUID = 1001L;

  private final BigInteger modulus;
  private final BigInteger publicExponent;

  /**
   * Creates a new instance of RsaPublicKeyImpl
   *
   * @param modulus
   * @param publicExponent
   */
  public RsaPublicKeyImpl (final BigInteger modulus, final BigInteger publicExponent) {
    this.modulus = modulus;
    this.publicExponent = publicExponent;
  }

  /**
   * Decoding sets both final fields from the node's two values, so these bytes must hold two
   * BigInteger elements in modulus, exponent order.
   */
  public RsaPublicKeyImpl (final byte[] encoded) {
    final PairNode seq = new PairNode (const_.S1 (832));

    seq.decodeContent (encoded);

    this.modulus = (BigInteger) seq.getFirst().getValue();
    this.publicExponent = (BigInteger) seq.getSecond().getValue();
  }

  /**
   * @see java.security.interfaces.RSAKey#getModulus()
   */
  @Override
  public BigInteger getModulus () {
    return this.modulus;
  }

  /**
   * @see java.security.interfaces.RSAPublicKey#getPublicExponent()
   */
  @Override
  public BigInteger getPublicExponent () {
    return this.publicExponent;
  }

  /**
   * @see java.security.Key#getFormat()
   */
  @Override
  public String getFormat () {
    return const_.S1 (835);
  }

  /**
   * @see java.security.Key#getEncoded()
   */
  @Override
  public byte[] getEncoded () {
    // Any failure while building or encoding the pair is replaced by a RuntimeException whose
    // message comes from const_.
    try {
      final PairNode seq = new PairNode ("rpubk");
      seq.setFirst (new Integer ("n", this.modulus));
      seq.setSecond (new Integer ("e", this.publicExponent));
      return seq.encode();
    }
    catch (final Exception e) {
      throw new RuntimeException (const_.S1 (834));
    }
  }

  /**
   * @see java.security.Key#getAlgorithm()
   */
  @Override
  public String getAlgorithm () {
    return const_.S1 (833);
  }
}
