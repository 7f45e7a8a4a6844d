/*
 * Bridges a native library and a Java data manager. The static block loads the library when the
 * class initializes, and the native methods declared here take and return packet byte arrays,
 * strings and ints. The non-native methods pass their arguments unchanged to the MTSDataManager
 * given to the constructor and return its result, so that manager must be set before any of them
 * runs. ExtractZipFile is the one method with its own logic.
 */
package com.telvolin.datamanager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import raltavio.datamanager.MTSDataManager;

import unnamed.StringDecryptor;

public class MTSPacketManager {

  MTSDataManager dataManager;
  
  static {
    System.loadLibrary(StringDecryptor.decryptBytesK(23311306, 1511775326, -1506418439, new byte[] {
      -75, -39, 38, 1, -103, -18, 30, 52, -116, -64, 20, 63, -103, -22, 16, 35, -78, -61, 60
    }, -1988021307));
  }
  
  public MTSPacketManager(MTSDataManager manager) {
    dataManager = manager;
  }

  public native int BeginDownload();

  public native int BeginKeyExchange(byte data[]);

  /**
   * Returns whatever the data manager returns; the int array reference is handed over as is.
   */
  public int CallbackOnDownload(int i, int values[]) {
    return dataManager.OnDownload(i, values);
  }

  /**
   * The data manager's OnError receives null as its second argument; only the code comes from the
   * caller.
   */
  public void CallbackOnError(int i) {
    dataManager.OnError(i, null);
  }

  public int CallbackOnReceiveKeyExchangePacket(byte packet[]) {
    return dataManager.OnReceiveKeyExchangePacket(packet);
  }

  public int CallbackOnReceiveLogonPacket(byte code, String s, String s1, byte extra) {
    return dataManager.OnReceiveLogonPacket(code, s, s1, extra);
  }

  public int CallbackOnReceivePreLogonCOPacket(byte code, String s, String s1, String s2) {
    return dataManager.OnReceivePreLogonCOPacket(code, s, s1, s2);
  }

  public int CallbackOnReceiveRealLogonCOPacket(byte code, String s, String s1) {
    return dataManager.OnReceiveRealLogonCOPacket(code, s, s1);
  }

  public int CallbackOnReceiveRealTimePacket(byte code, String s) {
    return dataManager.OnReceiveRealTimePacket(code, s);
  }

  public int CallbackOnReceiveTransPacket(byte code, String values[]) {
    return dataManager.OnReceiveTransPacket(code, values);
  }

  public int CallbackOnReceiveTransPacketString(byte code, String s) {
    return dataManager.OnReceiveTransPacketString(code, s);
  }

  public int CallbackOnReceiveWingsPacket(byte code, Object values[]) {
    return dataManager.OnReceiveWingsPacket(code, values);
  }

  public int CallbackOnSendPacket(byte packet[]) {
    return dataManager.OnSendPacket(packet);
  }

  public native byte[] CreateSendPacket(int i, String s, String s1, int values[], String s2, String s3);

  public byte[] DecryptPacket(byte packet[]) {
    return dataManager.DecryptPacket(packet);
  }

  // Extracts only the first non-directory entry of the archive s into the file s1.
  // Returns 0 on success, -1 on I/O failure.
  public int ExtractZipFile(String s, String s1) {
    int result = 0;
    InputStream inputStream = null;
    FileOutputStream outputStream = null;
    // Copies in chunks of up to 4096 bytes: a 10000-byte entry is written as 4096, 4096 and 1808.
    byte buffer[] = new byte[4096];
    ZipFile zipFile = null;
    try {
      zipFile = new ZipFile(s);
      Enumeration<? extends ZipEntry> entries = zipFile.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        // Directories are skipped; an empty archive, or one holding only directories, returns 0
        // without creating the output file.
        if (entry.isDirectory()) {
          continue;
        }
        inputStream = zipFile.getInputStream(entry);
        // FileOutputStream truncates any existing file at s1 before writing.
        outputStream = new FileOutputStream(s1);
        int count;
        do {
          count = inputStream.read(buffer, 0, buffer.length);
          if (count <= 0) {
            break;
          }
          outputStream.write(buffer, 0, count);
          outputStream.flush();
        } while (true);
        // Nulling each stream after closing keeps the finally block from closing it again; on an
        // exception the finally block closes whatever is still open.
        inputStream.close();
        inputStream = null;
        outputStream.close();
        outputStream = null;
        break;
      }
    } catch (IOException e) {
      // Any IOException, including opening a file that is not a valid archive, gives -1, and a
      // partly written output file is left in place.
      result = -1;
    } finally {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException e) {
        }
      }
      if (outputStream != null) {
        try {
          outputStream.close();
        } catch (IOException e) {
        }
      }
      if (zipFile != null) {
        try {
          zipFile.close();
        } catch (IOException e) {
        }
      }
    }
    return result;
  }

  public native String[] GetAccountInfo();

  public byte[] GetCertPublicKey() {
    return dataManager.GetCertPublicKey();
  }

  public byte[] GetCertSign(byte data[], boolean flag) {
    return dataManager.GetCertSign(data, flag);
  }

  public native String GetCommunitionGubun(int i);

  public native int GetFixedWidXY(String s);

  public native byte[] GetGIDC(String s);

  public native String GetGUIDWidXY(String s);

  public String GetIONameByWidXYFromSendList(int i, int j) {
    return dataManager.GetIONameByWidXYFromSendList(i, j);
  }

  public native String GetLogonID();

  public native String[] GetLogonInfo();

  public native String[] GetLogonInfoCO();

  public native byte[] GetLogonPacket(String s, String s1, int i, int j);

  public native byte[] GetLogonPreCOPacket(String s);

  public native byte[] GetRealLogonCOPacket(String s, String s1);

  public native void InitCallback(String s);

  public void OnRealtimeDataFormatUpdate(byte code, int i, int values[]) {
    dataManager.OnRealtimeDataFormatUpdate(code, i, values);
  }

  public native int ParseRecvPacket(byte packet[]);

  public native void ReleaseCallback();

  public native void SetAddInfo(int i, int j);

  public native void SetAppInfo(String s, byte data[], String s1, String s2);

  public native void SetAppStartParam(int i, int j);

  public native void SetDebugInfo(int i);

  public native void SetLoginSeverGubn(int i);

  public native void SetPhoneInfo(String s, String s1, String s2, String s3);

  public native void SetPlatformInfo(int i);

  public native void SetSelectedAccount(int i);

  public native int functionA(String s);
  
}
