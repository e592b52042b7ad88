/*
 * Holds update availability data: two ints, two PendingIntents and a flag. d picks an intent for
 * the requested update type, b reports whether one exists, and e sets the flag that f reads, which
 * starts false.
 */
package valvovia;

import android.app.PendingIntent;

import com.google.android.play.core.appupdate.AppUpdateOptions;

import java.util.HashMap;

public final class m30 {
    public final PendingIntent c;
    public final PendingIntent d;
    public final int a;
    public final int b;
    public boolean e = false;

    /**
     * Only the first two ints and the first two PendingIntents are kept; the longs, the last two
     * intents and the map are not stored.
     */
    public m30(int i, int i2, long j, long j2, PendingIntent pendingIntent, PendingIntent pendingIntent2, PendingIntent pendingIntent3, PendingIntent pendingIntent4, HashMap map) {
        this.a = i;
        this.b = i2;
        this.c = pendingIntent;
        this.d = pendingIntent2;
    }

    public final int a() {
        return this.a;
    }

    public final boolean b(AppUpdateOptions options) {
        // True exactly when d finds a non-null intent for the requested type.
        return d(options) != null;
    }

    public final int c() {
        return this.b;
    }

    /**
     * The update type 0 (flexible) maps to d, and 1 (immediate) maps to c. Any other value, or a
     * missing intent, gives null.
     */
    public final PendingIntent d(AppUpdateOptions options) {
        int i = options.appUpdateType();
        if (i == 0) {
            PendingIntent pendingIntent = this.d;
            if (pendingIntent != null) {
                return pendingIntent;
            }
            return null;
        }
        if (i == 1) {
            PendingIntent pendingIntent2 = this.c;
            if (pendingIntent2 != null) {
                return pendingIntent2;
            }
        }
        return null;
    }

    public final void e() {
        // Once set, the flag stays true; no method here resets it.
        this.e = true;
    }

    public final boolean f() {
        return this.e;
    }
}
