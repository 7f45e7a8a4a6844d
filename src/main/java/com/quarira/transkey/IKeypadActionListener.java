package com.quarira.transkey;

/**
 * Receives the keys of a KeypadView: onKey when a key is clicked, onDrawPopup when a key is pressed
 * (with the key) and when it is let go (with null).
 */
public interface IKeypadActionListener {
    void onKey(Key key);

    void onDrawPopup(Key key);
}
