package com.quariro.mobile.data;

/**
 * Switches of the library's encryption, set when a SecureData is made: DEBUGGABLE logs the errors
 * met, SAVE_DATA also writes what is encrypted or decrypted to files for checking.
 */
class CryptConstants {
	static boolean DEBUGGABLE = false;
	static boolean SAVE_DATA = false;
}
