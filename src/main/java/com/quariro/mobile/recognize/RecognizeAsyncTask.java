/*
 * Abstract recognition task that sets up a native reader before the work, lets a subclass run the
 * blocking recognition on the worker thread, then releases the reader and reports back.
 * onPreExecute creates the reader and calls setDomain, which picks a domain code, lex files and
 * one configuration from mRecogType and mLanguage, so setLanguage has to be called before execute.
 * doInBackground sends type 10 to recognize with the screen and guide rectangles and every other
 * type to recognizeRotate. onPostExecute releases the reader, may mark the shared RecognizeResult
 * as QA-checked, and calls the callback, which must be set by then because it is called without a
 * null check.
 */
package com.quariro.mobile.recognize;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.quariro.izmobilereader.IZMobileReaderJNI;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.util.CommonUtils;
import com.stealien.const_;

import java.util.Vector;

public abstract class RecognizeAsyncTask extends AsyncTask<Void, Void, Void> {
	/**
	 * Values accepted by setLanguage; they choose the lex file and language code that setDomain
	 * uses for recognition type 4.
	 */
	private final int LEX_VALUE_KOR_NUM = 0;
	private final int LEX_VALUE_KOR_ALL = 1;
	private final int LEX_VALUE_KOR_ENG_ALL_NUM = 2;
	/**
	 * Defaults to LEX_VALUE_KOR_NUM, which gives language code 0 for type 4.
	 */
	private int 	mLanguage = LEX_VALUE_KOR_NUM;

	/**
	 * Derives an inner and an outer rectangle from roi for every type except 6; for type 6 mRoi,
	 * mInnerRoi and mOutterRoi stay empty Rects.
	 */
	public RecognizeAsyncTask(Context context, Rect roi, String crmFilePath, String lexFilePath
			, String bizRegiDbFile, int recogType, boolean isAutoCrop) {
		mContext = context;
		mIZMobileReader = new IZMobileReaderJNI();

		mRoi = new Rect();
		mInnerRoi = new Rect();
		mOutterRoi = new Rect();

		CommonUtils.log(const_.S2(3333), const_.S2(3334) + roi);
		if(recogType != 6) {
			mRoi = roi;

			// The inner rectangle trims 20% of the width or height from each side; for example
			// left 100, right 600 (width 500) gives inner left 200, right 500.
			mInnerRoi.left   = (int)(mRoi.left + mRoi.width() * 0.2);
			mInnerRoi.right  = (int)(mRoi.right - mRoi.width() * 0.2);
			mInnerRoi.top    = (int)(mRoi.top + mRoi.height() * 0.2);
			mInnerRoi.bottom = (int)(mRoi.bottom - mRoi.height() * 0.2);

			// The outer rectangle grows by half of roi.left on both horizontal sides and half of
			// roi.top on both vertical sides; left 100, right 600, top 200, bottom 500 gives 50,
			// 650, 100, 600.
			mOutterRoi.left   = (int)(mRoi.left - mRoi.left * 0.5);
			mOutterRoi.right  = (int)(mRoi.right + mRoi.left * 0.5);
			mOutterRoi.top    = (int)(mRoi.top - mRoi.top * 0.5);
			mOutterRoi.bottom = (int)(mRoi.bottom + mRoi.top * 0.5);
		}

		mCrmFilePath = crmFilePath;
		mLexFilePath = lexFilePath;
		mBizRegiDbFile = bizRegiDbFile;
		mRecogType = recogType;
		mIsAutoCrop = isAutoCrop;
		mRotation = 0;
	}

	/**
	 * Edge-point variant: mRoi, mInnerRoi and mOutterRoi stay null, and subclasses read the
	 * corners through getEdgePoints.
	 */
	public RecognizeAsyncTask(Context context, Point[] edgePoints, String crmFilePath,
			String lexFilePath, String bizRegiDbFile, int recogType, boolean isAutoCrop) {
		mContext = context;
		mIZMobileReader = new IZMobileReaderJNI();

		mEdgePoints = edgePoints;
		mCrmFilePath = crmFilePath;
		mLexFilePath = lexFilePath;
		mBizRegiDbFile = bizRegiDbFile;
		mRecogType = recogType;
		mIsAutoCrop = isAutoCrop;
		mRotation = 0;
	}

