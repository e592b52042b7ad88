package nsk.ads.sdk.library.adsmanagment.loader;

import android.content.Context;
import android.net.Uri;

import com.google.ads.interactivemedia.v3.impl.ImaSdkSettingsImpl;
import com.google.ads.interactivemedia.v3.impl.data.TestingConfiguration;
import com.google.ads.interactivemedia.v3.internal.zzet;
import com.google.ads.interactivemedia.v3.internal.zzeu;
import com.google.ads.interactivemedia.v3.internal.zzfx;
import com.google.ads.interactivemedia.v3.internal.zzuh;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import nsk.ads.sdk.library.configurator.NskConfigurator;

import valvovia.AdsConfig;

/**
 * Process-wide IMA setup kept in static fields.
 */
public final class ImaSdkInitializer {
    public static final ImaSdkInitializer INSTANCE = new ImaSdkInitializer();
    public static AdsConfig sessionState;
    public static ImaSdkSettingsImpl settings;
    public static boolean initialized;

    /**
     * Only the first call does any work. Later calls are ignored, so a change to redirectsDisabled
     * after that has no effect.
     */
    public final synchronized void initialize(Context context) {
        context.getClass();
        if (initialized) {
            return;
        }
        // Reuses the shared AdsConfig if one already exists, so its executor is shared too.
        AdsConfig sessionState = AdsConfig.instance;
        if (sessionState == null) {
            AdsConfig newState = new AdsConfig();
            newState.state = 0;
            AdsConfig.instance = newState;
            sessionState = newState;
        }
        ImaSdkSettingsImpl settings = new ImaSdkSettingsImpl();
        settings.setLanguage("ru");
        settings.setAutoPlayAdBreaks(false);
        settings.setDebugMode(false);
        // Redirects are capped at 0 only when the flag is set; otherwise the IMA default applies.
        if (NskConfigurator.redirectsDisabled) {
            settings.setMaxRedirects(0);
        }
        // The application context is used so no Activity is held by the shared factory.
        Context context2 = context.getApplicationContext();
        zzeu factory = AdsConfig.holder;
        Uri uri = zzfx.a(settings, context2.getPackageName());
        TestingConfiguration testingConfiguration = settings.getTestingConfig();
        ExecutorService executor = sessionState.executor;
        // The thread pool is created once and kept on the shared state for later use.
        if (executor == null) {
            zzuh builder = new zzuh();
            Locale locale = Locale.ROOT;
            builder.a = "imasdk-%d";
            executor = Executors.newCachedThreadPool(builder.a());
            sessionState.executor = executor;
        }
        ArrayList factories = factory.a;
        // Only the first entry is checked. It is replaced when the settings URI or the testing
        // configuration differ.
        if (factories.isEmpty()) {
            factories.add(zzeu.a(context2, uri, testingConfiguration, executor));
        } else {
            zzet current = (zzet) factories.get(0);
            boolean matches = Objects.equals(current.a(), uri) && Objects.equals(current.c(), testingConfiguration);
            if (!matches) {
                factories.remove(0);
                factories.add(zzeu.a(context2, uri, testingConfiguration, executor));
            }
        }
        ImaSdkInitializer.sessionState = sessionState;
        ImaSdkInitializer.settings = settings;
        initialized = true;
    }
}
