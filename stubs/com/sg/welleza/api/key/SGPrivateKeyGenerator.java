package com.sg.welleza.api.key;

import com.ellazo.security.asn1.kisa.KISAObjectIdentifiers;
import com.sg.welleza.api.key.impl.NPKIPrivateKey;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8EncryptorBuilder;
import org.bouncycastle.openssl.PKCS8Generator;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfoBuilder;

import java.security.PrivateKey;
import java.security.Provider;

/**
 * Stand-in for the welleza library's key-file maker (outside code): seals a private key under a
 * password as an NPKI key file, a PKCS#8 EncryptedPrivateKeyInfo (PBES2, AES-256-CBC), with the
 * VID random number as an attribute when one is given.
 */
public class SGPrivateKeyGenerator {

    private static final Provider BC = new BouncyCastleProvider();

    private final PrivateKey key;

    public SGPrivateKeyGenerator(PrivateKey key) {
        this.key = key;
    }

    public SGPrivateKey generate(String password) {
        return generate(password, null);
    }

    public SGPrivateKey generate(String password, byte[] random) {
        try {
            PrivateKeyInfo info = PrivateKeyInfo.getInstance(key.getEncoded());
            if (random != null) {
                Attribute attribute = new Attribute(new ASN1ObjectIdentifier(KISAObjectIdentifiers.id_randomNum.getId()),
                        new DERSet(new DERBitString(random)));
                info = new PrivateKeyInfo(info.getPrivateKeyAlgorithm(), info.parsePrivateKey(), new DERSet(attribute));
            }
            byte[] encoded = new PKCS8EncryptedPrivateKeyInfoBuilder(info).build(
                    new JceOpenSSLPKCS8EncryptorBuilder(PKCS8Generator.AES_256_CBC).setProvider(BC)
                            .setPassword(password.toCharArray()).build()).getEncoded();
            return new NPKIPrivateKey(encoded, 0, password);
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
