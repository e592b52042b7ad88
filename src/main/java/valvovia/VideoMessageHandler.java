/*
 * Drives a video ad player from ad SDK JavaScript messages and keeps the media created for each
 * message channel in mediaInfos. A load message creates and records media for its channel. Later
 * messages on that channel play, resume or stop that media, and a stop also drops the entry. The
 * constructor registers a tracking listener on the player and points that listener back at this
 * handler.
 */
package valvovia;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgChannel;
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage$MsgType;
import com.google.ads.interactivemedia.v3.impl.data.zzbu;
import com.google.ads.interactivemedia.v3.impl.data.zzd;
import com.google.ads.interactivemedia.v3.internal.zzqk;

public final class VideoMessageHandler implements MessageListener {
    public final AdsLoaderSession session;
    public final ResultHolder2 eventSink;
    public final VideoAdPlayer player;
    public final zzqk mediaInfos = new zzqk();
    public final String sessionId;
    public final TrackingListener tracker;

    public VideoMessageHandler(String sessionId, AdsLoaderSession adsLoaderSession, ResultHolder2 resultHolder2, AdSession2 adSession2) {
        this.player = (VideoAdPlayer) adSession2.third;
        this.eventSink = resultHolder2;
        this.session = adsLoaderSession;
        this.sessionId = sessionId;
        TrackingListener trackingEmitter = new TrackingListener();
        this.tracker = trackingEmitter;
        trackingEmitter.owner = this;
        this.player.addCallback(trackingEmitter);
    }

    @Override
    public final void handleMessage(JsMessage jsMessage) {
        JavaScriptMessage$MsgChannel channel = jsMessage.channel;
        JavaScriptMessage$MsgType type = jsMessage.type;
        zzbu data = (zzbu) jsMessage.data;
        zzqk mediaInfos = this.mediaInfos;
        // This lookup happens before dispatch, so it is null for a channel with no recorded media,
        // and that null is passed on to the player.
        AdMedia current = (AdMedia) mediaInfos.get(channel);
        // message types are matched by their enum ordinal
        int ordinal = type.ordinal();
        VideoAdPlayer videoAdPlayer = this.player;
        if (ordinal == 34 || ordinal == 75) {
            // Either of these two types stops the media and removes the channel's entry, so later
            // messages on that channel find nothing.
            videoAdPlayer.stopAd(current);
            mediaInfos.remove(channel);
            return;
        }
        if (ordinal != 45) {
            if (ordinal == 55) {
                videoAdPlayer.playAd(current);
                return;
            } else if (ordinal == 56) {
                videoAdPlayer.resumeAd(current);
                this.tracker.active = true;
                return;
            } else {
                return;
            }
        }
        // A load without data or a video URL sends a load error event through the event sink and
        // loads nothing.
        if (data == null || data.videoUrl == null) {
            this.eventSink.dispatchEvent(new AdErrorEvent(4, new AdError(AdErrorType.LOAD, AdErrorCode.INTERNAL_ERROR, "Load message must contain video url.")));
            return;
        }
        // The tracker is switched on before the new media is recorded and loaded.
        this.tracker.active = true;
        AdMedia media = new AdMedia(data.videoUrl);
        zzd adPodInfo = data.adPodInfo;
        mediaInfos.d(channel, media);
        videoAdPlayer.loadAd(media, adPodInfo);
    }
}
