package valvovia;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.AppsFlyerConversionListener;
import com.appsflyer.share.deeplink.DeepLink;
import com.appsflyer.share.deeplink.DeepLinkListener;
import com.appsflyer.share.deeplink.DeepLinkResult;

import com.belroro.utils.DeepLinkEvent;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's AppsFlyer tracker: starts the SDK with the dev key and turns an AppsFlyer deep link
 * into one of the app's deep links, sent through DeepLinkEvent.
 */
@Singleton
public final class AppsFlyerTracker implements AttributionTracker, AppsFlyerConversionListener, DeepLinkListener {
    /** The AppsFlyer dev key of the app. */
    public static final String APPS_FLYER_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public final Context context;
    public final SessionReadyListener deepLinkHandler;
    public final AppsFlyerLib appsFlyer;
    public final LogTag logger;
    public final DeepLinkEvent router;

    @Inject
    public AppsFlyerTracker(@ApplicationContext Context context, DeepLinkEvent deepLinkEvent) {
        this.context = context;
        this.router = deepLinkEvent;
        this.logger = new LogTag(AppsFlyerTracker.class.getSimpleName());
        final AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        appsFlyerLib.setHost("", "appsflyersdk.com");
        this.appsFlyer = appsFlyerLib.init(APPS_FLYER_KEY, this, context);
        this.deepLinkHandler = new SessionReadyListener(this);
    }

    @Override // com.appsflyer.share.AppsFlyerConversionListener
    public final void onConversionDataFail(String str) {
        LoggerHolder.log(LogLevel.ERROR, this.logger, null, "onConversionDataFail error = " + str);
    }

    @Override // com.appsflyer.share.AppsFlyerConversionListener
    public final void onConversionDataSuccess(Map map) {
        LoggerHolder.log(LogLevel.INFO, this.logger, null, "onConversionDataSuccess data = " + map);
    }

    /**
     * The first of the app's route names (DeepLink.routes) that the AppsFlyer link carries picks the
     * route, and its value the target; the link never asks for playback.
     */
    @Override // com.appsflyer.share.deeplink.DeepLinkListener
    public final void onDeepLinking(DeepLinkResult deepLinkResult) {
        DeepLinkResult.Status status = deepLinkResult.getStatus();
        DeepLinkResult.Status status2 = DeepLinkResult.Status.FOUND;
        LogTag componentHolder = this.logger;
        if (status != status2) {
            LoggerHolder.log(LogLevel.INFO, componentHolder, null, "deeplink not found. status = " + deepLinkResult.getStatus());
            return;
        }
        DeepLink deepLink = deepLinkResult.getDeepLink();
        if (deepLink == null) {
            return;
        }
        Iterator<String> it = com.belroro.utils.DeepLink.Companion.getRoutes().iterator();
        String str2 = null;
        while (it.hasNext()) {
            String route = it.next();
            if (deepLink.getStringValue(route) != null) {
                str2 = route;
                break;
            }
        }
        if (str2 == null) {
            return;
        }
        String stringValue = deepLink.getStringValue(str2);
        if (stringValue == null) {
            return;
        }
        LoggerHolder.log(LogLevel.INFO, componentHolder, null, "deeplink found. data = " + deepLink);
        com.belroro.utils.DeepLink a = com.belroro.utils.DeepLink.Companion.fromRoute(str2, stringValue, false);
        if (a != null) {
            this.router.emit(a);
        }
    }

    /** Told by AppsFlyer when its session is ready; writes that to the tracker's log. */
    public static final class SessionReadyListener {
        public final AppsFlyerTracker tracker;

        public SessionReadyListener(AppsFlyerTracker tracker) {
            this.tracker = tracker;
        }

        public final void onSessionReady() {
            LoggerHolder.log(LogLevel.INFO, tracker.logger, null, "session ready");
        }
    }
}
