/*
 * Parses a duration response and applies it to the midroll ads manager it holds. A positive
 * duration reschedules the first stored cue with that length, while a zero duration asks for the
 * next cue. After a parsed response, it detaches from that manager and, if the shared duration
 * downloader still targets it, clears that callback too. Every failure path logs and forwards the
 * message to onDurationFailure but keeps the manager.
 */
package nsk.ads.sdk.library.configurator.net.download.downloaders;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.MidrollAdsManager;
import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.manifest.MidrollManifestManager;
import nsk.ads.sdk.library.adsmanagment.data.cue.DateRangeCue;
import nsk.ads.sdk.library.common.logs.NLog;
import nsk.ads.sdk.library.configurator.NskConfigurator;
import nsk.ads.sdk.library.configurator.data.DurationData;
import nsk.ads.sdk.library.configurator.net.download.downloaders.parent.BaseDownloader;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class DurationRequester extends BaseDownloader {
	/**
	 * Cleared after a parsed response, so a later response through this requester is ignored.
	 * Failures leave it set.
	 */
	public MidrollAdsManager adsManager;

	public DurationRequester(OkHttpClient client) {
		super(client);
	}

	@Override
	public final void onSuccess(String response) {
		DurationData durationData = null;
		try {
			JSONObject jo = new JSONObject(response);
			// Duration arrives in seconds through optInt, which is 0 when the field is absent or
			// not numeric, and becomes milliseconds: 30 becomes 30000. The 1000L factor keeps the
			// product long, so large second counts don't overflow int.
			long duration = jo.optInt("duration") * 1000L;
			long blockId = jo.optLong("blockId");
			// getString throws when onAir is missing, which leaves durationData null and takes the
			// error branch; a missing duration or blockId only defaults to 0.
			String onAir = jo.getString("onAir");

			durationData = new DurationData(duration, blockId, onAir);
		} catch (Exception e) {
			e.printStackTrace();
			NLog.info("DurationData parser error: " + e.getMessage());
		}

		if (durationData != null) {
			NLog.debug("DurationData response parsed: " + durationData);
			if (adsManager != null) {
				if (durationData.getDuration() > 0) {
					MidrollManifestManager manifestManager = adsManager.manifestManager;
					long duration = durationData.getDuration();
					// Rebuild the first cue with the received duration
					if (manifestManager.cueStorage != null && !manifestManager.cueStorage.cues.isEmpty()) {
						DateRangeCue first = manifestManager.cueStorage.cues.get(0);
						if (first != null) {
							manifestManager.scheduleCue(first.withDuration(duration), true);
						}
					}
				} else {
					// A non-positive duration, such as 0 from a missing field, skips to the next
					// cue instead.
					adsManager.manifestManager.requestNextCue();
				}
				// This requester drops its manager; the shared requester is detached only if it
				// still points to this manager, so a manager attached meanwhile is kept.
				DurationDownloader requester = NskConfigurator.durationDownloader;
				if (requester.callback == adsManager) {
					NLog.debug("DurationData Interface removed");
					requester.callback = null;
				}
				adsManager = null;
			}
		} else {
			NLog.debug("DurationData ERROR");
		}
	}

	@Override
	public final void onFailure(Exception e) {
		NLog.debug("DurationData error: " + e.getMessage());
		// The manager is kept here, so a later response through this requester can still reach it.
		if (adsManager != null) {
			adsManager.onDurationFailure(e.getMessage());
		}
	}

	@Override
	public final void onCallFailure(Call call, Exception e) {
		NLog.debug("DurationData call error: " + e.getMessage());
		if (adsManager != null) {
			adsManager.onDurationFailure(e.getMessage());
		}
	}

	@Override
	public final void onUnexpectedResponse(Call call, String message) {
		NLog.debug("DurationData call error: " + message);
		if (adsManager != null) {
			adsManager.onDurationFailure(message);
		}
	}

}
