/*
 * Wraps a native AES engine, reached through a numeric handle, to encrypt and decrypt byte arrays
 * or files, and can dump each call's input and output to external storage. A caller builds the
 * object and calls init, which passes a license check, creates the native handle and installs
 * default parameters. The caller may then supply a key source and parameters, call the encrypt or
 * decrypt methods, and finally call destroy. Every encrypt or decrypt call reloads the key into
 * the native object and then pushes block size, padding and chaining mode from mParam. The key
 * comes from a key file name (set directly or taken from the profile singleton), else an in-memory
 * key, else three profile key strings. The debug and dump switches live in static CryptConstants
 * fields, so all instances share them.
 */
package com.quariro.mobile.data;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.quariro.mobile.util.CommonUtils;
import com.quariro.util.AESCryptoJNI;
import com.quariro.util.CommonJNI;
import com.stealien.const_;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Key source fields and mParam are read again on every encrypt or decrypt call, so changes made
 * through the setters take effect on the next call.
 */
@Deprecated
class SecureData {
    /**
     * Block sizes in bytes, handed unchanged to the native SetBlockSize; the default Parameter
     * uses the 32-byte value.
     */
    public static final int BLOCK_SIZE_128_BIT = 16; //128 bit, 16 bytes
    public static final int BLOCK_SIZE_192_BIT = 24; //192 bit, 24 bytes
    public static final int BLOCK_SIZE_256_BIT = 32; //256 bit, 32 bytes
    /**
     * Padding mode codes passed unchanged to SetBlockPaddingMode; the default Parameter picks 1.
     */
    public static final int BLOCK_PADDING_MODE_ZEROS = 0;
    public static final int BLOCK_PADDING_MODE_BLANKS = 1;
    public static final int BLOCK_PADDING_MODE_PKCS7 = 2;
    /**
     * Chaining mode codes passed unchanged to SetChainingOperMode; the default Parameter picks 0.
     */
    public static final int CHANING_OPERATION_MODE_ECB = 0;
    public static final int CHANING_OPERATION_MODE_CBC = 1;
    public static final int CHANING_OPERATION_MODE_CFB = 2;

    /**
     * Dump directory, built once at class load from the external storage root plus a fixed suffix;
     * it is used only when CryptConstants.SAVE_DATA is on.
     */
    private static final String PATH_FILE_SAVE = Environment.getExternalStorageDirectory().getAbsolutePath() + const_.S1(2919);
    /**
     * Null until init or setParameter runs; every encrypt and decrypt path dereferences it, and
     * destroy clears it again.
     */
    private Parameter mParam;
    /**
     * Takes precedence over mKeyData. If it is still null or empty at call time, it is filled from
     * the profile and then kept until destroy.
     */
    private String mKeyFileName = null;
    /**
     * Holds the caller's array by reference, not a copy, so destroy zeroes the caller's own bytes.
     */
    private byte[] mKeyData = null;
    /**
     * Native object handle; 0 means none exists, both before init and after destroy.
     */
    private long mCryptObjRef = 0;
    private Context mContext;

    /**
     * Turns both debug output and data dumps off, which affects every instance because the flags
     * are static.
     */
    public SecureData(Context context) {
        this(context, false, false);
    }

    /**
     * Writes the flags into static CryptConstants fields, so the most recently constructed
     * instance decides them for all instances.
     */
    public SecureData(Context context, boolean debuggable, boolean dataSave) {
        mContext = context;
        CryptConstants.DEBUGGABLE = debuggable;
        CryptConstants.SAVE_DATA = dataSave;
    }

