package com.quarira.transkey;

import android.content.Context;
import android.widget.Button;

/**
 * One key of a KeypadView. keyCode is the key's index in its keypad's string table, or one of the
 * function codes that TransKeyView.onKey dispatches (-9 for a dummy key). The other fields place
 * the zoom popup: the column in the row and the key's edges on the screen.
 */
public class Key extends Button {
    int keyCode;
    int iColumIndex;
    int iLeft;
    int iRight;
    int iBallonX;
    int iBallonY;

    Key(Context context, int keyCode, int columnIndex, String label) {
        super(context);
        this.keyCode = keyCode;
        this.iColumIndex = columnIndex;
        setText(label);
        setAllCaps(false);
        setPadding(0, 0, 0, 0);
    }

    /** Takes the key's place on the screen, where the zoom popup is drawn. */
    void locate() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        iLeft = location[0];
        iRight = location[0] + getWidth();
        iBallonX = location[0] + getWidth() / 2;
        iBallonY = location[1];
    }
}
