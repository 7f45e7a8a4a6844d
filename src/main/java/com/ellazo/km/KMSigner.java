/*
 * A signer that also accepts a KMPrivateKey, with or without a certificate: the key is converted
 * through the KeyStore, and then the matching SGSigner init overload is called. The no-argument
 * constructor passes a fixed algorithm name to the base.
 */
package com.ellazo.km;

import com.ellazo.logging.Logger;
import com.ellazo.logging.LoggerFactory;
import com.sg.welleza.api.crypto.SGSigner;
import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGCertificate;
import com.stealien.const_;

import java.io.ByteArrayOutputStream;

public class KMSigner extends SGSigner
{
    public static Logger             log    = LoggerFactory.getInstance().getLogger(KMSigner.class);
    KeyStore                         store  = KeyStore.getInstance();
    ByteArrayOutputStream            buffer = new ByteArrayOutputStream();

    public KMSigner()
    {
        this(const_.S2(3756));
    }

    public KMSigner(String algorithm)
    {
        super(algorithm);
    }

    public void init(KMPrivateKey key) throws SGCryptoException
    {
        init(store.transform(key));
    }

    public void init(KMPrivateKey key, SGCertificate certificate) throws SGCryptoException
    {
        // The certificate is passed to the base init as given; only the key is converted.
        init(store.transform(key), certificate);
    }
}
