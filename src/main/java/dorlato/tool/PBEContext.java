package dorlato.tool;

/**
 * What PBETool reads from the header of encrypted data: the scheme, its parameters and the
 * ciphertext.
 */
public class PBEContext
{
    /** The object identifier of the encryption scheme, or of the cipher under PBES2. */
    public String algorithm;

    /** Whether the scheme is PBES2, with a PBKDF2 key and the cipher's own IV. */
    public boolean pbes2;

    /** Whether the IV is the fixed one of the scheme rather than a derived one. */
    public boolean fixedIv;

    public String kdfOid;

    public String prfOid;

    public byte[] salt;

    public int iterations;

    /** The key length PBKDF2 gives, or 0 when the cipher's own length applies. */
    public int keyLength;

    public byte[] iv;

    public byte[] ciphertext;
}
