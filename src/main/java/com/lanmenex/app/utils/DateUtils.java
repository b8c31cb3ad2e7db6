/*
 * Converts between epoch milliseconds and the text form yyyy-MM-dd HH:mm:ss in the default time
 * zone, and compares or subtracts such strings. Every string input goes through parse, which
 * builds a new SimpleDateFormat per call, so no formatter state is shared. An unparsable string
 * comes out as an IllegalArgumentException.
 */
package com.lanmenex.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Zero-pads to two digits: 3 gives "03", 12 gives "12".
     */
    public static String toTwoDot(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * True while dateTime ("yyyy-MM-dd HH:mm:ss") is later than now.
     */
    public static boolean isDatecompare(String dateTime) {
        return parse(dateTime) > System.currentTimeMillis();
    }

    /**
     * Span from start to end (both "yyyy-MM-dd HH:mm:ss") as "d:h:m:s", or as "h:m:s" with the days
     * folded into the hours when hoursOnly is set. Each part is a plain integer; a negative span
     * gives negative parts.
     */
    public static String getTimeExpend(String start, String end, boolean hoursOnly) {
        // Milliseconds are cut to whole seconds first. Example: a span of 90123 s (1 day, 1 h, 2
        // min, 3 s) gives 1:1:2:3, or 25:1:2:3 with hoursOnly. The parts are not zero-padded.
        long seconds = (parse(end) - parse(start)) / 1000;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        if (hoursOnly) {
            return seconds / 3600 + ":" + m + ":" + s;
        }
        return seconds / 86400 + ":" + seconds / 3600 % 24 + ":" + m + ":" + s;
    }

    public static String getDateTimeFromMillisecond(long millisecond) {
        // The time is formatted in the device's default time zone.
        return new SimpleDateFormat(PATTERN).format(new Date(millisecond));
    }

    private static long parse(String dateTime) {
        try {
            return new SimpleDateFormat(PATTERN).parse(dateTime).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
