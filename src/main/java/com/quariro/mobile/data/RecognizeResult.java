package com.quariro.mobile.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.quariro.izmobilereader.IZMobileReaderJNI;
import com.quariro.izmobilereader.IZMobileReaderResult;
import com.quariro.izmobilereader.IZMobileReaderResultRgb;

import java.io.ByteArrayInputStream;

/**
 * The outcome of the last capture and recognition, shared by the camera, the recognition tasks and
 * the screens that show it: the images (kept encrypted when MIDReaderProfile.NEED_ENC_IMAGE_DATA
 * is set when the picture is stored), the text read, and the reader's result code.
 * <p>
 * The code is the reader's (0 for success, MR_FAIL while nothing was recognised) until
 * RecognizeInterface turns it into the code the screens check.
 */
public class RecognizeResult {

	private static final RecognizeResult instance = new RecognizeResult();

	private ResultImageInterface mImage;
	private ResultOCRInterface mRecogOCR;
	private int mRetValue = IZMobileReaderJNI.MR_FAIL;
	/** The reader's type of the document read: 10 ID card, 11 driving licence, 50 passport. */
	private int mRecogType;
	private boolean mEnableNextShot;
	private boolean mQAChecked;
	private Rect mFaceRect;
	private Point[] mCroppedPoints;

	public static RecognizeResult getInstance() {
		return instance;
	}

	private ResultImageInterface image(Context context) {
		if (mImage == null) {
			if (MIDReaderProfile.getInstance().NEED_ENC_IMAGE_DATA) {
				mImage = new EncRecogResultImage(context);
			} else {
				mImage = new NoEncRecogResultImage();
			}
		}
		return mImage;
	}

	/** Whether the next picture adds to this result (a card's back side) instead of replacing it. */
	public boolean enableNextShot() {
		return mEnableNextShot;
	}

	public void setEnableNextShot(boolean enable) {
		mEnableNextShot = enable;
	}

	/** Keeps the picture taken (JPEG) as the origin of the next recognition. */
	public void storeOrigin(Context context, ByteArrayInputStream stream) {
		image(context).storeOrigin(stream);
	}

	/** The picture taken, as stored (decrypted when kept encrypted); null when there is none. */
	public byte[] origin() {
		return mImage == null ? null : mImage.origin();
	}

	public Bitmap getOriginImage() {
		return mImage == null ? null : mImage.getOriginImage();
	}

	/** Only the result code, for a recognition that ended without a result. */
	public void setRecognizeResult(int retValue) {
		mRetValue = retValue;
	}

	/**
	 * A recognition's result: the text read (when it succeeded) and the card's image. The text is
	 * kept first, so that the image can cut out the face the text's result gives. The seconds
	 * taken are only logged by the tasks.
	 */
	public void setRecognizeResult(Context context, int retValue, IZMobileReaderResult result, float seconds) {
		mRetValue = retValue;
		mRecogType = result.type;
		if (mRecogOCR != null) {
			mRecogOCR.cleanData();
			mRecogOCR = null;
		}
		if (retValue == 0) {
			if (result.type == 50) {
				mRecogOCR = new PassportRecognizeResult(result, context);
			} else {
				mRecogOCR = new IDCardRecognizeResult(result, context);
			}
		}
		image(context).setRecognizeResult(result);
	}

	/** A card that was only cut out and straightened, not read: its image is the result. */
	public void setRecognizeResultFail(Context context, int retValue, IZMobileReaderResultRgb result, float seconds) {
		mRetValue = retValue;
		image(context).setRecognizeResultFail(result);
	}

	/** The back side of the card read before. */
	public void setRecognizeResultBackside(Context context, int retValue, IZMobileReaderResultRgb result, float seconds) {
		mRetValue = retValue;
		image(context).setRecognizeResultBackside(result);
	}

	public int getRetValue() {
		return mRetValue;
	}

	public int getRecogType() {
		return mRecogType;
	}

	/** Marks a successful result as checked for its quality (IS_USE_FACEPRINT). */
	public void setQAChecked(boolean checked) {
		mQAChecked = checked;
	}

	/** The text read from an ID card or driving licence; null for any other result. */
	public IDCardRecognizeResult getIDCardRecognizeResult() {
		return mRecogOCR instanceof IDCardRecognizeResult ? (IDCardRecognizeResult) mRecogOCR : null;
	}

	/** The text read from a passport; null for any other result. */
	public PassportRecognizeResult getPassportRecognizeResult() {
		return mRecogOCR instanceof PassportRecognizeResult ? (PassportRecognizeResult) mRecogOCR : null;
	}

	/** The face on the recognised card, in the card image's pixels. */
	public Rect getFaceRect() {
		return mFaceRect;
	}

	public void setFaceRect(Rect faceRect) {
		mFaceRect = faceRect;
	}

	/** The card's corners in the origin picture, as the recognition cut it out. */
	public Point[] getCroppedPoints() {
		return mCroppedPoints;
	}

	public void setCroppedPoints(Point[] points) {
		mCroppedPoints = points;
	}

	/** The recognised card, its number blacked out when asked (see below); null when there is none. */
	public Bitmap getRecogResultImage(boolean isNumberMask) {
		return getRecogResultImage(false, isNumberMask, false);
	}

	/** The recognised card with the chosen fields blacked out; null when there is none. */
	public Bitmap getRecogResultImage(boolean isNameMask, boolean isNumberMask, boolean isAddressMask) {
		if (mImage == null) {
			return null;
		}
		return mImage.decodeImage(mImage.getRecogResultImage(mRecogType, mRecogOCR, isNameMask, isNumberMask,
				isAddressMask, 0));
	}

	/** The face on the recognised card as a BMP file; null when there is no recognised card. */
	public byte[] getPhotoFaceByte() throws Exception {
		return mImage == null ? null : mImage.getPhotoFaceByte();
	}

	/** Wipes the text read and the images, once a screen has taken what it shows. */
	public void cleanRecogData() {
		if (mRecogOCR != null) {
			mRecogOCR.cleanData();
			mRecogOCR = null;
		}
		if (mImage != null) {
			mImage.clean();
			mImage = null;
		}
	}

	/** Forgets the whole result before a new picture. */
	public void clean() {
		cleanRecogData();
		mRetValue = IZMobileReaderJNI.MR_FAIL;
		mRecogType = 0;
		mQAChecked = false;
		mFaceRect = null;
		mCroppedPoints = null;
	}
}
