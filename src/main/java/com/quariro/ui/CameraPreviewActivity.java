/*
 * Runs a full-screen camera screen for capturing card images, configured from launch intent
 * extras, and hands each capture on to RecognizeActivity. onCreate reads the extras, fixes the
 * orientation and configures the CameraPreviewInterface before building the views, because
 * initViews passes the button and overlay into that preview object. Results arrive through the
 * move-to-recognize callback, the preview recognition listener, or onActivityResult, which either
 * switches to a second shot or finishes with the result it was given. The lifecycle methods
 * forward pause, resume, configuration change and destroy to the preview object.
 */
package com.quariro.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quariro.mobile.data.IDCardRecognizeResult;
import com.quariro.mobile.data.MIDReaderProfile;
import com.quariro.mobile.data.RecognizeResult;
import com.quariro.mobile.recogdemolib.CameraPreviewInterface;
import com.quariro.mobile.util.CommonUtils;
import com.quariro.mobile.view.overlay.CameraOverlayView;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;

import kr.co.evladex.isa.R;

import unnamed.StringDecryptor;

public class CameraPreviewActivity extends Activity implements View.OnClickListener {
    protected static final String TAG = "CameraPreviewActivity";
    /**
     * Request code for the gallery picker; onActivityResult checks it before looking at
     * resultCode.
     */
    public static final int TAKE_GALLERY = 1;


    /**
     * Read from the launch intent, switched to 2 for a second shot, and forwarded to both the
     * preview and RecognizeActivity.
     */
    private int recogType;
    private boolean allowSecondShot;
    private boolean focusAndTakePictureEnabled;
    private boolean autoCaptureEnabled = false;

    private CameraPreviewInterface cameraPreview;

    private TextView guideText;
    private CameraOverlayView overlayView;

    private Button takePictureButton;
    private Button cancelButton;
    private ImageButton findEdgeButton;
    private TextView findEdgeText;
    /**
     * 0 selects the landscape layout and orientation; any other value selects portrait.
     */
    private int screenOrientation;
    /**
     * When true, recognition runs on preview frames, and a successful result ends the activity
     * without the take-picture button.
     */
    private boolean previewRecognitionEnabled = false;

