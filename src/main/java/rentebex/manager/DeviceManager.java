/*
 * Gathers device identifiers once at construction and exposes them through getters. These are the
 * advertising ID (fetched asynchronously), phone number, Wi-Fi MAC, telephony device ID, local
 * IPv4 address, model name, packed OS version, package-file SHA-1 and a hashed unique ID.
 * getUniqueIDWifiMac builds the unique ID: from Android Q on it uses the advertising ID or a
 * Build-derived string; earlier releases use the Wi-Fi MAC, enabling Wi-Fi if needed, and then the
 * device ID. A newer advertising ID replaces mADID, refreshes the unique ID and is persisted.
 * Construction runs these reads on the calling thread, including hashing the package file.
 */
package rentebex.manager;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.selvetra.ks.KSHex;
import com.stealien.const_;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;

import kr.co.evladex.isa.App;
import kr.co.evladex.isa.rentebex.storage.GlobalData;

import rentebex.etc.LogUtility;
import rentebex.etc.Util;

public class DeviceManager {

    private String mPhoneNumber;
    private String mDeviceId;
    private String mMACAddress;
    private String mLocalIp;
    private String mName;
    private byte[] mVersion;
    private String mSHA1;
    /**
     * Seeded from GlobalData in initValues before the asynchronous lookup starts, because
     * onPostExecute compares the result against it.
     */
    private String mADID;
    /**
     * Hashed unique ID; recomputed when a new advertising ID arrives.
     */
    private String mUniqueIDMacAddress = "";

    private GlobalData mGlobalData;

    private Context mAppContext;

    public DeviceManager() {
        mAppContext = App.getInstance().getApplicationContext();
        initValues();
    }