	/**
	 * Keeps the screen and guide rectangles for the type 10 path in doInBackground; roi is stored
	 * as given and the inner and outer rectangles stay null.
	 */
	public RecognizeAsyncTask(Context context, Rect roi, String crmFilePath,
			String lexFilePath, String bizRegiDbFile, int recogType, boolean isAutoCrop, Rect screenRect, Rect guideRect) {
		mContext = context;
		mIZMobileReader = new IZMobileReaderJNI();

		mCrmFilePath = crmFilePath;
		mLexFilePath = lexFilePath;
		mBizRegiDbFile = bizRegiDbFile;
		mRecogType = recogType;
		mIsAutoCrop = isAutoCrop;
		mRoi = roi;
		mRotation = 0;
		mScreenRect = screenRect;
		mGuideRect = guideRect;
	}

	/**
	 * The init return code is only logged, so a failed init still goes on to setDomain.
	 */
	private void initMobileReader(){
		int ret;
		ret = mIZMobileReader.init(mContext);
		CommonUtils.log(const_.S2(3335), const_.S2(3336) + ret);
	}
	
	public void setLanguage(int language){
		mLanguage = language;
	}

	/**
	 * Nulling the reference makes a second call a no-op; subclasses must not use mIZMobileReader
	 * after onPostExecute.
	 */
	private void release(){
		if(mIZMobileReader != null){
			mIZMobileReader.release();
			mIZMobileReader = null;
		}
	}
	
	/**
	 * Maps mRecogType to a domain code and lex list, then applies one configuration key; result
	 * stays -1 for types whose setDomain return is not kept (1, 3, 5, 8) and for types not listed.
	 */
	private void setDomain() {

		int result = -1;
		
		Vector<String> crmFiles = new Vector<String>();
		Vector<String> lexFiles = new Vector<String>();

		crmFiles.add(mCrmFilePath);
		lexFiles.add(mLexFilePath);

		if(mRecogType == 1) { 
			mIZMobileReader.setDomain(10, crmFiles, lexFiles);
		} else if(mRecogType == 3 || mRecogType == 8){ 
			mIZMobileReader.setDomain(11, crmFiles, lexFiles);
		} else if(mRecogType == 4) {

			MIDReaderProfile profile = MIDReaderProfile.getInstance();
			CommonUtils.log(const_.S2(3337), const_.S2(3338) + mLanguage);

			// For type 4: language 1 selects its lex and code 10, language 2 keeps code 50, and
			// any other value uses code 0; values other than 0, 1 and 2 leave
			// profile.LEX_FILE_NAME unchanged.
			int langCode = 50;

			// 언어 설정에 따라 lex 파일과 언어 코드 선택
			if(mLanguage == LEX_VALUE_KOR_ALL) {
				profile.LEX_FILE_NAME = const_.S2(3339);
				langCode = 10;
			} else if(mLanguage == LEX_VALUE_KOR_ENG_ALL_NUM) {
				profile.LEX_FILE_NAME = const_.S2(3340);
			} else {
				if(mLanguage == LEX_VALUE_KOR_NUM) {
					profile.LEX_FILE_NAME = const_.S2(3341);
				}
				langCode = 0;
			}

			Vector<String> languageLexFiles = new Vector<String>();
			// Copies the chosen lex file through saveDataFile and replaces mLexFilePath with the
			// returned path, so the type 4 domain uses that file instead of the constructor's lex
			// path.
			mLexFilePath = CommonUtils.saveDataFile(mContext, profile.LEX_FILE_NAME, false); // 언어별 lex 분리
			languageLexFiles.add(mLexFilePath);

			mIZMobileReader.setDomain(20, crmFiles, languageLexFiles);
			result = mIZMobileReader.setLanguageCode(langCode, 31);

		} else if(mRecogType == 5) {
			mIZMobileReader.setDomain(30, crmFiles, lexFiles);
		} else if(mRecogType == 6) {

			// Types 6 and 18 register the database file and save three data files before
			// setDomain, so those files exist when the domain is loaded.
			mIZMobileReader.setBizRegiDb(mBizRegiDbFile);

			CommonUtils.saveDataFile(mContext, const_.S2(3342), true);
			CommonUtils.saveDataFile(mContext, const_.S2(3343), true);
			CommonUtils.saveDataFile(mContext, const_.S2(3344), true);

			result = mIZMobileReader.setDomain(80, crmFiles, lexFiles);
		} else if(mRecogType == 18) {

			mIZMobileReader.setBizRegiDb(mBizRegiDbFile);

			CommonUtils.saveDataFile(mContext, const_.S2(3345), true);
			CommonUtils.saveDataFile(mContext, const_.S2(3346), true);
			CommonUtils.saveDataFile(mContext, const_.S2(3347), true);

			result = mIZMobileReader.setDomain(75, crmFiles, lexFiles);
		} else if(mRecogType == 19) {

			result = mIZMobileReader.setDomain(75, crmFiles, lexFiles);
		} else if(mRecogType == 10) {
			result = mIZMobileReader.setDomain(50, crmFiles, lexFiles);
		} else if(mRecogType == 16) {
			result = mIZMobileReader.setDomain(60, crmFiles, lexFiles);
		}
		
		CommonUtils.log(const_.S2(3348), const_.S2(3349) + result);
		// Sets one configuration per type: type 8 a fixed value under key 5002, types 18 and 19
		// the saved face image path under key 5201, all others the profile's maximum candidate
		// region count under key 5003.
		if(mRecogType == 8) {
			mIZMobileReader.setConfigurations(10, 5002,  const_.S2(3350));
		}
		else if(mRecogType == 18) {
			final String FACE_IMAGE_JPEG_NAME = const_.S2(3351);
			String facePath = CommonUtils.saveDataFile(mContext, FACE_IMAGE_JPEG_NAME, true);
			result = mIZMobileReader.setConfigurations(75, 5201, facePath);
		}
		else if(mRecogType == 19) {
			final String FACE_IMAGE_JPEG_NAME = const_.S2(3352);
			String facePath = CommonUtils.saveDataFile(mContext, FACE_IMAGE_JPEG_NAME, true);
			result = mIZMobileReader.setConfigurations(75, 5201, facePath);
		}
		else{
			mIZMobileReader.setConfigurations(10, 5003, String.valueOf(MIDReaderProfile.getInstance().OCR_PAGEUTIL_MAX_CAND_REGION));
		}

		// For types 18 and 19 this logs the configuration result; for the rest it repeats the
		// domain result.
		CommonUtils.log(const_.S2(3353), const_.S2(3354) + result);
	}