    /**
     * Must run after cameraPreview exists, since initLayout hands it the take-picture button and
     * the overlay.
     */
    private void initViews() {
        setContentView(screenOrientation == 0 ? R.layout.activity_camera_preview : R.layout.activity_camera_preview_port);

        guideText = (TextView) findViewById(R.id.txt_camera_guide);


        takePictureButton = (Button) findViewById(R.id.button_take_camera);
        // The overlay gets the current auto-capture flag so its state matches the findedge toggle
        // from the start.
        overlayView = new IDCardTypeOverlayView(this, autoCaptureEnabled);
        cameraPreview.initLayout(takePictureButton, overlayView, R.id.camera_preview);

        cancelButton = (Button) findViewById(R.id.button_cancel_camera);
        cancelButton.setOnClickListener(this);

        Button loadGalleryButton = (Button) findViewById(R.id.button_load_gallery);
        loadGalleryButton.setOnClickListener(this);
        // The gallery button is wired to onClick but starts invisible, so the TAKE_GALLERY path
        // only opens if its visibility is changed.
        loadGalleryButton.setVisibility(View.INVISIBLE);

        LinearLayout findEdgeLayout = (LinearLayout) findViewById(R.id.ly_findedge);
        findEdgeLayout.setVisibility(View.VISIBLE);

        findEdgeButton = (ImageButton) findViewById(R.id.button_findedge);
        findEdgeButton.setOnClickListener(this);

        findEdgeText = (TextView) findViewById(R.id.tv_findedge);
        // Alpha 0.5 marks auto capture as off; onClick toggles the alpha between 0.5 and 1.
        if (autoCaptureEnabled == false) {
            findEdgeButton.setAlpha(0.5f);
        }


        if (previewRecognitionEnabled == true) { // hide take picture button for recognition
            takePictureButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // This branch runs whatever resultCode is and always returns, so a gallery result never
        // reaches the second-shot logic below.
        if (requestCode == TAKE_GALLERY && intent != null && intent.getData() != null) {
            try {
                getContentResolver().openInputStream(intent.getData());


                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first decode fills outWidth and outHeight, which size the subsampling
                // below.
                BitmapFactory.decodeStream(getContentResolver().openInputStream(intent.getData()), null, options);

                int width = options.outWidth;
                int height = options.outHeight;

                int inSampleSize = 1;

                // Halves both sides until another halving would put either under 1000. For
                // 4000x3000 the first pass gives 2000x1500 with sample size 2; then 1500/2 = 750
                // stops the loop, so sample size is 2. An image whose short side is under 2000
                // keeps size 1.
                while (true) {
                    if (width / 2 < 1000 || height / 2 < 1000)
                        break;

                    width /= 2;
                    height /= 2;
                    inSampleSize *= 2;
                }

                // The same options object is reused, so the second decode applies the computed
                // sample size.
                options.inSampleSize = inSampleSize;
                Bitmap loadedBmp = BitmapFactory.decodeStream(getContentResolver().openInputStream(intent.getData()), null, options);
                byte[] oriBuff = CommonUtils.bitmapToByteArray(loadedBmp);

                // The decoded image is stored in the RecognizeResult singleton as the origin that
                // the recognizer works from.
                RecognizeResult.getInstance().storeOrigin(this, new ByteArrayInputStream(oriBuff));

                Intent recognizeIntent = new Intent(this, RecognizeActivity.class);
                recognizeIntent.putExtra(StringDecryptor.decryptDataSecondOfFive(-922389615, new byte[]{}, -268372125,
                        688438009, 140103831), recogType);
                // A Rect with all sides -1 goes with the gallery image, while the camera path
                // passes the ROI the preview reports.
                recognizeIntent.putExtra(StringDecryptor.decryptDataFourthOfFour(-39272934, -1082728315, 541166047,
                        new byte[]{}), new Rect(-1, -1, -1, -1));

                recognizeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 3 has no special handling, so the recognizer's result comes back
                // through the branch below.
                startActivityForResult(recognizeIntent, 3);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }

        // A second shot needs RESULT_OK, the extra that allows it and recogType 1 or 3. Once
        // recogType becomes 2 this test fails, so the next result ends the activity.
        if (resultCode == Activity.RESULT_OK &&
                allowSecondShot && // 2 shot
                (recogType == 1 || recogType == 3)) {

            recogType = 2;

            cameraPreview.setRecogType(recogType);
            RecognizeResult.getInstance().setEnableNextShot(true);

            // The overlay is rebuilt, with its extra flag true only when the singleton reports
            // recog type 10.
            overlayView = null;

            if(RecognizeResult.getInstance().getRecogType()==10)
            {
                overlayView = new IDCardTypeOverlayView(this, autoCaptureEnabled, true);
            }
            else
            {
                overlayView = new IDCardTypeOverlayView(this, autoCaptureEnabled, false);
            }
            // Re-running initLayout installs the new overlay, and the guide text switches to the
            // back-side prompt.
            cameraPreview.initLayout(takePictureButton, overlayView, R.id.camera_preview);
            guideText.setText(R.string.str_id_back);
        } else {
            // Clears the next-shot flag and passes the child's result code and intent up
            // unchanged.
            RecognizeResult.getInstance().setEnableNextShot(false);
            setResult(resultCode, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.button_cancel_camera) {
            // The canceled result is set before the back press so the caller sees RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED);
            onBackPressed();
        } else if (v.getId() == R.id.button_findedge) {
            if (autoCaptureEnabled) {
                autoCaptureEnabled = false;
                findEdgeButton.setAlpha(0.5f);
            } else {
                autoCaptureEnabled = true;
                findEdgeButton.setAlpha(1);
            }
            ((IDCardTypeOverlayView) overlayView).setAutoCaptureEnabled(autoCaptureEnabled);
            cameraPreview.setAutoCaptureEnable(autoCaptureEnabled);
            // The preview's resume step runs again after both the overlay and the preview get the
            // new flag.
            cameraPreview.onResume();

        } else if (v.getId() == R.id.button_load_gallery) {
            Intent intent = new Intent(StringDecryptor.decryptDataFourthOfFive(2135415924, 982520946, 1113695944,
                    new byte[]{}, 1335894973));
            intent.setType(StringDecryptor.decryptDataThirdOfThree(-175072600, -348618891,
                    new byte[]{}));
            // The picker's answer comes back to onActivityResult under TAKE_GALLERY.
            startActivityForResult(intent, TAKE_GALLERY);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A configuration change only resumes the preview; the activity is not rebuilt.
        cameraPreview.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A restored instance finishes at once instead of rebuilding the camera state.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        Intent intent = getIntent();

        // Without extras every field keeps its Java default: flags false, screenOrientation 0
        // (landscape) and recogType 0. The default of 3 applies only when extras exist but lack
        // that key.
        if (intent != null && intent.getExtras() != null) {
            allowSecondShot = intent.getBooleanExtra(StringDecryptor.decryptDataFirstOfFour(new byte[]{}, 180198217, 299770396, -1069650123), false);
            focusAndTakePictureEnabled = intent.getBooleanExtra(StringDecryptor.decryptDataFirstOfFive(new byte[]{}, 707152252, -602008344, 200141244,
                    1722041167), false);
            autoCaptureEnabled = intent.getBooleanExtra(StringDecryptor.decryptDataFourthOfFive(1990166344, -2090554829, 713168350,
                    new byte[]{}, -780656616), false);
            recogType = intent.getIntExtra(StringDecryptor.decryptDataSecondOfFive(-922389615, new byte[]{},
                    -268372125, 688438009, 140103831), 3);
            screenOrientation = intent.getIntExtra(StringDecryptor.decryptDataThirdOfFour(1689566148, 1829172231,
                    new byte[]{}, -784897037), 0);
            previewRecognitionEnabled = intent.getBooleanExtra(StringDecryptor.decryptDataFirstOfFour(new byte[]{}, -67544823, -157160581, 1977867362), false);
        }

        if(screenOrientation == 0)
        {
            // The portrait flag is written into the MIDReaderProfile singleton, where other code
            // can read it.
            MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else
        {
            MIDReaderProfile.getInstance().SET_USER_SCREEN_PORTRAIT = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The preview object must exist before the setters below and before initViews.
        cameraPreview = new CameraPreviewInterface(this, moveToRecognizeListener);


        cameraPreview.setPictureDesireResolution(3000000);

        cameraPreview.setRecogType(recogType);
        cameraPreview.setAutoCaptureEnable(autoCaptureEnabled);
        cameraPreview.setFocusAndTakePictureEnable(focusAndTakePictureEnabled);
        cameraPreview.setStartCameraFailedListener(startCameraFailedListener);
        cameraPreview.setTakePictureDelayTime(1000);

        // Preview recognition turns auto capture off in the preview after the earlier setter, so
        // the later call wins.
        if (previewRecognitionEnabled == true) {
            cameraPreview.setPreviewRecognizeListener(previewRecognizeListener);
            cameraPreview.setAutoCaptureEnable(false);
            cameraPreview.setPreviewPictureRecogEnable(true);
        }

        // The preview's onCreate runs before initViews hands it the layout.
        cameraPreview.onCreate();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera resources held by the preview object.
        cameraPreview.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraPreview.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        cameraPreview.onResume();
    }

    /**
     * Receives each finished capture from the preview and routes it by error code.
     */
    private CameraPreviewInterface.MoveToRecognizeActivityListener
            moveToRecognizeListener = new CameraPreviewInterface.MoveToRecognizeActivityListener() {
        @Override
        public void onCameraStarted() {
        }

        @Override
        public void callback(Rect autoCropedRoi, int errorCode) {

            // function not supported
            if (errorCode == 6) {
                Toast.makeText(CameraPreviewActivity.this, R.string.str_not_support_function, Toast.LENGTH_LONG).show();
                return;
            }
            // This code is passed straight back as the activity result before finishing.
            if (errorCode == -1979019264) {
                setResult(-1979019264);
                finish();
                return;
            }

            // Any other code opens RecognizeActivity with the auto-cropped ROI and current
            // recogType; its result returns to onActivityResult.
            Intent recognizeIntent = new Intent(CameraPreviewActivity.this, RecognizeActivity.class);
            recognizeIntent.putExtra(StringDecryptor.decryptDataFirstOfFour(new byte[]{}, -2078755028, 1276367920,
                    -422614038), autoCropedRoi);
            recognizeIntent.putExtra(StringDecryptor.decryptDataThirdOfFive(179928970, 1149584146, new byte[]{},
                    924726423, -1483421918), recogType);

            recognizeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(recognizeIntent, 3);
        }
    };

    /**
     * Checks each preview recognition pass and either accepts it or asks for another pass.
     */
    private CameraPreviewInterface.PreviewRecognizeListener previewRecognizeListener =
            new CameraPreviewInterface.PreviewRecognizeListener() {
        @Override
        public void onRecognitionStarted() {
            String s = TAG;
            StringDecryptor.decryptDataFifthOfFive(802005043, -1398930038, 984108576, -1951203715,
                    new byte[]{});
        }

        @Override
        public void onRecognitionEnded() {
            String s = TAG;
            StringDecryptor.decryptDataSecondOfFour(-2076094285,
                    new byte[]{},
                    -620529609, 813153347);
            IDCardRecognizeResult result = RecognizeResult.getInstance().getIDCardRecognizeResult();

            // Accepts when the name has more than 2 characters and either the license number has
            // 12 characters or the date has 8. A 3-character name with an 8-character date passes;
            // a 2-character name never does.
            if (result.getName().length() > 2 &&
                    (result.getLicenseNumber().length() == 12 || result.getDate().length() == 8)) {
                CameraPreviewActivity.this.getApplicationContext();
                ((Vibrator) getSystemService(StringDecryptor.decryptDataSecondOfFive(1013680145, new byte[]{},
                        1331551794, -603790201, -1138114269))).vibrate(200);

                Intent result_intent = new Intent();
                result_intent.putExtra(StringDecryptor.decryptDataSecondOfFour(-1037021962, new byte[]{}, 320423531,
                        1038902503), recogType);

                // The preview is released before finishing, and recogType is returned in the
                // result intent.
                cameraPreview.release();
                setResult(Activity.RESULT_OK, result_intent);
                finish();
            }else {
                // A rejected pass resumes preview recognition without leaving the screen.
                cameraPreview.setContinuePreviewRecognition();
            }

        }
    };

    /**
     * A failed camera start just finishes, and with no setResult call the caller receives
     * RESULT_CANCELED.
     */
    private CameraPreviewInterface.StartCameraFailedListener startCameraFailedListener =
            new CameraPreviewInterface.StartCameraFailedListener(){
    @Override
    public void callback() {
        finish();
    }
};
}
