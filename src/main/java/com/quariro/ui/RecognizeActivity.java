package com.quariro.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quariro.mobile.recogdemolib.RecognizeInterface;
import com.quariro.mobile.view.CardPointView;

/**
 * Reads the card in the picture that CameraPreviewActivity took (kept in RecognizeResult) and
 * shows that picture meanwhile. It returns RESULT_OK when the card was read, and otherwise the
 * result code of the recognition as its result; the text and images read stay in
 * RecognizeResult for the screen that started the camera.
 */
public class RecognizeActivity extends Activity {

    /** The guide's area in the picture (a Rect); (-1, -1, -1, -1) when none was given. */
    public static final String EXTRA_ROI = "roi";
    /** The kind of document to read, as CameraPreviewInterface's recognition type. */
    public static final String EXTRA_RECOG_TYPE = "recogType";

    /** RecognizeInterface's result code for a card read. */
    private static final int RECOGNIZED = 353637664;

    private RecognizeInterface mRecognizeInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Rect roi = intent.getParcelableExtra(EXTRA_ROI);
        if (roi == null) {
            roi = new Rect(-1, -1, -1, -1);
        }
        int recogType = intent.getIntExtra(EXTRA_RECOG_TYPE, 1);

        FrameLayout layout = new FrameLayout(this);
        CardPointView cardPointView = new CardPointView(this, null);
        layout.addView(cardPointView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(layout);

        mRecognizeInterface = new RecognizeInterface(this, roi, recogType, new RecognizeInterface.RecognizeFinishListener() {
            @Override
            public void onFinish(int retValue) {
                setResult(retValue == RECOGNIZED ? RESULT_OK : retValue);
                finish();
            }
        });
        mRecognizeInterface.initLayout(cardPointView);
        mRecognizeInterface.startRecognizeAutoCrop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRecognizeInterface.onDestroy();
    }
}
