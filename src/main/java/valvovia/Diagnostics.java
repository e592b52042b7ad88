package valvovia;

import android.util.Log;

/**
 * Reports a problem found while reading a value (TagValueType's unknown tag types) to the log.
 */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void report(String message) {
        Log.w("Diagnostics", message);
    }
}
