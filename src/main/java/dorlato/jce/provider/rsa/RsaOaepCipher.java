package dorlato.jce.provider.rsa;

import com.stealien.const_;

import dorlato.jce.provider.cipher.SecretKeyEncoder;
import dorlato.jce.provider.key.NonExportableKey;
import dorlato.util.ByteUtils2;
import dorlato.xcrypto.BaseCipherSpi;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

/**
 * RSA cipher with OAEP padding, using SHA-1 and an empty label. Data is
 * encrypted with the public key and decrypted with the private key.
 */
public class RsaOaepCipher extends BaseCipherSpi {
  /** Internally used to indicate a cipher has not yet been initialized */
  private static final int KEY_TYPE_NONE = 0;

  /** Internally used to indicate key passed for encrypting is a public key */
  private static final int KEY_TYPE_PUBLIC = 1;

  /** Internally used to indicate key passed for decrypting is a private key */
  private static final int KEY_TYPE_PRIVATE = 2;

  /** Used as an argument to the init method */
  public static final int ENCRYPT_MODE = 1;

  /** Used as an argument to the init method */
  public static final int DECRYPT_MODE = 2;

  /** Mode value for key wrapping; not accepted by the init method */
  public static final int WRAP_MODE = 3;

  /** Type of key passed to the <code>init</code> method */
  private int keyType = KEY_TYPE_NONE;

  private byte label[] = {};

  private BigInteger modulus;
  private BigInteger publicExponent;
  private BigInteger privateExponent;
  private BigInteger primeP;
  private BigInteger primeQ;
  private BigInteger crtCoefficient;
  private MessageDigest digest;
  private Random random;

  public RsaOaepCipher () {
    try {
      digest = MessageDigest.getInstance ("SHA1");
      random = new SecureRandom();
    } catch (Exception e) {
      throw new InternalError (const_.S1 (813));
    }
  }

  /**
   * Returns the output size, which is the length of the modulus in bytes.
   */
  @Override
  protected int getOutputSize (int inputLength) {
    return modulusByteLength ();
  }

  /**
   * Returns the length of the modulus in bytes.
   *
   * @return the length of the modulus in bytes
   */
  private int modulusByteLength () {
    int bitlen = modulus.bitLength ();
    return (bitlen + 7) / 8;
  }

  /**
   * Encrypts or decrypts the buffered data together with the given input.
   *
   * @param input the data to be encrypted or decrypted
   * @param offset the offset of the data in the input array
   * @param length the length of the data
   *
   * @return the encrypted or decrypted data
   */
  @Override
  protected byte [] doFinal (
    byte[] input, int offset, int length)
        throws IllegalBlockSizeException, BadPaddingException {

    update (input, offset, length);

    byte result[];
    try {
      if (keyType == KEY_TYPE_PUBLIC) {
        result = encryptWithPublicKey();
      }
      else {
        result = decryptWithPrivateKey();
      }
    }
    finally {
      resetBuffer ();
    }
    return result;
  }

  /**
   * Finishes encryption or decryption, placing the results in the specified
   * output array.
   *
   * @param source the input data
   * @param offset the offset of the data in the source array
   * @param length the length of the data
   * @param output array to receive the result
   * @param outputOffset offset in output array to store the result
   *
   * @return number of output bytes stored
   */
  @Override
  protected int doFinalInto (
    byte[] source,
    int offset,
    int length,
    byte[] output,
    int outputOffset)
      throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {

    byte litte[] = doFinal (source, offset, length);
    if (litte.length + outputOffset > output.length) {
      throw new ShortBufferException (const_.S1 (814));
    }

    System.arraycopy (litte, 0, output, outputOffset, litte.length);
    return litte.length;
  }

  /**
   * Returns the algorithm parameters; this cipher has none.
   *
   * @return null
   */
  protected AlgorithmParameters getParameters () {
    return null;
  }

  /**
   * Returns the length of a key for the cipher.
   *
   * @param key the key
   *
   * @return the length of the key in bits
   */
  protected int getKeyBitLength (Key key) {
    RSAKey rsaKey = (RSAKey) key;
    return rsaKey.getModulus().bitLength();
  }

  /**
   * Returns the initialization vector; this cipher has none.
   *
   * @return null
   */
  protected byte[] getIV () {
    return null;
  }

  /**
   * Returns the block size in bytes.
   *
   * @return the block size
   */
  @Override
  protected int getBlockSize () {
    return 0;
  }

