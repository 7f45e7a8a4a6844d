/*
 * Pairs an ExemptionMechanismSpi with the Provider and algorithm name it was obtained for, and
 * forwards calls to that spi. getInstance resolves the pair through Support.getImplementation,
 * which returns the spi at index 0 and the provider at index 1. An init overload must succeed
 * before getOutputSize or any genExemptionBlob call, which otherwise throw IllegalStateException.
 */
package zenvetia.core.javax.crypto;

import com.stealien.StringTable;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.spec.AlgorithmParameterSpec;

/**
 * JCA Factory : 
 *                ExemptionMechanism
 * JCA engine Class : 
 *                ExemptionMechanismSpi
 */

public class ExemptionMechanism
{

  private final ExemptionMechanismSpi spi;

  private final Provider provider;

  private final String algorithm;

  /**
   * Set to true only after an spi engineInit call returns normally; nothing here sets it back to
   * false, so a later failed init leaves an earlier success in force.
   */
  private boolean initialized = false;

  protected ExemptionMechanism(ExemptionMechanismSpi spi,
                               Provider provider,
                               String algorithm)
  {
    this.spi = spi;
    this.provider = provider;
    this.algorithm = algorithm;
  }

  /**
   * The service type passed to Support comes from StringTable; the provider overload below uses
   * its own entry.
   */
  public static final ExemptionMechanism getInstance(String algorithm)
                                              throws NoSuchAlgorithmException
  {
    Object[] objs = Support.getImplementation(StringTable.get(12501), algorithm);
    return new ExemptionMechanism((ExemptionMechanismSpi)objs[0],
                                  (Provider)objs[1], algorithm);
  }

  public static final ExemptionMechanism getInstance(String algorithm,
                                               String provider)
                                              throws NoSuchAlgorithmException,
                                                     NoSuchProviderException
  {
    Object[] objs = Support.getImplementation(StringTable.get(12502),
                                         algorithm, provider);
    return new ExemptionMechanism((ExemptionMechanismSpi)objs[0],
                                  (Provider)objs[1], algorithm);
  }

  /**
   * Always throws a RuntimeException with a StringTable message, whatever key is given.
   */
  public final boolean isCryptoAllowed(java.security.Key key)
                                throws ExemptionMechanismException
  {
    throw new RuntimeException(StringTable.get(12510));
  }

  public final int getOutputSize(int keyLen) throws IllegalStateException
  {
    if (initialized == false)
      throw new IllegalStateException(StringTable.get(12509));
    return spi.engineGetOutputSize(keyLen);
  }

  /**
   * If engineInit throws, the exception propagates before the flag is set.
   */
  public final void init(java.security.Key key) throws InvalidKeyException,
                                                       ExemptionMechanismException
  {
    spi.engineInit(key);
    initialized = true;
  }

  public final void
    init(java.security.Key key,
         AlgorithmParameterSpec params)
                                throws InvalidKeyException,
                                       InvalidAlgorithmParameterException,
                                       ExemptionMechanismException
  {
    spi.engineInit(key, params);
    initialized = true;
  }

  public final void init(Key key, AlgorithmParameters params)
                                              throws InvalidKeyException,
                                                     InvalidAlgorithmParameterException,
                                                     ExemptionMechanismException
  {
    spi.engineInit(key, params);
    initialized = true;
  }

  /**
   * Returns a new array from the spi, so the caller needs no buffer sizing.
   */
  public final byte[] genExemptionBlob() throws IllegalStateException,
                                                ExemptionMechanismException
  {
    if (initialized == false)
      throw new IllegalStateException(StringTable.get(12508));
    return spi.engineGenExemptionBlob();
  }

  /**
   * Requires room for getOutputSize(0) bytes after outputOffset. With output.length 32,
   * outputOffset 20 and a size of 16, only 12 bytes remain, so ShortBufferException is thrown
   * before the spi writes anything.
   */
  public final int genExemptionBlob(byte[] output,int outputOffset)
                                      throws IllegalStateException,
                                             ShortBufferException,
                                             ExemptionMechanismException
  {
    if (initialized == false)
      throw new IllegalStateException(StringTable.get(12506));
    if ((output.length - outputOffset) < getOutputSize(0))
      throw new ShortBufferException(StringTable.get(12507));
    return spi.engineGenExemptionBlob(output,outputOffset);
  }

  /**
   * Same room check as above with the offset fixed at zero.
   */
  public final int genExemptionBlob(byte[] output) throws IllegalStateException,
                                                          ShortBufferException,
                                                          ExemptionMechanismException
  {
    if (initialized == false)
      throw new IllegalStateException(StringTable.get(12504));
    if (output.length < getOutputSize(0))
      throw new ShortBufferException(StringTable.get(12505));
    return spi.engineGenExemptionBlob(output, 0);
  }

  public final String getName()
  {
    return algorithm;
  }

  public final Provider getProvider()
  {
    return provider;
  }

  @Override
  protected void finalize()
  {
    throw new RuntimeException(StringTable.get(12503));
  }
}
