package com.quariro.mobile.recognize;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.quariro.izmobilereader.IZMobileReaderResult;
import com.quariro.izmobilereader.IZMobileleader;
import com.quariro.mobile.camera.module.CameraUtilities;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.util.CommonUtils;

import java.io.ByteArrayInputStream;

/**
 * Recognises one preview frame (NV21) with the reader the camera screen set up, off the UI
 * thread. The reader reads the area of the card whose corners the edge search found, or else the
 * guide frame's area, turned as the preview is. A frame that is read becomes the result: its
 * picture (as JPEG) is the origin and the text and card image are kept in RecognizeResult. The
 * callback hears on the UI thread whether the frame was read; a frame that was not leaves the
 * result as it was.
 */
public class PreviewRecogTask extends AsyncTask<Void, Void, Boolean> {

	/** The reader's input of a preview frame (YUV), as for analyzeOcrSuitability. */
	private static final int PREVIEW_READER = 1;

	private final Context mContext;
	private final byte[] mData;
	private final int mWidth;
	private final int mHeight;
	private final IZMobileleader mReader;
	private final boolean mIsIdCard;
	private final Point[] mEdgePoints;
	private PassportPreviewRecogTask.RecognitionCallback mCallback;
	private Rect mGuideRect;
	private Rect mScreenRect;

	/**
	 * @param edgePoints the card's corners in the frame, when the edge search found them; only an
	 *                   ID card is read within them
	 */
	public PreviewRecogTask(Context context, byte[] data, int width, int height, IZMobileleader reader,
			boolean isIdCard, Point[] edgePoints) {
		mContext = context.getApplicationContext();
		mData = data;
		mWidth = width;
		mHeight = height;
		mReader = reader;
		mIsIdCard = isIdCard;
		mEdgePoints = edgePoints;
	}

	public void setCallback(PassportPreviewRecogTask.RecognitionCallback callback) {
		mCallback = callback;
	}

	/** The guide frame and the screen (the overlay view) it lies on. */
	public void setGuideRect(Rect guideRect, Rect screenRect) {
		mGuideRect = guideRect;
		mScreenRect = screenRect;
	}

	/** The area to read in the frame's pixels; an empty Rect is the whole frame. */
	private Rect recognitionArea() {
		if (mIsIdCard && mEdgePoints != null && mEdgePoints.length == 4) {
			Rect area = new Rect(mEdgePoints[0].x, mEdgePoints[0].y, mEdgePoints[0].x, mEdgePoints[0].y);
			for (Point point : mEdgePoints) {
				area.union(point.x, point.y);
			}
			return area;
		}
		if (mGuideRect != null && mScreenRect != null && mScreenRect.width() > 0 && mScreenRect.height() > 0) {
			return CommonUtils.convertDisplayROIToPreviewROI(new Point(mScreenRect.width(), mScreenRect.height()),
					new Point(mWidth, mHeight), mGuideRect);
		}
		return new Rect(0, 0, 0, 0);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		if (mReader == null || mData == null) {
			return false;
		}
		long startTime = System.currentTimeMillis();
		IZMobileReaderResult result = new IZMobileReaderResult();
		int ret = mReader.recognize(PREVIEW_READER, mData, mData.length, mWidth, mHeight, recognitionArea(),
				MIDReaderProfile.getInstance().IMAGE_ROTATE_DEGREE, result);
		float seconds = (System.currentTimeMillis() - startTime) / 1000f;
		CommonUtils.log("d", "preview recognition " + ret + " in " + seconds + " s");
		if (ret != 0) {
			return false;
		}

		RecognizeResult recognizeResult = RecognizeResult.getInstance();
		recognizeResult.clean();
		byte[] picture = CameraUtilities.convertYUVtoJPEG(mData, ImageFormat.NV21, new Point(mWidth, mHeight));
		recognizeResult.storeOrigin(mContext, new ByteArrayInputStream(picture));
		recognizeResult.setRecognizeResult(mContext, ret, result, seconds);
		return true;
	}

	@Override
	protected void onPostExecute(Boolean recognized) {
		if (mCallback != null) {
			mCallback.onComplete(recognized);
		}
	}
}
