/*
 * Converts between a BER UTCTime, universal tag 23, and a java.util.Date. decodeContent parses the
 * content text with SimpleDateFormat, choosing the pattern by whether seconds are present and the
 * zone from a Z or a signed hour-minute offset. encodeContent formats the stored Date back to
 * text. Decode problems are logged or printed and leave the earlier Date in place.
 */
package dorlato.ber;

import com.stealien.const_;

import java.lang.Integer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Represents a BER UTCTime type.
 *
 * java.util.Date classes are used.  For this reason, some combinations of
 * time zones and daylight savings time may not be handled appropriately.
 *
 */
public class UtcTime
    extends AbstractBerNode {

  private Date time;


  public UtcTime(String cs) {
    super(cs);
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(23);
    setTagNumber(23);
  }

  public UtcTime(String cs, Object object) {
    super(cs, object);
    setTagClass((byte) 0);
    setTagging(0);
    setUniversalTag(23);
    setTagNumber(23);

    // A byte array is decoded only after the tag settings above have been applied.
    if (object instanceof byte[]) {
      setValue(object);
    }
  }

  @Override
  public void setValue(Object object) {
    // A byte array is the node's encoding, as BerRawNode hands it to decodeContent.
    if (object instanceof byte[])
      decodeContent((byte[]) object);
    else
      time = (Date)object;
  }

  @Override
  public void decodeContent(byte content[]) {
    TlvHeader hdr = readHeader(content, 0);
    setTagClass(hdr.tagClass);
    setTagging(hdr.constructed);
    setTagNumber(hdr.tagNumber);
    setUniversalTag(23);

    try {
      // Content shorter than 11 characters makes charAt(10) throw StringIndexOutOfBoundsException,
      // which this catch does not handle.
      String ts = new String(content, hdr.contentOffset, hdr.contentLength);
      log("UTCTime.decode: " + ts);

      String cs = null;
      SimpleDateFormat parser = null;

      // Index 10 follows the ten digits of yyMMddHHmm. A digit there means two seconds digits
      // follow; otherwise that character already starts the zone.
      if ((ts.charAt(10) >= '0') && (ts.charAt(10) <= '9')) {
        log("UTCTime.decode: seconds are included");
        cs = ts.substring(0, 12);
        parser = new SimpleDateFormat("yyMMddHHmmss");
      }
      else {
        log("UTCTime.decode: seconds are not included");
        cs = ts.substring(0, 10);
        parser = new SimpleDateFormat("yyMMddHHmm");
      }

      String tz = null;
      if (ts.indexOf('Z') != -1) {
        log("UTCTime.decode: using UTC");
        tz = "GMT";
      }
      else {
        // An offset such as "+0530" becomes "GMT+05:30": the sign and two hour digits, then a
        // colon and the two minute digits.
        int tzIndex = ts.indexOf('+');
        if (tzIndex != -1) {
          tz = new String("GMT");
        }
        else {
          tzIndex = ts.indexOf('-');
          if (tzIndex != -1) {
            tz = new String("GMT");
          }
          else {
            // Without a zone indicator the text is never parsed, and time keeps its earlier value.
            log("UTCTime.decode: no time zone specified in " + ts);
            return;
          }
        }
        String timeDiff = ts.substring(tzIndex, tzIndex + 3);
        tz = tz.concat(timeDiff);
        timeDiff = ts.substring(tzIndex + 3, tzIndex + 5);
        tz = tz.concat(":" + timeDiff);
        log("UTCTime.decode: creating a time zone of " + tz);
      }

      parser.setTimeZone(TimeZone.getTimeZone(tz));
      log("UTCTime.decode: short string is " + cs);
      // Only the date-and-time prefix is parsed; the zone reaches the result through the parser's
      // time zone.
      time = parser.parse(cs);
    }
    catch (ParseException e) {
      e.printStackTrace();
    }

  }

  @Override
  public Object getValue() {
    return time;
  }

  @Override
  protected byte[] encodeContent() {
    // The zone and pattern come from constant strings. With no Date set, null is returned as the
    // content.
    if (time != null) {
      TimeZone tz = TimeZone.getTimeZone(const_.S1(70));
      SimpleDateFormat formatter = new SimpleDateFormat(const_.S1(71));
      formatter.setTimeZone(tz);
      return formatter.format(time).getBytes();
    }

    return null;
  }

  @Override
  public String toString() {
    if (time != null) {
      return new
          String(super.toString() + const_.S1(72) + time.toString());
    }

    return new String(super.toString());
  }

  public static void main(String args[]) {
    String tn = new String(const_.S1(68));
    // The buffer holds a tag byte, a one-byte length and the node's name as the time text, which
    // is then decoded and re-encoded.
    byte msg[] = new byte[tn.length() + 2];

    msg[0] = 23;
    msg[1] = (byte)tn.length();

    System.arraycopy(tn.getBytes(), 0, msg, 2, tn.length());

    UtcTime test = new UtcTime(tn);
    test.decodeContent(msg);
    System.out.println(test.toString());

    byte bytes[] = test.encode();
    for (int i = 0; i < bytes.length; i++) {
      System.out.print(Integer.toString(bytes[i] & 0xff, 16) + const_.S1(69));
    }
    System.out.println("");
  }
}
