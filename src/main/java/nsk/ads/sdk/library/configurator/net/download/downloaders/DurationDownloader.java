/*
 * Parses a duration reply and applies it to the midroll schedule of the MidrollAdsManager held in
 * callback. A positive duration is set on the earliest queued cue of that manager's manifest
 * manager, which then reschedules the cue. A zero or missing duration makes the manifest manager
 * request the next cue instead. Transport, HTTP and parsing failures all go to
 * callback.onDurationFailure when a callback is set. After a parsed reply, the callback is cleared
 * from the shared downloader in NskConfigurator, so a registration there serves one parsed reply.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import java.util.List;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.MidrollManifestManager;
import nsk.ads.sdk.library.adsmanagment.data.cue.CueStorage;
import nsk.ads.sdk.library.adsmanagment.data.cue.DateRangeCue;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.DurationData;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;
import nsk.ads.sdk.library.configurator.utils.Logger2;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

public final class DurationDownloader extends BaseDownloader {

    /**
     * The caller sets this before the request. While it is null, every outcome is only logged and
     * no cue is touched.
     */
    public MidrollAdsManager callback;

    public DurationDownloader(OkHttpClient client) {
        super(client);
    }

    @Override
    public void onUnexpectedResponse(Call call, String errorMsg) {
        Logger2.debug("DurationData call error: " + errorMsg);
        if (callback != null) {
            callback.onDurationFailure(errorMsg);
        }
    }

    @Override
    public void onFailure(Exception e) {
        Logger2.debug("DurationData error: " + e.getMessage());
        if (callback != null) {
            callback.onDurationFailure(e.getMessage());
        }
    }

    @Override
    public void onCallFailure(Call call, Exception e) {
        Logger2.debug("DurationData call error: " + e.getMessage());
        if (callback != null) {
            callback.onDurationFailure(e.getMessage());
        }
    }

    @Override
    public void onSuccess(String content) {
        DurationData durationData = null;

        try {
            JSONObject json = new JSONObject(content);

            // optInt yields 0 when "duration" is missing or not numeric, so such a reply takes the
            // requestNextCue branch. A value of 30 becomes 30000 here.
            long duration = json.optInt("duration") * 1000L;
            // optLong gives 0 when "blockId" is absent, so the reply is still accepted without it.
            long blockId = json.optLong("blockId");
            // getString throws when "onAir" is absent. The response then counts as unparsed and
            // the callback is notified of the failure but not detached.
            String onAir = json.getString("onAir");

            durationData = new DurationData(duration, blockId, onAir);
        } catch (Exception e) {
            // Parse failures are reported here, and durationData stays null, so the block below
            // only logs "ERROR".
            e.printStackTrace();
            Logger2.info("DurationData parser error: " + e.getMessage());
            if (callback != null) {
                callback.onDurationFailure(e.getMessage());
            }
        }

        if (durationData != null) {
            Logger2.debug("DurationData response parsed: " + durationData);
            if (callback != null) {
                MidrollManifestManager manifestManager = callback.manifestManager;
                // Only a strictly positive duration reschedules a cue. Zero, including a missing
                // field, moves on to the next cue.
                if (durationData.getDuration() > 0L) {
                    long duration = durationData.getDuration();
                    CueStorage cueStorage = manifestManager.cueStorage;
                    // The first element is the earliest added cue. A null or empty storage applies
                    // nothing.
                    if (cueStorage != null && !cueStorage.cues.isEmpty()) {
                        // Apply the received duration to the first queued cue
                        List<DateRangeCue> cues = cueStorage.cues;
                        DateRangeCue firstCue;
                        if (cues.isEmpty()) {
                            firstCue = null;
                        } else {
                            firstCue = cues.get(0);
                        }
                        if (firstCue != null) {
                            // scheduleCue receives the first cue with the received duration
                            // applied, together with true.
                            manifestManager.scheduleCue(firstCue.withDuration(duration), true);
                        }
                    }
                } else {
                    manifestManager.requestNextCue();
                }
                // Compares against the callback held by the shared downloader in NskConfigurator,
                // so a different manager registered there stays attached.
                DurationDownloader durationDownloader = NskConfigurator.durationDownloader;
                if (durationDownloader.callback == callback) {
                    Logger2.debug("DurationData Interface removed");
                    durationDownloader.callback = null;
                }
            }
        } else {
            Logger2.debug("DurationData ERROR");
        }
    }

}
