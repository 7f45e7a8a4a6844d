package com.gpki.gpkiapi.pkcs;

import com.gpki.gpkiapi.crypto.PrivateKey;
import com.gpki.gpkiapi.exception.GpkiApiException;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;

import java.security.Provider;

/**
 * Stand-in for the GPKI library's password-based key opener (outside code), over BouncyCastle: a
 * PKCS#8 EncryptedPrivateKeyInfo whose PrivateKeyInfo may carry the VID random (attribute
 * 1.2.410.200004.10.1.1.3).
 */
public class Pkcs5 {

    private static final Provider BC = new BouncyCastleProvider();
    private static final String RANDOM_NUM = "1.2.410.200004.10.1.1.3";

    public PrivateKey decrypt(byte[] encrypted, String password) throws GpkiApiException {
        try {
            PrivateKeyInfo info = new PKCS8EncryptedPrivateKeyInfo(encrypted).decryptPrivateKeyInfo(
                    new JceOpenSSLPKCS8DecryptorProviderBuilder().setProvider(BC).build(password.toCharArray()));
            byte[] random = null;
            for (int i = 0; info.getAttributes() != null && i < info.getAttributes().size(); i++) {
                Attribute attribute = Attribute.getInstance(info.getAttributes().getObjectAt(i));
                if (RANDOM_NUM.equals(attribute.getAttrType().getId()))
                    random = ASN1BitString.getInstance(attribute.getAttrValues().getObjectAt(0)).getBytes();
            }
            return new PrivateKey(random);
        } catch (Exception e) {
            throw new GpkiApiException("cannot open the private key: " + e.getMessage(), e);
        }
    }
}
