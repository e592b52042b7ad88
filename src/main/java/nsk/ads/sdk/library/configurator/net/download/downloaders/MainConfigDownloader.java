/*
 * Parses the main configuration JSON into a Configuration and then, in applyConfiguration, copies
 * its values into static fields of NskConfigurator and sends the ads, stub, tracker and PBD
 * requests built from them. The request URLs read NskConfigurator.nscId, ssid and streamId at the
 * moment of the call, so the DMP step that stores nscId has to finish first for nsc_id to be
 * filled. A parse failure stops the flow before any further request is sent.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.Configuration;
import nsk.ads.sdk.library.configurator.data.MatchingLinksItem;
import nsk.ads.sdk.library.configurator.enums.SdkMode;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.parcer.ConfigurationParser;
import nsk.ads.sdk.library.configurator.parcer.ParserState;
import nsk.ads.sdk.library.configurator.parcer.ParsingUtils;
import nsk.ads.sdk.library.configurator.utils.SdkUtils;
import nsk.ads.sdk.library.libsettings.globalparams.GlobalParamsSdk;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class MainConfigDownloader extends BaseDownloader {

    public MainConfigDownloader(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    @Override
    public final void onUnexpectedResponse(Call call, String result) {
        configuration.handleApiError(result);
        SdkUtils.logDebug("Main conf call error: ".concat(result));
    }

    /**
     * Unlike the two call-level handlers, this reports a configuration error and also fires the
     * APIERROR tracker event.
     */
    @Override
    public final void onFailure(Exception exc) {
        configuration.reportConfigurationError(exc.getMessage());
        NskConfigurator.trackEvent(TrackerEnum.APIERROR, null, null);
        SdkUtils.logDebug("Main conf error: " + exc.getMessage());
    }

    @Override
    public final void onCallFailure(Call call, Exception exc) {
        configuration.handleApiError(exc.getMessage());
        String string = "Main conf call error: " + exc.getMessage();
        SdkUtils.logDebug(string);
    }

    @Override
    public final void onSuccess(String result) {
        SdkUtils.logDebug("Main conf response: " + result);

        // This local shadows the inherited configuration field, so the owning NskConfigurator is
        // reached through this.configuration below.
        Configuration configuration = null;
        try {
            JSONObject jSONObject = new JSONObject(result);
            // adOrigin, stubOrigin and trackerOrigin use JSONObject.getString, so a missing key
            // throws and ends in the catch below; the other fields go through ParsingUtils with
            // the defaults shown.
            String adOrigin = jSONObject.getString("adOrigin");
            String adOrbitOrigin = ParsingUtils.getString("adOrbitOrigin", jSONObject);
            String stubOrigin = jSONObject.getString("stubOrigin");
            String adsAsStubsOrigin = ParsingUtils.getString("adsAsStubsOrigin", jSONObject);
            String trackerOrigin = jSONObject.getString("trackerOrigin");
            int preroll = ParsingUtils.getInt(jSONObject, "preroll", 0);
            int midrollFed = ParsingUtils.getInt(jSONObject, "pauseroll", 0);
            boolean midrollFedOnly = ParsingUtils.getBoolean(jSONObject, "midrollFed", true);
            boolean midrollRegOnly = ParsingUtils.getBoolean(jSONObject, "midrollReg", true);

            // mode starts from ParserState.sdkMode and is replaced only when the "mode" text,
            // upper-cased, names an SdkMode constant; for example "external_control" becomes
            // EXTERNAL_CONTROL, while a missing key or unknown name keeps the default.
            SdkMode mode = ParserState.sdkMode;
            try {
                mode = SdkMode.valueOf(jSONObject.getString("mode").toUpperCase(
                        Locale.getDefault()));
                SdkUtils.log("Mode: " + mode);
            } catch (JSONException | IllegalArgumentException e2) {
                e2.printStackTrace();
            }

            int prerollFrequencyLimit = ParsingUtils.getInt(jSONObject, "prerollFrequencyLimit", 0);
            int pauserollFrequencyLimit = ParsingUtils.getInt(jSONObject, "pauserollFrequencyLimit", 0);
            int durationLimit = ParsingUtils.getInt(jSONObject, "prerollDurationLimit", 0);
            int pauserollDurationLimit = ParsingUtils.getInt(jSONObject, "pauserollDurationLimit", 0);
            int adStartDelay = ParsingUtils.getInt(jSONObject, "adStartDelay", 0);
            boolean denyWrapper = ParsingUtils.getBoolean(jSONObject, "denyWrapper", false);
            boolean ssai = ParsingUtils.getBoolean(jSONObject, "ssai", false);
            int midRollDelay = ParsingUtils.getInt(jSONObject, "midRollDelay", 0);
            int upidFed = ParsingUtils.getInt(jSONObject, "upidFed", 0);
            int upidReg = ParsingUtils.getInt(jSONObject, "upidReg", 0);
            ArrayList versionsList = ConfigurationParser.parseStringList(jSONObject, "versionsDebug", ParserState.pendingList);
            ArrayList denyVersionsList = ConfigurationParser.parseStringList(jSONObject, "versionsDeny", ParserState.cachedList);
            String reserved1 = ParsingUtils.getString("reserved1", jSONObject);
            String reserved2 = ParsingUtils.getString("reserved2", jSONObject);
            ArrayList matchingLinks = ConfigurationParser.parseMatchingLinks(jSONObject, ParserState.queuedList);
            boolean useTrackerFed = ParsingUtils.getBoolean(jSONObject, "isFedAdsAsStubs", true);
            boolean useTrackerReg = ParsingUtils.getBoolean(jSONObject, "isRegAdsAsStubs", true);
            boolean dmpLoaded = ParsingUtils.getBoolean(jSONObject, "dropSimilarAds", false);
            boolean sendEventsEnabled = ParsingUtils.getBoolean(jSONObject, "useCueIn", true);

            SdkUtils.log("Main configuration parser success.");

            // Arguments are positional, so their order must match the Configuration constructor; a
            // swapped pair of ints or booleans would still compile.
            configuration = new Configuration(
                    adOrigin,
                    adOrbitOrigin,
                    stubOrigin,
                    adsAsStubsOrigin,
                    trackerOrigin,
                    preroll,
                    midrollFedOnly,
                    midrollRegOnly,
                    midrollFed,
                    mode,
                    prerollFrequencyLimit,
                    pauserollFrequencyLimit,
                    durationLimit,
                    pauserollDurationLimit,
                    adStartDelay,
                    denyWrapper,
                    ssai,
                    midRollDelay,
                    upidFed,
                    upidReg,
                    versionsList,
                    denyVersionsList,
                    matchingLinks,
                    useTrackerFed,
                    useTrackerReg,
                    dmpLoaded,
                    sendEventsEnabled,
                    reserved1,
                    reserved2);
        } catch (Exception e) {
            // Any exception while parsing reaches handleApiError with its message and returns, so
            // applyConfiguration is skipped and no ads, stub, tracker or PBD request is sent for
            // this response.
            e.printStackTrace();

            SdkUtils.log("Main configuration parser error: " + e.getMessage());
            this.configuration.handleApiError(e.getMessage());
            return;
        }

        SdkUtils.logDebug("Main conf response parsed: " + configuration);
        applyConfiguration(configuration);
    }

    /**
     * Publishes a parsed main configuration into NskConfigurator and starts the ads, stub, tracker
     * and PBD downloads and the periodic refresh.
     */
    public final void applyConfiguration(Configuration configuration) {
        NskConfigurator configurator = this.configuration;
        // The new Configuration is stored first because the origin lookups below read it back
        // through configurator.configuration rather than the parameter.
        configurator.configuration = configuration;
        SdkUtils.log("Configuration main success");
        NskConfigurator.denyWrapper = configuration.denyWrapper();
        NskConfigurator.midrollFed = configuration.midrollFed();
        NskConfigurator.midrollReg = configuration.midrollReg();
        NskConfigurator.isFedAdsAsStubs = configuration.isFedAdsAsStubs();
        NskConfigurator.isRegAdsAsStubs = configuration.isRegAdsAsStubs();
        NskConfigurator.dropSimilarAds = configuration.shouldDropSimilarAds();
        NskConfigurator.useCueIn = configuration.useCueIn();
        configuration.ssai();
        NskConfigurator.midrollDelay = configuration.midrollDelay();
        configuration.prerollDurationLimit();
        configuration.pauserollDurationLimit();
        NskConfigurator.upidFed = configuration.upidFed();
        NskConfigurator.upidReg = configuration.upidReg();
        NskConfigurator.versionsDebug = configuration.versionsDebug();
        NskConfigurator.versionsDeny = configuration.versionsDeny();
        NskConfigurator.matchingLinks = configuration.matchingLinks();
        configuration.reserved1();
        configuration.reserved2();
        // Both timeouts are fixed here at 4000 ms and 2000 ms on every apply, independent of the
        // parsed configuration.
        NskConfigurator.defaultTimeoutMs = 4000L;
        NskConfigurator.shortTimeoutMs = 2000L;
        GlobalParamsSdk globalParams = configurator.globalParams;
        SdkUtils.log("Start load ads/stub/tracking configurations");
        // The ad-orbit origin is used only when both NskConfigurator.adOrbitId and adOrbitOrigin
        // are non-empty; an empty adOrbitId falls back to adOrigin even if adOrbitOrigin is set.
        String adsOrigin = !NskConfigurator.adOrbitId.isEmpty() && !configurator.configuration.adOrbitOrigin().isEmpty()
                ? configurator.configuration.adOrbitOrigin() : configurator.configuration.adOrigin();
        String bundleId = globalParams.getBundleId();
        String sid = NskConfigurator.ssid;
        String streamId = NskConfigurator.streamId;
        String nscId = NskConfigurator.nscId;
        // A null nscId is sent as an empty nsc_id value rather than left out.
        String nscIdParam = nscId == null ? "" : nscId;
        // big_screen is "1" when isBigScreen is true, else "0".
        String bigScreen = String.valueOf(NskConfigurator.isBigScreen ? 1 : 0);
        String adsUrl = new Uri.Builder().appendEncodedPath(adsOrigin).appendQueryParameter("bundle_id", bundleId)
                .appendQueryParameter("sid", sid).appendQueryParameter("stream_id", streamId)
                .appendQueryParameter("nsc_id", nscIdParam).appendQueryParameter("ver", "70505")
                .appendQueryParameter("big_screen", bigScreen).build().toString()
                .substring(1);
        SdkUtils.log(adsUrl);
        configurator.adsConfigDownloader.sendRequest(adsUrl);
        String stubOrigin = configurator.configuration.stubOrigin();
        String stubBundleId = globalParams.getBundleId();
        String stubSid = NskConfigurator.ssid;
        String stubStreamId = NskConfigurator.streamId;
        String stubNscId = NskConfigurator.nscId;
        // Stub and tracker URLs go through buildConfigUrl with the same empty-string substitute
        // for a null nscId, but without big_screen.
        String stubUrl = buildConfigUrl(stubOrigin, stubBundleId, stubSid, stubStreamId, stubNscId == null ? "" : stubNscId);
        configurator.stubConfigDownloader.sendRequest(stubUrl);
        String trackerOrigin = configurator.configuration.tracker();
        String trackerBundleId = globalParams.getBundleId();
        String trackerSid = NskConfigurator.ssid;
        String trackerStreamId = NskConfigurator.streamId;
        String trackerNscId = NskConfigurator.nscId;
        String trackerUrl = buildConfigUrl(trackerOrigin, trackerBundleId, trackerSid, trackerStreamId,
                trackerNscId == null ? "" : trackerNscId);
        SdkUtils.log("trackerUrl=".concat(trackerUrl));
        configurator.trackerConfigDownloader.sendRequest(trackerUrl);
        // Only the first matching link is used, and no PBD request is made when the list is empty.
        if (!NskConfigurator.matchingLinks.isEmpty()) {
            String url = ((MatchingLinksItem) NskConfigurator.matchingLinks.get(0)).getUrl();
            BaseDownloader pbdDownloader = configurator.pbdConfigDownloader;
            String gaid = globalParams.getGaid();
            String pbdNscId = NskConfigurator.nscId;
            // The NSC id is substituted for the placeholder inside the link's host.
            String[] parts = url.split("\\{\\{NSC_ID\\}\\}", -1);
            String host = parts[0].replaceAll("https://", "");
            String suffix = parts.length > 1 ? parts[1] : "";
            // The PBD URL is rebuilt with scheme https, the computed authority and gaid and ver as
            // its query parameters.
            String pbdUrl = new Uri.Builder().scheme("https").authority(parts.length > 1 ? host + pbdNscId + suffix : host)
                    .appendQueryParameter("gaid", gaid)
                    .appendQueryParameter("ver", "70505").build().toString();
            SdkUtils.log("pbdUrl = " + pbdUrl);
            pbdDownloader.sendRequest(pbdUrl);
        } else {
            SdkUtils.log("Links for PDB empty!");
        }
        // Periodic refresh is set up only when periodicUpdateEnabled is on and the mode is not
        // EXTERNAL_CONTROL; the previous Timer is cancelled first, so each apply replaces a timer
        // instead of adding one.
        if (configurator.periodicUpdateEnabled) {
            Configuration current = configurator.configuration;
            if (current != null && current.sdkMode() != SdkMode.EXTERNAL_CONTROL) {
                Timer timer = configurator.timer;
                if (timer != null) {
                    timer.cancel();
                }
                // Refreshes the configuration every 30 minutes.
                (configurator.timer = new Timer()).schedule(new TimerTask() {
                    @Override
                    public void run() {
                        configurator.refreshConfiguration();
                    }
                }, 1800000L, 1800000L);
            }
        }
    }

    /**
     * The URL of a configuration part: origin with the bundle id, sid, stream id, nsc id and SDK
     * version as query parameters, built like the ads URL.
     */
    private static String buildConfigUrl(String origin, String bundleId, String sid, String streamId, String nscId) {
        // Unlike the ads URL this has no big_screen parameter; the same leading-slash trim
        // applies.
        return new Uri.Builder().appendEncodedPath(origin).appendQueryParameter("bundle_id", bundleId)
                .appendQueryParameter("sid", sid).appendQueryParameter("stream_id", streamId)
                .appendQueryParameter("nsc_id", nscId).appendQueryParameter("ver", "70505").build().toString()
                .substring(1);
    }
}
