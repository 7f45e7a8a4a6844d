package zenvetia.core.provider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.util.List;

import zenvetia.core.provider.cipher.IDEA;
import zenvetia.core.provider.hmac.HMACwithMD5;
import zenvetia.core.provider.hmac.HMACwithSHA1;
import zenvetia.core.provider.hmac.HMACwithSHA224;
import zenvetia.core.provider.hmac.HMACwithSHA256;
import zenvetia.core.provider.hmac.HMACwithSHA384;
import zenvetia.core.provider.hmac.HMACwithSHA512;

/**
 * Stand-in for the zenvetia security provider "ZenveTia_advance", which the first commit calls but
 * does not hold. It registers the library's own HMACs and IDEA cipher, and hands its message
 * digests and its RSA signature on to the JDK's providers. HAS160 is not here: no served package
 * has it. setStatus takes the status the library reports, which nothing reads back.
 */
public final class ZenveTia extends Provider {

    public static final String NAME = "ZenveTia_advance";

    public ZenveTia() {
        super(NAME, "1.0", "Stand-in: own HMACs and IDEA, JDK digests and RSA signature");
        own("Mac", "HmacMD5", HMACwithMD5.class);
        own("Mac", "HmacSHA1", HMACwithSHA1.class);
        own("Mac", "HmacSHA224", HMACwithSHA224.class);
        own("Mac", "HmacSHA256", HMACwithSHA256.class);
        own("Mac", "HmacSHA384", HMACwithSHA384.class);
        own("Mac", "HmacSHA512", HMACwithSHA512.class);
        own("Cipher", "IDEA", IDEA.class);
        for (String digest : new String[] { "MD5", "SHA-1", "SHA-224", "SHA-256", "SHA-384", "SHA-512" }) {
            putService(new Jdk(this, "MessageDigest", digest, List.of(digest.replace("-", "")), digest));
        }
        putService(new Jdk(this, "Signature", "SHA1withRSASSAv2_1-PKCS1-V1_5", null, "SHA1withRSA"));
    }

    private void own(String type, String algorithm, Class<?> implementation) {
        putService(new Service(this, type, algorithm, implementation.getName(), null, null));
    }

    /** Installs the provider once, after the ones already there. */
    public static void addProvider() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new ZenveTia());
        }
    }

    public static void setStatus(String code) {
    }

    /** A service whose implementation is the JDK's java.security object of another name. */
    private static final class Jdk extends Service {

        private final String jdkAlgorithm;

        Jdk(Provider provider, String type, String algorithm, List<String> aliases, String jdkAlgorithm) {
            super(provider, type, algorithm, "java.security." + type, aliases, null);
            this.jdkAlgorithm = jdkAlgorithm;
        }

        @Override
        public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
            return getType().equals("Signature") ? Signature.getInstance(jdkAlgorithm)
                    : MessageDigest.getInstance(jdkAlgorithm);
        }
    }
}
