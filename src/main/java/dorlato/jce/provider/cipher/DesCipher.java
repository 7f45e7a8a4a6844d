/*
 * Implements a 64-bit block cipher of sixteen rounds that alternately update each 32-bit half,
 * driven entirely by lookup tables. A static initializer expands two encoded strings into two
 * 512-entry tables shared by all instances: spTable serves only the key schedule in initKey and
 * roundTable only the round function in processBlock. initKey fills the per-instance subKeys array
 * and, for decryption, reverses it pair by pair, so processBlock runs the same code in both
 * directions.
 */
package dorlato.jce.provider.cipher;

import com.stealien.const_;

import java.security.InvalidKeyException;
import java.security.Key;

public final class DesCipher extends BaseCipher {
	private static final int[] spTable;
	private static final int[] roundTable;
	/**
	 * Two words per round, 32 in all, overwritten by each initKey.
	 */
	private int[] subKeys;

	private static final int BLOCK_BYTES = 8;
	private static final int KEY_SEVEN_BYTES = 7;
	private static final int DEFAULT_KEY_BYTES = 8;
	private static final int SUBKEY_COUNT = 32;
	private static final int ROUNDS = 16;

	static {
		// 512 entries form eight groups of 64, one per 6-bit index.
		spTable = new int[512];
		roundTable = new int[512];

		final String sp = const_.S1(705);

		int i, k, index = 0, count = 0;
		for(i = 0; i < sp.length(); i++) {
			// A character whose offset is 32 is skipped and does not advance the bit counter.
			k = sp.charAt(i) - 64;
			if(k != 32) {	// 0x20
				// Each accepted character owns one of six index bits; every entry j with that bit
				// set gains bit k, so an entry ends up as the OR over its set bits. After six
				// characters the next group of 64 begins; for example the second character of a
				// group (count 1) marks entries 2, 3, 6, 7 and so on.
				int bit = 1 << count++;
				for(int j = 0; j < 64; j++)
					if((j & bit) != 0)
						spTable[index + j] |= 1 << k;
				if(count == 6) {
					count = 0;
					index += 64;
				}
			}
		}

		final String roundString = const_.S1(706);

		count = 0;
		// For each of the 32 output bits, the stream marks 32 slots of roundTable.
		for(i = 0; i < 32; i++) {
			int value = 1 << i;
			int slot = -1;
			for(int j = 0; j < 32; j++) {
				// Each character carries two 3-bit digits: count >> 1 picks the character and
				// count & 1 picks its low or high digit.
				final int v = (((roundString.charAt(count >> 1) - 48) >> ((count & 1) * 3)) & 7);	// 3 bits at a time
				count++;
				// Digits 0 to 4 move the slot forward by digit plus one and mark it; slot starts
				// at -1, so a first digit of 0 marks slot 0.
				if(v < 5)
					roundTable[slot += v + 1] |= value;
				else {
					final int w = (((roundString.charAt(count >> 1) - 48) >> ((count & 1) * 3)) & 7);	// 3 bits at a time
					count++;
					// Digit 5 jumps 6 plus the next digit, digit 6 jumps 1 plus 64 times it, and
					// digit 7 jumps 64 times it without marking, with j decremented so that jump
					// does not count as one of the 32.
					if(v == 5)
						roundTable[slot += 6 + w] |= value;
					else if(v == 6)
						roundTable[slot += 1 + (w << 6)] |= value;
					else {
						slot += (w << 6);
						j--;
					}
				}
			}
		}
	}


	/**
	 * Returns the constant 8 whatever the key.
	 */
	protected int getDefaultKeyBits(Key key) {
		return DEFAULT_KEY_BYTES;
	}


	public DesCipher() {
		super(const_.S1(707), BLOCK_BYTES);
		subKeys = new int[SUBKEY_COUNT];
	}


