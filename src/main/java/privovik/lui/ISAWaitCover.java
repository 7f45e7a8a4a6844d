/*
 * Shows a full-screen loading overlay that plays an 11-frame animation. On creation it inflates
 * its layout, adds itself over the Activity's content and hides itself. showWaitCover shows it and
 * starts a timer that advances one frame every 100 ms. It hides again when clearWaitCover is
 * called or, through the timer's onFinish, after 3 seconds.
 */
package privovik.lui;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import kr.co.evladex.isa.R;

import unnamed.StringDecryptor;

public class ISAWaitCover extends RelativeLayout {
    View mImageView;
    int[] m_nImageId;
    CountDownTimer m_Timer;

    public ISAWaitCover(Context context) {
        super(context);
        m_nImageId = new int[11];
        mImageView = null;
        m_Timer = null;
        ((LayoutInflater) getContext().getSystemService(StringDecryptor.decryptBytesJ(698545859, -627918270, new byte[0], 631739136, -889572863))).inflate(R.layout.isa_lluiwaitcover, this);
        mImageView = findViewById(R.id.progress_circle);
        this.m_nImageId[0] = R.drawable.loading01;
        this.m_nImageId[1] = R.drawable.loading02;
        this.m_nImageId[2] = R.drawable.loading03;
        this.m_nImageId[3] = R.drawable.loading04;
        this.m_nImageId[4] = R.drawable.loading05;
        this.m_nImageId[5] = R.drawable.loading06;
        this.m_nImageId[6] = R.drawable.loading07;
        this.m_nImageId[7] = R.drawable.loading08;
        this.m_nImageId[8] = R.drawable.loading09;
        this.m_nImageId[9] = R.drawable.loading10;
        this.m_nImageId[10] = R.drawable.loading11;
        ((Activity) getContext()).addContentView(this, new FrameLayout.LayoutParams(-1, -1));
        setVisibility(4);
    }

    /**
     * nIndex must lie in 0 to 10, the frames stored in m_nImageId.
     */
    public void changeImage(int nIndex) {
        this.mImageView.setBackgroundResource(this.m_nImageId[nIndex]);
    }

    public void showWaitCover() {
        changeImage(0);
        setVisibility(0);
        startTimer();
        // bringToFront keeps the cover above views added after it.
        bringToFront();
    }

    public void clearWaitCover() {
        stopTimer();
        setVisibility(4);
    }

    private void startTimer() {
        this.m_Timer = new CountDownTimer(3000, 100) {
            int nCount = 0;

            public void onTick(long millisUntilFinished) {
                ISAWaitCover.this.changeImage(this.nCount);
                this.nCount++;
                // The count wraps from 10 back to 0, so the 11 frames loop for the timer's 3
                // seconds.
                if (this.nCount >= 11) {
                    this.nCount = 0;
                }
            }

            public void onFinish() {
                ISAWaitCover.this.clearWaitCover();
            }
        }.start();
    }

    private void stopTimer() {
        if (this.m_Timer != null) {
            this.m_Timer.cancel();
        }
    }
}
