/*
 * Turns a PKI status info structure into a status code, an optional failure code and collected
 * free text, and renders these as a message. A zero status stops the constructor early, leaving
 * the failure code at -1 and the text null. PKIMessageParser calls verity, which throws with the
 * toString text for any nonzero status.
 */
package com.sg.welleza.api.cmp;

import com.ellazo.security.asn1.cmp.PKIFailureInfo;
import com.ellazo.security.asn1.cmp.PKIFreeText;
import com.ellazo.security.asn1.cmp.PKIStatusInfo;
import com.stealien.const_;

import java.io.UnsupportedEncodingException;

public class PKIStatusInfoParser {
	private int statusCode = 0;
	/**
	 * -1 means no failure info was read; toString checks the sign to decide whether to include it.
	 */
	private int failureInfoCode = -1;
	private String statusString;

	public PKIStatusInfoParser(PKIStatusInfo statusInfo) {
		statusCode = statusInfo.getStatus().intValue();

		if (statusCode == 0)
			return;

		if (statusInfo.getFailInfo() != null) {
			// Any code outside 0 to 9 makes getFailureInfo throw when called later.
			failureInfoCode = statusInfo.getFailInfo().intValue();
		}

		PKIFreeText freeText = statusInfo.getStatusString();

		if (freeText != null) {
			StringBuffer statusStringBuffer = new StringBuffer();
			for (int i = 0; i < freeText.size(); i++) {
				// Null entries and entries without octets are skipped instead of failing.
				if (freeText.getStringAt(i) == null || freeText.getStringAt(i).getOctet() == null)
					continue;
				try {
					// Raw octets are decoded as EUC-KR, and each entry ends with CRLF, so the text
					// keeps one line per entry.
					statusStringBuffer.append(new String(freeText.getStringAt(i).getOctet(), "EUC-KR") + "\r\n");
				} catch (UnsupportedEncodingException ex) {
					// If that charset is unavailable, this falls back to the entry's own getString
					// decoding.
					statusStringBuffer.append(freeText.getStringAt(i).getString() + const_.S3(8341));
				}
			}
			statusString = statusStringBuffer.toString();
		}
	}

	public String getFailureInfo() {
		return getFailureInfo(failureInfoCode);
	}

	/**
	 * Maps codes 0 to 9 to fixed messages; any other value, including the -1 default, throws with
	 * the code rendered through PKIFailureInfo.
	 */
	String getFailureInfo(int code) {

		switch (code) {
		case 0:
			return const_.S3(8352);
		case 1:
			return const_.S3(8351);
		case 2:
			return const_.S3(8350);
		case 3:
			return const_.S3(8349);
		case 4:
			return const_.S3(8348);
		case 5:
			return const_.S3(8347);
		case 6:
			return const_.S3(8346);
		case 7:
			return const_.S3(8345);
		case 8:
			return const_.S3(8344);
		case 9:
			return const_.S3(8343);
		default:
			throw new IllegalArgumentException(const_.S3(8342) + new PKIFailureInfo(code).toString());
		}
	}

	public int getFailureInfoCode() {
		return failureInfoCode;
	}

	/**
	 * Covers statuses 0 to 6; any other code throws IllegalArgumentException, so toString and
	 * verity also fail on an unknown status.
	 */
	String getPKIStatus(int code) {
		switch (code) {
		case 0:
			return const_.S3(8360);
		case 1:
			return const_.S3(8359);
		case 2:
			return const_.S3(8358);
		case 3:
			return const_.S3(8357);
		case 4:
			return const_.S3(8356);
		case 5:
			return const_.S3(8355);
		case 6:
			return const_.S3(8354);
		default:
			throw new IllegalArgumentException(const_.S3(8353) + code);
		}

	}

	public String getStatus() {
		return getPKIStatus(statusCode);
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getStatusString() {
		return statusString;
	}

	/**
	 * Restores the success state: status 0, no failure code and no text.
	 */
	public void reset() {
		statusCode = 0;
		failureInfoCode = -1;
		statusString = null;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getStatus() + const_.S3(8361));
		// The failure part is added only when a failure code was read, so -1 never reaches
		// getFailureInfo from here.
		if (getFailureInfoCode() >= 0)
			sb.append(getFailureInfo() + const_.S3(8362));
		if (statusString != null)
			sb.append(statusString);
		return sb.toString();
	}

	/**
	 * For a nonzero status this throws IllegalStateException carrying the full description; status
	 * 0 returns silently.
	 */
	public void verity() {
		if (statusCode != 0)

			throw new IllegalStateException(this.toString());
	}
}
