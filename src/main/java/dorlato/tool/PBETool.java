/*
 * Encrypts and decrypts data, mostly private keys, under a password, and carries the salt,
 * iteration count and cipher choice in ASN.1 structures. Decoding goes through
 * decodeEncryptedPrivKeyInfo or decodeEncryptedData into parseParams, which fills a PBEContext.
 * decrypt(PBEContext) then derives a key and IV with pbkdf2, deriveKeyAndIvLegacy (built on
 * pkcs12Derive) or deriveKeyAndIv, deciphers, and checks the DER length of the plaintext. Encoding
 * goes through engineEncrypt, which draws a random salt, derives key and IV the same ways,
 * enciphers and passes everything to buildEncryptedData. The static algorithms table serves both
 * directions.
 */
package dorlato.tool;

import dorlato.B.A.leaf.LeafNode;
import dorlato.B.types.sequences.MixedSequence;
import dorlato.B.types.sequences.OctetIntegerSequence;
import dorlato.B.types.sequences.PairSequence;
import dorlato.B.A.config.ConfigNode;
import dorlato.B.A.config.SmallConfigNode;
import dorlato.util.config.ConfigGroup;
import dorlato.util.config.ObjectIdentifier;
import dorlato.util.config.SettingsGroup;
import dorlato.ber.BerRawNode;
import dorlato.ber.BitString2;
import dorlato.ber.OctetString2;
import dorlato.util.asn1.DataRecord;
import dorlato.util.asn1.OidAttribute;
import dorlato.util.asn1.RootGroup;
import dorlato.xcrypto.CipherHelper;

import com.stealien.const_;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each instance holds only a password; salt length, iteration count, default algorithm identifier
 * and the algorithm table are static and shared by all instances.
 */
public class PBETool
{
    /**
     * Maps an algorithm identifier to a two-element String array: index 0 is the digest name
     * passed on as auth, and index 1 is a cipher transformation whose leading part names the
     * cipher. It must be created here, above the static block that fills it, because static
     * initializers run in textual order.
     */
    private static Hashtable algorithms = new Hashtable();

    /**
     * <b>Константа.</b>Значение 2.
     */
    public static final int ENCRYPTED_CONTENT = 2;

    /**
     * <b>Константа.</b>Значение 3.
     */
    public static final int ENCRYPTED_INFO = 3;

    /**
     * <b>Константа.</b>Значение 0.
     */
    public static final int PKCS8_PRIVATE_KEY = 0;

    /**
     * <b>Константа.</b>Значение 1.
     */
    public static final int PKCS8_PRIVATE_KEY_INFO = 1;

    /**
     * The text becomes bytes in the platform default charset, so the same password text can give
     * different keys on platforms with different defaults.
     */
    public PBETool(String password)
    {
        if(password == null)
        {
            throw new IllegalArgumentException(const_.S1(868) + password);
        }

        this.password = password.getBytes();
    }

    /**
     * Keeps the caller's array itself, so later changes to that array change the password this
     * instance uses.
     */
    public PBETool(byte[] password)
    {
        if(password == null)
        {
            throw new IllegalArgumentException(const_.S1(869));
        }

        this.password = password;
    }

    /**
     * Validates the context, derives key and IV, deciphers, and accepts the plaintext only if it
     * is one DER SEQUENCE whose declared length matches its byte count. An unknown algorithm,
     * missing salt or ciphertext, an iteration count below 1, PBES2 without an IV, or any cipher
     * failure ends in IllegalArgumentException.
     */
    public byte[] decrypt(PBEContext ctx)
    {
        if(!algorithms.containsKey(ctx.algorithm))
        {
            throw new IllegalArgumentException(const_.S1(950) + ctx.algorithm);
        }

        String auth = ((String [])algorithms.get(ctx.algorithm))[0];
        String enc = ((String [])algorithms.get(ctx.algorithm))[1];
        String id;

        // The cipher id is the transformation text before the first separator, and it drives key
        // length, IV length and cipher choice below. The transformation must contain the
        // separator, or substring throws.
        id = enc.substring(0, enc.indexOf(const_.S1(951)));

        byte[] pwd = password;
        byte[] salt = ctx.salt;
        int iter = ctx.iterations;
        byte[] encrypted = ctx.ciphertext;

        if(salt == null)
        {
            throw new IllegalArgumentException(const_.S1(952) + salt);
        }

        if(iter < 1)
        {
            throw new IllegalArgumentException(const_.S1(953) + iter);
        }

        if(ctx.pbes2 && ctx.iv == null)
        {
            throw new IllegalArgumentException(const_.S1(954));
        }

        if(encrypted == null)
        {
            throw new IllegalArgumentException(const_.S1(955));
        }

        int keyLength;

        // A key length decoded from PBES2 parameters wins. Otherwise the cipher id decides, for
        // example 24 bytes for one id and 5 bytes (40 bits) for another, and unknown ids get 0.
        if(ctx.keyLength > 0)
        {
            keyLength = ctx.keyLength;
        }
        else
        if(id.equals(const_.S1(956)))
        {
            keyLength = 16;
        }
        else
        if(id.equals(const_.S1(957)))
        {
            keyLength = 24;
        }
        else
        if(id.equals(const_.S1(958)))
        {
            keyLength = 8;
        }
        else
        if(id.equals(const_.S1(959)))
        {
            keyLength = 5;
        }
        else
        {
            keyLength = 0;
        }

        // ivLength also serves as the cipher block size for the length check that follows.
        int ivLength = (id.equals(const_.S1(960))) ? 16 : 8;

        // The ciphertext must be a whole number of blocks: with 16-byte blocks, 48 bytes pass and
        // 40 bytes fail, since 40 % 16 is 8.
        if((encrypted.length % ivLength) > 0)
        {
            throw new IllegalArgumentException(const_.S1(961) + encrypted.length);
        }

        byte[] key = null;
        byte[] iv = null;

        // PBES2 takes its key from pbkdf2 and its IV from the parameters read by parseParams. The
        // three listed algorithms use the two-diversifier derivation. Every other algorithm uses
        // one iterated hash of password and salt, with a fixed IV when ctx.fixedIv is set.
        if(ctx.pbes2)
        {
            key = pbkdf2(pwd, salt, iter, keyLength);
            iv = ctx.iv;
        }
        else
        if(ctx.algorithm.equals(const_.S1(962)) ||
            ctx.algorithm.equals(const_.S1(963)) ||
            ctx.algorithm.equals(const_.S1(964)))
        {
            byte[][] q = deriveKeyAndIvLegacy(auth, pwd, salt, iter, keyLength, ivLength);

            key = q[0];
            iv = q[1];
        }
        else
        {
            byte[][] q2 = deriveKeyAndIv(
                auth, id, pwd, salt, iter, keyLength, ivLength, ctx.fixedIv);

            key = q2[0];
            iv = q2[1];
        }

        byte[] pkinfo = null;

        try
        {
            // Cipher ids are matched against literal names; the table's transformation configures
            // CipherHelper, while the key spec takes a plain cipher name.
            if(id.equals("SEED"))
            {
                CipherHelper cipher = CipherHelper.create(enc);
                cipher.init(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key, "SEED"), new IvParameterSpec(iv));
                pkinfo = cipher.process(encrypted);
            }
            else
            if(id.equals("TripleDES"))
            {
                SecretKeySpec skey =
                    new SecretKeySpec(key, "TripleDES");

                IvParameterSpec spec = new IvParameterSpec(iv);

                CipherHelper cipher = CipherHelper.create(enc);
                cipher.init(Cipher.DECRYPT_MODE, skey, spec);

                pkinfo = cipher.process(encrypted);
            }
            else
            if(id.equals("RC2"))
            {
                SecretKeySpec skey =
                    new SecretKeySpec(key, "RC2");

                // RC2 effective key bits follow the derived key size, so a 5-byte key runs as
                // 40-bit RC2 and a 16-byte key as 128-bit.
                RC2ParameterSpec rc2 = new RC2ParameterSpec(
                    key.length * 8, iv);

                CipherHelper cipher = CipherHelper.create(enc);
                cipher.init(Cipher.DECRYPT_MODE, skey, rc2);

                pkinfo = cipher.process(encrypted);
            }
        }
        catch(Exception ex)
        {
            throw new IllegalArgumentException(const_.S1(972) + ex.getMessage());
        }

