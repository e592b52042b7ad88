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
    public final io.sentry.android.core.e deepLinkHandler;
    public final DeepLinkResolver deepLinkResolver;
    public final AppsFlyerLib appsFlyer;
    public final ComponentHolder logger;
    public final DeepLinkRouter router;
    public final TrackerSettings settings;

    public AppsFlyerTracker(Context context, DeepLinkRouter deepLinkRouter, DeepLinkResolver resolver, TrackerSettings trackerSettings) {
        this.context = context;
        this.router = deepLinkRouter;
        this.deepLinkResolver = resolver;
        this.settings = trackerSettings;
        String n = DescribeProtoUseCase.INSTANCE.getKotlinClass(AppsFlyerTracker.class).getSimpleName();
        LazyValue lazyValue = n != null ? new NamedLazyValue(n) : LazyValues.EMPTY;
        this.logger = new ComponentHolder(20, lazyValue);
        final AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
        appsFlyerLib.setHost("", "appsflyersdk.com");
        this.appsFlyer = appsFlyerLib.init(trackerSettings.appsFlyerKey, this, context);
        this.deepLinkHandler = new io.sentry.android.core.e(9, this);
    }

    @Override // com.appsflyer.share.AppsFlyerConversionListener
    public final void onConversionDataFail(String str) {
        ((ComponentHolder) this.logger).error("onConversionDataFail error = " + str, null);
    }

    @Override // com.appsflyer.share.AppsFlyerConversionListener
    public final void onConversionDataSuccess(Map map) {
        ((ComponentHolder) this.logger).info("onConversionDataSuccess data = " + map);
    }

    @Override // com.appsflyer.share.deeplink.DeepLinkListener
    public final void onDeepLinking(DeepLinkResult deepLinkResult) {
        DeepLinkResult.Status status = deepLinkResult.getStatus();
        DeepLinkResult.Status status2 = DeepLinkResult.Status.FOUND;
        ComponentHolder componentHolder = this.logger;
        if (status != status2) {
            componentHolder.info("deeplink not found. status = " + deepLinkResult.getStatus());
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
        componentHolder.info("deeplink found. data = " + deepLink);
        CollectionKey a = this.deepLinkResolver.resolve(str2, "", stringValue, false);
        if (a != null) {
            this.router.links.post(a);
        }
    }
}
