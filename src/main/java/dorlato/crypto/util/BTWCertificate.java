/*
 * Wraps one X509Certificate and reads values from it. The certificate is set by the constructor or
 * by either load method. Many getters pass straight through to the certificate. The others take
 * extension bytes from getExtensionValue and decode them, either with the ASN.1 reader classes or
 * by searching the raw bytes for a marker. Several results are cached in fields, so a found value
 * is parsed once per instance, while a lookup that finds nothing leaves its field null and is
 * retried on the next call. getCertPolicy builds on getPolicy, and the getters read the
 * certificate field, so it must be set first.
 */
package dorlato.crypto.util;

import dorlato.ber.OctetString2;
import dorlato.asn1.der.x509.PolicyInfo;
import dorlato.asn1.der.PolicyIdentifier;
import dorlato.asn1.der.Asn1OctetString;
import dorlato.asn1.der.Asn1Object;
import dorlato.asn1.der.Asn1Reader;
import dorlato.asn1.der.Asn1Sequence;
import dorlato.util.asn1.SensorGroup;
import dorlato.util.ByteUtils2;
import dorlato.util.HexUtil;

import com.stealien.const_;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.cert.X509Extension;
import java.util.Date;
import java.util.Enumeration;

public class BTWCertificate
{
  /**
   * Cached authority-information text, kept from a marker string onward; null until found.
   */
  String aia;
  
  /**
   * Cached value bytes cut from the extension read by getVid.
   */
  byte[] vid;
  
  byte[] subjectKeyId;
  
  byte[] thumbPrint;
  
  byte[] authorityKeyId;
  /**
   * Cached policy identifiers, comma-joined in the order the extension lists them.
   */
  String policy;
  byte[] crlDistPoint;
  String keyUsage;
  /**
   * Source of every value; null after the no-argument constructor until load runs.
   */
  X509Certificate certificate;
  
  public BTWCertificate() {}
  
  public BTWCertificate(X509Certificate paramX509Certificate)
  {
    certificate = paramX509Certificate;
  }
  
  /**
   * getExtensionValue returns the DER OCTET STRING that wraps an extension's value. The first read
   * strips that wrapper, and the second parses the bytes inside it. A read failure becomes a
   * CertPathValidatorException whose message ends with the OID.
   */
  private Asn1Object parseExtensionValue(String paramString, byte[] paramArrayOfByte)
    throws CertPathValidatorException
  {
    try
    {
      Asn1OctetString localAsn1OctetString = (Asn1OctetString)new Asn1Reader(paramArrayOfByte).readObject();
      return new Asn1Reader(localAsn1OctetString.getOctets()).readObject();
    }
    catch (IOException localIOException)
    {
      throw new CertPathValidatorException(const_.S1(434) + paramString);
    }
  }
  
  /**
   * Returns null when the certificate lacks the extension, so callers must check for null before
   * casting or iterating.
   */
  private Asn1Object parseExtension(X509Extension paramX509Extension, String paramString)
    throws CertPathValidatorException
  {
    byte[] arrayOfByte = paramX509Extension.getExtensionValue(paramString);
    if (arrayOfByte == null) {
      return null;
    }
    return parseExtensionValue(paramString, arrayOfByte);
  }
  
  public String getAia()
  {
    // The raw extension bytes are read as text in the platform charset, and only the part from the
    // first marker onward is kept. With no marker, aia stays null, so the next call reads the
    // extension again.
    if ((aia == null) && (certificate.getExtensionValue(const_.S1(435)) != null))
    {
      aia = new String(certificate.getExtensionValue(const_.S1(436)));
      int k = aia.indexOf(const_.S1(437));
      aia = (k >= 0) ? aia.substring(k) : null;
    }
    return aia;
  }
  
  public byte[] getAuthorityKeyID()
  {
    if (authorityKeyId == null)
    {
      // The field first holds the raw extension bytes and is then replaced by the decoded key
      // identifier. The outer octet string is unwrapped, its content is decoded as a group, and
      // the value of the group's first element is kept.
      authorityKeyId = certificate.getExtensionValue(const_.S1(438));
      if (authorityKeyId != null)
      {
        OctetString2 localOctetString2 = new OctetString2(const_.S1(439));
        localOctetString2.decodeContent(authorityKeyId);
        SensorGroup localSensorGroup = new SensorGroup(const_.S1(440));
        localSensorGroup.decodeContent((byte[])localOctetString2.getValue());
        authorityKeyId = ((byte[])localSensorGroup.getFirst().getValue());
      }
    }
    return authorityKeyId;
  }
  
