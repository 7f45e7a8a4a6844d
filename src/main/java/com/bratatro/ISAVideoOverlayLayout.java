/*
 * Inflates an overlay layout into this LinearLayout, showing a counselor title and name and an
 * elapsed-time label. StartTimer records a start time and runs a countdown ticking once a second
 * for up to three hours. Each tick writes the elapsed time into the label, and the label is hidden
 * again on finish or on StopTimer. The constructor binds all three labels through initUI, so they
 * exist before any other method uses them.
 */
package com.bratatro;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.stealien.const_;

import kr.co.evladex.isa.R;

import privovik.sui.SUILabel;

import rentebex.UIFont;

public class ISAVideoOverlayLayout extends LinearLayout {
    SUILabel mLabelCounselorTitle;
    SUILabel mLabelCounselorName;
    SUILabel mLabelVideoTimer;

    private long startTime;
    private CountDownTimer m_Timer = null;

    public ISAVideoOverlayLayout(Context context) {
        super(context);

        LayoutInflater inflater =
                (LayoutInflater)context.getSystemService(const_.S2(5858));
        inflater.inflate(R.layout.activity_fullscreen_isa_overlay, this);

        initUI();
    }

    private void OnTimer() {
        long nowTime = System.currentTimeMillis();
        // If the clock has moved backwards past the start, the start is reset so the elapsed time
        // never goes negative.
        if(startTime > nowTime) {
            startTime = nowTime;
        }

        long diff = nowTime - startTime;
        // For example, a diff of 3,725,000 ms gives diffSec 3725, which splits into hours 1, mins
        // 2 and secs 5.
        long diffSec = (int) diff / 1000;
        int hours = (int) diffSec / 3600;
        int mins = (int) diffSec / 60 % 60;
        int secs = (int) diffSec % 60;

        String text;
        // Hours are only shown once at least one full hour has passed; otherwise only minutes and
        // seconds are formatted.
        if(hours > 0)
            text = const_.S2(5859)+String.format(const_.S2(5860), hours, mins, secs);
        else
            text = const_.S2(5861)+String.format(const_.S2(5862), mins, secs);

        mLabelVideoTimer.setText(text);
    }

    private void initUI() {
        mLabelCounselorTitle = (SUILabel)findViewById(R.id.overlay_label_counselor_title);
        mLabelCounselorTitle.setFont(UIFont.defaultFontWithSize(12));
        mLabelCounselorTitle.setTextColorID(R.color.white);

        mLabelCounselorName = (SUILabel)findViewById(R.id.overlay_label_counselor_name);
        mLabelCounselorName.setFont(UIFont.defaultFontWithSize(12));
        mLabelCounselorName.setTextColor(Color.rgb(255, 255, 132));

        mLabelVideoTimer = (SUILabel)findViewById(R.id.overlay_label_video_timer);
        mLabelVideoTimer.setFont(UIFont.defaultFontWithSize(11));
        mLabelVideoTimer.setTextColorID(R.color.gray);
        // The timer label stays hidden until StartTimer shows it.
        mLabelVideoTimer.setVisibility(View.INVISIBLE);

        if(m_Timer != null)
            m_Timer.cancel();
    }

    public void StartTimer() {
        // Any running timer is cancelled first, so repeated starts never leave two timers updating
        // the same label.
        StopTimer();

        mLabelVideoTimer.setVisibility(View.VISIBLE);

        startTime = System.currentTimeMillis();

        // The countdown runs for 10,800,000 ms, three hours, with one tick per second; elapsed
        // time is measured from startTime, not from the tick argument.
        m_Timer = new CountDownTimer(3 * 3600 * 1000,
                1 * 1000) {

            @Override
            public void onFinish() {
                mLabelVideoTimer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTick(long arg0) {
                OnTimer();
            }
        };
        m_Timer.start();
    }

    public void StopTimer() {
        if(m_Timer != null)
            m_Timer.cancel();

        mLabelVideoTimer.setVisibility(View.INVISIBLE);
    }

    public void setCounselorName(String name) {
        mLabelCounselorTitle.setText(const_.S2(5863));
        mLabelCounselorName.setText(const_.S2(5864)+name);
    }

    public void setCounselorVisible(boolean visible) {
        // INVISIBLE hides both labels but keeps their space in the layout.
        int view = (visible ? View.VISIBLE : View.INVISIBLE);
        mLabelCounselorName.setVisibility(view);
        mLabelCounselorTitle.setVisibility(view);
    }

}
