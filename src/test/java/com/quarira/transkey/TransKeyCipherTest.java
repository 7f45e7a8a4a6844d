package com.quarira.transkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The keypad's cipher as the screens read the keypad's answer with it. (TransKeyView, which stores each
 * key as a block, stops at its layout inflater, taken by a hidden name, TransKeyView.java:902; the block
 * here is the one it stores for the key "1" of the number keypad, type 5.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransKeyCipherTest {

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