	@Override
	protected void initKey(Key key, boolean decrypt) throws InvalidKeyException {
		byte[] kb = key.getEncoded();
		if(kb == null)
			throw new InvalidKeyException(const_.S1(708));
		// A 7-byte key is spread over 8 bytes: each output byte takes the leftover low bits of one
		// input byte in its high positions and the high bits of the next in its low positions,
		// ending with kb[6] shifted left by one. The masks strip the sign extension that
		// byte-to-int promotion adds.
		if(kb.length == KEY_SEVEN_BYTES)
			kb = new byte[] {
				kb[0],
				(byte)(((kb[0] << 7) & 0xFF) | ((kb[1] >>> 1) & 0x7F)),
				(byte)(((kb[1] << 6) & 0xFF) | ((kb[2] >>> 2) & 0x3F)),
				(byte)(((kb[2] << 5) & 0xFF) | ((kb[3] >>> 3) & 0x1F)),
				(byte)(((kb[3] << 4) & 0xFF) | ((kb[4] >>> 4) & 0x0F)),
				(byte)(((kb[4] << 3) & 0xFF) | ((kb[5] >>> 5) & 0x07)),
				(byte)(((kb[5] << 2) & 0xFF) | ((kb[6] >>> 6) & 0x03)),
				(byte)((kb[6] << 1) & 0xFF)
			};
		// After expansion only exactly 8 bytes are accepted, so a 16-byte key is rejected.
		if(kb.length != BLOCK_BYTES)
			throw new InvalidKeyException(const_.S1(709));


		// Bytes are loaded little-endian; the top byte needs no mask because its sign bits are
		// shifted out.
		int left = ((kb[0] & 0xFF) | ((kb[1] & 0xFF) << 8) | ((kb[2] & 0xFF) << 16) | (kb[3] << 24));
		int right = ((kb[4] & 0xFF) | ((kb[5] & 0xFF) << 8) | ((kb[6] & 0xFF) << 16) | (kb[7] << 24));

		// key bit permutation
		final int nOfsF0F = ((right >>> 4) ^ left) & 0x0F0F0F0F;
		// Each mask step is a delta swap: the masked XOR difference, XORed back into both words,
		// exchanges the selected bits between them without a per-bit loop.
		left ^= nOfsF0F;
		right ^= nOfsF0F << 4;
		// These two steps swap bit groups 18 places apart inside a single word rather than across
		// the halves.
		final int nOf10000cc = ((left << 18) ^ left) & 0xCCCC0000;
		left ^= nOf10000cc ^ (nOf10000cc >>> 18);
		final int nOf10000cd = ((right << 18) ^ right) & 0xCCCC0000;
		right ^= nOf10000cd ^ (nOf10000cd >>> 18);
		final int nOf0aaaa = ((right >>> 1) ^ left) & 0x55555555;
		left ^= nOf0aaaa;
		right ^= nOf0aaaa << 1;
		final int nOff00 = ((left >>> 8) ^ right) & 0x00FF00FF;
		right ^= nOff00;
		left ^= nOff00 << 8;
		final int nOf0aaa2 = ((right >>> 1) ^ left) & 0x55555555;
		left ^= nOf0aaa2;
		right ^= nOf0aaa2 << 1;

		// Both halves are repacked into 28 bits: right takes its low three bytes in reversed order
		// plus the top four bits of left, and left keeps its low 28 bits.
		right = ((right & 0xFF) << 16) | ((right & 0xFF00)) | ((right & 0xFF0000) >>> 16) | ((left & 0xF0000000) >>> 4);
		left &= 0xFFFFFFF;

		//
		// process subkeys
		//
		int subKeyIndex = 0;
		// Bits 0, 1, 8 and 15 of this mask are clear, so those steps rotate by 1 and the other
		// twelve by 2, 28 positions in all, which returns each 28-bit half to its start.
		final int mask = 0x7EFC;
		for(int step = 0; step < ROUNDS; step++) {
			if(((mask >> step) & 1) == 1) {
				// A right rotation inside 28 bits: the low two bits move up to bits 26 and 27, and
				// the mask drops everything above bit 27.
				left = ((left << 26) | (left >>> 2)) & 0x0FFFFFFF;
				right = ((right << 26) | (right >>> 2)) & 0x0FFFFFFF;
			}
			else {
				left = ((left << 27) | (left >>> 1)) & 0x0FFFFFFF;
				right = ((right << 27) | (right >>> 1)) & 0x0FFFFFFF;
			}

			// Scattered bits of each half are gathered into 6-bit indices; left reads groups 0 to
			// 3 of spTable and right reads groups 4 to 7.
			final int l = spTable[left & 0x3F] | spTable[64 | ((left >>> 6) & 3) | ((left >>> 7) & 60)] |
						spTable[128 | (((((left >>> 13) & 15) | ((left >>> 14) & 48)) & 63))] |
						spTable[192 | (((((left >>> 20) & 1) | ((left >>> 21) & 6) | ((left >>> 22) & 56)) & 63))];
			final int r = spTable[256 | (right & 63)] |
						spTable[320 | ((((right >>> 7) & 3) | ((right >>> 8) & 60)) & 63)] |
						spTable[384 | (((right >>> 15) & 63))] |
						spTable[448 | (((((right >>> 21) & 15) | ((right >>> 22) & 48)) & 63))];

			// The sixteen-bit halves of l and r are interleaved into two words per round; the
			// second is also rotated left by 4.
			subKeys[subKeyIndex++] = (r << 16) | (l & 0xffff);
			subKeys[subKeyIndex++] = ((l >>> 16) | (r & 0xffff0000)) << 4 | ((l >>> 16) | (r & 0xffff0000)) >>> 28;
		}

		// Encryption uses the subkeys in the order generated.
		if(!decrypt)
			return;

		//
		// reverse subkeys
		//
		int temp;
		int i;
		for(int mid = 0; mid < ROUNDS; mid++) {
			// i is 30 - mid + 2 * (mid % 2): mid 0 gives 30, 1 gives 31, 2 gives 28 and 15 gives
			// 17, so pair k swaps with pair 15 - k, the two words of a pair keep their order, and
			// each swap happens once.
			i = (SUBKEY_COUNT - 2 - mid) + mid % 2 * 2;
			temp = subKeys[mid];
			subKeys[mid] = subKeys[i];
			subKeys[i] = temp;
		}
	}