  /**
   * Matches the whole string from getPolicy. A certificate listing several policies yields one
   * comma-joined string, so it matches only an entry equal to that entire list. A certificate
   * without the policies extension makes str null, which gives null.
   */
  public String getCertPolicy()
  {
    String str = getPolicy();
    if (str == null) {
      return null;
    }
    // Stays -1 when no entry matches, which falls past every case of the switch to null.
    int n = -1;
    
    if (str.equals(const_.S1(441)))
    {
      n = 0;
    }
    else if (str.equals(const_.S1(442)))
    {
      n = 0;
    }
    else if (str.equals(const_.S1(443)))
    {
      n = 0;
    }
    else if (str.equals(const_.S1(444)))
    {
      n = 0;
    }
    else if (str.equals(const_.S1(445)))
    {
      n = 0;
    }
    else if (str.equals(const_.S1(446)))
    {
      n = 0;
    }
    else if (str.equals(const_.S1(447)))
    {
      n = 1;
    }
    else if (str.equals(const_.S1(448)))
    {
      n = 1;
    }
    else if (str.equals(const_.S1(449)))
    {
      n = 1;
    }
    else if (str.equals(const_.S1(450)))
    {
      n = 1;
    }
    else if (str.equals(const_.S1(451)))
    {
      n = 1;
    }
    else if (str.equals(const_.S1(452)))
    {
      n = 1;
    }
    else if (str.equals(const_.S1(453)))
    {
      n = 1;
    }
    else if (str.equals(const_.S1(454)))
    {
      n = 1;
    }
    else if (str.equals(const_.S1(455)))
    {
      n = 2;
    }
    else if (str.equals(const_.S1(456)))
    {
      n = 2;
    }
    else if (str.equals(const_.S1(457)))
    {
      n = 2;
    }
    else if (str.equals(const_.S1(458)))
    {
      n = 2;
    }
    else if (str.equals(const_.S1(459)))
    {
      n = 3;
    }
    else if (str.equals(const_.S1(460)))
    {
      n = 3;
    }
    else if (str.equals(const_.S1(461)))
    {
      n = 3;
    }
    else if (str.equals(const_.S1(462)))
    {
      n = 3;
    }
    else if (str.equals(const_.S1(463)))
    {
      n = 4;
    }
    else if (str.equals(const_.S1(464)))
    {
      n = 4;
    }
    else if (str.equals(const_.S1(465)))
    {
      n = 4;
    }
    else if (str.equals(const_.S1(466)))
    {
      n = 4;
    }
    else if (str.equals(const_.S1(467)))
    {
      n = 4;
    }
    else if (str.equals(const_.S1(468)))
    {
      n = 5;
    }
    else if (str.equals(const_.S1(469)))
    {
      n = 5;
    }
    else if (str.equals(const_.S1(470)))
    {
      n = 6;
    }
    else if (str.equals(const_.S1(471)))
    {
      n = 7;
    }
    else if (str.equals(const_.S1(472)))
    {
      n = 8;
    }
    else if (str.equals(const_.S1(473)))
    {
      n = 9;
    }
    else if (str.equals(const_.S1(474)))
    {
      n = 10;
    }
    else if (str.equals(const_.S1(475)))
    {
      n = 11;
    }
    else if (str.equals(const_.S1(476)))
    {
      n = 12;
    }
    else if (str.equals(const_.S1(477)))
    {
      n = 20;
    }
    
    // Many policy strings share a code, and codes 4 and 5 give the same result.
    switch (n)
    {
    case 0: 
      return const_.S1(489);
    case 1: 
      return const_.S1(488);
    case 2: 
      return const_.S1(487);
    case 3: 
      return const_.S1(486);
    case 4: 
    case 5: 
      return const_.S1(485);
    case 6: 
      return const_.S1(484);
    case 7: 
      return const_.S1(483);
    case 8: 
      return const_.S1(482);
    case 9: 
      return const_.S1(481);
    case 10: 
      return const_.S1(480);
    case 11: 
      return const_.S1(479);
    case 12: 
      return const_.S1(478);
    case 20: 
      return const_.S1(490);
    }
    return null;
  }
  
