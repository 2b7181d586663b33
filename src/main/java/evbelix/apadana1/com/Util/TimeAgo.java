/*
 * Turns a past epoch-millisecond timestamp into a short label that counts days, hours or minutes
 * back from now.
 */
package evbelix.apadana1.com.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeAgo {
    public static String timeAgo(long timeMills) {
        String text = null;
        Date currentDate = Calendar.getInstance().getTime();
        // Each unit is the remainder left after the larger units, and only the largest nonzero one
        // is shown. For example, 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, and it
        // yields the day label with 1.
        long different = currentDate.getTime() - timeMills;
        long diffSeconds = different / 1000 % 60;
        long diffMinutes = different / (60 * 1000) % 60;
        long diffHours = different / (60 * 60 * 1000) % 24;
        long diffDays = different / (24 * 60 * 60 * 1000);
        if (diffDays > 0) {
            text = String.format(Locale.US, "%d \u0631\u0648\u0632 \u067e\u06cc\u0634", diffDays);
        } else if (diffHours > 0) {
            text = String.format(Locale.US, "%d \u0633\u0627\u0639\u062a \u067e\u06cc\u0634", diffHours);
        } else if (diffMinutes > 0) {
            text = String.format(Locale.US, "%d \u062f\u0642\u06cc\u0642\u0647 \u067e\u06cc\u0634", diffMinutes);
        } else {
            // Uses the same format as the diffMinutes branch with a fixed count of 1, so
            // differences under a minute never show 0.
            text = String.format(Locale.US, "%d \u062f\u0642\u06cc\u0642\u0647 \u067e\u06cc\u0634", 1);
        }
        return text;
    }
}
