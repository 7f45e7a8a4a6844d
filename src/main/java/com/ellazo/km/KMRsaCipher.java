/*
 * An RSA cipher that also accepts a KMPrivateKey: the shared KeyStore converts the key, and the
 * base class init then runs on the result. The no-argument constructor passes a fixed algorithm
 * name to the base.
 */
package com.ellazo.km;

import com.ellazo.logging.Logger;
import com.ellazo.logging.LoggerFactory;
import com.sg.welleza.api.crypto.SGRsaCipher;
import com.sg.welleza.api.exception.SGCryptoException;
import com.stealien.const_;

public class KMRsaCipher extends SGRsaCipher
{
    public static Logger log = LoggerFactory.getInstance().getLogger(KMRsaCipher.class);

    /**
     * Fetched once per cipher instance, when the instance is built.
     */
    KeyStore store = KeyStore.getInstance();

    public KMRsaCipher()
    {
        this(const_.S2(3755));
    }

    public KMRsaCipher(String algorithm)
    {
        super(algorithm);
    }

    public void init(KMPrivateKey key) throws SGCryptoException
    {
        init(store.transform(key));
    }
}
