package com.quarira.transkey;

import android.content.Intent;

/**
 * Receives the end of a keypad input. The Intent carries the result extras that
 * TransKeyView.setIntentData puts in.
 */
public interface ITransKeyActionListener {
    void done(Intent intent);

    void cancel(Intent intent);
}
