/*
 * Helpers for block encryption with an embedded integrity check, and for RSA encryption with a
 * certificate and decryption with a private key. Block encryption puts a 20-byte SHA-1 digest of
 * the plaintext in front of it before encrypting. Block decryption splits the digest off again and
 * compares it, so data must be encrypted and decrypted here with the same key. The RSA helpers add
 * no digest framing. They turn SGCryptoException into IllegalArgumentException.
 */
package com.ellazo.km;

import com.sg.welleza.api.crypto.SGBlockCipher;
import com.sg.welleza.api.crypto.SGRsaCipher;
import com.sg.welleza.api.crypto.SGSecretKey;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.api.key.SGCertificateFactory;
import com.sg.welleza.api.key.SGPrivateKey;
import com.stealien.const_;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Arrays;

import zenvetia.core.javax.crypto.MessageDigest;

class CipherFunctions
{
    // The decrypted block is a 20-byte SHA-1 digest followed by the plaintext.
    protected byte[] decrypt(SGBlockCipher cipher, byte[] source) throws SGCryptoException
    {
        byte[] data     = cipher.doFinal(source);
        byte[] digest   = new byte[20];
        // A decrypted block shorter than 20 bytes makes this size negative, and the allocation
        // throws NegativeArraySizeException.
        byte[] output   = new byte[data.length - digest.length];
        System.arraycopy(data,   0, digest, 0, digest.length);
        System.arraycopy(data, digest.length, output, 0, output.length);

        // Example: a 36-byte decrypted block splits into a 20-byte digest and 16 bytes of
        // plaintext; if the digest of those 16 bytes differs, SGCryptoException is thrown.
        if (!Arrays.equals(digest, getSHA1Digest(output)))
            throw new SGCryptoException(const_.S2(3749));

        return output;
    }

    protected byte[] decrypt(SGSecretKey key, byte[] data) throws SGCryptoException
    {
        SGBlockCipher cipher = new SGBlockCipher();
        // A new cipher is built on each call, so no state carries over between calls; mode 2 here
        // pairs with mode 1 in encrypt(SGSecretKey, byte[]).
        cipher.init(2, key);
        return decrypt(cipher, data);
    }

    protected byte[] decryptRSA(SGPrivateKey key, byte[] data)
    {
        try
        {
            SGRsaCipher cipher = new SGRsaCipher();
            cipher.init(key);
            return cipher.doFinal(data);
        }
        catch (SGCryptoException e)
        {
            // Only the library message is kept, not the cause.
            throw new IllegalArgumentException(const_.S2(3750) + e.getMessage());
        }
    }

    protected byte[] encrypt(SGBlockCipher cipher, byte[] data) throws SGCryptoException
    {
        byte[] digest = getSHA1Digest(data);
        // Example: 16 bytes of input give a 36-byte block, the 20-byte digest followed by the
        // data.
        byte[] block  = new byte[digest.length + data.length];
        System.arraycopy(digest, 0, block, 0,             digest.length);
        System.arraycopy(data,   0, block, digest.length, data.length);

        return cipher.doFinal(block);
    }

    protected byte[] encrypt(SGSecretKey key, byte[] data) throws SGCryptoException
    {
        SGBlockCipher cipher = new SGBlockCipher();
        cipher.init(1, key);
        return encrypt(cipher, data);
    }

    protected byte[] encryptRSA(SGCertificate certificate, byte[] data)
    {
        try
        {
            SGRsaCipher cipher = new SGRsaCipher();
            cipher.init(certificate);
            return cipher.doFinal(data);
        }
        catch (SGCryptoException e)
        {
            // Unlike the other wrappers, this one keeps the original exception as the cause.
            IllegalArgumentException exception = new IllegalArgumentException(const_.S2(3751));
            exception.initCause(e);
            throw exception;
        }
    }

    protected byte[] encryptRSA(byte[] certBin, byte[] data)
    {
        try
        {
            // Bytes that cannot be parsed as a certificate give IllegalArgumentException with the
            // parser message.
            return encryptRSA(SGCertificateFactory.getInstance().generateCertificate(certBin), data);
        }
        catch (SGCryptoException e)
        {
            throw new IllegalArgumentException(const_.S2(3752) + e.getMessage());
        }
    }

    protected byte[] getSHA1Digest(byte[] data)
    {
        try
        {
            // SHA-1 yields 20 bytes, which matches the fixed digest length decrypt splits off; a
            // missing algorithm or provider becomes IllegalStateException.
            MessageDigest digest = MessageDigest.getInstance("SHA1", "ZenveTia_advance");
            digest.update(data);
            return digest.digest();
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(const_.S2(3754) + e.getMessage());
        }
        catch (NoSuchProviderException e)
        {
            throw new IllegalStateException(const_.S2(3753) + e.getMessage());
        }
    }
}
