package dorlato.ber;

/**
 * A node of a BER tree: its ASN.1 name, its tag settings, its value and its encoding.
 */
public interface Asn1Component
{
    String getName();

    /**
     * The ASN.1 name of this node, as the nodes read it from each other.
     */
    default String getName2()
    {
        return getName();
    }

    void setName(String name);

    Object getValue();

    void setValue(Object value);

    Object getContent();

    void setContent(Object value);

    /**
     * Whether this node carries a default value that leaves it out of the encoding; no node here
     * has one.
     */
    default boolean hasDefaultValue()
    {
        return false;
    }

    void decodeContent(byte[] data);

    byte[] encode();

    boolean isComposite();

    byte getTagClass();

    void setTagClass(byte tagClass);

    int getTagNumber();

    void setTagNumber(int tagNumber);

    int getUniversalTag();

    void setUniversalTag(int tag);

    int getTagging();

    void setTagging(int tagging);

    boolean isImplicit();

    boolean isExplicit();

    boolean isRequired();

    void setRequired(boolean required);

    boolean isConstructed();

    void setConstructed(boolean constructed);
}
