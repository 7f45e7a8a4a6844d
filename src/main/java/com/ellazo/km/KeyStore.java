package com.ellazo.km;

import com.sg.welleza.api.crypto.SGSecretKey;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGKeyFactory;
import com.sg.welleza.api.key.SGPrivateKey;
import com.sg.welleza.api.key.impl.RAWPrivateKey;

import java.security.SecureRandom;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.openssl.PEMException;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

/**
 * Keeps private keys sealed in memory: store seals a key under a secret key made for this process,
 * and transform opens it again for the ciphers and signers.
 */
public class KeyStore extends CipherFunctions
{
    private static KeyStore instance;

    private final SGSecretKey secretKey;

    private KeyStore()
    {
        SecureRandom random = new SecureRandom();
        byte[] key = new byte[24];
        byte[] iv  = new byte[8];
        random.nextBytes(key);
        random.nextBytes(iv);
        secretKey = new SGSecretKey(key, iv);
    }

    public static synchronized KeyStore getInstance()
    {
        if (instance == null)
            instance = new KeyStore();
        return instance;
    }

    public KMPrivateKey store(SGPrivateKey key) throws SGCryptoException
    {
        return new KMPrivateKey(encrypt(secretKey, SGKeyFactory.getPrivateKey(key).getEncoded()), key.getUseType());
    }

    public SGPrivateKey transform(KMPrivateKey key) throws SGCryptoException
    {
        byte[] encoded = decrypt(secretKey, key.getSealed());
        try
        {
            return new RAWPrivateKey(new JcaPEMKeyConverter().getPrivateKey(PrivateKeyInfo.getInstance(encoded)), key.getUseType());
        }
        catch (PEMException e)
        {
            throw new SGCryptoException(e.getMessage(), e);
        }
    }
}
