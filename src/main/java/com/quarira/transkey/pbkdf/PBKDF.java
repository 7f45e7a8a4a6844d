/*
 * PBKDF2 key derivation over a caller-chosen HMAC. The String overload keys a Mac with the
 * password bytes, allocates the output and delegates to the Mac overload, which fills dk block by
 * block. Each block i is the XOR of c chained MAC outputs. The first output in each chain is the
 * MAC of the salt followed by i as a 4-byte big-endian counter.
 */
package com.quarira.transkey.pbkdf;

import com.stealien.const_;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PBKDF {
	public static void pbkdf2(Mac mac, byte[] s, int c, byte[] dk, int dkLen) throws GeneralSecurityException {
		int hLen = mac.getMacLength();
		if (dkLen > (Math.pow(2, 32) - 1) * hLen)
			throw new GeneralSecurityException(const_.S4(9549));

		byte[] INT_i = new byte[4];
		byte[] U_0 = new byte[hLen];
		byte[] U_j = new byte[hLen];
		byte[] T_i = new byte[hLen];
		byte[] salt_ = new byte[s.length + 4];

		// l is the number of hLen-sized blocks, rounded up, and r is how many bytes of the last
		// block are used. For example, dkLen 40 and hLen 32 give l = 2 and r = 8.
		int l = (int) Math.ceil((double) dkLen / (double) hLen);
		int r = dkLen - (l - 1) * hLen;

		System.arraycopy(s, 0, salt_, 0, s.length);

		for (int i = 1; i <= l; i++) {
			INT_i[0] = (byte) ((i >> 24) & 0xff);
			INT_i[1] = (byte) ((i >> 16) & 0xff);
			INT_i[2] = (byte) ((i >> 8) & 0xff);
			INT_i[3] = (byte) ((i >> 0) & 0xff);

			// salt_ = saltStr || INT_i
			System.arraycopy(INT_i, 0, salt_, s.length + 0, INT_i.length);
			mac.update(salt_);

			// U_0 = PRF(P, s || INT(i))
			mac.doFinal(U_0, 0);

			System.arraycopy(U_0, 0, T_i, 0, hLen);

			// When c is below 2, T_i stays equal to U_0. Otherwise each round MACs the previous
			// output, XORs the result into T_i and moves it into U_0 for the next round.
			for (int j = 1; j < c; j++) {
				// U_j = PRF(P, U_(j-1))
				mac.update(U_0);
				mac.doFinal(U_j, 0);

				for (int k = 0; k < hLen; k++)
					T_i[k] ^= U_j[k];
				System.arraycopy(U_j, 0, U_0, 0, hLen);

			}

			// Places block i at offset (i - 1) * hLen and truncates the final block to r bytes.
			System.arraycopy(T_i, 0, dk, (i - 1) * hLen, (i == l ? r : hLen));
		}
	}

	public static byte[] pbkdf2(String algorithm, byte[] P, byte[] S, int c, int dkLen) throws GeneralSecurityException {
		Mac mac = Mac.getInstance(algorithm);
		mac.init(new SecretKeySpec(P, algorithm));

		byte[] dk = new byte[dkLen];
		pbkdf2(mac, S, c, dk, dkLen);

		return dk;
	}

}
