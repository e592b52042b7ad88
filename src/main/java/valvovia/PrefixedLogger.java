/*
 * Writes debug messages under a fixed tag, with an optional bracketed prefix. Both log methods
 * stay silent on user builds, when the tag exceeds 23 characters, or when the tag is not loggable
 * at DEBUG.
 */
package valvovia;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public final class PrefixedLogger {
    public final String prefix;
    public final String tag;
    public final boolean tagWithinLimit;

    public PrefixedLogger(String str, String str2) {
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str, "The log tag cannot be null or empty.");
        this.tag = str;
        this.prefix = str2;
        // Log rejects tags longer than 23 characters on older Android versions, so this is checked
        // once here and logging is simply disabled.
        this.tagWithinLimit = str.length() <= 23;
    }

    public final void logException(Exception exc, String str, Object... objArr) {
        if (Build.TYPE.equals("user") || !this.tagWithinLimit) {
            return;
        }
        String str2 = this.tag;
        if (Log.isLoggable(str2, Log.DEBUG)) {
            Log.d(str2, formatMessage(str, objArr), exc);
        }
    }

    public final void logDebug(String str, Object... objArr) {
        if (Build.TYPE.equals("user") || !this.tagWithinLimit) {
            return;
        }
        String str2 = this.tag;
        if (Log.isLoggable(str2, Log.DEBUG)) {
            Log.d(str2, formatMessage(str, objArr));
        }
    }

    public final String formatMessage(String str, Object... objArr) {
        // Formats only when arguments are given, so a message that contains % but has no arguments
        // is logged as written.
        if (objArr.length != 0) {
            str = String.format(Locale.ROOT, str, objArr);
        }
        String str2 = this.prefix;
        // For prefix Auth and message ok, the result is "[Auth] ok"; a null or empty prefix leaves
        // the message unchanged.
        String prefixText = TextUtils.isEmpty(str2) ? "" : StringFormatter.concat("[", str2, "] ");
        return !TextUtils.isEmpty(prefixText) ? prefixText.concat(str) : str;
    }
}
