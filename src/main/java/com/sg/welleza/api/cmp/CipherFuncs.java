/*
 * Wraps the symmetric and RSA operations used on certificate responses. Each DES_OFB helper builds
 * a new block cipher per call, with the IV taken from the default-charset bytes of a fixed string.
 * Encryption initializes with mode 1 and decryption with mode 2.
 */
package com.sg.welleza.api.cmp;

import com.sg.welleza.api.crypto.SGBlockCipher;
import com.sg.welleza.api.crypto.SGRsaCipher;
import com.sg.welleza.api.crypto.SGSecretKey;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.exception.SGException;
import com.sg.welleza.api.key.SGPrivateKey;
import com.stealien.const_;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;

import zenvetia.core.javax.crypto.BadPaddingException;
import zenvetia.core.javax.crypto.Cipher;
import zenvetia.core.javax.crypto.IllegalBlockSizeException;
import zenvetia.core.javax.crypto.NoSuchPaddingException;

public class CipherFuncs
{
  public static byte[] decryptDES_OFB(byte[] key, byte[] data)
    throws SGCryptoException, SGException
  {
    byte[] iv = const_.S3(8320).getBytes();
    SGBlockCipher cipher = new SGBlockCipher(const_.S3(8321));
    cipher.init(2, new SGSecretKey(key, iv));
    return cipher.doFinal(data);
  }

  /**
   * Unlike encryptRSA, this declares SGCryptoException rather than returning null on failure.
   */
  public static byte[] decryptRSA(SGPrivateKey key, byte[] data)
    throws SGCryptoException
  {
    SGRsaCipher cipher = new SGRsaCipher(const_.S3(8322));
    cipher.init(key);
    return cipher.doFinal(data);
  }

  public static byte[] encryptDES_OFB(byte[] key, byte[] data)
    throws SGCryptoException, SGException
  {
    byte[] iv = const_.S3(8323).getBytes();
    SGBlockCipher cipher = new SGBlockCipher(const_.S3(8324));
    cipher.init(1, new SGSecretKey(key, iv));
    return cipher.doFinal(data);
  }

  /**
   * Needs the ZenveTia_advance provider registered with Security. Any listed failure prints its
   * stack trace and returns null, so callers must check the result.
   */
  public static byte[] encryptRSA(PublicKey key, byte[] data)
  {
    try
    {
      Cipher cipher = Cipher.getInstance("RSA", "ZenveTia_advance");
      cipher.init(1, key);
      return cipher.doFinal(data);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace(); } catch (NoSuchPaddingException e) {
      e.printStackTrace(); } catch (NoSuchProviderException e) {
      e.printStackTrace(); } catch (InvalidKeyException e) {
      e.printStackTrace(); } catch (IllegalStateException e) {
      e.printStackTrace(); } catch (IllegalBlockSizeException e) {
      e.printStackTrace(); } catch (BadPaddingException e) {
      e.printStackTrace(); }
    return null;
  }
}