    /**
     * The lookup runs on a background thread, and onPostExecute runs on the main thread. Only a
     * non-empty ID that differs from the stored one is kept and persisted.
     */
    private void getADID() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mAppContext);
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If the lookup failed, adInfo is null and getId throws, which is caught, so an
                // empty string is returned.
                String adid = "";
                try {
					/*
					 * getId() : [String] The advertising identifier. 광고식별자
					 */
                    adid = adInfo.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return adid;
            }

            @Override
            protected void onPostExecute(String adid) {
                if (adid != null && adid.length() > 0) {
                    if (!mADID.equals(adid)) {
                        mADID = adid;
                        // Recomputed because on Android Q and later the unique ID is derived from
                        // mADID.
                        mUniqueIDMacAddress = getUniqueIDWifiMac(true);
                        mGlobalData.setGlobalData(const_.S4(11603), mADID);
                        mGlobalData.commitGlobalData();
                    }
                }
            };
        }.execute();

    }

    /**
     * The first nine characters are single digits, each the length of a Build field modulo 10 (for
     * example, a 7-letter brand gives 7). Model, build ID, display and host are appended verbatim.
     */
    private String getCombinedDeviceId() {

        String m_szDevIDShort = "" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
                + (Build.USER.length() % 10)
                + Build.MODEL + Build.ID + Build.DISPLAY + Build.HOST;

        return m_szDevIDShort;
    }

    /**
     * Returns an empty string when the device ID is null, empty or all zeros, or when the call
     * throws, for example a SecurityException without phone-state permission.
     */
    private String getDeviceIdWithSet() {
        try {
            String deviceId = "";
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);

            deviceId = tm.getDeviceId();

            if (isValidString(deviceId))
                return deviceId;
            else
                return "";
        } catch (Exception e) {

            String xdeviceId = "";
            // Android.permission.READ_PHONE_STATE

            return xdeviceId;
        }
    }

    /**
     * Returns the first non-loopback IPv4 address across all interfaces. If there is none, it uses
     * the Wi-Fi address, and if that is zero it keeps the default string.
     */
    private String getLocalIpAddressWithSet() {
        String ipAddress = const_.S4(11604);
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!(inetAddress instanceof Inet6Address) && !inetAddress.isLoopbackAddress()) {
                        ipAddress = inetAddress.getHostAddress().toString();
                        return ipAddress;
                    }
                }
            }
        } catch (SocketException e) {
            LogUtility.common_l(true, const_.S4(11605), e.toString());
        }

        WifiManager wifiManager = (WifiManager) mAppContext.getSystemService(const_.S4(11606));
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        int aInt = wifiInfo.getIpAddress();
        if (aInt != 0) {
            // The Wi-Fi address int holds the first octet in its lowest byte, so the bytes are
            // passed lowest first: 0x0100A8C0 yields 192, 168, 0, 1.
            ipAddress = String.format(const_.S4(11607), (aInt & 0xff), (aInt >> 8 & 0xff), (aInt >> 16 & 0xff),
                    (aInt >> 24 & 0xff));

        }
        return ipAddress;
    }

    /**
     * Strips colons, so aa:bb:cc becomes aabbcc. A null MAC throws inside the try and yields an
     * empty string.
     */
    private String getMACAddressWithSet() {

        String ret = "";
        try {
            WifiManager manager = (WifiManager) mAppContext.getSystemService(Context.WIFI_SERVICE);
            ret = manager.getConnectionInfo().getMacAddress();

            StringBuffer tmp = new StringBuffer("");

            for (int i = 0; i < ret.length(); i++) {
                if (ret.charAt(i) != ':')
                    tmp.append(ret.charAt(i));
            }

            ret = tmp.toString();

        } catch (Exception e) {
            // Android.permission.ACCESS_WIFI_STATE
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    /**
     * Hashes the string's bytes in the platform default charset with SHA-1 and returns 40
     * uppercase hex characters, or an empty string on failure.
     */
    private String getMacAddressSHA1(String strMacAddress) {
        String strRet = "";
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");

            md.update(strMacAddress.getBytes());
            byte[] bRet = md.digest();
            KSHex.encode(bRet, 0, 1);

            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < bRet.length; i++) {
                // For a Byte argument, %02X formats negative values as unsigned, so the byte 0xAB
                // prints as AB rather than with a minus sign.
                buf.append(String.format("%02X", bRet[i]));
            }

            strRet = buf.toString();

        } catch (NoSuchAlgorithmException e) {
            System.out.println(const_.S4(11609) + e.toString());
        } catch (Exception e) {
            System.out.println(const_.S4(11608) + e.toString());
        }

        return strRet;
    }

    /**
     * Normalizes the line number to a domestic form: +821012345678 becomes 01012345678 and then
     * P01012345678. A leading 82 is handled the same way. Null, too-short or invalid input ends in
     * the catch or the validity check and returns an empty string.
     */
    private String getMyPhoneNumberWithSet() {

        String mPhoneNumber = "";

        try {
            TelephonyManager tm = (TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            String strPhoneNumber = "";

            if (tm != null) {
                strPhoneNumber = tm.getLine1Number();
            }

            String strPreFix = strPhoneNumber.substring(0, 2);
            if (strPreFix.equals("82")) {
                strPhoneNumber = "0" + strPhoneNumber.substring(2);
            }

            strPreFix = strPhoneNumber.substring(0, 3);
            if (strPreFix.equals("+82")) {
                strPhoneNumber = "0" + strPhoneNumber.substring(3);
            }

            strPhoneNumber = removeExceptNumber(strPhoneNumber);

            // An all-zero number is rejected, leaving the empty result.
            if (isValidString(strPhoneNumber))
                mPhoneNumber = "P" + strPhoneNumber;
        } catch (Exception e) {
        }

        return mPhoneNumber;
    }

    /**
     * Returns the device model, cut to its first 10 characters.
     */
    private String getNameWithSet() {

        String name = "";

        name = Build.MODEL;

        if (name.length() > 10) {
            name = name.substring(0, 10);
        }

        return name;

    }

    /**
     * Reads the whole installed package file into a buffer sized to the file length and returns
     * its SHA-1 as uppercase hex, or an empty string on any error.
     */
    private String getPackageSHA1() {

        String result = "";

        try {

            MessageDigest md = MessageDigest.getInstance("SHA1");
            String sourceDir = App.getInstance().getPackageCodePath();
            File source = new File(sourceDir);

            int size = (int) source.length();
            InputStream ins = new BufferedInputStream(new FileInputStream(source));
            byte[] data = new byte[size];

            ins.read(data);
            ins.close();

            md.update(data);
            byte[] bRet = md.digest();

            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < bRet.length; i++) {
                buf.append(String.format("%02X", bRet[i]));
            }

            result = buf.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    /**
     * Packs up to three release numbers into 16 bits: 5 bits of major shifted left by 11, 5 bits
     * of minor shifted by 6, and 6 bits of patch. Example: 11, 2, 3 gives 22528 + 128 + 3 =
     * 0x5883, returned high byte first as 0x58, 0x83. Larger parts wrap, so major 32 packs as 0.
     */
    private byte[] getVersionWithSet() {

        byte[] retValue = new byte[] { 0x00, 0x00 };
        int[] number = { 0, 0, 0 };
        int index = 0;

        String curVersion = Build.VERSION.RELEASE;

        String[] tokens = curVersion.split(const_.S4(11610));
        for (String token : tokens) {
            // Empty tokens are skipped, and parsing stops after three numbers.
            if (token.equals(""))
                continue;
            number[index++] = Util.parseInteger(token);
            if (index >= 3)
                break;
        }

        {
            number[0] = (number[0] & 0x1f) << 11;
            number[1] = (number[1] & 0x1f) << 6;
            number[2] = (number[2] & 0x3f) << 0;
        }

        {
            int intver = number[0] | number[1] | number[2];

            Integer tmpVersion = new Integer(intver);

            retValue = new byte[2];
            retValue[0] = new Integer(tmpVersion.intValue() >>> 8).byteValue();
            retValue[1] = tmpVersion.byteValue();
        }

        return retValue;
    }

    /**
     * mGlobalData and mADID must be set before getADID starts, since its callback reads both. The
     * unique ID is computed last, after mADID is seeded.
     */
    private void initValues() {

        mGlobalData = App.getInstance().getGlobalData();
        mADID = mGlobalData.getGlobalDataString(const_.S4(11611), "");

        getADID();
        mPhoneNumber = getMyPhoneNumberWithSet();

        mMACAddress = getMACAddressWithSet();
        mDeviceId = getDeviceIdWithSet();
        mLocalIp = getLocalIpAddressWithSet();
        mName = getNameWithSet();
        mVersion = getVersionWithSet();
        mSHA1 = getPackageSHA1();
        mUniqueIDMacAddress = getUniqueIDWifiMac(true);
    }

    /**
     * Returns true only for non-null, non-empty strings with at least one character other than 0;
     * 000 is invalid and 0a is valid.
     */
    private boolean isValidString(String str) {
        if (str == null)
            return false;

        if (str.length() == 0)
            return false;

        boolean ret = true;
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '0') {
                ret = false;
                break;
            }
        }

        return !ret;
    }

    /**
     * Keeps only ASCII digits; if none remain, a fixed fallback string is returned.
     */
    private String removeExceptNumber(String str) {
        StringBuffer buf = new StringBuffer("");

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9')
                buf.append(c);
        }

        if (buf.toString().equals(""))
            buf.append(const_.S4(11612));

        return buf.toString();
    }

    private void toggleWiFi() {
        WifiManager w = (WifiManager) mAppContext.getSystemService(const_.S4(11613));

        // Any state except fully disabled, including enabling or disabling, counts as already on,
        // so no toggle happens.
        boolean oldState = false;
        // Wi-Fi is enabled only when it was fully disabled, and the method then waits up to five
        // seconds for a MAC address; the caller falls back to the device ID without one.
        if (w.getWifiState() == w.WIFI_STATE_DISABLED) {
            oldState = false;
        } else {
            oldState = true;
        }

        if (oldState == false) {
            w.setWifiEnabled(true);
            long deadline = SystemClock.uptimeMillis() + 5000;
            while (w.getConnectionInfo().getMacAddress() == null && SystemClock.uptimeMillis() < deadline) {
                // Polls every 100 ms until a MAC appears or the deadline passes.
                SystemClock.sleep(100);
            }
        }
    }

    /**
     * On Android Q and later this computes a fresh hashed ID instead of the cached one. Earlier
     * releases return the device ID of the DeviceManager held by App.
     */
    public String getDeviceIDforOSQ() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getUniqueIDWifiMac(true);
        }
        return App.getInstance().getDeviceManager().getDeviceId();
    }

    /**
     * On Android Q and later this returns the cached hashed unique ID; otherwise it returns the
     * telephony ID captured at construction.
     */
    public String getDeviceId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getUniqueIDMacAddress();
        }
        return mDeviceId;
    }

    public String getmADID() {
        return mADID;
    }

    public String getLocalIp() {
        return mLocalIp;
    }

    public String getMACAddress() {
        return mMACAddress;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the stored number when it has at least 10 characters, counting the P. Otherwise it
     * returns a prefixed device ID cut to 12 characters, then the local IP cut to 15, then a fixed
     * fallback. mDeviceId is non-null here, because getDeviceIdWithSet returns only strings.
     */
    public String getPhoneNumber(boolean isPureNumber) {
        String number = "";

        if (mPhoneNumber != null && mPhoneNumber.length() >= 10)
            return mPhoneNumber;

        if (!mDeviceId.equals("") && mDeviceId.length() != 0) {
            number = const_.S4(11614) + mDeviceId;
            if (number.length() > 12) {
                number = number.substring(0, 12);
            }
        } else {
            if (mLocalIp != null && mLocalIp.length() > 0) {
                number = mLocalIp;
                if (number.length() > 15) {
                    number = number.substring(0, 15);
                }
            } else {
                return const_.S4(11615);
            }
        }

        return number;
    }

    public String getSHA1() {
        return mSHA1;
    }

    public String getUniqueIDMacAddress() {
        return mUniqueIDMacAddress;
    }

    /**
     * With hash false the raw source string is returned; with hash true it is the SHA-1 hex of
     * that string.
     */
    public String getUniqueIDWifiMac(boolean hash) {
        String retStr = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mADID == null || mADID.length() <= 0) {
                retStr = getCombinedDeviceId();
            } else {
                retStr = mADID;
            }
        } else {
            WifiManager wifiManager = (WifiManager) mAppContext.getSystemService(const_.S4(11616));
            retStr = wifiManager.getConnectionInfo().getMacAddress();
            if (retStr == null || retStr.equals("")) {
                // The state is captured before toggling, so only a radio this method enabled is
                // disabled again afterwards.
                boolean wasDisabled = wifiManager.getWifiState() == WifiManager.WIFI_STATE_DISABLED;
                toggleWiFi();
                retStr = ((WifiManager) mAppContext.getSystemService(const_.S4(11617))).getConnectionInfo()
                        .getMacAddress();
                if (wasDisabled) {
                    wifiManager.setWifiEnabled(false);
                }
            }

            // If the MAC is still missing after toggling, the telephony device ID is used instead.
            if (retStr == null || retStr.equals("")) {
                retStr = getDeviceIdWithSet();
            }
        }

        if (hash)
            return getMacAddressSHA1(retStr);
        else
            return retStr;
    }

    public byte[] getVersion() {
        return mVersion;
    }
}
