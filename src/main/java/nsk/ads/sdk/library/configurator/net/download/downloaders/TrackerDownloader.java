/*
 * Parses a JSON array of tracker entries into a TrackerHash and installs a new
 * TrackerEventsManager built from it as NskConfigurator.trackerEvents. Each entry maps an event
 * name to one or more links. structParser catches its own errors, so onSuccess always installs a
 * manager, sets trackerConfigDone and calls completeConfiguration, even when the map is partial or
 * empty. HTTP and call errors go to handleApiError, while onFailure reports a configuration error
 * and fires APIERROR.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.TrackerHash;
import nsk.ads.sdk.library.configurator.enums.TrackerEnum;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.parcer.TrackerEventMapFactory;
import nsk.ads.sdk.library.configurator.trackerevents.TrackerEventsManager;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TrackerDownloader extends BaseDownloader {

    public TrackerDownloader(final OkHttpClient client) {
        super(client);
    }

    @Override
    public void onUnexpectedResponse(Call call, String errorMsg) {
        configuration.handleApiError(errorMsg);
        Logger2.debug("Tracker call error: " + errorMsg);
    }

    @Override
    public void onFailure(Exception e) {
        configuration.reportConfigurationError(e.getMessage());
        NskConfigurator.trackEvent(TrackerEnum.APIERROR, null, null);

        Logger2.debug("Tracker error: " + e.getMessage());
    }

    @Override
    public void onCallFailure(Call call, Exception e) {
        configuration.handleApiError(e.getMessage());

        Logger2.debug("Tracker call error: " + e.getMessage());
    }

    @Override
    public void onSuccess(String taskResponseBody) {
        NskConfigurator configurator = configuration;
        TrackerHash trackerHash = structParser(taskResponseBody);
        Logger2.info("Tracker configuration complete");
        // The new manager replaces any earlier one. Both of its configurator fields point at the
        // same configuration.
        TrackerEventsManager eventsManager = new TrackerEventsManager(trackerHash);
        NskConfigurator.trackerEvents = eventsManager;
        eventsManager.primaryConfigurator = configurator;
        eventsManager.secondaryConfigurator = configurator;
        configurator.trackerConfigDone = true;
        configurator.completeConfiguration();
        Logger2.debug("Tracker response: " + taskResponseBody);
    }

    private TrackerHash structParser(final String taskResponseBody) {
        // The map is keyed by event type, so a later entry with the same event replaces an earlier
        // one.
        final HashMap<TrackerEnum, TrackerHash.Track> resultTrackers = new HashMap<>();

        try {
            JSONArray trackerArray = new JSONArray(taskResponseBody);
            Map<String, TrackerEnum> trackerTypesMap = TrackerEventMapFactory.createTrackerEventMap();

            for (int i = 0; i < trackerArray.length(); i++) {
                JSONObject jsonObject = trackerArray.getJSONObject(i);

                // Event names are upper-cased with the root locale before lookup in the event
                // map.
                final String trackType = jsonObject.getString("event").toUpperCase(Locale.ROOT);
                final ArrayList<String> links = new ArrayList<>();
                // A missing or malformed "links" is ignored here. If reading fails partway
                // through, the links read so far are kept and the "link" fallback is skipped.
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("links");
                    for(int k = 0; k < jsonArray.length(); k++){
                        String link = jsonArray.getString(k);
                        links.add(link);
                    }
                } catch (Exception e){}
                // "links" is optional; fall back to the single "link" value
                if(links.isEmpty()){
                    // getString throws when neither source gave a link, which ends the loop in the
                    // outer catch.
                    links.add(jsonObject.getString("link"));
                }

                // An event name that is absent from the map yields a null key, which HashMap
                // accepts. For [{"event":"start","links":["a","b"]},{"event":"end","link":"c"}],
                // the entries hold [a, b] and [c] under the keys found for START and END.
                resultTrackers.put(trackerTypesMap.get(trackType), new TrackerHash.Track(links));
            }

            Logger2.info("Tracker parser success.");
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.info("Tracker parser error: " + e.getMessage());
        }
        NskConfigurator configurator = configuration;
        // The configuration's globalParams and everestParams are bundled with the parsed trackers.
        return new TrackerHash(resultTrackers, configurator.globalParams, configurator.everestParams);
    }
}
