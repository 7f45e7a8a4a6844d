/*
 * Saves three audio values read from the AudioManager, switches the device into a call setup on
 * init, and restores those values on close. The initialized flag makes repeated init or close
 * calls no-ops until the other one runs. Many AudioManager calls go through reflection, using
 * method names returned by StringDecryptor. The public setters and close rethrow checked
 * reflection exceptions unchanged through sneakyThrow, while init declares them.
 */
package com.quavito;

import android.content.Context;
import android.media.AudioManager;

import java.lang.reflect.InvocationTargetException;

import unnamed.StringDecryptor;

public class AppRTCAudioManager {
    private static final String logTag = StringDecryptor.decryptBytesE(307802502,new byte[]{},590078162,-241431100);
    private AudioManager audioManager;
    private boolean initialized;
    private int savedAudioMode;
    private boolean savedMicrophoneMute;
    private boolean savedSpeakerphoneOn;



    /**
     * Starts uninitialised with placeholder saved values that init overwrites. The AudioManager is
     * fetched as a system service whose name comes from StringDecryptor.
     */
    private AppRTCAudioManager(Context context) {
        this.initialized = false;
        this.savedAudioMode = -2;
        this.savedSpeakerphoneOn = false;
        this.savedMicrophoneMute = false;
        StringDecryptor.decryptBytesE(307802502,new byte[]{},590078162,-241431100);
        StringDecryptor.decryptBytesE(307802502,new byte[]{},590078162,-241431100);
        this.audioManager = (AudioManager) context.getSystemService(StringDecryptor.decryptBytesE(218807130,new byte[]{},1814150358,1049551587));
    }

    /**
     * Invokes a no-argument Boolean method looked up by name. setSpeakerphoneOn is called only
     * when that result differs from on, so a state that already matches is left untouched.
     */
    private void restoreSpeakerphoneOn(boolean on) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (((Boolean) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesK(-1242923125,45553107,-1938267705,new byte[]{},-429646376), new Class[0]).invoke(this.audioManager, null)).booleanValue() != on) {
            this.audioManager.setSpeakerphoneOn(on);
        }
    }

    /**
     * Same compare-then-set pattern as restoreSpeakerphoneOn, applied to setMicrophoneMute.
     */
    private void restoreMicrophoneMute(boolean on) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (((Boolean) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesL(1821685558,-476901945,1574211723,-865682890,new byte[]{}), new Class[0]).invoke(this.audioManager, null)).booleanValue() != on) {
            this.audioManager.setMicrophoneMute(on);
        }
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    /**
     * If on is true, the first reflective check is true and the second is false, it invokes a
     * no-argument method and turns the speakerphone off. Otherwise, if the second check is true,
     * it invokes a different method and turns the speakerphone back on.
     */
    public void SetBluetoothAudioOn(boolean on) {
        try {
            if (on && ((Boolean) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesE(829198951,new byte[]{},-432409906,964827358), new Class[0]).invoke(this.audioManager, null)).booleanValue()) {
                if (!((Boolean) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesF(-1093773280,-2062723125,new byte[]{},1503124556), new Class[0]).invoke(this.audioManager, null)).booleanValue()) {
                    this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesF(-1455147350,711030986,new byte[]{},-936036579), new Class[0]).invoke(this.audioManager, null);
                    SetSpeakerPhoneOn(false);
                }
            } else if (((Boolean) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesF(-1093773280,-2062723125,new byte[]{},1503124556), new Class[0]).invoke(this.audioManager, null)).booleanValue()) {
                this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesI(946418687,new byte[]{},-241307794,283167103,1477032507), new Class[0]).invoke(this.audioManager, null);
                SetSpeakerPhoneOn(true);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Turning on is skipped while the same reflective check used in SetBluetoothAudioOn returns
     * true. Turning off always reaches setSpeakerphoneOn(false).
     */
    public void SetSpeakerPhoneOn(boolean on) {
        try {
            if (on) {
                if (((Boolean) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesF(-1093773280,-2062723125,new byte[]{},1503124556), new Class[0]).invoke(this.audioManager, null)).booleanValue()) {
                    return;
                }
            }
            this.audioManager.setSpeakerphoneOn(on);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Acts only after init. If the reflective check is true, it invokes the method
     * SetBluetoothAudioOn uses when switching off; otherwise it restores the saved speakerphone
     * state. It then restores mute and passes savedAudioMode to the int-taking method. Finally it
     * clears initialized so a second close does nothing.
     */
    public void close() {
        try {
            StringDecryptor.decryptBytesE(307802502,new byte[]{},590078162,-241431100);
            StringDecryptor.decryptBytesA(new byte[]{},85221580,-2000685484);
            if (this.initialized) {
                if (((Boolean) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesF(-1093773280,-2062723125,new byte[]{},1503124556), new Class[0]).invoke(this.audioManager, null)).booleanValue()) {
                    this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesI(946418687,new byte[]{},-241307794,283167103,1477032507), new Class[0]).invoke(this.audioManager, null);
                } else {
                    restoreSpeakerphoneOn(this.savedSpeakerphoneOn);
                }
                restoreMicrophoneMute(this.savedMicrophoneMute);
                this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesK(-258757657,-221595418,102531214,new byte[]{},-1561496393), Integer.TYPE).invoke(this.audioManager, Integer.valueOf(this.savedAudioMode));
                this.initialized = false;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads the three saved values before changing anything, so close can put them back. It then
     * passes 3 to the int-taking method and unmutes the microphone. Depending on a reflective
     * check, it either invokes a no-argument method or turns the speakerphone on. A second init
     * before close skips all of this, so the saved values are not replaced by the call setup.
     */
    public void init() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringDecryptor.decryptBytesE(307802502,new byte[]{},590078162,-241431100);
        StringDecryptor.decryptBytesG(403957387,1315094320,830276765,new byte[]{});
        if (!this.initialized) {
            this.savedAudioMode = ((Integer) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesB(1857245842,new byte[]{},1109368822), new Class[0]).invoke(this.audioManager, null)).intValue();
            this.savedSpeakerphoneOn = ((Boolean) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesK(-1242923125,45553107,-1938267705,new byte[]{},-429646376), new Class[0]).invoke(this.audioManager, null)).booleanValue();
            this.savedMicrophoneMute = ((Boolean) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesL(1821685558,-476901945,1574211723,-865682890,new byte[]{}), new Class[0]).invoke(this.audioManager, null)).booleanValue();
            this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesK(-258757657,-221595418,102531214,new byte[]{},-1561496393), Integer.TYPE).invoke(this.audioManager, Integer.valueOf(3));
            // The flag is set before the remaining calls, so if one of them throws, close still
            // restores the values already saved.
            this.initialized = true;
            this.audioManager.setMicrophoneMute(false);
            if (((Boolean) this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesE(829198951,new byte[]{},-432409906,964827358), new Class[0]).invoke(this.audioManager, null)).booleanValue()) {
                this.audioManager.getClass().getMethod(StringDecryptor.decryptBytesF(-1455147350,711030986,new byte[]{},-936036579), new Class[0]).invoke(this.audioManager, null);
            } else {
                this.audioManager.setSpeakerphoneOn(true);
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
