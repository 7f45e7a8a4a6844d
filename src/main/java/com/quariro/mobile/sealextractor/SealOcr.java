/*
 * Runs seal extraction on a background task and reports the outcome through a listener on the
 * handler's thread. prepareSealExtraction takes the origin image bytes from RecognizeResult, picks
 * a destination under the public Pictures/Signatures folder unless one is already set, and starts
 * SealExtractionTask. The task derives a centered ROI from the guide rectangle, calls
 * SealExtractor.ExtractSeal to write the destination file, and posts SUCCESS_EXTRACTION with that
 * path or FAIL_EXTRACTION through ProgressHandler. setListener has to be called before a task
 * finishes, since the handler calls the listener without a null check.
 */
package com.quariro.mobile.sealextractor;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.util.CommonUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SealOcr {
	private static final String TAG = "SealOcr";

	public static final int SUCCESS_EXTRACTION = 0x01;
	public static final int FAIL_EXTRACTION = 0x02;

	private SealExtractor mSealExtractor = null;
	private String mResultSignatureFileFullPath;

	public interface OnProcessingStateChangeListener {
		void onProcessingStateChange(int state, Message msg);
	}

	private OnProcessingStateChangeListener mListener = null;

	public SealOcr() {
		mSealExtractor = SealExtractor.getInstance();
	}

	/**
	 * Built with the constructing thread's Looper, so SealOcr must be created on a thread that has
	 * one, and results are delivered on that thread.
	 */
	private Handler mProgressHandler = new ProgressHandler(this);

	/**
	 * Holds SealOcr weakly so queued messages do not keep it alive; if it has been collected the
	 * message is dropped.
	 */
	private static class ProgressHandler extends Handler {
		private final WeakReference<SealOcr> mWeakReference;

		public ProgressHandler(SealOcr sealOcr) {
			mWeakReference = new WeakReference<SealOcr>(sealOcr);
		}

		@Override
		public void handleMessage(Message msg) {
			SealOcr sealOcr = mWeakReference.get();
			if (sealOcr != null) {
				switch (msg.what) {
					case SUCCESS_EXTRACTION:
						// On success msg.obj carries the destination path; on failure the listener
						// gets a null message.
						sealOcr.mListener.onProcessingStateChange(SUCCESS_EXTRACTION, msg);
						break;

					case FAIL_EXTRACTION:
						sealOcr.mListener.onProcessingStateChange(FAIL_EXTRACTION, null);
						break;
				}
			}
		}
	}

	class SealExtractionTask extends AsyncTask<Void, Void, Boolean> {
		private String mSrcFilePath;
		private int mImageWidth;
		private int mImageHeight;
		private byte[] mImageData = null;
		private String mDstFilePath;
		private Rect mGuidRect;

		/**
		 * @param guidRect						각 좌표는 원본 이미지의 좌표여야 한다
		 */
		public SealExtractionTask(String srcFilePath, int w, int h, String dstFilePath, Rect guidRect) {
			mImageWidth = w;
			mImageHeight = h;
			mDstFilePath = dstFilePath;
			mSrcFilePath = srcFilePath;
			mGuidRect = guidRect;
		}

		/**
		 * @param guidRect						각 좌표는 원본 이미지의 좌표여야 한다
		 */
		public SealExtractionTask(byte[] imageData, int w, int h, String dstFilePath, Rect guidRect) {
			mImageData = imageData;
			mImageWidth = w;
			mImageHeight = h;
			mDstFilePath = dstFilePath;
			mGuidRect = guidRect;
		}

		@Override
		protected Boolean doInBackground(Void... param) {
			boolean result = false;

			// The ROI is pulled out by a third of the guide offsets and kept centered: an image of
			// 1200 by 900 with guide left 300 and top 150 gives left 200, top 100, width 800,
			// height 700.
			int roi_left = mGuidRect.left;
			int roi_top = mGuidRect.top;
			int marginx = (int) (roi_left / 3);
			int marginy = (int) (roi_top / 3);
			roi_left -= marginx;
			roi_top -= marginy;

			// Width and height mirror left and top, so the guide rectangle's right and bottom
			// edges are not used.
			int roi_width = mImageWidth - 2 * roi_left;
			int roi_height = mImageHeight - 2 * roi_top;

			Log.d(TAG, String.format("ROI - left: %d, top: %d, width: %d, height: %d", roi_left, roi_top, roi_width, roi_height));

			int resizeFactor = 3;

			// The file is read only when no byte array was given; a read failure ends the task as
			// a failure.
			if (mImageData == null && mSrcFilePath != null) {
				mImageData = readFileBytes(mSrcFilePath);
				if (mImageData == null) {
					return false;
				}
			}

			result = mSealExtractor.ExtractSeal(mImageData, roi_left, roi_top, roi_width, roi_height, resizeFactor, 2, mDstFilePath);

			// Drops the reference to the image buffer once extraction has finished.
			mImageData = null;

			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			Message msg = null;
			if (result != null && result.equals(Boolean.TRUE)) {
				msg = mProgressHandler.obtainMessage(SUCCESS_EXTRACTION, mDstFilePath);
			} else {
				// On failure the destination file is deleted so no partial output remains.
				msg = mProgressHandler.obtainMessage(FAIL_EXTRACTION);

				File saveFile = new File(mDstFilePath);
				saveFile.delete();
			}

			msg.sendToTarget();
		}
	}

	public void setListener(OnProcessingStateChangeListener listener) {
		mListener = listener;
	}

	/**
	 * Reads the whole file into one array sized from its length; an IOException is logged and
	 * yields null.
	 */
	private static byte[] readFileBytes(String path) {
		RandomAccessFile file = null;
		try {
			file = new RandomAccessFile(path, "r");
			byte[] data = new byte[(int) file.length()];
			file.readFully(data);
			return data;
		} catch (IOException e) {
			Log.e(TAG, "Failed to read source image: " + path, e);
			return null;
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	public void executeSealExtraction(String srcFilePath, int imageWidth, int imageHeight, String dstPath, Rect guidRect) {
		SealExtractionTask sealExtractionTask = new SealExtractionTask(srcFilePath, imageWidth, imageHeight, dstPath, guidRect);
		sealExtractionTask.execute();
	}

	public void executeSealExtraction(byte[] imageData, int imageWidth, int imageHeight, String dstPath, Rect guideRect) {
		SealExtractionTask sealExtractionTask = new SealExtractionTask(imageData, imageWidth, imageHeight, dstPath, guideRect);
		sealExtractionTask.execute();
	}

	/**
	 * Timestamp in the pattern yyyyMMdd-HHmmss, used to name the default output file.
	 */
	public String getCurrentTime(){
		long currentTime = System.currentTimeMillis();
		Date date = new Date(currentTime);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd-HHmmss");

		return sdf.format(date);
	}

	/**
	 * Joins the folder and file name without a separator, so fileName has to start with a slash,
	 * as the default name in prepareSealExtraction does.
	 */
	public String makeDstFilePath(String prepath, String fileName){
		File saveFile = new File(prepath);
		if(!saveFile.exists()){
			saveFile.mkdirs();
		}
		String savePath = saveFile + fileName;
		return savePath;
	}

	public void prepareSealExtraction(Point imageSize, Rect guidRect){
		RecognizeResult recognizeResult = RecognizeResult.getInstance();
		if(recognizeResult == null){
			CommonUtils.log("e", "recognizeResult is null!");
			return;
		}

		// Missing origin data returns without starting a task, so the listener is not called.
		if(recognizeResult.origin() == null){
			CommonUtils.log("e", "originImage is null!");
			return;
		}

		byte[] resultImage = recognizeResult.origin();
		// The default path is built once and kept, so later calls write to the same path unless
		// the four-argument overload sets a new one.
		if(TextUtils.isEmpty(mResultSignatureFileFullPath)) {
			mResultSignatureFileFullPath = makeDstFilePath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Signatures", "/signature_" + getCurrentTime() + "_result.jpg");
		}

		// imageSize.x and imageSize.y are passed as the image width and height for the ROI
		// calculation.
		executeSealExtraction(resultImage, imageSize.x, imageSize.y, mResultSignatureFileFullPath, guidRect);
	}

	/**
	 * Sets the destination from filePath and fileName, then runs the two-argument overload, which
	 * keeps this path because it is no longer empty.
	 */
	public void prepareSealExtraction(Point imageSize, Rect guidRect, String filePath, String fileName){
		mResultSignatureFileFullPath = makeDstFilePath(filePath, fileName);
		prepareSealExtraction(imageSize, guidRect);
	}
}
