/*
 * Holds a PreferenceStore given at construction, along with a HashMap cache that starts empty and
 * is reachable through a public field.
 */
package valvovia;

import android.content.Context;

import java.util.HashMap;

public final class ServiceRegistry {
    public final HashMap cache = new HashMap<>();
    public final PreferenceStore preferences;

    public ServiceRegistry(Context context, PreferenceStore preferences) {
        this.preferences = preferences;
    }
}
