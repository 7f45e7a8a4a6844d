package com.ellazo.km;

/**
 * A private key in the KeyStore's keeping: its PKCS#8 encoding sealed under the store's secret key,
 * and its use type. Only the KeyStore that made it can open it.
 */
public class KMPrivateKey
{
    private final byte[] sealed;
    private final int    useType;

    KMPrivateKey(byte[] sealed, int useType)
    {
        this.sealed  = sealed;
        this.useType = useType;
    }

    byte[] getSealed()
    {
        return sealed;
    }

    int getUseType()
    {
        return useType;
    }
}