  public String getCrlDistPoint()
  {
    String str = "";
    
    // Finds a marker in the raw extension bytes and returns text starting four bytes before it.
    // The result is "" rather than null when the extension or the marker is missing. Nothing is
    // cached, so each call searches again.
    byte[] arrayOfByte1 = certificate.getExtensionValue(const_.S1(491));
    byte[] arrayOfByte2 = const_.S1(492).getBytes();
    if (arrayOfByte1 != null)
    {
      int i = ByteUtils2.indexOfSequence(arrayOfByte1, arrayOfByte2);
      // A marker at index 5 or lower gives "", so the start index after stepping back is at least
      // 2. For example, a marker at 20 gives text from byte 16.
      if ((i != -1) && (i > 5))
      {
        i -= 4;
        byte[] arrayOfByte3 = ByteUtils2.subBytes(arrayOfByte1, i);
        str = new String(arrayOfByte3);
      }
    }
    return str;
  }
  
  public byte[] getEncoded()
  {
    try
    {
      // Any failure, including a null certificate, gives null instead of an exception.
      return this.certificate.getEncoded();
    }
    catch (Exception localException) {}
    return null;
  }
  
  public String getIssuerDN()
  {
    return this.certificate.getIssuerDN().toString();
  }
  
  public String getKeyUsage()
  {
    // The array is null when the key usage extension is absent, which gives an empty string. Bits 0
    // to 8 each map to a name.
    boolean[] arrayOfBoolean = this.certificate.getKeyUsage();
    String str = "";
    if (arrayOfBoolean == null) {
      return str;
    }
    for (int i = 0; i < arrayOfBoolean.length; i++) {
      if (arrayOfBoolean[i]) {
        switch (i)
        {
        case 0: 
          // The reference comparison is true only after a name has been appended, because str is
          // the "" literal until then. For example, bits 0 and 2 set give name 0, then constant
          // 505 as the separator, then name 2. Bits past 8 match no case and add nothing.
          if (str != "") {
            str = str + const_.S1(509);
          }
          str = str + const_.S1(510);
          break;
        case 1: 
          if (str != "") {
            str = str + const_.S1(507);
          }
          str = str + const_.S1(508);
          break;
        case 2: 
          if (str != "") {
            str = str + const_.S1(505);
          }
          str = str + const_.S1(506);
          break;
        case 3: 
          if (str != "") {
            str = str + const_.S1(503);
          }
          str = str + const_.S1(504);
          break;
        case 4: 
          if (str != "") {
            str = str + const_.S1(501);
          }
          str = str + const_.S1(502);
          break;
        case 5: 
          if (str != "") {
            str = str + const_.S1(499);
          }
          str = str + const_.S1(500);
          break;
        case 6: 
          if (str != "") {
            str = str + const_.S1(497);
          }
          str = str + const_.S1(498);
          break;
        case 7: 
          if (str != "") {
            str = str + const_.S1(495);
          }
          str = str + const_.S1(496);
          break;
        case 8: 
          if (str != "") {
            str = str + const_.S1(493);
          }
          str = str + const_.S1(494);
        }
      }
    }
    return str;
  }
  
  public Date getNotAfter()
  {
    return this.certificate.getNotAfter();
  }
  
  public Date getNotBefore()
  {
    return this.certificate.getNotBefore();
  }
  
  public String getPolicy()
  {
    if (this.policy != null) {
      return this.policy;
    }
    // Two policies A and B give "A,B". A parse failure prints the stack trace and returns whatever
    // was joined so far, possibly null. Once policy is non-null, it is returned without parsing
    // again.
    if (this.certificate.getExtensionValue(const_.S1(511)) != null) {
      try
      {
        Asn1Sequence localAsn1Sequence = (Asn1Sequence)parseExtension(this.certificate, "2.5.29.32");
        for (Enumeration localEnumeration = localAsn1Sequence.getObjects(); localEnumeration.hasMoreElements();)
        {
          PolicyInfo localPolicyInfo = PolicyInfo.getInstance(localEnumeration.nextElement());
          PolicyIdentifier localPolicyIdentifier = localPolicyInfo.getPolicyIdentifier();
          this.policy = (this.policy == null ? localPolicyIdentifier.getId() : new StringBuilder(String.valueOf(this.policy)).append(",").append(localPolicyIdentifier.getId()).toString());
        }
      }
      catch (CertPathValidatorException localCertPathValidatorException1)
      {
        localCertPathValidatorException1.printStackTrace();
      }
    }
    return this.policy;
  }
  
