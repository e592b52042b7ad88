/*
 * Turns the ads response, a JSON array of ad-type groups, into an AdsMap of AdList entries and
 * installs it on the owning NskConfigurator as a DataAds built from the global params and the
 * big-screen flag. Only then does it set adsConfigDone and call completeConfiguration. The failure
 * handlers route to handleApiError or reportConfigurationError instead, so on those paths neither
 * the flag nor DataAds is set.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import java.util.Locale;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.AdList;
import nsk.ads.sdk.library.configurator.data.AdsMap;
import nsk.ads.sdk.library.configurator.data.DataAds;
import nsk.ads.sdk.library.configurator.data.TrackerHash;
import nsk.ads.sdk.library.configurator.enums.AdCategory;
import nsk.ads.sdk.library.configurator.enums.AdType;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.utils.SdkUtils;
import nsk.ads.sdk.library.libsettings.globalparams.GlobalParamsSdk;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the ad list and stores the parsed result on the owning NskConfigurator, which is
 * configuration.
 */
public final class AdsDownloader extends BaseDownloader {

    public AdsDownloader(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    /**
     * onUnexpectedResponse counts as an API error, and the body is passed on as the error text.
     */
    @Override
    public final void onUnexpectedResponse(Call call, String result) {
        configuration.handleApiError(result);
        SdkUtils.logDebug("Ads call error: ".concat(result));
    }

    /**
     * Unlike the two call-level handlers, this reports a configuration error and also fires the
     * APIERROR tracker event.
     */
    @Override
    public final void onFailure(Exception exc) {
        configuration.reportConfigurationError(exc.getMessage());
        NskConfigurator.trackEvent(TrackerEnum.APIERROR, null, null);
        SdkUtils.logDebug("Ads error: " + exc.getMessage());
    }

    @Override
    public final void onCallFailure(Call call, Exception exc) {
        configuration.handleApiError(exc.getMessage());
        String string = "Ads call error: " + exc.getMessage();
        SdkUtils.logDebug(string);
    }

    @Override
    public final void onSuccess(String result) {

        SdkUtils.logDebug("Ads response: " + result.replaceAll("%7B", "{").replaceAll("%7D", "}"));
        // %7B and %7D are turned back into braces before parsing, so %7Bid%7D becomes {id}; the
        // logged line above applies the same replacement.
        String result2 = result.replaceAll("%7B", "{").replaceAll("%7D", "}");
        AdsMap dataAdsMap = new AdsMap();
        try {
            // A JSON error anywhere, including a missing type, category, value, callLimit,
            // bigScreenAllowed, mobileAllowed or sellerId, jumps to the outer catch; groups added
            // before that stay in the map and are still installed.
            JSONArray obj = new JSONArray(result2);
            for (int i = 0; i < obj.length(); i++) {
                JSONObject jSONObject = obj.getJSONObject(i);
                String type = jSONObject.getString("type");
                JSONArray newDataArray = null;
                // A group without a data array still produces an empty AdList under its type.
                try {
                    newDataArray = jSONObject.getJSONArray("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AdList data = new AdList();
                if (newDataArray != null) {
                    for (int j = 0; j < newDataArray.length(); j++) {
                        JSONObject o = newDataArray.getJSONObject(j);
                        int id = o.optInt("id");
                        // Category is trimmed and lower-cased, so " Default " matches default;
                        // categories other than default, adpods and yandex are dropped.
                        String category = o.getString("category").trim().toLowerCase(Locale.getDefault());
                        String value = o.getString("value");
                        String callLimitString = o.getString("callLimit");
                        boolean bigScreenAllowed = o.getBoolean("bigScreenAllowed");
                        boolean mobileAllowed = o.getBoolean("mobileAllowed");
                        int callLimit = 0;
                        // A non-numeric callLimit such as "none" leaves 0; sellerId below is
                        // handled the same way.
                        try {
                            callLimit = Integer.parseInt(callLimitString);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        String sellerId = o.getString("sellerId");

                        int sellerNumber = 0;
                        try {
                            sellerNumber = Integer.parseInt(sellerId);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        if (category.equals("default")) {
                            // Default ads take data.size() as their position, counting every ad
                            // already added to this group, while adpods and yandex ads always get
                            // 0; for example default, adpods, default gives positions 0, 0 and 2.
                            DataAds.Ad ad = new DataAds.Ad(value, id, AdCategory.DEFAULT, data.size(), callLimit, sellerNumber, bigScreenAllowed, mobileAllowed);
                            data.add(ad);
                        } else if (category.equals("adpods")) {
                            DataAds.Ad ad = new DataAds.Ad(value, id, AdCategory.ADPODS, 0, callLimit, sellerNumber, bigScreenAllowed, mobileAllowed);
                            data.add(ad);
                        } else if (category.equals("yandex")) {
                            DataAds.Ad ad = new DataAds.Ad(value, id, AdCategory.YANDEX, 0, callLimit, sellerNumber, bigScreenAllowed, mobileAllowed);
                            data.add(ad);
                        }
                    }
                }
                // A type other than pause-roll, mid-roll or pre-roll is parsed and then discarded.
                switch (type) {
                    case "pause-roll":
                        dataAdsMap.put(AdType.PAUSE_ROLL, data);
                        break;
                    case "mid-roll":
                        dataAdsMap.put(AdType.MID_ROLL, data);
                        break;
                    case "pre-roll":
                        dataAdsMap.put(AdType.PRE_ROLL, data);
                        break;
                }
            }
            SdkUtils.log("Ads parser success.");
        } catch (Exception e) {
            e.printStackTrace();
            SdkUtils.log("Ads parser error: " + e.getMessage());
        }

        SdkUtils.logDebug("Ads response parsed: " + dataAdsMap);
        NskConfigurator configurator = configuration;
        GlobalParamsSdk globalParams = configurator.globalParams;
        SdkUtils.log("Ads configuration complete");
        // adsAsStubUrl is replaced only when the main configuration has a non-empty adsAsStub
        // value, with its static params substituted from the global params.
        if (!configurator.configuration.adsAsStub().isEmpty()) {
            configurator.adsAsStubUrl = TrackerHash.replaceStaticParams(configurator.configuration.adsAsStub(), globalParams);
            SdkUtils.log(">>> AdsAsStub added");
        }
        configurator.dataAds = new DataAds(dataAdsMap, globalParams, NskConfigurator.isBigScreen);
        // adsConfigDone must be set before completeConfiguration so that this download counts
        // as finished.
        configurator.adsConfigDone = true;
        configurator.completeConfiguration();
    }
}
