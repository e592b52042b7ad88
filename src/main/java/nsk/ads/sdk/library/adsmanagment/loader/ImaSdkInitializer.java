/*
 * Sets up the IMA SDK factory once and keeps the factory and its settings in static fields. The
 * settings fix the language to Russian and turn off automatic ad-break playback and debug mode.
 * They allow no wrapper redirects when NskConfigurator.denyWrapper is set.
 */
package nsk.ads.sdk.library.adsmanagment.loader;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

import nsk.ads.sdk.library.configurator.NskConfigurator;

public final class ImaSdkInitializer {
    public static final ImaSdkInitializer INSTANCE = new ImaSdkInitializer();
    public static ImaSdkFactory factory;
    public static ImaSdkSettings settings;
    public static boolean initialized;

    /**
     * Only the first call does any work. Later calls are ignored, so a change to denyWrapper
     * after that has no effect.
     */
    public final synchronized void initialize(Context context) {
        // A null context throws NullPointerException, even after initialization.
        context.getClass();
        if (initialized) {
            return;
        }
        ImaSdkFactory factory = ImaSdkFactory.getInstance();
        ImaSdkSettings settings = factory.createImaSdkSettings();
        settings.setLanguage("ru");
        settings.setAutoPlayAdBreaks(false);
        settings.setDebugMode(false);
        if (NskConfigurator.denyWrapper) {
            settings.setMaxRedirects(0);
        }
        factory.initialize(context.getApplicationContext(), settings);
        ImaSdkInitializer.factory = factory;
        ImaSdkInitializer.settings = settings;
        // Set only after factory.initialize returns, so if that call throws, the next call tries
        // again.
        initialized = true;
    }
}