        int l = 0;

        // The plaintext must start with the SEQUENCE tag 0x30. The next byte is either a short
        // length below 0x80 or 0x81 to 0x84, telling how many length bytes follow.
        if(pkinfo[0] != 0x30)
        {
            throw new IllegalArgumentException(const_.S1(965));
        }

        l = pkinfo[1] & 0xFF;

        /* <30> len .... */
        if(l < 0x80)
        {
            // Short form: 30 1A declares 26 content bytes, so the whole plaintext must be 28
            // bytes.
            if(pkinfo.length != l + 2)
            {
                throw new IllegalArgumentException(const_.S1(966));
            }
        }
        else
        /* <30> <81> len .... */
        if(l == 0x81)
        {
            int len1 = (pkinfo[2] & 0xFF);

            if(pkinfo.length != len1 + 3)
            {
                throw new IllegalArgumentException(const_.S1(967));
            }
        }
        else
        /* <30> <82> len1 len2 .... */
        if(l == 0x82)
        {
            // Two length bytes: 30 82 01 2C declares 300 content bytes, so the plaintext must be
            // 304 bytes long.
            int len1 = (pkinfo[2] & 0xFF) << 8 | (pkinfo[3] & 0xFF);

            if(pkinfo.length != len1 + 4)
            {
                /* смотрим: возможно, тут ошибка выравнивания? */
                l = pkinfo[pkinfo.length - 1] & 0xFF;

                byte[] data = new byte[pkinfo.length - l];
                System.arraycopy(pkinfo, 0, data, 0, data.length);

                /* второй раз проверяем длину ... */
                if(data.length != len1 + 4)
                {
                    throw new IllegalArgumentException(const_.S1(968));
                }

                return data;
            }
        }
        else
        if(l == 0x83)
        {
            int len1 = (pkinfo[2] & 0xFF) << 16 |
                (pkinfo[3] & 0xFF) << 8 | (pkinfo[4] & 0xFF);

            if(pkinfo.length != len1 + 5)
            {
                throw new IllegalArgumentException(const_.S1(969));
            }
        }
        else
        if(l == 0x84)
        {
            int len1 = (pkinfo[2] & 0xFF) << 24 | (pkinfo[3] & 0xFF) << 16 |
                (pkinfo[4] & 0xFF) << 8 | (pkinfo[5] & 0xFF);

            if(pkinfo.length != len1 + 6)
            {
                throw new IllegalArgumentException(const_.S1(970));
            }
        }
        else
        {
            // Reached for 0x80 (indefinite length) and for any value above 0x84.
            throw new IllegalArgumentException(const_.S1(971));
        }

