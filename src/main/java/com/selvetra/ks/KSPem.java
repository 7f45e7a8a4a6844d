package com.selvetra.ks;

import java.util.Base64;

/**
 * PEM text to DER bytes.
 */
public class KSPem {

	public static final int ERR_PEM = -3013;

	/**
	 * Decodes the Base64 between the BEGIN and END lines, or the whole text when it has none.
	 * Throws KSException(ERR_PEM) when it is not Base64.
	 */
	public static byte[] decode(String pem) throws KSException {
		String body = pem;
		int begin = body.indexOf("-----BEGIN");
		if (begin >= 0) {
			int start = body.indexOf('\n', begin);
			int end = body.indexOf("-----END", start < 0 ? begin : start);
			if (start < 0 || end < 0)
				throw new KSException(ERR_PEM);
			body = body.substring(start + 1, end);
		}
		try {
			return Base64.getMimeDecoder().decode(body.trim());
		} catch (IllegalArgumentException e) {
			throw new KSException(ERR_PEM, e);
		}
	}
}
