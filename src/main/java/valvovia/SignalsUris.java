/*
 * Builds two content URIs that share the content scheme and the signals path and differ only in
 * provider authority. Loading the class also registers both the current and the deprecated
 * rendering capability values.
 */
package valvovia;

import android.net.Uri;

public abstract class SignalsUris {
    public static final Uri LAUNCHER_SIGNALS_URI;
    public static final Uri RECOMMENDATIONS_SIGNALS_URI;

    static {
        Uri build = new Uri.Builder().scheme("content").appendPath("signals").build();
        LAUNCHER_SIGNALS_URI = build.buildUpon().authority("com.google.android.apps.tv.launcherx.ads.signals.AdsSignalsContentProvider").build();
        RECOMMENDATIONS_SIGNALS_URI = build.buildUpon().authority("com.google.android.tvrecommendations.ads.signals.AdsSignalsContentProvider").build();
        CapabilityRegistry.register(2, RenderingCapability.ATC_RENDERING_CAPABILITY.value, RenderingCapability.ATC_RENDERING_CAPABILITY_DEPRECATED.value);
    }
}