	@Override
	protected void onPreExecute() {
		initMobileReader();
		// Order matters: setDomain calls into the reader that initMobileReader has just
		// initialized.
		setDomain();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		if(mRecogType == 10){
			recognize(mContext, mScreenRect, mGuideRect);
		}else{
			recognizeRotate(mContext);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// The native session is closed before the callback runs.
		release();
		
		// With face print enabled, one specific return code stored in the shared result marks it
		// as QA-checked before the callback reads it.
		if(MIDReaderProfile.getInstance().IS_USE_FACEPRINT){
			RecognizeResult recognizeResult = RecognizeResult.getInstance();
			if(recognizeResult.getRetValue() == 353637664){
				recognizeResult.setQAChecked(true);
			}
		}
		
		mRecognizeCallback.onFinish();
		super.onPostExecute(result);
	}

	/**
	 * Recognition using the screen and guide rectangles; runs in the worker thread of AsyncTask.
	 */
	protected abstract void recognize(Context context, Rect screenRect, Rect guideROI);

	/**
	 * This is blocking call that runs in the worker thread of AsyncTask.
	 */
	protected abstract void recognizeRotate(Context context);

	protected Context mContext;
	protected IZMobileReaderJNI mIZMobileReader;
	protected Rect mRoi;
	protected Rect mInnerRoi;
	protected Rect mOutterRoi;
	protected Point mEdgePoints[];
	private String mCrmFilePath;
	private String mLexFilePath;
	private String mBizRegiDbFile;
	protected int mRecogType;
	protected boolean mIsAutoCrop;
	private IRecognizeCallback mRecognizeCallback;
	/**
	 * Read by subclasses via getRotate; every constructor resets it to 0, so setRotation must come
	 * after construction.
	 */
	protected int mRotation;
	private Rect mScreenRect;
	private Rect mGuideRect;
	public void setRecognizeCallback(IRecognizeCallback callback){
		mRecognizeCallback = callback;
	}

	protected int getRotate(){
		return mRotation;
	}

	public void setRotation(int rotation){
		mRotation = rotation;
	}

	protected Point[] getEdgePoints(){
		return mEdgePoints;
	}
}
