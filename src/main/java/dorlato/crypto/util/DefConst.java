/*
 * Shared constants for certificate handling: category and selector codes, dialog results,
 * per-system base directories and issuer folder suffixes for finding certificate files,
 * certificate and key file names, root thumbprints, length limits, image paths and server
 * settings. Most are static final. ldapServer, real_CAServerIP and real_CAServerPort are plain
 * statics that can be reassigned at run time.
 */
package dorlato.crypto.util;

import com.stealien.const_;

public class DefConst
{
  /**
   * Category codes for certificate management: user 0, CA 1, root CA 2.
   */
  public static final int MANAGECERT_USERCERT = 0;
  public static final int MANAGECERT_CACERT = 1;
  public static final int MANAGECERT_ROOTCACERT = 2;
  public static String ldapServer = "ldap://ds.yessign.or.kr:389";
  /**
   * Equals the number of ROOT_THUMS constants that follow.
   */
  public static final int MAX_ROOT_THUMBS = 2;
  /**
   * 40 hex digits encode 20 bytes, the length of the SHA-1 digest that getThumbPrint produces.
   */
  public static final String ROOT_THUMS_1 = "F5C27CF5FFF3029ACF1A1A4BEC7EE1964C77D784";
  public static final String ROOT_THUMS_2 = "027268293E5F5D17AAA4B3C3E6361E1F92575EAA";
  public static final String policyName = "CertificatePolicyId: [";
  /**
   * Seven entries.
   */
  public static final String[] caList = { const_.S1(517), const_.S1(518), const_.S1(519), const_.S1(520), const_.S1(521), const_.S1(522), const_.S1(523) };
  /**
   * Four entries.
   */
  public static final String[] osNames = { const_.S1(524), const_.S1(525), const_.S1(526), const_.S1(527) };
  public static final String windowBaseCertDir = "C:/Program Files/NPKI";
  public static final String linuxBaseCertDir = "/npki";
  public static final String macBaseCertDir = "/Library/Preferences/NPKI";
  /**
   * Each folder suffix begins with "/", and no base directory above ends with one.
   */
  public static final String signKoreaFolder = "/SignKorea/USER";
  public static final String yessignFolder = "/yessign/USER";
  public static final String crossCertFolder = "/CrossCert/USER";
  public static final String kicaFolder = "/KICA/USER";
  public static final String ncaSignFolder = "/NCASign/USER";
  public static final String tradeSignFolder = "/TradeSign/USER";
  public static final String rootDir = "/";
  public static final String mountDir = "/Volumes";
  public static final String certFileName = "signCert.der";
  public static final String certKeyFileName = "signPri.key";
  public static final int MAX_KEY_LENGTH = 64;
  public static final int MAX_IV_LENGTH = 64;
  public static String real_CAServerIP = "203.0.113.10";
  public static int real_CAServerPort = 4512;
  /**
   * OK is 1 and CANCEL is 0.
   */
  public static final int OK = 1;
  public static final int CANCEL = 0;
  public static final int SELECTCERT_LOGIN = 0;
  public static final int SELECTCERT_SELECT = 1;
  /**
   * The DEVICE and SELDEVICEDLG codes share the values 0 for hard disk and 1 for movable.
   */
  public static final int DEVICE_HARD = 0;
  public static final int DEVICE_MOVABLE = 1;
  public static final int SELDEVICEDLG_HARD = 0;
  public static final int SELDEVICEDLG_MOVABLE = 1;
  /**
   * Relative paths resolve against the process working directory.
   */
  public static final String rootThumbsFile = "./Datas/Default/root_thumbs.txt";
  public static final String bankImagePath = "./images/bankimage/bank_shb.gif";
  public static final String hardImagePath = "./images/bankimage/harddisk.gif";
  public static final String diskImagePath = "./images/bankimage/diskette.gif";
  public static final String diskOnImagePath = "./images/bankimage/diskette_on.gif";
}
