/*
 * Represents the X.509 validity period as a sequence of two UTCTime values, notBefore and
 * notAfter, kept both as ASN.1 elements and as their strings. It can be built from the current
 * time plus a number of days, from two given strings, or parsed from a sequence or its bytes. In
 * each case element 0 is notBefore and element 1 is notAfter. parseUTCTime turns the stored
 * strings back into Date values on each getter call, and X509CRLEntryImpl reuses it for revocation
 * dates.
 */
package zenvetia.core.crypto.x509;

import com.stealien.const_;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import zenvetia.core.crypto.asn1.Asn1Exception;
import zenvetia.core.crypto.asn1.Sequence;
import zenvetia.core.crypto.asn1.UTCTime;

public class Validity extends Sequence
{
    /**
     * Raw UTCTime strings; the Date getters parse them again on every call.
     */
    private String notBefore, notAfter;

    public Validity(int validInDays)
    {
        // The calendar is read once for notBefore and then shifted in place for notAfter, so
        // notBefore must be formatted first.
        Calendar cal = 
          Calendar.getInstance(TimeZone.getTimeZone(const_.S5(12297)));

        StringBuffer notBefore = new StringBuffer();

        // Keeps the last two digits of a four-digit year, so 2031 gives "31".
        notBefore.append(String.valueOf(cal.get(Calendar.YEAR)).substring(2,4));

        // Calendar months count from 0, so March reads as 2 and is written as "03".
        appendTwoDigits(notBefore, cal.get(Calendar.MONTH) + 1);
        appendTwoDigits(notBefore, cal.get(Calendar.DATE));
        appendTwoDigits(notBefore, cal.get(Calendar.HOUR_OF_DAY));
        appendTwoDigits(notBefore, cal.get(Calendar.MINUTE));        
        appendTwoDigits(notBefore, cal.get(Calendar.SECOND));

        // The constant suffix completes the UTCTime string after the seconds field.
        notBefore.append( const_.S5(12298) );

        this.notBefore = notBefore.toString();

        addElement(new UTCTime(this.notBefore));

        // Adds whole days with calendar rollover: from December 30, adding 5 gives January 4 of
        // the next year. A negative count moves backwards.
        cal.add(Calendar.DATE, validInDays);

        StringBuffer notAfter = new StringBuffer();

        notAfter.append(String.valueOf(cal.get(Calendar.YEAR)).substring(2,4));

        appendTwoDigits(notAfter, cal.get(Calendar.MONTH) + 1);
        appendTwoDigits(notAfter, cal.get(Calendar.DATE));
        appendTwoDigits(notAfter, cal.get(Calendar.HOUR_OF_DAY));
        appendTwoDigits(notAfter, cal.get(Calendar.MINUTE));        
        appendTwoDigits(notAfter, cal.get(Calendar.SECOND));

        notAfter.append( const_.S5(12299) );

        this.notAfter = notAfter.toString();

        addElement(new UTCTime(this.notAfter));
    }

    Validity(Object asn1obj) throws Asn1Exception
    {
        if (!(asn1obj instanceof Sequence))
            throw new Asn1Exception(const_.S5(12300));

        Sequence seq = (Sequence)asn1obj;
        
        parseFully(seq.getEncoded());

        Vector elements = seq.getElements();

        // Both elements must be UTCTime objects; any other element type fails the cast with
        // ClassCastException.
        notBefore = ((UTCTime)elements.elementAt(0)).getString();

        notAfter = ((UTCTime)elements.elementAt(1)).getString();
    }

    Validity(String notBefore, String notAfter)
    {
        this.notBefore = notBefore;
        addElement(new UTCTime(this.notBefore));        

        this.notAfter = notAfter;
        addElement(new UTCTime(this.notAfter));
    }

    Validity(byte content[]) throws Asn1Exception
    {
        parseFully(content);

        notBefore = ((UTCTime)elements.elementAt(0)).getString();

        notAfter = ((UTCTime)elements.elementAt(1)).getString();    
    }

    static final Date parseUTCTime(String UTCStr)
    {
        // A string without the expected suffix gives null, which the Date getters pass on to their
        // callers.
        if (!UTCStr.endsWith(const_.S5(12301)))
            return null;

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(const_.S5(12302)));

        int len = UTCStr.length();

        switch (len)
        {
            /*
             * UTC format is:
             * "yyMMddHHmm" followed by the suffix checked above
             */        
            case 11:
            {
                // clear() resets all fields, so the seconds and milliseconds, which this form does
                // not set, come out as 0.
                cal.clear();

                int yy = Integer.parseInt(UTCStr.substring(0, 2));

                int year;

                // The two-digit year pivots at 50: "50" gives 1950, while "49" gives 2049.
                if (yy >= 50)
                {
                    year = 1900 + yy;
                }
                else
                {
                    year = 2000 + yy;
                }

                cal.set(year,
                        Integer.parseInt(UTCStr.substring(2, 4)) - 1, // Month starts from 0
                        Integer.parseInt(UTCStr.substring(4, 6)),        // DAY 
                        Integer.parseInt(UTCStr.substring(6, 8)), // HOUR
                        Integer.parseInt(UTCStr.substring(8, 10))); // MIN
            }

            break;

            /*
             * UTC format is:
             * "yyMMddHHmmss" followed by the suffix checked above
             */
            case 13:
            {
                // For a 13-character string whose first 12 characters are 991231235959, year 99
                // maps to 1999 and month 12 to index 11. The result is December 31, 1999 at
                // 23:59:59 with zero milliseconds.
                cal.clear();

                int yy = Integer.parseInt(UTCStr.substring(0, 2));

                int year;

                if (yy >= 50)
                {
                    year = 1900 + yy;
                }
                else
                {
                    year = 2000 + yy;
                }

                cal.set(year,
                        Integer.parseInt(UTCStr.substring(2, 4)) - 1, // Month starts from 0
                        Integer.parseInt(UTCStr.substring(4, 6)),        // DAY 
                        Integer.parseInt(UTCStr.substring(6, 8)), // HOUR
                        Integer.parseInt(UTCStr.substring(8, 10)), // MIN
                        Integer.parseInt(UTCStr.substring(10, 12))); // SEC                         
            }
        }

        return cal.getTime();
    }

    private void appendTwoDigits(StringBuffer buf, int val)
    {
        // Values below 10 get a constant prefix before the digit. Values of 10 and above are
        // appended unchanged, so 12 gives "12".
        if (val < 10)
        {
            buf.append(new StringBuffer(const_.S5(12303)).append(val).toString());
        }
        else
        {
            buf.append(val);
        }
    }

    Date getNotBefore()
    {
        return parseUTCTime(notBefore);
    }

    Date getNotAfter()
    {
        return parseUTCTime(notAfter);
    }

    @Override
    public String toString()
    {
        // Joins the constant labels with the raw notBefore and notAfter strings, not with the
        // parsed dates.
        return new StringBuffer(
                    new StringBuffer(const_.S5(12304)).append(notBefore).
                        append(const_.S5(12305))).append(const_.S5(12306)).
                        append(notAfter).toString();
    }
}
