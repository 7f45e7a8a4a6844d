/*
 * Concrete PSS signature engine whose digest algorithm comes from one fixed constant.
 */
package dorlato.jce.provider.rsa;

import com.stealien.const_;

public class RSAPssSignatureImpl extends RSAPssSignature
{
	public RSAPssSignatureImpl()
	{
		super(const_.S1(812));
	}
}