    /**
     * Copies nothing and throws nothing when external storage is not in the expected state; it
     * only logs. Channels are closed first on success, and the finally block closes the streams on
     * every path. The nested finally closes the input stream even if closing the output throws,
     * and closing an already closed stream has no effect.
     */
    private void copyFile(String inFile, String outFile) throws Exception {
        String sExternalStorageState = Environment.getExternalStorageState();
        if(sExternalStorageState.equalsIgnoreCase(const_.S1(2920))) {
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            FileChannel fileIn = null;
            FileChannel fileOut = null;

            try {
                inputStream=new FileInputStream(inFile);

                outputStream = new FileOutputStream(outFile);

                fileIn = inputStream.getChannel();
                fileOut = outputStream.getChannel();

                // Transfers from position 0 for the input's full current size into a file opened
                // without append, so any existing output file is overwritten.
                fileIn.transferTo(0, fileIn.size(), fileOut);

                fileOut.close();
                fileIn.close();
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
        } else {
            CommonUtils.log(const_.S1(2921),const_.S1(2922));
        }
    }

    /**
     * Formats the current wall-clock time with a fixed pattern. Each public operation calls this
     * once at its start, so the origin and result dump files of one call share the same prefix.
     */
    private String getCurrentTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(const_.S1(2923));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return simpleDateFormat.format(calendar.getTime());
    }

    // Copies the key file from assets into internal storage once and returns its path
    private String saveEncFile(Context context) {
        // The same name serves for the asset and the internal file, and openFileOutput below
        // writes into getFilesDir, so the written file is the one checked here.
        String fileName = mKeyFileName;
        File file = new File(context.getFilesDir(), fileName);
        String sFilePath = file.getAbsolutePath();

        // An existing file is reused as is, with no comparison against the asset, so a changed
        // asset is not picked up until this file is deleted.
        if (file.exists()) {
            return sFilePath;
        }

        FileOutputStream out = null;
        InputStream in = null;
        try {
            int length;
            byte[] buffer = new byte[1024];
            in = context.getAssets().open(fileName);
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);

            // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is copied
            // as writes of 1024, 1024 and 452 bytes.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            // Streams are set to null after closing so the finally block does not close them a
            // second time.
            in.close();
            in = null;
            out.close();
            out = null;
        } catch (Exception e) {
            // Deletes a partially written copy so the next call copies again instead of reusing
            // it. The path is still returned below, so a failed copy shows up only when the caller
            // loads the key.
            file.delete();
            if(CryptConstants.DEBUGGABLE) {
                if (MIDReaderProfile.getInstance().DEBUGABLE) {
                    e.printStackTrace();
                }else {
                    CommonUtils.log("e", "error 10");
                }
            }
        } finally {
            try {
                if (in != null) {
                    in.close();
                }

                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                if(CryptConstants.DEBUGGABLE) {
                    if (MIDReaderProfile.getInstance().DEBUGABLE) {
                        e.printStackTrace();
                    }else {
                        CommonUtils.log(const_.S1(2924), const_.S1(2925));
                    }
                }
            }
        }

