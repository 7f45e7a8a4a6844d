package com.quarira.transkey;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quarira.transkey.cmvp.CMVP_Wrapper;

/**
 * The secure keypad screen. It shows a TransKeyView set up from the extras below and returns
 * the view's result Intent to the screen that started it: RESULT_OK on done, RESULT_CANCELED on
 * cancel. The typed text comes back only encrypted, with the secure key, for TransKeyCipher
 * .getDecryptCipherData. A 16-byte EXTRA_SECURE_KEY is used as that key; without one the cipher
 * makes its own.
 */
public class TransKeyActivity extends Activity implements ITransKeyActionListener {
    public static final String EXTRA_KEYPAD_TYPE = "keypadType";
    public static final String EXTRA_INPUT_TYPE = "inputType";
    public static final String EXTRA_LABEL = "label";
    public static final String EXTRA_MAX_LENGTH = "maxLength";
    public static final String EXTRA_MIN_LENGTH = "minLength";
    public static final String EXTRA_USE_UNIQUE_ID = "useUniqueId";
    public static final String EXTRA_DISABLE_SYMBOL = "disableSymbol";
    public static final String EXTRA_DISABLE_SPACE = "disableSpace";
    public static final String EXTRA_SEQUENTIAL = "sequential";
    public static final String EXTRA_HINT = "hint";
    public static final String EXTRA_MAX_LENGTH_MESSAGE = "maxLengthMessage";
    public static final String EXTRA_MIN_LENGTH_MESSAGE = "minLengthMessage";
    public static final String EXTRA_SAME_KEY_ENCRYPT = "sameKeyEncrypt";
    public static final String EXTRA_POPUP_TITLE = "popupTitle";
    public static final String EXTRA_SECURE_KEY = "secureKey";
    private static final String STATE_DATA = "transKeyViewData";
    private static final String STATE_KEY = "transKeySecureKey";
    private static final int SECURE_KEY_LENGTH = 16;

    private TransKeyCipher cipher;
    private TransKeyView transKeyView;

    /**
     * The keypad opens only on a crypto module that passed its self-test. A view that cannot be
     * built closes the screen as cancelled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CMVP_Wrapper module = CMVP_Wrapper.getInstance();
        try {
            if (!module.isInitialized() && !module.initilze_Module(this)) {
                throw new IllegalStateException("crypto module self-test failed");
            }
            cipher = new TransKeyCipher("SEED");
            if (savedInstanceState != null && savedInstanceState.getSerializable(STATE_DATA) != null) {
                cipher.setSecureKey(savedInstanceState.getByteArray(STATE_KEY));
                transKeyView = TransKeyView.copyFromData(this, cipher, savedInstanceState.getSerializable(STATE_DATA));
            } else {
                Intent intent = getIntent();
                byte[] secureKey = intent.getByteArrayExtra(EXTRA_SECURE_KEY);
                if (secureKey != null && secureKey.length == SECURE_KEY_LENGTH) {
                    cipher.setSecureKey(secureKey);
                }
                transKeyView = new TransKeyView(this, cipher, intent.getIntExtra(EXTRA_KEYPAD_TYPE, 5),
                        intent.getIntExtra(EXTRA_INPUT_TYPE, 2), intent.getStringExtra(EXTRA_LABEL),
                        intent.getIntExtra(EXTRA_MAX_LENGTH, 16), intent.getIntExtra(EXTRA_MIN_LENGTH, 0),
                        intent.getIntExtra(EXTRA_USE_UNIQUE_ID, 0), intent.getBooleanExtra(EXTRA_DISABLE_SYMBOL, false),
                        intent.getBooleanExtra(EXTRA_DISABLE_SPACE, false), intent.getBooleanExtra(EXTRA_SEQUENTIAL, false),
                        intent.getStringExtra(EXTRA_HINT), intent.getStringExtra(EXTRA_MAX_LENGTH_MESSAGE),
                        intent.getStringExtra(EXTRA_MIN_LENGTH_MESSAGE),
                        intent.getBooleanExtra(EXTRA_SAME_KEY_ENCRYPT, true), intent.getStringExtra(EXTRA_POPUP_TITLE));
            }
        } catch (Exception e) {
            if (Global.debug) {
                Log.d("TransKeyActivity", "keypad not built", e);
            }
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        transKeyView.setTransKeyListener(this);
        transKeyView.setWindow(getWindow());
        setContentView(transKeyView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (transKeyView != null) {
            outState.putSerializable(STATE_DATA, transKeyView.transKeyViewData);
            outState.putByteArray(STATE_KEY, cipher.getSecureKey());
        }
    }

    @Override
    public void done(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void cancel(Intent intent) {
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
