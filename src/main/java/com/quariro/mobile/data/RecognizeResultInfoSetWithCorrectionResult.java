package com.quariro.mobile.data;

import android.content.Context;
import android.graphics.Rect;

import com.quariro.mobile.data.license.LicenseRegionCorrectionResult;

/**
 * A driving licence number field together with the correction of its region that was made before
 * it was stored (null when no correction ran).
 */
public class RecognizeResultInfoSetWithCorrectionResult extends RecognizeResultInfoSet {

	private LicenseRegionCorrectionResult mCorrectionResult;

	public RecognizeResultInfoSetWithCorrectionResult(Context context, byte[] info, Rect rect,
			LicenseRegionCorrectionResult correctionResult) {
		super(context, info, rect);
		mCorrectionResult = correctionResult;
	}

	public RecognizeResultInfoSetWithCorrectionResult(Context context, byte[] info, Rect rect, int fieldNumber,
			String encrypt_transform, LicenseRegionCorrectionResult correctionResult) {
		super(context, info, rect, fieldNumber, encrypt_transform);
		mCorrectionResult = correctionResult;
	}

	public LicenseRegionCorrectionResult getCorrectionResult() {
		return mCorrectionResult;
	}
}
