/*
 * Watches media loads of the pod's ExoPlayer and reacts only to HTTP responses with a 4xx code. It
 * maps the event's window index to the ad at the same position in the owner's adItems list, logs
 * the code, position and URL, and, for a load that was not canceled, stores that ad and index in
 * the owner's failedAd and failedIndex. AdPodPlayerListener.onPlayerError later reads and clears
 * those two fields to report which ad failed.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adpods;

import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;

import java.io.IOException;
import java.util.ArrayList;

import valvovia.DebugLog;

/**
 * AnalyticsListener: логирует HTTP 4xx ошибки загрузки во время playback
 * и запоминает ad, на котором они случились.
 */
public final class AdPodLoadErrorListener implements AnalyticsListener {

    public final AdPodsPlayer owner;

    public AdPodLoadErrorListener(AdPodsPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadError(
            EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            IOException exception,
            boolean wasCanceled
    ) {
        ArrayList adItems = owner.adItems;
        if (exception instanceof InvalidResponseCodeException) {
            int responseCode = ((InvalidResponseCodeException) exception).responseCode;
            if (responseCode >= 400 && responseCode < 500) {
                int windowIndex = eventTime.windowIndex;
                // An index outside the list, for example window 3 when adItems holds two ads,
                // gives a null ad, which is logged as "?" and never stored.
                AdMediaInfo ad = (windowIndex >= 0 && windowIndex < adItems.size())
                        ? (AdMediaInfo) adItems.get(windowIndex)
                        : null;
                DebugLog.appendAndLog(
                        new StringBuilder("### AdPodsExoPlayer onLoadError HTTP ").append(responseCode)
                                .append(" ad=").append(windowIndex).append("/").append(adItems.size())
                                .append(" wasCanceled=").append(wasCanceled)
                                .append(" url=").append(ad != null ? ad.getUrl() : "?")
                                .append(", "),
                        owner.podId);

                // Canceled loads are only logged, so a cancel never marks an ad as failed.
                if (!wasCanceled && ad != null) {
                    owner.failedAd = ad;
                    owner.failedIndex = windowIndex;
                }
            }
        }
    }
}
