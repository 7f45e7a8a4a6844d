package zenvetia.core.crypto.asn1;

import com.stealien.StringTable;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class UTCTime extends Primitive {

    public UTCTime() {
        this.tagNumber = 23;
    } // public UTCTime() constructor end.

    /**
     * Builds YYMMDDhhmmss plus the 12175 entry from the current time shifted by the given hours; a
     * negative value moves back. Calendar fields 1, 2, 5, 11, 12 and 13 are YEAR, MONTH,
     * DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND. MONTH counts from 0, hence +1.
     */
    public UTCTime( int hourAheadOfCurrentTime ) {
        this.tagNumber = 23;

        Calendar c = Calendar.getInstance(TimeZone.getTimeZone(StringTable.get(12174)));
        c.add(11, hourAheadOfCurrentTime);
        StringBuffer buf = new StringBuffer();
        String year = String.valueOf(c.get(1));
        // Keeps characters 2 and 3 of the year, which needs a four-digit year.
        buf.append(year.substring(2, 4));
        this.appendTwoDigits(buf, c.get(2) + 1);
        this.appendTwoDigits(buf, c.get(5));
        this.appendTwoDigits(buf, c.get(11));
        this.appendTwoDigits(buf, c.get(12));
        this.appendTwoDigits(buf, c.get(13));
        buf.append(StringTable.get(12175));

        this.content = buf.toString().getBytes();
    } // public UTCTime( int hourAheadOfCurrentTime ) constructor end.

    public UTCTime( String content ) {
        this.tagNumber = 23;
        this.content = content.getBytes();
    } // public UTCTime( String content ) constructor end.

    /**
     * Values below 10 get the 12176 entry prepended; 10 and above are appended as they are.
     */
    private void appendTwoDigits(StringBuffer buf, int n) {
        if (n < 10) {
           buf.append(StringTable.get(12176) + n);
        } else {
           buf.append(n);
        }
    } // private void appendTwoDigits(StringBuffer buf, int n) method end.

    private static int fullYear(String yy) {
        int y = java.lang.Integer.parseInt(yy);
        return (y < 50 ? 2000 : 1900) + y;
    } // private static int fullYear(String yy) method end.

    public static Asn1 parse( byte[] bytes, int[] offsets ) throws Asn1Exception {
        // -----------------------------------------------------------------------------------------------
        // =====> Variable Definition & Declaration <=====
        // -----------------------------------------------------------------------------------------------
        Primitive p = new UTCTime();
        p.parseBody( bytes, offsets );

        return p;
    } // public static Asn1 parse( byte[] bytes, int[] offsets ) method end.

    /**
     * Returns null unless content ends with the 12177 entry. Two-digit years below 50 map to the
     * 2000s and 50 or above map to the 1900s, so "99" gives 1999.
     */
    public Date toDate() {
        String c = new String( this.content );
        if (c.endsWith(StringTable.get(12177))) {
            Calendar n = Calendar.getInstance(TimeZone.getTimeZone(StringTable.get(12178)));
            switch (c.length()) {
                // Ten digits YYMMDDhhmm. Seconds and milliseconds are set to zero.
                case 11:
                    n.set(fullYear(c.substring(0, 2)),
                        java.lang.Integer.parseInt(c.substring(2, 4)) - 1,
                        java.lang.Integer.parseInt(c.substring(4, 6)),
                        java.lang.Integer.parseInt(c.substring(6, 8)),
                        java.lang.Integer.parseInt(c.substring(8, 10)));
                    n.set(Calendar.SECOND, 0);
                    n.set(Calendar.MILLISECOND, 0);
                    break;
                // Any other length returns the calendar's current time unchanged.
                case 12:
                default:
                    break;
                // Twelve digits YYMMDDhhmmss. Milliseconds are set to zero.
                case 13:
                    n.set(fullYear(c.substring(0, 2)),
                        java.lang.Integer.parseInt(c.substring(2, 4)) - 1,
                        java.lang.Integer.parseInt(c.substring(4, 6)),
                        java.lang.Integer.parseInt(c.substring(6, 8)),
                        java.lang.Integer.parseInt(c.substring(8, 10)),
                        java.lang.Integer.parseInt(c.substring(10, 12)));
                    n.set(Calendar.MILLISECOND, 0);
            }

            return n.getTime();
        } else {
            return null;
        }
    } // public Date toDate() method end.

    @Override
    public void printWithIndent( int indentLevel ) {
        this.indentLevel = indentLevel + 1;

        this.printIndent();
        System.out.print( StringTable.get(12179) );
        System.out.println( new String( this.content ) );
    } // public void printWithIndent( int indentLevel ) method end.

    public String getString() {
        return new String( this.content );
    } // public String getString() method end.

}