  public byte[] getPublicKey()
  {
    return this.certificate.getPublicKey().getEncoded();
  }
  
  public BigInteger getSerialNumber()
  {
    return this.certificate.getSerialNumber();
  }
  
  public String getSigAlgName()
  {
    return this.certificate.getSigAlgName();
  }
  
  public String getSubjectDN()
  {
    return this.certificate.getSubjectDN().toString();
  }
  
  public byte[] getSubjectKeyID()
  {
    if (this.subjectKeyId == null)
    {
      // The field holds the raw bytes until one octet-string layer is unwrapped, and then it holds
      // that layer's content.
      this.subjectKeyId = this.certificate.getExtensionValue(const_.S1(512));
      if (this.subjectKeyId != null)
      {
        OctetString2 localOctetString2 = new OctetString2(const_.S1(513));
        localOctetString2.decodeContent(this.subjectKeyId);
        this.subjectKeyId = ((byte[])localOctetString2.getValue());
      }
    }
    return this.subjectKeyId;
  }
  
  public byte[] getThumbPrint()
  {
    // SHA-1 over the full DER encoding, taken from the named JCE provider. If the provider is not
    // registered or encoding fails, the trace is printed and null is returned, and the next call
    // tries again.
    if (this.thumbPrint == null) {
      try
      {
        byte[] arrayOfByte = this.certificate.getEncoded();
        MessageDigest localMessageDigest = MessageDigest.getInstance("SHA-1", "DorlatoJCE");
        localMessageDigest.update(arrayOfByte);
        this.thumbPrint = localMessageDigest.digest();
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    return this.thumbPrint;
  }
  
  public int getVersion()
  {
    return this.certificate.getVersion();
  }
  
  public byte[] getVid()
  {
    if (this.vid != null) {
      return this.vid;
    }
    // Searches the raw extension bytes for a fixed hex marker. The match is not cached, so a miss
    // is retried on each call.
    byte[] arrayOfByte1 = this.certificate.getExtensionValue(const_.S1(514));
    if (arrayOfByte1 != null)
    {
      byte[] arrayOfByte2 = HexUtil.hexToBytes(const_.S1(515));
      int i = ByteUtils2.findSequenceIndex(arrayOfByte1, arrayOfByte2);
      // Ensures the length byte at i + 10 lies inside the array.
      if ((i < 0) || (i + 10 >= arrayOfByte1.length)) {
        return null;
      }
      // the length byte sits 10 bytes past the marker, the value follows it
      int j = arrayOfByte1[(i + 10)];
      // Java bytes are signed, so a length byte of 0x80 or more reads as negative and gives null.
      // Otherwise the value must fit before the end: a marker at 4 with length 3 takes
      // subBytes(arr, 15, 18).
      if ((j < 0) || (i + 11 + j > arrayOfByte1.length)) {
        return null;
      }
      this.vid = ByteUtils2.subBytes(arrayOfByte1, i + 11, i + 11 + j);
    }
    return this.vid;
  }
  
  public void load(InputStream paramInputStream)
    throws CertificateException
  {
    // Replaces the certificate but does not clear values cached from an earlier one, so load
    // belongs before the first getter call on an instance.
    CertificateFactory localCertificateFactory = CertificateFactory.getInstance(const_.S1(516));
    this.certificate = ((X509Certificate)localCertificateFactory.generateCertificate(paramInputStream));
  }
  
  public void load(String paramString)
    throws CertificateException, IOException
  {
    // The stream is closed in finally, even when parsing throws.
    FileInputStream localFileInputStream = new FileInputStream(paramString);
    try
    {
      load(localFileInputStream);
    }
    finally
    {
      localFileInputStream.close();
    }
  }
}
