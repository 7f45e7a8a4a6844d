package com.sg.welleza.api.cmp;

/**
 * The parameters of the password-based MAC: the salt and how many times the key is digested.
 */
public class PBMParameter {
	private byte[] salt;
	private int iterationCount;

	public PBMParameter(byte[] salt, int iterationCount) {
		this.salt = salt;
		this.iterationCount = iterationCount;
	}
}
