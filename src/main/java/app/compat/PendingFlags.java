package app.compat;

import android.app.PendingIntent;
import android.os.Build;

/**
 * mutableFlag is 0 below API 30, and also on API 30 unless the codename is a single letter from S
 * to Z.
 */
public final class PendingFlags {

    // FLAG_MUTABLE on Android 12 and later, including its previews on API 30
    public static final int mutableFlag = Build.VERSION.SDK_INT >= 31
            ? PendingIntent.FLAG_MUTABLE
            : Build.VERSION.SDK_INT >= 30 && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z'
            ? PendingIntent.FLAG_MUTABLE
            : 0;
}
