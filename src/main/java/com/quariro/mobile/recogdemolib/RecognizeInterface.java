/*
 * Prepares recognition data files, shows the captured image in a CardPointView, and launches
 * MemoryBaseRecognizeTask runs whose outcome reaches the caller through RecognizeFinishListener.
 * The constructor resolves the data-file paths once, and every start method reuses them with the
 * current ROI, recognition type and language. initLayout must run before enableCropUI or the
 * manual-crop starts do anything, and onDestroy detaches the view again. Each task reports back
 * through the shared mCallback, which reads the RecognizeResult singleton, may rewrite its result
 * code after validation checks, and passes the return value on to the listener.
 */
package com.quariro.mobile.recogdemolib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.quariro.mobile.data.IDCardRecognizeResult;
import com.quariro.mobile.data.LibInfo;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.recognize.IRecognizeCallback;
import com.quariro.mobile.recognize.MemoryBaseRecognizeTask;
import com.quariro.mobile.recognize.RecognizeAsyncTask;
import com.quariro.mobile.util.CommonUtils;
import com.quariro.mobile.util.MemManager;
import com.quariro.mobile.view.CardPointView;
import com.stealien.const_;

import java.util.Vector;

public class RecognizeInterface {
    public interface RecognizeFinishListener {
        void onFinish(int retValue);
    }

    private Activity mActivity;
    /**
     * Region handed to the auto-crop starts; replaced by setRecogRoi.
     */
    private Rect mRoi;
    /**
     * Forwarded to a task only when mRecogType is 4.
     */
    private int mLanguage;
    private RecognizeFinishListener mRecognizeFinishListener;
    /**
     * Paths returned by CommonUtils.saveDataFile in the constructor, passed unchanged to every
     * task.
     */
    private String mCrmFilePath, mLexFilePath, mBizRegiDbFile;
    /**
     * Set by initLayout and cleared by onDestroy; while null, enableCropUI and both manual-crop
     * starts do nothing.
     */
    private CardPointView mCardPointView;
    /**
     * Fixed at construction; it picks the extra data files, the language use and the validation
     * path in mCallback.
     */
    private int mRecogType;

    /**
     * Copies the needed data files through CommonUtils.saveDataFile and keeps the paths it
     * returns; types 5 and 6 first get extra files and a different lex file name.
     */
    public RecognizeInterface(Activity activity, Rect roi, int recogType, RecognizeFinishListener finishListener) {
        MIDReaderProfile profile = MIDReaderProfile.getInstance();

        mActivity = activity;
        mRoi = roi;

        if (recogType == 5 || recogType == 6) {
            // This must happen before mLexFilePath is resolved below, which reads LEX_FILE_NAME
            // from the same profile object.
            profile.LEX_FILE_NAME = const_.S2(3241);

            CommonUtils.saveDataFile(mActivity, const_.S2(3242), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3243), true);
            CommonUtils.saveDataFile(mActivity, const_.S2(3244), true);

            CommonUtils.saveDataFile(mActivity, const_.S2(3245), false);
            CommonUtils.saveDataFile(mActivity, const_.S2(3246), false);
            CommonUtils.saveDataFile(mActivity, const_.S2(3247), false);
            CommonUtils.saveDataFile(mActivity, const_.S2(3248), false);
        }

        mCrmFilePath = CommonUtils.saveDataFile(activity, profile.CRM_FILE_NAME, false);
        mLexFilePath = CommonUtils.saveDataFile(activity, profile.LEX_FILE_NAME, false);
        mBizRegiDbFile = CommonUtils.saveDataFile(activity, profile.DB_FILE_NAME, false);

        mRecognizeFinishListener = finishListener;