        return pkinfo;
    }

    /**
     * Расшифровывает зашифрованный персональный ключ подписи.
     *
     * @param ekey зашифрованный ключ.
     * @return расшифрованный ключ.
     */
    public byte[] decrypt(byte[] ekey)
    {
        if(ekey == null)
        {
            throw new IllegalArgumentException(const_.S1(973));
        }

        return decrypt(decodeEncryptedPrivKeyInfo(ekey));
    }

    /**
     * Decrypts a private key container, reads the private key octets and, if an attribute with the
     * matching name exists, the public key bit string. Returns {private key bytes, public key
     * bytes or null, whole decrypted structure}.
     */
    public Object[] decryptRSAPrivateKey(byte[] ekey)
    {
        byte[] pkinfo = decrypt(ekey);
        byte[] secret = null;
        byte[] public1 = null;

        ConfigNode root = new ConfigNode(const_.S1(974));
        root.decodeContent(pkinfo);

        secret = (byte[])root.getConfig().getValue();
        byte[] enc = (byte[])root.getCounter().getValue();
        if(secret != null && enc != null)
        {
            // The attributes arrive under an implicit context tag. A copy with 0x30 written over
            // the tag lets LeafNode decode them as a plain collection, mirroring the 0xA0 swap in
            // buildPrivateKeyInfo, and leaves the value held by root untouched.
            byte[] kp = new byte[enc.length];
            System.arraycopy(enc, 0, kp, 0, enc.length);

            kp[0] = 0x30; // SEQUENCE

            LeafNode leaf = new LeafNode(const_.S1(975));
            leaf.decodeContent(kp);

            Vector attrs = (Vector)leaf.getValue();

            for(int k = 0; k < attrs.size(); k++)
            {
                RootGroup grp = (RootGroup)attrs.elementAt(k);

                String name = (String)grp.getGroup().getValue();

                Vector vals = (Vector)grp.getList().getValue();

                // Only the first value of each attribute is looked at, and the loop stops at the
                // first attribute whose name matches.
                Object val1 = vals.elementAt(0);

                if(name.equals(const_.S1(976)))
                {
                    BitString2 bits = new BitString2(const_.S1(977));
                    bits.decodeContent((byte[])((BerRawNode)val1).getValue());
                    public1 = (byte[])bits.getValue();
                    break;
                }
            }
        }

        return new Object[]{secret, public1, pkinfo};
    }

    /**
     * Uses the static default identifier and the private key info wrapping, the form
     * decrypt(byte[]) reads back.
     */
    public byte[] encrypt(byte[] data)
    {
        return engineEncrypt(false, oid, data, PKCS8_PRIVATE_KEY_INFO);
    }

    public byte[] encrypt(byte[] data, String peo)
    {
        return engineEncrypt(false, peo, data, PKCS8_PRIVATE_KEY_INFO);
    }

    /**
     * Wraps secret and the optional public key into a private key info structure, then encrypts it
     * into an encrypted private key info. A null secret is rejected.
     */
    public byte[] encryptRSAPrivateKey(
        boolean pbes2, String peo, byte[] secret, byte[] public1)
    {
        if(secret == null)
        {
            throw new IllegalArgumentException(const_.S1(978));
        }

        byte[] data = buildPrivateKeyInfo(secret, public1);

        return engineEncrypt(pbes2, peo, data, PKCS8_PRIVATE_KEY_INFO);
    }

    public byte[] encryptRSAPrivateKey(byte[] secret, byte[] public1)
    {
        return encryptRSAPrivateKey(false, oid, secret, public1);
    }

    /**
     * Encrypts data under this instance's password and wraps the result as type selects. PBES2 is
     * allowed only with one specific identifier, and every identifier must be a key of the
     * algorithm table.
     */
    public byte[] engineEncrypt(boolean pbes2, String peo, byte[] data, int type)
    {
        if(pbes2 && !peo.equals(const_.S1(979)))
        {
            throw new IllegalArgumentException(
                const_.S1(980) + peo);
        }

        if(!algorithms.containsKey(peo))
        {
            throw new IllegalArgumentException(const_.S1(981) + peo);
        }

        String auth = ((String [])algorithms.get(peo))[0];
        String enc = ((String [])algorithms.get(peo))[1];
        String id = enc.substring(0, enc.indexOf(const_.S1(982)));

        int keyLength;

        // No decoded key length exists when encrypting, so the key length always comes from the
        // cipher id here.
        if(id.equals(const_.S1(983)))
        {
            keyLength = 16;
        }
        else
        if(id.equals(const_.S1(984)))
        {
            keyLength = 24;
        }
        else
        if(id.equals(const_.S1(985)))
        {
            keyLength = 8;
        }
        else
        if(id.equals(const_.S1(986)))
        {
            keyLength = 5;
        }
        else
        {
            keyLength = 0;
        }

        int ivLength = (id.equals(const_.S1(987))) ? 16 : 8;

        byte[] pwd = password;
        byte[] salt = null;
        int iter = iterationCount;

        byte[] encrypted = null;
        byte[] key = null;
        byte[] iv = null;

        // Салт выбирается случайно.
        salt = new byte[saltLength];
        // A fresh 8-byte salt from SecureRandom on every call makes two encryptions of the same
        // data differ.
        new SecureRandom().nextBytes(salt);

        if(pbes2)
        {
            // One pbkdf2 run yields key and IV together. With a 24-byte key and 8-byte IV it
            // produces 32 bytes: bytes 0-23 are the key and 24-31 the IV. The IV is stored in the
            // parameters, and decrypt reads it from there instead of deriving it.
            byte[] q = pbkdf2(pwd, salt, iter, keyLength + ivLength);

            key = new byte[keyLength];
            iv = new byte[ivLength];

            System.arraycopy(q, 0, key, 0, keyLength);
            System.arraycopy(q, keyLength, iv, 0, ivLength);
        }
        else
        {
            byte[][] q;

            if(peo.equals(const_.S1(988)) ||
                peo.equals(const_.S1(989)) ||
                peo.equals(const_.S1(990)))
            {
                q = deriveKeyAndIvLegacy(auth, pwd, salt, iter, keyLength, ivLength);
            }
            else
            {
                // fixedIv is false on every encryption, so this path derives the IV from the hash.
                q = deriveKeyAndIv(
                    auth, id, pwd, salt, iter, keyLength, ivLength, false);
            }

            key = q[0];
            iv = q[1];
        }

        try
        {
            if(id.equals("SEED"))
            {
                CipherHelper cipher = CipherHelper.create(enc);
                cipher.init(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key, "SEED"), new IvParameterSpec(iv));
                encrypted = cipher.process(data);
            }
            else
            if(id.equals("TripleDES"))
            {
                SecretKeySpec skey =
                    new SecretKeySpec(key, "DES-EDE");

                IvParameterSpec spec = new IvParameterSpec(iv);

                CipherHelper cipher = CipherHelper.create(enc);
                cipher.init(Cipher.ENCRYPT_MODE, skey, spec);

                encrypted = cipher.process(data);
            }
            else
            if(id.equals("RC2"))
            {
                SecretKeySpec skey =
                    new SecretKeySpec(key, "RC2");

                RC2ParameterSpec rc2 = new RC2ParameterSpec(
                    key.length * 8, iv);

                CipherHelper cipher = CipherHelper.create("RC2/CBC/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, skey, rc2);

                encrypted = cipher.process(data);
            }
        }
        catch(Exception ex)
        {
            throw new IllegalArgumentException(const_.S1(992) + ex);
        }

        // encrypted stays null when the cipher id matches none of the three names handled above.
        if(encrypted == null)
        {
            throw new IllegalArgumentException(const_.S1(991));
        }

        return buildEncryptedData(pbes2, peo, salt, iter, iv, encrypted, type);
    }

    /**
     * Gives the content structure without the version wrapper; the wrapped form that
     * decodeEncryptedData reads comes from makeEncryptedInfo.
     */
    public byte[] makeEncryptedContent(byte[] data, String peo)
    {
        return engineEncrypt(false, peo, data, ENCRYPTED_CONTENT);
    }

    public byte[] makeEncryptedInfo(byte[] data, String peo)
    {
        return engineEncrypt(false, peo, data, ENCRYPTED_INFO);
    }

    /**
     * Gives the bare ciphertext, with no salt or iteration count attached.
     */
    public byte[] makeEncryptedPrivateKey(byte[] data, String peo)
    {
        return engineEncrypt(false, peo, data, PKCS8_PRIVATE_KEY);
    }

    /**
     * Shared by all instances: every encryption uses 8-byte salts and 1024 iterations, while
     * decryption takes both values from the encoded parameters.
     */
    private static int saltLength = 8;
    private static int iterationCount = 1024;

    /**
     * Default algorithm identifier for encrypt(byte[]) and the two-argument encryptRSAPrivateKey;
     * it has to be a key of the algorithm table.
     */
    private static String oid = "1.2.410.200004.1.15";

    private byte[] password = null;

    static {
        // Six identifiers are registered; decrypt and engineEncrypt both reject any identifier
        // missing here.
        algorithms.put(const_.S1(850), new String[]{const_.S1(851), const_.S1(852)});
        algorithms.put(const_.S1(853), new String[]{const_.S1(854), const_.S1(855)});
        algorithms.put(const_.S1(856), new String[]{const_.S1(857), const_.S1(858)});
        algorithms.put(const_.S1(859), new String[]{const_.S1(860), const_.S1(861)});
        algorithms.put(const_.S1(862), new String[]{const_.S1(863), const_.S1(864)});
        algorithms.put(const_.S1(865), new String[]{const_.S1(866), const_.S1(867)});
    }

    /**
     * Ceiling of x / y for positive y: ceilDiv(8, 64) is 1, ceilDiv(130, 64) is 3 and ceilDiv(0,
     * 64) is 0.
     */
    private static int ceilDiv(int x, int y)
    {
        return (x + y - 1) / y;
    }

    /**
     * Three parameter layouts are told apart by the outer identifier. PBES2 has a KDF record and a
     * cipher record. One identifier uses a packed octet string and a fixed IV. Every other
     * identifier uses a plain salt and iteration count sequence.
     */
    private static PBEContext parseParams(DataRecord header, byte[] ciphertext)
    {
        PBEContext ctx = new PBEContext();

        String peo = (String)header.getName5().getValue();

        ctx.ciphertext = ciphertext;

        if(peo.equals(const_.S1(870)))
        {
            ctx.pbes2 = true;

            PairSequence pseq = new PairSequence(const_.S1(871));
            pseq.decodeContent((byte[])header.getContent2().getValue());

            DataRecord cfg = pseq.getFirst();

            ctx.kdfOid = (String)cfg.getName5().getValue();

            // Only one key derivation identifier is accepted. The key length field is optional,
            // and when absent the context keeps what it held, so decrypt falls back to the cipher
            // id.
            if(!ctx.kdfOid.equals(const_.S1(872)))
            {
                throw new IllegalArgumentException(const_.S1(873) + ctx.kdfOid);
            }

            MixedSequence pbkdf2 = new MixedSequence(const_.S1(874));
            pbkdf2.decodeContent((byte[])cfg.getContent2().getValue());

            ctx.salt = (byte[])pbkdf2.getName3().getValue();
            ctx.iterations = ((BigInteger)pbkdf2.getCount().getValue()).intValue();

            dorlato.ber.Integer iint = pbkdf2.getTotal();

            if(iint.getValue() != null)
            {
                ctx.keyLength = ((BigInteger)iint.getValue()).intValue();
            }

            DataRecord prf = pbkdf2.getFlag();

            // A missing PRF falls back to a default identifier, and a present one must equal the
            // single supported identifier. buildEncryptedData writes no PRF, so its own output
            // always takes the default.
            if(prf.getName5().getValue() == null)
            {
                ctx.prfOid = const_.S1(875);
            }
            else
            {
                ctx.prfOid = (String)prf.getName5().getValue();
                if(!ctx.prfOid.equals(const_.S1(876)))
                {
                    throw new IllegalArgumentException(const_.S1(877) + ctx.prfOid);
                }
            }

            cfg = pseq.getSecond();

            ctx.algorithm = (String)cfg.getName5().getValue();

            // The IV is read for one encryption scheme identifier only. For any other, ctx.iv is
            // not set here, and decrypt rejects a PBES2 context without an IV.
            if(ctx.algorithm.equals(const_.S1(878)))
            {
                OctetString2 ivString = new OctetString2(const_.S1(879));
                ivString.decodeContent((byte[])cfg.getContent2().getValue());
                ctx.iv = (byte[])ivString.getValue();
            }
        }
        else
        {
            if(peo.equals(const_.S1(880)))
            {
                ctx.fixedIv = true;
                ctx.algorithm = peo;

                OctetString2 ocal = new OctetString2(const_.S1(881));
                ocal.decodeContent((byte[])header.getContent2().getValue());

                // Packed layout: bytes 2-9 are the salt, bytes 0-1 and 10-11 are skipped, and
                // bytes from 12 on hold the iteration count as a signed big-endian integer. For a
                // 16-byte string the count is bytes 12-15. With exactly 12 bytes the count array
                // is empty and BigInteger throws NumberFormatException.
                byte[] comp = (byte[])ocal.getValue();

                ctx.salt = new byte[8];
                System.arraycopy(comp, 2, ctx.salt, 0, ctx.salt.length);

                byte[] ic = new byte[comp.length - ctx.salt.length - 4];
                System.arraycopy(comp, ctx.salt.length + 4, ic, 0, ic.length);

                ctx.iterations = (new BigInteger(ic)).intValue();
            }
            else
            {
                ctx.algorithm = peo;

                OctetIntegerSequence saltenc = new OctetIntegerSequence(const_.S1(882));
                saltenc.decodeContent((byte[])header.getContent2().getValue());

                ctx.salt = (byte[])saltenc.getOctets().getValue();
                // intValue keeps only the low 32 bits, so an oversized count can turn negative and
                // then fail the check in decrypt.
                ctx.iterations = ((BigInteger)saltenc.getNumber().getValue()).intValue();
            }
        }

        return ctx;
    }


    private static void fill(byte[] arr, byte k)
    {
        for(int k2 = 0; k2 < arr.length; k2++)
        {
            arr[k2] = k;
        }
    }

    /**
     * Produces n bytes from a u-byte diversifier q and the salt and password blocks in data, which
     * holds c blocks of u bytes. Each of l rounds hashes q plus the current data iterationCount
     * times and keeps that v-byte digest. It then adds the digest, repeated to u bytes, plus one
     * to every u-byte block of the working data. The output joins the digests in order.
     */
    private static byte[] pkcs12Derive(
        String algorithm, int iterationCount, byte[] q, byte[] data, int l, int c, int n, int v, int u)
    {
        int p = q.length;
        int s = data.length;

        // рабочая копия данных, меняется после каждого блока
        byte[] q2 = new byte[s];

        // The working copy leaves the caller's array unchanged, so the key and IV derivations both
        // start from the same data.
        for(int i = 0; i < s; i++)
        {
            q2[i] = data[i];
        }

        byte[][] A = new byte[l + 1][];

        for(int i = 1; i <= l; i++)
        {
            byte[] AI = new byte[p + s];
            System.arraycopy(q, 0, AI, 0, p);
            System.arraycopy(q2, 0, AI, p, s);

            /* необходимо вычислить хэш в AI i раз */
            AI = hashIterated(algorithm, AI, iterationCount);
            A[i] = AI;

            byte[] B = new byte[u];
            int i2 = 0;

            // Repeats the digest to fill u bytes: with v = 20 and u = 64, the loop copies 3 whole
            // digests (60 bytes) and the last copy adds 4 more.
            for(; i2 < (B.length - 1) / v; i2++)
            {
                System.arraycopy(A[i], 0, B, i2 * v, v);
            }

            System.arraycopy(A[i], 0, B, i2 * v, B.length - i2 * v);

            byte[][] Ik = new byte[c][u];

            for(int k = 0; k < c; k++)
            {
                BigInteger Bk;
                BigInteger Ij;

                System.arraycopy(q2, k * u, Ik[k], 0, u);
                Bk = new BigInteger(1, Ik[k]);
                // Block arithmetic is modulo 2^(8u). toByteArray may return u+1 bytes (a carry or
                // a sign byte), so only the low u bytes are kept, and a shorter result is
                // right-aligned after zeros.
                Ij = Bk.add(new BigInteger(1, B)).add(BigInteger.ONE);

                byte[] b = Ij.toByteArray();

                int bl = b.length;

                fill(Ik[k], (byte)0);

                if(bl > u)
                {
                    System.arraycopy(b, bl - u, Ik[k], 0, u);
                }
                else
                {
                    System.arraycopy(b, 0, Ik[k], u - bl, bl);
                }

                System.arraycopy(Ik[k], 0, q2, k * u, u);
            }
        }

        // With n = 24 and v = 20, l is 2: bytes 0-19 come from the first digest and bytes 20-23
        // from the first 4 bytes of the second.
        byte[] IK = new byte[n];

        for(int i = 1; i < l; i++)
        {
            System.arraycopy(A[i], 0, IK, (i - 1) * v, v);
        }

        System.arraycopy(A[l], 0, IK, (l - 1) * v, n - (l - 1) * v);

        return IK;
    }

    private static byte[] hash(String algorithm, byte[] input)
    {
        return hashIterated(algorithm, input, 1);
    }

    /**
     * Applies the platform SHA-1 digest c times, so c = 3 gives H(H(H(input))). c = 0 returns the
     * input array itself and a negative c returns null. Each digest() call resets the
     * MessageDigest, so update followed by digest hashes only the previous digest.
     */
    private static byte[] hashIterated(String algorithm, byte[] input, int c)
    {
        if(c < 0)
        {
            return null;
        }

        if(c == 0)
        {
            return input;
        }

        MessageDigest smd = null;

        try
        {
            smd = MessageDigest.getInstance("SHA-1");
        }
        catch(NoSuchAlgorithmException rsae)
        {
            throw new IllegalArgumentException(const_.S1(883) + rsae);
        }

        byte[] dgst = smd.digest(input);

        for(int i = 1; i < c; i++)
        {
            smd.update(dgst);
            dgst = smd.digest();
        }

        return dgst;
    }

    /**
     * Any failure to find the MAC or use the key becomes IllegalArgumentException.
     */
    private static byte[] hmac(String algorithm, byte[] K, byte[] text)
    {
        Mac sign = null;

        try
        {
            sign = Mac.getInstance(algorithm);
            sign.init(new SecretKeySpec(K, algorithm));
        }
        catch(Exception ex)
        {
            throw new IllegalArgumentException(const_.S1(884) + ex);
        }

        return sign.doFinal(text);
    }

    /**
     * Builds the algorithm identifier carrying salt, iteration count and, for PBES2, the IV, then
     * wraps it with the ciphertext as type selects. PBES2 parameters carry only salt and count, so
     * reading them back takes the default PRF in parseParams and the cipher id's key length in
     * decrypt.
     */
    private static byte[] buildEncryptedData(boolean pbes2, String peo,
                                      byte[] salt, int iter, byte[] siv, byte[] encrypted, int type)

    {
        DataRecord data = null;

        if(pbes2)
        {
            data = DataRecord.create(const_.S1(885), const_.S1(886));

            PairSequence pseq = new PairSequence(const_.S1(887));
            DataRecord cfg = null;

            cfg = DataRecord.create(const_.S1(888), const_.S1(889));
            MixedSequence pbkdf2 = new MixedSequence(const_.S1(890));
            pbkdf2.setName3(new OctetString2(const_.S1(891), salt));
            pbkdf2.setCount(new dorlato.ber.Integer(const_.S1(892), BigInteger.valueOf(iter)));
            BerRawNode icont = new BerRawNode(const_.S1(893));
            icont.setValue((Object)pbkdf2.encode());
            cfg.setContent(icont);

            DataRecord enc = DataRecord.create(const_.S1(894), peo);
            OctetString2 ivdata = new OctetString2(const_.S1(895), siv);
            BerRawNode encont = new BerRawNode(const_.S1(896));
            encont.setValue((Object)ivdata.encode());
            enc.setContent(encont);

            pseq.setFirst(cfg);
            pseq.setSecond(enc);

            BerRawNode rnode = new BerRawNode(const_.S1(897));
            rnode.setValue((Object)pseq.encode());
            data.setContent(rnode);
        }
        else
        {
            data = DataRecord.create(const_.S1(898), peo);

            OctetIntegerSequence saltenc = new OctetIntegerSequence(const_.S1(899));

            saltenc.setOctets(new OctetString2(const_.S1(900), salt));
            saltenc.setNumber(new dorlato.ber.Integer(const_.S1(901), BigInteger.valueOf(iter)));

            BerRawNode arawnode = new BerRawNode(const_.S1(902));
            arawnode.setValue((Object)saltenc.encode());

            data.setContent(arawnode);
        }

        byte[] emsg = null;
        byte[] kdata = encrypted;

        // PKCS8_PRIVATE_KEY yields the ciphertext alone. PKCS8_PRIVATE_KEY_INFO pairs parameters
        // and ciphertext in the form decodeEncryptedPrivKeyInfo reads. Both encrypted-data types
        // build a structure with a content type, and ENCRYPTED_INFO adds the version wrapper
        // decodeEncryptedData reads. Any other type yields null.
        switch(type)
        {
            case PKCS8_PRIVATE_KEY:
            {
                kdata = encrypted;
                break;
            }

            case PKCS8_PRIVATE_KEY_INFO:
            {
                SmallConfigNode epk = new SmallConfigNode(const_.S1(910));

                epk.setHeader(data);
                epk.setConfig(new OctetString2(const_.S1(911), encrypted));

                kdata = epk.encode();
                break;
            }

            case ENCRYPTED_CONTENT:
            case ENCRYPTED_INFO:
            {
                SettingsGroup set = new SettingsGroup(const_.S1(903));

                set.setSettings(new ObjectIdentifier(const_.S1(904), const_.S1(905)));
                set.setTable(data);

                set.setOption(new OctetString2(const_.S1(906), encrypted));

                emsg = set.encode();

                if(type == ENCRYPTED_CONTENT)
                {
                    return emsg;
                }

                ConfigGroup cfg = new ConfigGroup(const_.S1(907));
                cfg.setName(new dorlato.ber.Integer(const_.S1(908), const_.S1(909)));
                cfg.setSettings(set);

                kdata = cfg.encode();

                return kdata;
            }

            default:
            {
                // неизвестный тип: результата нет
                return emsg;
            }
        }

        return kdata;
    }

    /**
     * Encodes version 0, an algorithm identifier and the private key octets, plus an attribute
     * with the public key bit string when public1 is non-null.
     */
    private static byte[] buildPrivateKeyInfo(byte[] epkey, byte[] public1)
    {
        ConfigNode root = new ConfigNode(const_.S1(912));
        root.setHandler(new dorlato.ber.Integer(const_.S1(913), BigInteger.ZERO));
        root.setHeader(DataRecord.create(const_.S1(914), const_.S1(915)));
        root.setConfig(new OctetString2(const_.S1(916), epkey));

        if(public1 != null)
        {
            LeafNode att13 = new LeafNode(const_.S1(917));
            RootGroup attr13 = new RootGroup(const_.S1(918));
            attr13.setGroup(new OidAttribute(const_.S1(919), const_.S1(920)));
            ((Vector)attr13.getList().getValue()).addElement(
                new BitString2(const_.S1(921), public1));
            att13.setValue(attr13);
            byte[] atts = att13.encode();
            // The attribute collection is encoded as a plain SET; overwriting its first byte with
            // 0xA0 retags it as implicit [0], and decryptRSAPrivateKey writes 0x30 back before
            // decoding.
            atts[0] = (byte)0xA0; // неявный тег [0] вместо SET
            root.getCounter().decodeContent(atts);
        }

        byte[] pkinfo = root.encode();

        return pkinfo;
    }

    /**
     * Hashes password followed by data a random number of times, from 2 to 11: nextFloat in [0,1)
     * is scaled to [0,10), truncated, then 2 is added. Returns the first len bytes, so the same
     * inputs usually give different results. A len above the 20-byte digest makes arraycopy throw.
     */
    private static byte[] hashWithRandomRounds(byte[] pwd, byte[] data, int len)
    {
        byte[] main = new byte[pwd.length + data.length];
        System.arraycopy(pwd, 0, main, 0, pwd.length);
        System.arraycopy(data, 0, main, pwd.length, data.length);

        float nf = (float)(new Random()).nextFloat() * 10;
        int n = (int)nf + 2;

        main = hashIterated(const_.S1(922), main, n);
        byte[] newsalt = new byte[len];
        System.arraycopy(main, 0, newsalt, 0, newsalt.length);

        return newsalt;
    }

    /**
     * hlen 20 is the MAC output length. dklen 24 gives m = 2 blocks and r = 4, so the output is 20
     * bytes from block 1 and 4 bytes from block 2.
     */
    private static byte[] pbkdf2(byte[] password, byte[] salt, int iterations, int dklen)
    {
        int hlen = 20;
        int m = ((dklen - 1) / hlen) + 1;
        int r = dklen - (m - 1) * hlen;
        int i,j,n;
        byte[] q, T, U, pt;

        q = new byte[dklen];
        T = new byte[hlen];

        for(i = 1; i <= m; ++i)
        {
            // The first MAC input of block i is the salt followed by i as four big-endian bytes.
            // Each later round MACs the previous output, and every output is XORed into T.
            pt = new byte[salt.length + 4];
            System.arraycopy(salt, 0, pt, 0, salt.length);
            pt[pt.length - 4] = (byte) (i >> 24 & 0xFF);
            pt[pt.length - 3] = (byte) (i >> 16 & 0xFF);
            pt[pt.length - 2] = (byte) (i >> 8 & 0xFF);
            pt[pt.length - 1] = (byte) (i & 0xFF);

            for(j = 0; j < hlen; ++j)
            {
                T[j] = 0x00;
            }

            for(n=0; n < iterations; n++)
            {
                U = hmac(const_.S1(923), password, pt);

                pt = U;

                for(j = 0; j < hlen; ++j)
                {
                    T[j] ^= U[j];
                }
            }

            if(i < m)
            {
                System.arraycopy(T, 0, q, (i - 1) * hlen, hlen);
            }
            else
            {
                System.arraycopy(T, 0, q, (i - 1) * hlen, r);
            }
        }

        return q;
    }

    /**
     * Hashes password followed by salt c times and slices key and IV from the digest. keyLength
     * must not exceed the digest length, or arraycopy throws.
     */
    private static byte[][] deriveKeyAndIv(
        String auth, String sym, byte[] password, byte[] salt, int c,
        int keyLength, int ivLength, boolean fixedIv)
    {
        int l = password.length + salt.length;
        byte[] concat = new byte[l];

        System.arraycopy(password, 0, concat, 0, password.length);
        System.arraycopy(salt, 0, concat, password.length, salt.length);
        byte[] k = hashIterated(auth, concat, c);

        byte key[] = new byte[keyLength];
        System.arraycopy(k, 0, key, 0, key.length);

        byte iv[] = null;

        // For one cipher id the IV is either the bytes of a fixed string or a hash of the digest
        // bytes left after the key. With a 16-byte key, the 4 leftover bytes are hashed and the
        // first 16 bytes become the IV. Other ciphers take the last ivLength bytes: from a 20-byte
        // digest with 8-byte key and IV, key is bytes 0-7 and IV bytes 12-19.
        if(sym.equals(const_.S1(924)))
        {
            if(fixedIv)
            {
                iv = const_.S1(925).getBytes();
            }
            else
            {
                byte[] hmacH = new byte[k.length - keyLength];
                System.arraycopy(k, keyLength, hmacH, 0, hmacH.length);

                byte[] iv2 = hash(auth, hmacH);
                iv = new byte[ivLength];
                System.arraycopy(iv2, 0, iv, 0, iv.length);
            }
        }
        else
        {
            iv = new byte[ivLength];
            System.arraycopy(k, k.length - iv.length, iv, 0, iv.length);
        }

        return new byte[][]{key, iv};
    }

    /**
     * Turns the password into two-byte characters and lays salt and password out in 64-byte
     * blocks. It then runs pkcs12Derive twice over the same data, with diversifier bytes 1 for the
     * key and 2 for the IV.
     */
    private static byte[][] deriveKeyAndIvLegacy(
        String auth, byte[] password, byte[] salt, int iterations,
        int keyLength, int ivLength)
    {
        int i = 0;

        // каждый байт пароля становится двухбайтовым символом, в конце два нуля
        byte[] pwd2 = new byte[2 * password.length + 2];
        // A 3-byte password p0 p1 p2 becomes 8 bytes: 00 p0 00 p1 00 p2 00 00.
        fill(pwd2, (byte)0);

        for(i = 0; i < password.length; i++)
        {
            pwd2[2 * i + 1] = password[i];
        }

        password = pwd2;

        int u = 0;
        int p = password.length;
        int s = salt.length;
        int v = 0;

        // v is the digest length for the two accepted digest names, 20 or 16 bytes; any other auth
        // throws.
        if(auth.equalsIgnoreCase(const_.S1(926)))
        {
            v = 160 / 8;
        }
        else
        if(auth.equalsIgnoreCase(const_.S1(927)))
        {
            v = 16;
        }
        else
        {
            throw new IllegalArgumentException(const_.S1(928) + auth);
        }

        u = 64;

        // диверсификатор для ключа
        byte[] ID = new byte[u];
        fill(ID, (byte)1);

        // диверсификатор для IV
        byte[] ID2 = new byte[u];
        fill(ID2, (byte)2);

        // салт, повторенный до кратной u длины
        byte[] S = new byte[ceilDiv(s, u) * u];

        // An 8-byte salt fills 64 bytes: the loop copies it (64-1)/8 = 7 times and the final copy
        // adds the eighth. An empty salt divides by zero here.
        for(i = 0; i < (S.length - 1) / s; i++)
        {
            System.arraycopy(salt, 0, S, i * s, s);
        }

        System.arraycopy(salt, 0, S, i * s, S.length - i * s);

        // пароль, повторенный до кратной u длины
        byte[] P = new byte[ceilDiv(p, u) * u];

        for(i = 0; i < (P.length - 1) / p; i++)
        {
            System.arraycopy(password, 0, P, i * p, p);
        }

        System.arraycopy(password, 0, P, i * p, P.length - i * p);

        byte[] s_p = new byte[S.length + P.length];

        System.arraycopy(S, 0, s_p, 0, S.length);
        System.arraycopy(P, 0, s_p, S.length, P.length);

        int n = keyLength;
        int l = ceilDiv(n, v);
        // xsum counts the 64-byte blocks in s_p. With an 8-byte salt and an 8-byte converted
        // password it is 2, and s_p is 128 bytes. A 24-byte key with v = 20 then needs l = 2
        // rounds.
        int xsum = ceilDiv(s, u) + ceilDiv(p, u);

        byte[] key = pkcs12Derive(auth, iterations, ID, s_p, l, xsum, n, v, u);
        byte[] iv = null;

        n = ivLength;
        l = ceilDiv(n, v);
        iv = pkcs12Derive(auth, iterations, ID2, s_p, l, xsum, n, v, u);

        return new byte[][]{key, iv};
    }

    /**
     * Создает объект класса PBEContext, декодируя зашифрованные данные.
     *
     * @param edata зашифрованные данные.
     * @return класс PBEContext.
     */
    public static PBEContext decodeEncryptedData(byte[] edata)
    {
        // Expects the version-wrapped encrypted data structure that makeEncryptedInfo produces.
        ConfigGroup encCfg = new ConfigGroup(const_.S1(929));
        encCfg.decodeContent(edata);

        SettingsGroup edata2 = encCfg.getSettings();

        DataRecord header = edata2.getTable();
        byte[] ciphertext = (byte[])edata2.getOption().getValue();

        return parseParams(header, ciphertext);
    }

    /**
     * Создает объект класса PBEContext, декодируя зашифрованный персональный
     * закрытый ключ подписи.
     *
     * @param ekey зашифрованный закрытый ключ
     * @return класс PBEContext.
     */
    public static PBEContext decodeEncryptedPrivKeyInfo(byte[] ekey)
    {
        // Expects the parameters-and-ciphertext pair produced for the PKCS8_PRIVATE_KEY_INFO type.
        SmallConfigNode pkinfo = new SmallConfigNode(const_.S1(930));
        pkinfo.decodeContent(ekey);

        DataRecord header = pkinfo.getHeader();
        byte[] ciphertext = (byte[])pkinfo.getConfig().getValue();

        return parseParams(header, ciphertext);
    }

    /**
     * Тест класса PBETool.
     *
     * @param args args
     * @throws Exception all.
     */
    public static void main(String[] args) throws Exception
    {
        // args[0] picks the action, args[1] is the input file and args[2] the password, and one
        // action also reads a public key from args[3]. Results go to fixed file names. One or two
        // arguments fail with an index error. An unrecognised action writes nothing but still
        // prints the closing lines.
        if(args.length == 0)
        {
            System.out.println();
            System.out.println(const_.S1(931));
            System.out.println();
            System.out.println();
            System.exit(0);
        }

        FileInputStream inf = new FileInputStream(args[1]);
        byte[] data = new byte[inf.available()];
        inf.read(data);
        inf.close();

        PBETool tool = new PBETool(args[2]);

        String action = args[0];
        byte[] out;
        PBEContext ctx;

        FileOutputStream outf = null;

        if(action.equals(const_.S1(932)))
        {
            out = tool.decrypt(data);
            System.out.println(const_.S1(933));
            outf = new FileOutputStream(const_.S1(934));
            outf.write(out);
            outf.close();
        }
        else
        if(action.equals(const_.S1(935)))
        {
            // The private key always goes to one file; the public key goes to a second file only
            // when an attribute supplied it.
            Object[] outs = tool.decryptRSAPrivateKey(data);

            byte[] secret = (byte[])outs[0];
            byte[] public1 = (byte[])outs[1];

            System.out.println(const_.S1(936));

            outf = new FileOutputStream(const_.S1(937));
            outf.write(secret);
            outf.close();

            System.out.println(const_.S1(938));

            if(public1 != null)
            {
                outf = new FileOutputStream(const_.S1(939));
                outf.write(public1);
                outf.close();
            }
        }
        else
        if(action.equals(const_.S1(940)))
        {
            // Decodes the version-wrapped form first, then decrypts the context it yields.
            ctx = decodeEncryptedData(data);
            out = tool.decrypt(ctx);
            System.out.println(const_.S1(941));

            outf = new FileOutputStream(const_.S1(942));
            outf.write(out);
            outf.close();
        }
        else
        if(action.equals(const_.S1(943)))
        {
            out = tool.encrypt(data);
            System.out.println(const_.S1(944));

            outf = new FileOutputStream(const_.S1(945));
            outf.write(out);
            outf.close();
        }
        else
        if(action.equals(const_.S1(946)))
        {
            inf = new FileInputStream(args[3]);
            byte[] public1 = new byte[inf.available()];

            inf.read(public1);
            inf.close();

            // Encrypts with the static default identifier, attaching the public key read from
            // args[3] as an attribute.
            out = tool.encryptRSAPrivateKey(data, public1);
            System.out.println(const_.S1(947));

            outf = new FileOutputStream(const_.S1(948));
            outf.write(out);
            outf.close();
        }

        System.out.println(const_.S1(949));
        System.out.println();
    }
}
