package dorlato.ber;

/**
 * The BER INTEGER node under the name its callers give it; E holds its encoding and decoding.
 */
public class Integer extends E
{
    public Integer()
    {
        super();
    }

    public Integer(String name)
    {
        super(name);
    }

    public Integer(String name, Object value)
    {
        super(name, value);
    }
}