  /**
   * Init for this cipher; the parameters are ignored.
   *
   * @param opmode cipher mode
   * @param key cipher key
   *
   * @throws InvalidKeyException if the key is not for this cipher
   */
  @Override
  protected void init (int opmode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {

    init (opmode, key, random);
  }

  /**
   * Init for this cipher; the parameter spec is ignored.
   *
   * @param opmode cipher mode
   * @param key cipher key
   *
   * @throws InvalidKeyException if the key is not for this cipher
   */
  @Override
  protected void init (int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {

    init (opmode, key, random);
  }

  /**
   * Initialize this cipher for the specified mode and key
   *
   * @param operationMode cipher mode
   * @param key cipher key
   * @param random source of randomness for the padding
   *
   * @throws InvalidKeyException if the key is not for this cipher
   */
  @Override
  protected void init (int operationMode, Key key, SecureRandom random)
      throws InvalidKeyException {

    if (operationMode == ENCRYPT_MODE) {
      try {

        keyType = KEY_TYPE_PUBLIC;
        RSAPublicKey publicKey = (RSAPublicKey) key;
        modulus = publicKey.getModulus();
        publicExponent = publicKey.getPublicExponent();
      }
      catch (Exception e) {

        throw new InvalidKeyException (
          const_.S1 (821) + key.getClass ());
      }
    }
    else if (operationMode == DECRYPT_MODE) {
      try {
        keyType = KEY_TYPE_PRIVATE;

        if (key instanceof RSAPrivateCrtKeyImpl) {
          RSAPrivateCrtKeyImpl impl = (RSAPrivateCrtKeyImpl) key;

          this.modulus = impl.getModulus();
          publicExponent = impl.getPublicExponent();
          privateExponent = impl.privateExponentValue();

          primeP = impl.primePValue();
          primeQ = impl.primeQValue();
          crtCoefficient = impl.crtCoefficientValue();
        }
        else if (key instanceof RSAPrivateCrtKey) {
          RSAPrivateCrtKey crt = (RSAPrivateCrtKey) key;

          modulus = crt.getModulus();

          publicExponent = crt.getPublicExponent();
          privateExponent = crt.getPrivateExponent();

          primeP = crt.getPrimeP();
          primeQ = crt.getPrimeQ();
          crtCoefficient = crt.getCrtCoefficient();
        }
        else {
          RSAPrivateKey privateKey = (RSAPrivateKey) key;

          this.modulus = privateKey.getModulus();
          publicExponent = null;
          privateExponent = privateKey.getPrivateExponent();

          primeP = primeQ = crtCoefficient = null;
        }
      }
      catch (Exception e) {

        throw new InvalidKeyException (
          const_.S1 (822) + key.getClass ());
      }
    }
    else {
      throw new UnsupportedOperationException (
        const_.S1 (823) + operationMode);
    }

    this.random = random;
    resetBuffer ();
  }

  /**
   * Unwrap a wrapped key
   *
   * @param wrappedKey the wrapped key
   * @param wrappedKeyAlgorithm wrapped key algorithm
   * @param wrappedKeyType wrapped key type
   *
   * @throws InvalidKeyException if the key is not for this cipher
   * @throws NoSuchAlgorithmException if algorithm is not for this cipher
   */
  @Override
  protected Key unwrap (
    byte[] wrappedKey, String wrappedKeyAlgorithm, int wrappedKeyType)
        throws InvalidKeyException, NoSuchAlgorithmException {

    byte[] encodedKey;

    try {
      encodedKey = doFinal (wrappedKey, 0, wrappedKey.length);
    }
    catch (Exception e) {
      throw new RuntimeException (const_.S1 (820));
    }

    if (wrappedKeyType == 1) {
      if (wrappedKeyAlgorithm.equals (const_.S1 (815)) ||
          wrappedKeyAlgorithm.equals (const_.S1 (816))) {

        return new NonExportableKey (wrappedKeyAlgorithm, encodedKey);
      }
      else {
        return new SecretKeySpec (encodedKey, wrappedKeyAlgorithm);
      }
    }
    else if (wrappedKeyType == 2) {
      throw new IllegalArgumentException (
        const_.S1 (817));
    }
    else if (wrappedKeyType == 3) {
      throw new IllegalArgumentException (
        const_.S1 (818));
    }
    else {
      throw new RuntimeException (const_.S1 (819));
    }
  }

  /**
   * Wrap a key so it can be transmitted.
   *
   * @param key the key to wrap
   *
   * @throws IllegalBlockSizeException
   * @throws InvalidKeyException
   */
  @Override
  protected byte[] wrap (Key key) throws IllegalBlockSizeException, InvalidKeyException {
    byte[] encodedKey;

    if (key instanceof NonExportableKey) {
      NonExportableKey nonExportable = (NonExportableKey) key;
      SecretKeyEncoder encoder = new SecretKeyEncoder (nonExportable);
      encodedKey = encoder.encode();
    }
    else {
      encodedKey = key.getEncoded();
    }

    try {
      return doFinal (encodedKey, 0, encodedKey.length);
    }
    catch (BadPaddingException e) {
      throw new RuntimeException (const_.S1 (824));
    }
  }

  /**
   * Sets the mode.
   *
   * @param modeName the name of the mode to set
   *
   * @throws NoSuchAlgorithmException
   */
  @Override
  protected void setMode (String modeName) throws NoSuchAlgorithmException {
    // no-op
  }

  /**
   * Continues a multi-part encryption or decryption operation. The input
   * is only buffered; nothing is written to the output buffer.
   *
   * @param input the buffer with the input data to be encrypted
   *        or decrypted
   * @param inputOffset the offset in the input buffer
   * @param inputLength the length of the input data
   * @param output the buffer for the encrypted or decrypted data
   * @param outputOffset the offset in the output buffer
   *
   * @exception ShortBufferException
   *
   * @return always 0
   */
  @Override
  protected int updateInto (
    byte [] input,
    int inputOffset,
    int inputLength,
    byte [] output,
    int outputOffset) throws ShortBufferException {

    update (input, inputOffset, inputLength);
    return 0;
  }

  /**
   * Sets the padding mechanism of this cipher.
   *
   * @param paddingName the name of the padding mechanism to use
   *
   * @throws NoSuchPaddingException
   */
  @Override
  protected void setPadding (String paddingName) throws NoSuchPaddingException {
    // no-op
  }

  /**
   * Resets the buffer. When encrypting, the buffer leaves room for the
   * OAEP padding.
   */
  private void resetBuffer () {
    int bufferSize = modulusByteLength ();
    int dsize = digest.getDigestLength ();

    if (keyType == KEY_TYPE_PUBLIC) {
      bufferSize -= 2 * dsize + 2;
    }

    buffer = new byte[bufferSize];
    bufferOffset = 0;
  }

  private byte buffer[];
  private int bufferOffset;

  /**
   * Inserts the specified buffer of clear data into the internal
   * buffer and returns null.
   *
   * @param input the input data to be encrypted or decrypted
   * @param offset the offset in <code>input</code>
   * @param length the length of the data to process
   *
   * @return null
   */
  @Override
  protected byte [] update (byte input[], int offset, int length) {
    if (keyType == 0) {
      throw new IllegalArgumentException (const_.S1 (825));
    }

    if (bufferOffset + length > buffer.length) {
      throw new IllegalArgumentException (const_.S1 (826));
    }

    System.arraycopy (input, offset, buffer, bufferOffset, length);
    bufferOffset += length;
    return null;
  }

  /**
   * MGF1 mask generation with the cipher's digest.
   *
   * @param data the seed
   * @param lengthInBytes the length of the mask
   *
   * @return the mask
   */
  byte[] mgf1 (byte[] data, int lengthInBytes) {
    int hLen = this.digest.getDigestLength();

    byte maskBase[] = {};
    int counter = (lengthInBytes + hLen - 1)/hLen;
    for (int i = 0; i < counter; i++) {
      byte coded[] = {
        (byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i};

      byte concat[] = ByteUtils2.concat (data, coded);
      byte iter[] = this.digest.digest (concat);
      maskBase = ByteUtils2.concat (maskBase, iter);
    }

    byte out[] = new byte [lengthInBytes];
    System.arraycopy (maskBase, 0, out, 0, lengthInBytes);
    return out;
  }

  /**
   * OAEP-encodes a message.
   *
   * @param message the message
   * @param extra the label
   *
   * @return the encoded block, as long as the modulus
   */
  byte[] oaepEncode (byte[] message, byte[] extra) {
    int keyBytes = this.modulusByteLength ();
    int hLen = this.digest.getDigestLength();
    int mLen = message.length;
    int dbLen = keyBytes - hLen - 1;

    /*
     * DB = Hash (L) || PS || 0x01 || M
     */
    this.digest.reset();
    extra = this.digest.digest (extra);     // = Hash (L)

    byte out[] = new byte [dbLen];
    System.arraycopy (extra, 0, out, 0, hLen);

    int idx = dbLen - hLen - mLen - 1 + hLen;
    out[idx] = (byte) 0x01;
    System.arraycopy (message, 0, out, idx + 1, mLen);

    byte seed[] = new byte [hLen];
    if (this.random == null) {
      this.random = new SecureRandom();
    }

    this.random.nextBytes (seed);

    byte mask[] = mgf1 (seed, dbLen);
    byte db[] = new byte [out.length];
    for (int i = 0; i != db.length; i++) {
      db[i] = (byte)(out[i] ^ mask[i]);
    }

    mask = mgf1 (db, hLen);
    byte maskedSeed[] = new byte [hLen];

    for (int i = 0; i != maskedSeed.length; i++) {
      maskedSeed[i] = (byte)(seed[i] ^ mask[i]);
    }

    byte EM[] = new byte [keyBytes];

    System.arraycopy (maskedSeed, 0, EM, 1, hLen);
    System.arraycopy (db, 0, EM, hLen + 1, dbLen);

    return EM;
  }

  /**
   * Encrypts the buffered data with the public key.
   *
   * @return the encrypted data
   */
  byte[] encryptWithPublicKey () {
    int modulusLength = modulusByteLength ();

    byte input[] = new byte [this.bufferOffset];
    System.arraycopy (this.buffer, 0, input, 0, this.bufferOffset);

    byte output[] = oaepEncode (input, this.label);

    BigInteger encrypted = RSACoreMath.modPow2 (
      new BigInteger (1, output), modulus, publicExponent);

    return ByteUtils2.toByteArray (encrypted, modulusLength);
  }

  /**
   * Decodes an OAEP-encoded block.
   *
   * @param EM the encoded block
   * @param extra the label
   *
   * @return the message
   */
  byte[] oaepDecode (byte[] EM, byte[] extra) {
    int keyBytes = this.modulusByteLength ();
    int hLen = this.digest.getDigestLength();
    int dbLen = keyBytes - hLen - 1;
    this.digest.reset();
    extra = this.digest.digest (extra);     // = Hash (L)

    byte b0 = EM[0];

    byte maskedSeed[] = new byte [hLen];
    System.arraycopy (EM, 1, maskedSeed, 0, hLen);

    byte maskedDB[] = new byte [dbLen];
    System.arraycopy (EM, 1 + hLen, maskedDB, 0, dbLen);

    byte seedMask[] = mgf1 (maskedDB, hLen);
    byte salt[] = new byte[seedMask.length];

    for (int index = 0; index < hLen; index++) {
      salt[index] = (byte) (maskedSeed[index] ^ seedMask[index]);
    }

    byte auth[] = mgf1 (salt, dbLen);
    byte db[] = new byte[dbLen];
    for (int i = 0; i < db.length; i++) {
      db[i] = (byte)(maskedDB[i] ^ auth[i]);
    }

    //
    // check the hash of the encoding params.
    //
    byte lHash[] = new byte [hLen];
    System.arraycopy (db, 0, lHash, 0, hLen);

    boolean lHashOk = MessageDigest.isEqual (extra, lHash);

    //
    // find the data block
    //
    int index = db.length;
    boolean found = false;
    boolean badPs = false;
    for (int i = hLen; i != db.length; i++) {
      boolean isOne = db[i] == 0x01; // this value indicates the end of PS block
      badPs |= !found & !isOne & db[i] != 0x00;
      if (!found & isOne) {
        index = i;
      }
      found |= isOne;
    }

    if ((b0 != 0) | !lHashOk | badPs | !found) {
      throw new IllegalArgumentException (const_.S1 (828));
    }

    byte output[] = new byte [db.length - index - 1];
    System.arraycopy (db, index + 1, output, 0, output.length);
    return output;
  }

  /**
   * Decrypts the buffered data with the private key.
   *
   * @return the decrypted data
   */
  byte[] decryptWithPrivateKey () {
    int modulusLength = this.modulusByteLength ();

    byte input[] = new byte [this.bufferOffset];
    System.arraycopy (this.buffer, 0, input, 0, this.bufferOffset);

    if (input.length != modulusLength) {
      throw new IllegalArgumentException (
        const_.S1 (831) + input.length);
    }

    BigInteger decrypted;
    decrypted = RSACoreMath.modPowCrt (
      new BigInteger (1, input), modulus, publicExponent,
      privateExponent, primeP, primeQ, crtCoefficient);

    byte bytes[] = ByteUtils2.toByteArray (decrypted, modulusLength);
    return oaepDecode (bytes, this.label);
  }
}
