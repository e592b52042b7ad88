/*
 * Reads one value from SharedPreferences on each call, with type choosing the getter: 0 for
 * boolean, 1 for int, 2 for long and anything else for string. The default is cast to the matching
 * boxed type, so types 0 to 2 need a Boolean, Integer or Long, or a ClassCastException is thrown.
 */
package valvovia;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceReader implements Callable {
    public final SharedPreferences preferences;
    public final String key;
    public final Object defaultValue;
    public final int type;

    public PreferenceReader(SharedPreferences preferences, String key, Object defaultValue, int type) {
        this.type = type;
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        int i = this.type;
        Object obj = this.defaultValue;
        String str = this.key;
        SharedPreferences sharedPreferences = this.preferences;
        switch (i) {
            case 0:
                // A null default fails here when it is unboxed, whereas the string branch passes a
                // null default through.
                return Boolean.valueOf(sharedPreferences.getBoolean(str, ((Boolean) obj).booleanValue()));
            case 1:
                return Integer.valueOf(sharedPreferences.getInt(str, ((Integer) obj).intValue()));
            case 2:
                return Long.valueOf(sharedPreferences.getLong(str, ((Long) obj).longValue()));
            default:
                return sharedPreferences.getString(str, (String) obj);
        }
    }
}
