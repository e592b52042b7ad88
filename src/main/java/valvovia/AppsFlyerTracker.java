package valvovia;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.AppsFlyerConversionListener;
import com.appsflyer.share.deeplink.DeepLink;
import com.appsflyer.share.deeplink.DeepLinkListener;
import com.appsflyer.share.deeplink.DeepLinkResult;

import java.util.Iterator;
import java.util.Map;

public final class AppsFlyerTracker implements AttributionTracker, AppsFlyerConversionListener, DeepLinkListener {
    public final Context context;
    public final SessionReadyListener deepLinkHandler;
    public final DeepLinkResolver deepLinkResolver;
    public final AppsFlyerLib appsFlyer;
    public final LogTag logger;
    public final DeepLinkRouter router;
    public final TrackerSettings settings;

    public AppsFlyerTracker(Context context, DeepLinkRouter deepLinkRouter, DeepLinkResolver resolver, TrackerSettings trackerSettings) {
        this.context = context;
        this.router = deepLinkRouter;
        this.deepLinkResolver = resolver;
        this.settings = trackerSettings;
        this.logger = new LogTag(AppsFlyerTracker.class.getSimpleName());
        final AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        appsFlyerLib.setHost("", "appsflyersdk.com");
        this.appsFlyer = appsFlyerLib.init(trackerSettings.appsFlyerKey, this, context);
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
        Iterator it = ((Iterable) DeepLinkKeys.all()).iterator();
        Object str;
        while (true) {
            if (!it.hasNext()) {
                str = null;
                break;
            } else {
                str = it.next();
                if (deepLink.getStringValue((String) str) != null) {
                    break;
                }
            }
        }
        String str2 = (String) str;
        if (str2 == null) {
            return;
        }
        String stringValue = deepLink.getStringValue(str2);
        if (stringValue == null) {
            return;
        }
        LoggerHolder.log(LogLevel.INFO, componentHolder, null, "deeplink found. data = " + deepLink);
        CollectionKey a = this.deepLinkResolver.resolve(str2, "", stringValue, false);
        if (a != null) {
            this.router.links.post(a);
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
