// Stand-in for jiaozi player's time formatting.
package cn.jzvd;

import java.util.Locale;

public class JZUtils {
    /**
     * 125000 ms gives "02:05", an hour or more "1:02:05"
     */
    public static String stringForTime(long timeMs) {
        long totalSeconds = Math.max(timeMs, 0) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
