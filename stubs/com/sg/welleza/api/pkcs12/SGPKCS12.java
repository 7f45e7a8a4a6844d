package com.sg.welleza.api.pkcs12;

import com.sg.welleza.api.exception.SGCryptoException;
import com.sg.welleza.api.key.SGCertificate;
import com.sg.welleza.api.key.SGKeyFactory;
import com.sg.welleza.api.key.SGPrivateKey;

import java.io.ByteArrayOutputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the welleza library's PKCS#12 writer (outside code), over the JDK's PKCS12 key
 * store: each slot (0 signing, 1 key management) becomes a key entry named after its number.
 */
public class SGPKCS12 {

    private final Map<Integer, Object[]> entries = new TreeMap<Integer, Object[]>();

    public void setCertificate(int index, SGCertificate certificate, SGPrivateKey key) {
        entries.put(Integer.valueOf(index), new Object[] { certificate, key });
    }

    public byte[] encode(String password) throws SGCryptoException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            for (Map.Entry<Integer, Object[]> entry : entries.entrySet()) {
                SGCertificate certificate = (SGCertificate) entry.getValue()[0];
                store.setKeyEntry(entry.getKey().toString(), SGKeyFactory.getPrivateKey((SGPrivateKey) entry.getValue()[1]),
                        password.toCharArray(), new Certificate[] { certificate.getX509Certificate() });
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            store.store(out, password.toCharArray());
            return out.toByteArray();
        } catch (SGCryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new SGCryptoException(e.getMessage(), e);
        }
    }
}
