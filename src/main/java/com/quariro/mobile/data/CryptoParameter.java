package com.quariro.mobile.data;

/**
 * The AES settings (block size, padding, chaining) that MIDReaderProfile.ENC_PARAM sets for the
 * images' encryption; CryptoManager hands them to SecureData, whose parameters they are.
 */
@SuppressWarnings("deprecation")
public class CryptoParameter extends SecureData.Parameter {
}
