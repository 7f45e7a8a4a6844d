package com.quariro.mobile.data;

/**
 * The text that recognition read from a document: IDCardRecognizeResult for ID cards and driving
 * licences, PassportRecognizeResult for passports. RecognizeResult keeps the last one.
 */
public abstract class ResultOCRInterface {

	/**
	 * Wipes the text held, so that nothing read stays in memory once the result is used.
	 */
	public abstract void cleanData();
}