	@Override
	protected void processBlock(byte[] src, int srcOffset, byte[] dst, int dstOffset) {
		//
		// initial permutation
		//
		int left = ((src[srcOffset++] & 0xFF) | ((src[srcOffset++] & 0xFF) << 8) | ((src[srcOffset++] & 0xFF) << 16) | (src[srcOffset++] << 24));
		int right = ((src[srcOffset++] & 0xFF) | ((src[srcOffset++] & 0xFF) << 8) | ((src[srcOffset++] & 0xFF) << 16) | (src[srcOffset++] << 24));

		// The block is read as two little-endian words; the delta-swap sequence below is undone in
		// reverse order at the end.
		int nOfsF0F = ((right >>> 4) ^ left) & 0x0F0F0F0F;
		left ^= nOfsF0F;
		right ^= nOfsF0F << 4;
		nOfsF0F = ((left >>> 16) ^ right) & 0x0000FFFF;
		right ^= nOfsF0F;
		left ^= nOfsF0F << 16;
		nOfsF0F = ((right >>> 2) ^ left) & 0x33333333;
		left ^= nOfsF0F;
		right ^= nOfsF0F << 2;
		nOfsF0F = ((left >>> 8) ^ right) & 0x00FF00FF;
		right ^= nOfsF0F;
		left ^= nOfsF0F << 8;
		nOfsF0F = ((right >>> 1) ^ left) & 0x55555555;
		left ^= nOfsF0F;
		right ^= nOfsF0F << 1;

		// Both halves are rotated left by one before the rounds; the rotation by 31 at the end
		// undoes this.
		left = (left << 1) | (left >>> 31);
		right = (right << 1) | (right >>> 31);

		//
		// process rounds
		//
		for(int i = 0; i < SUBKEY_COUNT;) {
			// Each pass uses four subkey words, two per half-round, so the 32 words give 8 passes
			// and 16 half-rounds that alternate between the halves.
			int l = left ^ subKeys[i++];
			int r = left ^ subKeys[i++];
			// r is rotated right by 4 so its 6-bit groups index the odd table groups, while l
			// indexes the even ones.
			r = (r << 28) | (r >>> 4);

			right ^= roundTable[64 | (r & 63)] |
					roundTable[192 | ((r >>> 8) & 63)] |
					roundTable[320 | ((r >>> 16) & 63)] |
					roundTable[448 | ((r >>> 24) & 63)] |
					roundTable[0 | (l & 63)] |
					roundTable[128 | ((l >>> 8) & 63)] |
					roundTable[256 | ((l >>> 16) & 63)] |
					roundTable[384 | ((l >>> 24) & 63)];

			l = right ^ subKeys[i++];
			r = right ^ subKeys[i++];
			r = (r << 28) | (r >>> 4);

			left ^= roundTable[64 | (r & 63)] |
					roundTable[192 | ((r >>> 8) & 63)] |
					roundTable[320 | ((r >>> 16) & 63)] |
					roundTable[448 | ((r >>> 24) & 63)] |
					roundTable[0 | (l & 63)] |
					roundTable[128 | ((l >>> 8) & 63)] |
					roundTable[256 | ((l >>> 16) & 63)] |
					roundTable[384 | ((l >>> 24) & 63)];
		}

		//
		// reverse initial permutation
		//
		int temp = left;
		// The halves are exchanged as well as rotated back.
		left = (right << 31) | (right >>> 1);
		right = (temp << 31) | (temp >>> 1);
		// The same masks as at entry, applied in reverse order, invert the initial permutation.
		nOfsF0F = ((right >>> 1) ^ left) & 0x55555555;
		left ^= nOfsF0F;
		right ^= nOfsF0F << 1;
		nOfsF0F = ((left >>> 8) ^ right) & 0x00FF00FF;
		right ^= nOfsF0F;
		left ^= nOfsF0F << 8;
		nOfsF0F = ((right >>> 2) ^ left) & 0x33333333;
		left ^= nOfsF0F;
		right ^= nOfsF0F << 2;
		nOfsF0F = ((left >>> 16) ^ right) & 0x0000FFFF;
		right ^= nOfsF0F;
		left ^= nOfsF0F << 16;
		nOfsF0F = ((right >>> 4) ^ left) & 0x0F0F0F0F;
		left ^= nOfsF0F;
		right ^= nOfsF0F << 4;

		// All input was read before this point, so src and dst may be the same buffer.
		dst[dstOffset++] = (byte)(left);
		dst[dstOffset++] = (byte)(left >> 8);
		dst[dstOffset++] = (byte)(left >> 16);
		dst[dstOffset++] = (byte)(left >> 24);

		dst[dstOffset++] = (byte)(right);
		dst[dstOffset++] = (byte)(right >> 8);
		dst[dstOffset++] = (byte)(right >> 16);
		dst[dstOffset++] = (byte)(right >> 24);
	}
}