        return sFilePath;
    }

    /**
     * Fills only an unset name, so a non-empty name from setEncFileName wins over the profile.
     * Because the profile value is stored in the field, later profile changes are ignored until
     * destroy clears it. A non-null profile name also pre-empts any key from setKeyFromMemory,
     * since callers check the file branch first.
     */
    private void setKeyFromProfile() {
        if (TextUtils.isEmpty(mKeyFileName)) {
            mKeyFileName = MIDReaderProfile.getInstance().ENC_FILE_NAME;
        }
    }

    /**
     * Overwrites rather than appends, and skips writing with only a log when external storage is
     * not in the expected state. The stream is closed even if the write throws.
     */
    private void write(File file, byte[] data) throws IOException {
        String sExternalStorageState = Environment.getExternalStorageState();
        if(sExternalStorageState.equalsIgnoreCase(const_.S1(2928))) {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                outputStream.write(data);
            } finally {
                outputStream.close();
            }
        } else {
            CommonUtils.log(const_.S1(2929),const_.S1(2930));
        }
    }

    /**
     * Returns the plaintext, or null for an empty name, a failed key load, a failed version check
     * or a failed decryption; the later failures log the native error number. mParam must be set,
     * so init or setParameter has to run first.
     */
    public byte[] decryptFile(String inputFileName) {
        CommonUtils.log(const_.S1(2931),const_.S1(2932));
        String sCurrentTime = getCurrentTime();

        boolean bRet;
        byte[] result = null;

        if (TextUtils.isEmpty(inputFileName)) {
            CommonUtils.log(const_.S1(2933),const_.S1(2934));
            return null;
        }

        File f = new File(inputFileName);
        // The input is dumped only if the file exists, and dump errors are logged without stopping
        // decryption.
        if(f.exists() && CryptConstants.SAVE_DATA){
            try {
                copyFile(inputFileName, PATH_FILE_SAVE + File.separator + sCurrentTime + "_decrypt_origin.dat");
            } catch (Exception e) {
                if(MIDReaderProfile.getInstance().DEBUGABLE) {
                    e.printStackTrace();
                }else {
                    CommonUtils.log(const_.S1(2935),const_.S1(2936));
                }
            }
        }

        setKeyFromProfile();

        if (mKeyFileName != null) { //암호화된 파일을 asset에 두고 암호화 할 때 사용 (안드로이드 앱 내에 넣어둔다.)
            CommonUtils.log(const_.S1(2937),const_.S1(2938));
            String filePath = saveEncFile(mContext);
            bRet = AESCryptoJNI.SetKeysFromFile(mCryptObjRef, filePath);
        } else if (mKeyData != null) { //메모리에 로드해서 키를 넣어서 사용
            CommonUtils.log(const_.S1(2939),const_.S1(2940));
            bRet = AESCryptoJNI.SetKeysFromMemory(mCryptObjRef, mKeyData);
        } else {
            // All three profile keys must be non-empty. bRet then becomes true from that check
            // alone, because the results of the three setter calls are not inspected.
            if (TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_RANDOM) ||
                    TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_EXTERNAL) ||
                    TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_INTERNAL)) {
                bRet = false;
            } else {
                bRet = true;
                AESCryptoJNI.SetInternalKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_INTERNAL);
                AESCryptoJNI.SetExternalKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_EXTERNAL);
                AESCryptoJNI.SetRandomKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_RANDOM);
            }
        }

        if (!bRet) {
            CommonUtils.log(const_.S1(2941), const_.S1(2942) + getErrNo() + const_.S1(2943));
            return null;
        }

        // Parameters are pushed after the key load on every call, so a Parameter changed through
        // its setters between calls applies to the next call.
        AESCryptoJNI.SetBlockSize(mCryptObjRef, mParam.blockSize);
        AESCryptoJNI.SetBlockPaddingMode(mCryptObjRef, mParam.blockPaddingMode);
        AESCryptoJNI.SetChainingOperMode(mCryptObjRef, mParam.chaningOperMode);

        int[] version = new int[0];
        int[] flag = new int[0];

        // The version check on the encrypted file must succeed before the size query; the two int
        // arrays are handed to the native call and not read afterwards.
        bRet = AESCryptoJNI.GetEncVer(mCryptObjRef, inputFileName, version, flag);
        if (!bRet) {
            CommonUtils.log(const_.S1(2944), const_.S1(2945) + getErrNo() + const_.S1(2946));
            return null;
        }

        // The native result sets the length of the output array that Decrypt fills.
        int size = AESCryptoJNI.GetDecryptDataSize(mCryptObjRef, inputFileName);

        result = new byte[size];
        bRet = AESCryptoJNI.Decrypt(mCryptObjRef, inputFileName, result);

        CommonUtils.log(const_.S1(2947), const_.S1(2948) + getErrNo());

        // Only a successful decryption is dumped; on failure the allocated array is discarded and
        // null is returned.
        if (bRet) {
            byte[] data = result;

            if (CryptConstants.SAVE_DATA) {
                File fileResult = new File(PATH_FILE_SAVE, sCurrentTime + "_decrypt_result.dat");
                try {
                    write(fileResult, data);
                } catch (IOException e) {
                    if(MIDReaderProfile.getInstance().DEBUGABLE) {
                        e.printStackTrace();
                    }else {
                        CommonUtils.log(const_.S1(2949),const_.S1(2950));
                    }
                }
            }
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Follows the same sequence as decryptFile but on an in-memory ciphertext. A null array
     * returns null at once, while an empty array goes on to the native calls.
     */
    public byte[] decryptMem(byte[] inputData) {
        CommonUtils.log(const_.S1(2951),const_.S1(2952));

        String sCurrentTime = getCurrentTime();

        boolean bRet = false;
        byte[] decryptData = null;

        if (inputData == null) {
            CommonUtils.log(const_.S1(2953),const_.S1(2954));
            return null;
        }

        // The input dump happens before key loading, so it is written even when later steps fail.
        if (CryptConstants.SAVE_DATA) {
            File fileOrigin = new File(PATH_FILE_SAVE, sCurrentTime + "_decrypt_origin.dat");
            try {
                write(fileOrigin, inputData);
            } catch (IOException e) {
                if(MIDReaderProfile.getInstance().DEBUGABLE) {
                    e.printStackTrace();
                }else {
                    CommonUtils.log(const_.S1(2955),const_.S1(2956));
                }
            }
        }

        setKeyFromProfile();

        if (mKeyFileName != null) { //암호화된 파일을 asset에 두고 암호화 할 때 사용 (안드로이드 앱 내에 넣어둔다.)
            CommonUtils.log(const_.S1(2957),const_.S1(2958));
            String filePath = saveEncFile(mContext);
            bRet = AESCryptoJNI.SetKeysFromFile(mCryptObjRef, filePath);
        } else if (mKeyData != null) { //메모리에 로드해서 키를 넣어서 사용
            CommonUtils.log(const_.S1(2959),const_.S1(2960));
            bRet = AESCryptoJNI.SetKeysFromMemory(mCryptObjRef, mKeyData);
        } else {
            if (TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_RANDOM) ||
                    TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_EXTERNAL) ||
                    TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_INTERNAL)) {
                bRet = false;
            } else {
                bRet = true;
                AESCryptoJNI.SetInternalKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_INTERNAL);
                AESCryptoJNI.SetExternalKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_EXTERNAL);
                AESCryptoJNI.SetRandomKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_RANDOM);
            }
        }

        if (!bRet) {
            CommonUtils.log(const_.S1(2961), const_.S1(2962) + getErrNo() + const_.S1(2963));
            return null;
        }

        AESCryptoJNI.SetBlockSize(mCryptObjRef, mParam.blockSize);
        AESCryptoJNI.SetBlockPaddingMode(mCryptObjRef, mParam.blockPaddingMode);
        AESCryptoJNI.SetChainingOperMode(mCryptObjRef, mParam.chaningOperMode);

        int[] version = new int[0];
        int[] flag = new int[0];

        // The version and size queries take the byte array itself here instead of a path.
        bRet = AESCryptoJNI.GetEncVer(mCryptObjRef, inputData, version, flag);
        if (!bRet) {
            CommonUtils.log(const_.S1(2964), const_.S1(2965) + getErrNo() + const_.S1(2966));
            return null;
        }

        int size = AESCryptoJNI.GetDecryptDataSize(mCryptObjRef, inputData);

        decryptData = new byte[size];
        bRet = AESCryptoJNI.Decrypt(mCryptObjRef, inputData, decryptData);

        CommonUtils.log(const_.S1(2967), const_.S1(2968) + getErrNo());

        if (bRet) {
            if (CryptConstants.SAVE_DATA) {
                File fileResult = new File(PATH_FILE_SAVE, sCurrentTime + "_decrypt_result.dat");
                try {
                    write(fileResult, decryptData);
                } catch (IOException e) {
                    if(MIDReaderProfile.getInstance().DEBUGABLE) {
                        e.printStackTrace();
                    }else {
                        CommonUtils.log(const_.S1(2969),const_.S1(2970));
                    }
                }
            }
        } else {
            decryptData = null;
        }

        return decryptData;
    }

    /**
     * Clears the key file name so the next use reloads it from the profile, wipes the in-memory
     * key, drops mParam and frees the native object. Afterwards init must run again before any
     * encrypt or decrypt call, because mParam is null and the handle is 0.
     */
    public void destroy() {
        CommonUtils.log(const_.S1(2971),const_.S1(2972));
        mKeyFileName = null;
        if (mKeyData != null) {
            // Zeroing this shared array also clears the array the caller passed to
            // setKeyFromMemory.
            for (int i = 0; i < mKeyData.length; i++) {
                mKeyData[i] = 0;
            }
            mKeyData = null;
        }

        mParam = null;

        AESCryptoJNI.DestroyObj(mCryptObjRef);
        mCryptObjRef = 0;
    }

    /**
     * Encrypts an in-memory plaintext into a file and returns whether the native Encrypt
     * succeeded. It also returns false for null input, an empty output name or a failed key load.
     */
    public boolean encryptFile(byte[] inputOriginData, String outputFileName) {
        CommonUtils.log(const_.S1(2973),const_.S1(2974));

        String sCurrentTime = getCurrentTime();

        boolean bRet = false;

        if (inputOriginData == null) {
            CommonUtils.log(const_.S1(2975), const_.S1(2976));
            return false;
        }

        // The origin dump runs before the output name is checked, so it is written even when the
        // call then returns false for an empty name.
        if (CryptConstants.SAVE_DATA) {
            File fileOrigin = new File(PATH_FILE_SAVE, sCurrentTime + "_encrypt_origin.dat");
            try {
                write(fileOrigin, inputOriginData);
            } catch (IOException e) {
                if(MIDReaderProfile.getInstance().DEBUGABLE) {
                    e.printStackTrace();
                }else {
                    CommonUtils.log(const_.S1(2977),const_.S1(2978));
                }
            }
        }

        if (TextUtils.isEmpty(outputFileName)) {
            CommonUtils.log(const_.S1(2979), const_.S1(2980));
            return false;
        }

        setKeyFromProfile();

        if (mKeyFileName != null) { //암호화된 파일을 asset에 두고 암호화 할 때 사용 (안드로이드 앱 내에 넣어둔다.)
            CommonUtils.log(const_.S1(2981),const_.S1(2982));
            String filePath = saveEncFile(mContext);
            bRet = AESCryptoJNI.SetKeysFromFile(mCryptObjRef, filePath);
        } else if (mKeyData != null) { //메모리에 로드해서 키를 넣어서 사용
            CommonUtils.log(const_.S1(2983),const_.S1(2984));
            bRet = AESCryptoJNI.SetKeysFromMemory(mCryptObjRef, mKeyData);
        } else {
            if (TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_RANDOM) ||
                    TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_EXTERNAL) ||
                    TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_INTERNAL)) {
                bRet = false;
            } else {
                bRet = true;
                AESCryptoJNI.SetInternalKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_INTERNAL);
                AESCryptoJNI.SetExternalKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_EXTERNAL);
                AESCryptoJNI.SetRandomKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_RANDOM);
            }
        }

        if (!bRet) {
            CommonUtils.log(const_.S1(2985), const_.S1(2986) + getErrNo() + const_.S1(2987));
            return false;
        }

        AESCryptoJNI.SetBlockSize(mCryptObjRef, mParam.blockSize);
        AESCryptoJNI.SetBlockPaddingMode(mCryptObjRef, mParam.blockPaddingMode);
        AESCryptoJNI.SetChainingOperMode(mCryptObjRef, mParam.chaningOperMode);

        // The size computed for the output file name is not used; Encrypt below writes the file
        // directly.
        AESCryptoJNI.GetEncryptDataSize(mCryptObjRef, outputFileName);

        bRet = AESCryptoJNI.Encrypt(mCryptObjRef, inputOriginData, outputFileName, true);

        CommonUtils.log(const_.S1(2988), const_.S1(2989) + getErrNo());

        // The encrypted file is copied to the dump directory only after a successful Encrypt.
        if (bRet && CryptConstants.SAVE_DATA) {
            try {
                copyFile(outputFileName, PATH_FILE_SAVE + File.separator + sCurrentTime + "_encrypt_result.dat");
            } catch (Exception e) {
                if(MIDReaderProfile.getInstance().DEBUGABLE) {
                    e.printStackTrace();
                }else {
                    CommonUtils.log(const_.S1(2990),const_.S1(2991));
                }
            }
        }

        return bRet;
    }

    /**
     * Returns the ciphertext, or null on null input, a failed key load, a zero size from the
     * native query or a failed Encrypt.
     */
    public byte[] encryptMem(byte[] inputData) {
        CommonUtils.log(const_.S1(2992),const_.S1(2993));

        String sCurrentTime = getCurrentTime();

        boolean bRet = false;
        byte[] encryptData = null;

        if (inputData == null) {
            CommonUtils.log(const_.S1(2994),const_.S1(2995));
            return null;
        }

        if (CryptConstants.SAVE_DATA) {
            File fileOrigin = new File(PATH_FILE_SAVE, sCurrentTime + "_encrypt_origin.dat");
            try {
                write(fileOrigin, inputData);
            } catch (IOException e) {
                if(MIDReaderProfile.getInstance().DEBUGABLE) {
                    e.printStackTrace();
                }else {
                    CommonUtils.log(const_.S1(2996),const_.S1(2997));
                }
            }
        }

        setKeyFromProfile();

        if (mKeyFileName != null) { //암호화된 파일을 asset에 두고 암호화 할 때 사용 (안드로이드 앱 내에 넣어둔다.)
            CommonUtils.log(const_.S1(2998),const_.S1(2999));
            String filePath = saveEncFile(mContext);
            bRet = AESCryptoJNI.SetKeysFromFile(mCryptObjRef, filePath);
        } else if (mKeyData != null) { //메모리에 로드해서 키를 넣어서 사용
            CommonUtils.log(const_.S2(3000),const_.S2(3001));
            bRet = AESCryptoJNI.SetKeysFromMemory(mCryptObjRef, mKeyData);
        } else {
            if (TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_RANDOM) ||
                    TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_EXTERNAL) ||
                    TextUtils.isEmpty(MIDReaderProfile.getInstance().ENC_KEY_INTERNAL)) {
                bRet = false;
            } else {
                bRet = true;
                AESCryptoJNI.SetInternalKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_INTERNAL);
                AESCryptoJNI.SetExternalKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_EXTERNAL);
                AESCryptoJNI.SetRandomKey(mCryptObjRef, MIDReaderProfile.getInstance().ENC_KEY_RANDOM);
            }
        }

        if (!bRet) {
            CommonUtils.log(const_.S2(3002), const_.S2(3003) + getErrNo() + const_.S2(3004));
            return null;
        }

        AESCryptoJNI.SetBlockSize(mCryptObjRef, mParam.blockSize);
        AESCryptoJNI.SetBlockPaddingMode(mCryptObjRef, mParam.blockPaddingMode);
        AESCryptoJNI.SetChainingOperMode(mCryptObjRef, mParam.chaningOperMode);

        // The size is read before Encrypt so the output array can be allocated; 0 is treated as an
        // error and logged with the error number.
        int size = AESCryptoJNI.GetEncryptDataSize(mCryptObjRef, inputData);
        if (size == 0) {
            CommonUtils.log(const_.S2(3005), const_.S2(3006) + getErrNo() + const_.S2(3007));
            return null;
        }

        encryptData = new byte[size];

        bRet = AESCryptoJNI.Encrypt(mCryptObjRef, inputData, encryptData, true);

        CommonUtils.log(const_.S2(3008), const_.S2(3009) + getErrNo());

        if (!bRet) {
            encryptData = null;
        }

        // A null value here covers a failed Encrypt, so nothing is dumped in that case.
        if (encryptData != null && CryptConstants.SAVE_DATA) {
            File fileResult = new File(PATH_FILE_SAVE, sCurrentTime + "_encrypt_result.dat");
            try {
                write(fileResult, encryptData);
            } catch (IOException e) {
                if(MIDReaderProfile.getInstance().DEBUGABLE) {
                    e.printStackTrace();
                }else {
                    CommonUtils.log(const_.S2(3010),const_.S2(3011));
                }
            }
        }

        return encryptData;
    }

    /**
     * Asks the native library for the error number held for the current handle, which is 0 before
     * init and after destroy.
     */
    public int getErrNo() {
        return AESCryptoJNI.GetErrNo(mCryptObjRef);
    }

    /**
     * Must run before the other operations. It passes the license check, replaces mParam with
     * defaults, creates the native handle and, when dumping is on, creates the dump directory.
     * Parameters set earlier through setParameter are overwritten, so call setParameter after
     * init.
     */
    public boolean init() {
        CommonUtils.log(const_.S2(3012), const_.S2(3013));

        try {
            // A negative result fails init. An UnsatisfiedLinkError, raised when the native method
            // cannot be linked, also returns false instead of propagating.
            int iRet = CommonJNI.CheckLicenseForAndroid(mContext);
            if (iRet  < 0) {
                CommonUtils.log("d", "license check failed");
                return false;
            }
        } catch (java.lang.UnsatisfiedLinkError e) {
            if(MIDReaderProfile.getInstance().DEBUGABLE) {
                if(MIDReaderProfile.getInstance().DEBUGABLE) {
                    e.printStackTrace();
                }else {
                    CommonUtils.log(const_.S2(3016),const_.S2(3017));
                }
            }

            return false;
        }

        // mParam is replaced before the handle check, so it is reset to defaults even when
        // CreateObj fails and init returns false.
        mParam = new Parameter();
        mCryptObjRef = AESCryptoJNI.CreateObj();
        if (mCryptObjRef == 0) {
            CommonUtils.log(const_.S2(3014), const_.S2(3015));
            return false;
        }

        if (CryptConstants.SAVE_DATA) {
            File saveDir = new File(PATH_FILE_SAVE);
            if (!saveDir.exists()) {
                // The result of mkdirs is ignored; if the directory is missing, later dump writes
                // fail and are only logged.
                saveDir.mkdirs();
            }
        }

        LibInfo.printInfo();

        return true;
    }

    /**
     * Takes effect on the next encrypt or decrypt call and outranks any key from setKeyFromMemory;
     * an empty name is replaced from the profile.
     */
    public void setEncFileName(String encFileName) {
        mKeyFileName = encFileName;
    }

    /**
     * Stores the reference only. It is used only when no key file name remains after the profile
     * lookup.
     */
    public void setKeyFromMemory(byte[] keyFileData) {
        mKeyData = keyFileData;
    }

    /**
     * Stored by reference, so later changes through the Parameter setters reach the next call;
     * init replaces it with a new default object.
     */
    public void setParameter(Parameter parameter) {
        mParam = parameter;
    }


    /**
     * Holds the three codes pushed to the native object before every operation; values are not
     * range-checked, so any int reaches the native setters.
     */
    public static class Parameter {
        private int blockSize;
        private int blockPaddingMode;
        private int chaningOperMode;

        /**
         * Defaults to a 32-byte block, padding code 1 (blanks) and chaining code 0 (ECB).
         */
        public Parameter() {
            blockSize = BLOCK_SIZE_256_BIT;
            blockPaddingMode = BLOCK_PADDING_MODE_BLANKS;
            chaningOperMode = CHANING_OPERATION_MODE_ECB;
        }

        public int getBlockPaddingMode() {
            return blockPaddingMode;
        }

        public int getBlockSize() {
            return blockSize;
        }

        public int getChaningOperMode() {
            return chaningOperMode;
        }

        public void setBlockPaddingMode(int blockPaddingMode) {
            this.blockPaddingMode = blockPaddingMode;
        }

        public void setBlockSize(int blockSize) {
            this.blockSize = blockSize;
        }

        public void setChaningOperMode(int chaningOperMode) {
            this.chaningOperMode = chaningOperMode;
        }
    }
}
