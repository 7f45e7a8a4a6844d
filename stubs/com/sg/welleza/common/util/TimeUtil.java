package com.sg.welleza.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the welleza library's time helper (outside code). */
public class TimeUtil {

    /** The time as yyyyMMddHHmmss, in the device's time zone. */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(date);
    }
}