        mRecogType = recogType;
        LibInfo.printInfo();
    }

    /**
     * Switches the view to mode 16 when enabled and to mode 0 otherwise, redrawing at once.
     */
    public void enableCropUI(boolean enable) {
        if (mCardPointView != null) {
            if (enable) {
                mCardPointView.setViewMode(16);
                mCardPointView.invalidate();
            }
            else {
                mCardPointView.setViewMode(0);
                mCardPointView.invalidate();
            }
        }
    }

    /**
     * Starts the view in mode 0 with point type 0, then posts the sizing and image setup so it
     * runs on the UI thread after the view has been laid out and reports a real size.
     */
    public void initLayout(CardPointView cardPointView) {
        mCardPointView = cardPointView;

        mCardPointView.setViewMode(0);
        mCardPointView.setDrawPointType(0);

        mCardPointView.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = RecognizeResult.getInstance().getOriginImage();
                // A missing or recycled original image is only logged; the view then keeps its
                // current size and content.
                if (bitmap != null && !bitmap.isRecycled()) {
                    int oriBitmapWidth = bitmap.getWidth();
                    int oriBitmapHeight = bitmap.getHeight();

                    CommonUtils.log(const_.S2(3233), const_.S2(3234) + oriBitmapWidth + const_.S2(3235) + oriBitmapHeight + const_.S2(3236));

                    try {
                        int screenWidth = mCardPointView.getWidth();
                        int screenHeight = mCardPointView.getHeight();
                        CommonUtils.log("", "mleader CardPointView size, Before Adjusted : (" + screenWidth + ")/(" + screenHeight + ")");

                        // 인식 영역 표시 위해 CardPointView 비율 계산
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mCardPointView.getLayoutParams();
                        // ratio is the long side over the short side, so it is always at least 1;
                        // a 1920x1080 or a 1080x1920 image both give 1.78.
                        float ratio = oriBitmapWidth < oriBitmapHeight ?
                                (float) oriBitmapHeight / (float) oriBitmapWidth :
                                (float) oriBitmapWidth / (float) oriBitmapHeight;

                        // Portrait-only: width is the shorter screen side and height is that times
                        // ratio, so a 1080x1920 view with ratio 1.78 becomes 1080 by 1920.
                        if (MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) { // 세로 모드만 사용할 경우
                            if (screenWidth > screenHeight) {
                                params.width = screenHeight;
                                params.height = (int) (screenHeight * ratio);
                            } else {
                                params.width = screenWidth;
                                params.height = (int) (screenWidth * ratio);
                            }
                        } else { // 가로 +세로 모드 사용할 경우
                            // Otherwise a wide screen keeps its height and widens by ratio, while
                            // a tall screen keeps its width and shrinks its height by ratio;
                            // 1080x1920 with 1.78 becomes 1080 by 607.
                            if (screenWidth > screenHeight) {
                                params.width = (int) (screenHeight * ratio);
                                params.height = screenHeight;
                            } else {
                                params.width = screenWidth;
                                params.height = (int) (screenWidth / ratio);
                            }
                        }

                        CommonUtils.log("", "mleader CardPointView size, After Adjusted : (" + params.width + ")/(" + params.height + ")");

                        // The new params take effect on the next layout pass, which the posted
                        // requestLayout below asks for.
                        mCardPointView.setLayoutParams(params);

                        // 세로 모드 전용이고 원본이 가로 방향이면 90도 회전하여 표시
                        Matrix m = new Matrix();
                        // The rotated copy is a new bitmap shown only in the view; RecognizeResult
                        // keeps the unrotated original, and the manual-crop starts turn the
                        // corners back to match it.
                        if (MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT && oriBitmapWidth > oriBitmapHeight) {
                            m.postRotate(90);

                            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, oriBitmapWidth, oriBitmapHeight, m, true);
                            mCardPointView.setImageBitmap(rotatedBitmap);
                        } else {
                            mCardPointView.setImageBitmap(bitmap);
                        }

                    }
                    catch (Exception e) {
                        // A failure while sizing or setting the image is logged and swallowed, and
                        // the layout request is still posted.
                        CommonUtils.log(const_.S2(3237), const_.S2(3238) + e.getMessage());
                    }

                    mCardPointView.post(new Runnable() {
                        public void run() {
                            mCardPointView.requestLayout();
                        }
                    });
                }
                else {
                    CommonUtils.log(const_.S2(3239), const_.S2(3240));
                }
            }
        });
    }

    /**
     * Clears the drawing cache and the image through MemManager, then drops the reference so later
     * crop calls become no-ops; exceptions are only logged.
     */
    public void onDestroy() {
        try {
            if (mCardPointView != null) {
                mCardPointView.destroyDrawingCache();
                MemManager.cleanImageView(mCardPointView);
                mCardPointView = null;
            }

        }
        catch (Exception e) {
            CommonUtils.log(const_.S2(3249), const_.S2(3250) + e.getMessage());
        }
    }

    /**
     * Shared by every task started here; when a task finishes, it hands the caller a single code
     * through mRecognizeFinishListener.
     */
    private IRecognizeCallback mCallback = new IRecognizeCallback() {
        @Override
        public void onFinish() {
            RecognizeResult finalResult = RecognizeResult.getInstance();

            // A null result ends early with code 1157974016, except when mRecogType is 7.
            if (mRecogType != 7 && finalResult == null) {
                mRecognizeFinishListener.onFinish(1157974016);
                return;
            }

            // A zero return value means the task succeeded; the code it gets then depends on the
            // validation setting and on the card kind that was recognized.
            if (finalResult.getRetValue() == 0) {
                if (MIDReaderProfile.getInstance().CHECK_VALIDATION) {
                    if (mRecogType == 1 ||
                            mRecogType == 3) {
                        IDCardRecognizeResult idCardRecognizeResult = finalResult.getIDCardRecognizeResult();

                        // The horizontal gap between the right edges of the photo box and the
                        // issue-office box, divided by the width of the getRrnRect box; it is only
                        // logged, and a zero width gives Infinity or NaN, not an exception.
                        float result = ((float) idCardRecognizeResult.getPhotoFaceRect().right - (float) idCardRecognizeResult.getIssueOfficeRect().right) / (float) idCardRecognizeResult.getRrnRect().width();
                        CommonUtils.log(const_.S2(3229), const_.S2(3230) + result);

                        // getRecogType() here is the kind held in the result, separate from
                        // mRecogType. Kind 11 with a license number under 7 characters and a valid
                        // flag other than 1 is marked 21. So is kind 10 with a valid flag other
                        // than 1 and either a name without a date or an empty issue office;
                        // TextUtils.isEmpty counts null as empty. Everything else is marked
                        // 353637664.
                        if (finalResult.getRecogType() == 11 &&
                                idCardRecognizeResult.getLicenseNumber().length() < 7 &&
                                idCardRecognizeResult.getValid() != 1) {
                            finalResult.setRecognizeResult(21);
                        } else if (finalResult.getRecogType() == 10 &&
                                idCardRecognizeResult.getValid() != 1 &&
                                ((!TextUtils.isEmpty(idCardRecognizeResult.getName()) && TextUtils.isEmpty(idCardRecognizeResult.getDate())) ||
                                        TextUtils.isEmpty(idCardRecognizeResult.getIssueOffice()))) {
                            finalResult.setRecognizeResult(21);
                        } else {
                            finalResult.setRecognizeResult(353637664);
                        }
                    }
                    else {
                        // With validation on but mRecogType other than 1 or 3, or with validation
                        // off below, success is marked 353637664 without any field checks.
                        finalResult.setRecognizeResult(353637664);
                    }
                }
                else {
                    finalResult.setRecognizeResult(353637664);
                }
            }
            else if (finalResult.getRetValue() == -2130509824) {
                finalResult.setRecognizeResult(1157974016);
            }

            CommonUtils.log(const_.S2(3231), const_.S2(3232) + finalResult.getRetValue());
            // The listener gets getRetValue(), read after the updates above.
            mRecognizeFinishListener.onFinish(finalResult.getRetValue());
        }
    };

    /**
     * 인식 대상 영역 설정
     */
    public void setRecogRoi(Rect roi) {
        // Only tasks started afterwards see the new Rect; a running task keeps the one it was
        // built with.
        mRoi = roi;
    }

    public void setLanguage(int language) {
        // Read only by the two auto-crop starts that take no corner rectangles, and only for type
        // 4.
        mLanguage = language;
    }

    /**
     * isShowToast goes to the task; any exception while building or starting it is printed in
     * debug builds and only logged otherwise.
     */
    public void startRecognizeAutoCrop(boolean isShowToast) {
        try {
            RecognizeAsyncTask recognizeTask = new MemoryBaseRecognizeTask(mActivity.getApplicationContext(), mRoi, mCrmFilePath, mLexFilePath, mBizRegiDbFile, mRecogType, isShowToast);

            if (mRecogType == 4) {
                recognizeTask.setLanguage(mLanguage);
            }
            recognizeTask.setRecognizeCallback(mCallback);

            // From Honeycomb on, the thread pool lets this task run alongside others instead of
            // queueing on AsyncTask's serial default executor; older versions fall back to
            // execute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                recognizeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                recognizeTask.execute();
            }
        }
        catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE) {
                e.printStackTrace();
            }
            else {
                CommonUtils.log(const_.S2(3253), const_.S2(3254));
            }
        }
    }

    /**
     * Behaves like startRecognizeAutoCrop(boolean) with isShowToast set to true.
     */
    public void startRecognizeAutoCrop() {
        try {
            RecognizeAsyncTask recognizeTask = new MemoryBaseRecognizeTask(mActivity.getApplicationContext(), mRoi, mCrmFilePath, mLexFilePath, mBizRegiDbFile, mRecogType, true);

            if (mRecogType == 4) {
                recognizeTask.setLanguage(mLanguage);
            }
            recognizeTask.setRecognizeCallback(mCallback);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                recognizeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                recognizeTask.execute();
            }
        }
        catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE) {
                e.printStackTrace();
            }
            else {
                CommonUtils.log(const_.S2(3251), const_.S2(3252));
            }
        }
    }

    /**
     * Also passes leftId and rightId to the task, and never calls setLanguage, even for type 4.
     */
    public void startRecognizeAutoCrop(boolean isShowToast, Rect leftId, Rect rightId) {
        try {
            RecognizeAsyncTask recognizeTask = new MemoryBaseRecognizeTask(mActivity.getApplicationContext(), mRoi, mCrmFilePath, mLexFilePath, mBizRegiDbFile, mRecogType, isShowToast, leftId, rightId);
            recognizeTask.setRecognizeCallback(mCallback);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                recognizeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                recognizeTask.execute();
            }
        }
        catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE) {
                e.printStackTrace();
            }
            else {
                CommonUtils.log(const_.S2(3255), const_.S2(3256));
            }
        }
    }

    /**
     * Recognizes inside the four corners placed on the view rather than the ROI.
     */
    public void startRecognizeViaManuallyCrop() {
        if (mCardPointView == null)
            return;

        Point[] point = new Point[4];
        // The list must hold at least four points, since a failing get() here is outside the try.
        // The corners are copied into new Points, so the changes below never touch the view's own
        // list.
        Vector<Point> cropArea = mCardPointView.getPointList();
        for (int i = 0; i < point.length; i++) {
            point[i] = new Point(cropArea.get(i).x, cropArea.get(i).y);
        }

        if (MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) { // 세로 모드만 실행할 경우, 가로 모드일 때 90도 돌려진 사각형 보정
            Point[] tmpPoint = CommonUtils.copyPointArray(point);
            for (int i = 0; i < point.length; i++) {
                // Each (x, y) becomes (y, contentWidth - x), turning the view coordinates back by
                // 90 degrees; with a content width of 1080, (100, 300) becomes (300, 980). Reads
                // come from the copy, so each point uses its original values.
                point[i].set(tmpPoint[i].y, mCardPointView.getContentWidth() - tmpPoint[i].x);
            }
        }

        try {
            // Corner-based task with no toast; the ROI and the language are not passed.
            RecognizeAsyncTask recognizeTask = new MemoryBaseRecognizeTask(mActivity.getApplicationContext(), point, mCrmFilePath, mLexFilePath, mBizRegiDbFile, mRecogType, false);
            recognizeTask.setRecognizeCallback(mCallback);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                recognizeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                recognizeTask.execute();
            }
        } catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE) {
                e.printStackTrace();
            } else {
                CommonUtils.log(const_.S2(3257), const_.S2(3258));
            }
        }
    }

    /**
     * Takes the corners from preCropArea, which must hold at least four points; the view is still
     * required because the portrait-only correction uses its content width.
     */
    public void startRecognizeViaManuallyCrop(Vector<Point> preCropArea) {
        if (mCardPointView == null)
            return;

        Point[] point = new Point[4];
        for (int i = 0; i < point.length; i++) {
            point[i] = new Point(preCropArea.get(i).x, preCropArea.get(i).y);
        }

        if (MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT) { // 세로 모드만 실행할 경우, 가로 모드일 때 90도 돌려진 사각형 보정
            Point[] tmpPoint = CommonUtils.copyPointArray(point);
            for (int i = 0; i < point.length; i++) {
                point[i].set(tmpPoint[i].y, mCardPointView.getContentWidth() - tmpPoint[i].x);
            }
        }

        try {
            RecognizeAsyncTask recognizeTask = new MemoryBaseRecognizeTask(mActivity.getApplicationContext(), point, mCrmFilePath, mLexFilePath, mBizRegiDbFile, mRecogType, false);
            recognizeTask.setRecognizeCallback(mCallback);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                recognizeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                recognizeTask.execute();
            }
        } catch (Exception e) {
            if (MIDReaderProfile.getInstance().DEBUGABLE) {
                e.printStackTrace();
            } else {
                CommonUtils.log(const_.S2(3259), const_.S2(3260));
            }
        }
    }
}
