/*
 * Mirrors android.util.Log calls into a text file in the app's external files directory.
 * setContext must run first; until then, or once the context is collected, only Logcat gets the
 * message. Each append opens the file in append mode, writes one line and closes it.
 */
package com.quariro.mobile.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.stealien.const_;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class Logger {
    /**
     * Weak, so holding it does not keep the context alive.
     */
    private static WeakReference<Context> weakReference;

    /**
     * Returns silently when there is no context or when external storage is not available.
     */
    private static void append(String str) {
        if(weakReference == null) return;

        Context context = weakReference.get();
        if(context == null) return;
        File dir = context.getExternalFilesDir(null);
        if(dir == null) return;
        File file = new File(dir.getAbsolutePath() + const_.S2(3526));
        if(file.exists() == false) {
            try {
                file.createNewFile();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }

        try {
            BufferedWriter bw = new BufferedWriter(new FileWriter(file, true));
            bw.append(str);
            bw.newLine();
            bw.close();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
        append(const_.S2(3536) + tag +const_.S2(3537) +msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        append(const_.S2(3527) + tag +const_.S2(3528) +msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        append(const_.S2(3531) + tag +const_.S2(3532) +msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        append(const_.S2(3529) + tag +const_.S2(3530) +msg);
    }

    public static void setContext(Context context) {
        weakReference = new WeakReference<>(context);

        // Deletes a file at the shared storage root and logs only if a file was removed.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + const_.S2(3533));
        if(file.delete()) {
            d(const_.S2(3534), const_.S2(3535));
        }
    }
}
