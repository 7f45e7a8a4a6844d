package com.quarira.transkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;

import com.quarira.transkey.cmvp.CMVP_Wrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransKeyCipherTest {

  /** Clicks every character key of a keypad and returns its blocks as TransKeyView stores them. */
  private static byte[] typeAll(KeypadView keypad, StringBuilder typed) {
    List<Key> pressed = new ArrayList<>();
    keypad.setKeypadActionListener(new IKeypadActionListener() {
      @Override public void onKey(Key key) { pressed.add(key); }
      @Override public void onDrawPopup(Key key) { }
    });
    for (int r = 0; r < keypad.getChildCount(); r++) {
      ViewGroup row = (ViewGroup) keypad.getChildAt(r);
      for (int k = 0; k < row.getChildCount(); k++) {
        Key key = (Key) row.getChildAt(k);
        if (key.keyCode >= 0) {
          key.performClick();
          typed.append(key.getText());
        }
      }
    }
    byte[] blocks = new byte[pressed.size() * 16];
    for (int i = 0; i < pressed.size(); i++) {
      blocks[i * 16] = (byte) (keypad.keyPadType + 1);
      blocks[i * 16 + 1] = (byte) (pressed.get(i).keyCode + 1);
    }
    return blocks;
  }

  @Test
  public void keysTypedOnTheKeypadDecryptToTheirCharactersWithTheReturnedKey() throws Exception {
    Application context = RuntimeEnvironment.getApplication();
    assertTrue(CMVP_Wrapper.getInstance().initilze_Module(context));
    StringBuilder typed = new StringBuilder();
    byte[] blocks = typeAll(new KeypadView(context, 4, 2, 0, false, false, 0, 0, 0, false, false, 0, false,
        false, false, false), typed);
    KeypadView letters = new KeypadView(context, 5, 5, 0, false, 0, 0, 0, false, false, 0, 0, false, false,
        false, 0, false, false, false);
    byte[] letterBlocks = typeAll(letters, typed);
    byte[] all = new byte[blocks.length + letterBlocks.length];
    System.arraycopy(blocks, 0, all, 0, blocks.length);
    System.arraycopy(letterBlocks, 0, all, blocks.length, letterBlocks.length);
    assertEquals(46, typed.length());

    TransKeyCipher keypadCipher = new TransKeyCipher("SEED");
    String cipherHex = TransKeyCipher.asHexString(keypadCipher.encryptData(all, all.length));

    TransKeyCipher receiver = new TransKeyCipher("SEED");
    receiver.setSecureKey(keypadCipher.getSecureKey());
    byte[] plain = new byte[typed.length()];
    assertTrue(receiver.getDecryptCipherData(cipherHex, plain));
    assertEquals(typed.toString(), new String(plain, StandardCharsets.US_ASCII));
  }

  @Test
  public void signedCipherTextMustCarryTheHmacOfItsKey() throws Exception {
    TransKeyCipher cipher = new TransKeyCipher("SEED");
    byte[] block = {6, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    String cipherHex = TransKeyCipher.asHexString(cipher.encryptData(block, 16));
    String hmac = TransKeyCipher.asHexString(
        SSCrypto_HMACSHA1.getHmacSHA1(cipherHex.toLowerCase(), cipher.getSecureKey(), 16));
    byte[] plain = new byte[1];

    assertTrue(cipher.getDecryptCipherData(hmac + cipherHex, plain));
    assertEquals('1', plain[0]);
    String forged = (hmac.charAt(0) == '0' ? "1" : "0") + hmac.substring(1);
    assertFalse(cipher.getDecryptCipherData(forged + cipherHex, plain));
    assertFalse(cipher.getDecryptCipherData(cipherHex.substring(2), plain));
  }
}
