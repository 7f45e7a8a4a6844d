/*
 * Keeps one shared SoundPool that plays a single beep resource, either looped or once. getInstance
 * lazily creates the singleton with double-checked locking on the volatile field. createSoundPool
 * must run before the play, pause, resume and stop calls do anything. releaseSoundPool frees the
 * pool and drops the singleton, so the next getInstance starts fresh.
 */
package com.quariro.mobile.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.quariro.mobile.data.MIDReaderProfile;
import com.stealien.const_;

public class BeepSoundPool {
    private Context mContext;
    private SoundPool mSoundPool = null;

    /**
     * Id returned by load and passed to play.
     */
    private int streamID = 0;
    /**
     * Id of the stream that play started; pause, resume and stop act on it.
     */
    private int playingStreamID = 0;
    private boolean isPaused = false;
    private boolean isPlayed = false;

    private static volatile BeepSoundPool instance = null;

    public static BeepSoundPool getInstance() {
        if(instance == null) {
            synchronized (BeepSoundPool .class) {
                if(instance == null) {
                    instance = new BeepSoundPool();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true without reloading if a pool already exists, and false if loading the resource
     * throws. The context is stored in either case.
     */
    public boolean createSoundPool(Context context) {
        mContext = context;

        if(mSoundPool != null) {
            CommonUtils.log(const_.S2(3357), const_.S2(3358));
            return true;
        }

        if(mSoundPool == null) {
            // The Builder exists from API 21; older versions use the constructor. Both limit the
            // pool to one stream.
            if (Build.VERSION.SDK_INT > 20) {
                mSoundPool = new SoundPool.Builder().setMaxStreams(1).build();
            } else {
                mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            }

            try {
                // The id returned by load is what play receives. Loading is
                // asynchronous, so an early play may be silent.
                streamID = mSoundPool.load(mContext, MIDReaderProfile.getInstance().BEEP_SOUND_RES_ID, 1);
            } catch (Exception e) {
                CommonUtils.log(const_.S2(3359), const_.S2(3360));
                return false;
            }
            return true;
        }

        return false;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public void pauseBeepSound() {
        if(mSoundPool != null) {
            mSoundPool.pause(playingStreamID);
        }
        // Set even when no pool exists, unlike isPlayed.
        isPaused = true;
    }

    public void playBeepSound() {
        if(mSoundPool != null) {
            // A loop count of -1 repeats until the sound is stopped or paused; full volume on both
            // channels at normal rate.
            playingStreamID = mSoundPool.play(streamID, 1, 1, 0, -1, 1);
            isPlayed = true;
        }
    }

    public void playBeepSound(boolean isRepeat) {
        if(mSoundPool != null) {
            playingStreamID = mSoundPool.play(streamID, 1, 1, 0, isRepeat ? -1 : 0, 1);
            isPlayed = true;
        }
    }

    public void releaseSoundPool() {
        if(mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }

        if(instance != null) {
            instance = null;
        }
    }

    public void resumeBeepSound() {
        isPaused = false;
        if(mSoundPool != null) {
            mSoundPool.resume(playingStreamID);
        }
    }

    public void stopBeepSound() {
        if(mSoundPool != null) {
            mSoundPool.stop(playingStreamID);
            isPlayed = false;
        }
    }
}
