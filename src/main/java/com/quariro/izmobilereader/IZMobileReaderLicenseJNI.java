/*
 * Static native queries about the recognition engine's license, such as validity, package-name
 * checks, decrypted data, allowed recognition types, expiry and release dates, and serial numbers.
 * The backing library is loaded by name when the class is first initialized, so any of these calls
 * triggers that load first.
 */
package com.quariro.izmobilereader;

import com.stealien.const_;

import java.util.ArrayList;

public class IZMobileReaderLicenseJNI
{
    static {
        // The library name is resolved through const_.S1 at class initialization.
        System.loadLibrary(const_.S1(2206));
    }

    public native static int checkLicense(Object in_version);
    public native static int isPkgNameValid(String licnese_path, Object in_version);
    public native static int decryptable();
    public native static ArrayList<String> getEncryptionData();
    public native static ArrayList<String> getDecryptedPackage();
    public native static int[] getRecognitionType();
    public native static String getExpireDate();
    public native static String getReleaseDate();
    public native static String getEncSerialNumber(String app_name);
    public native static String getDecSerialNumber();
}
