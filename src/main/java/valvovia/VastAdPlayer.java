/*
 * Configuration for a VAST ad player, filled in once by its constructor. The constructor resolves
 * defaulted parameters from two bit masks. It also fixes the rest: no media files, the types in
 * the order VPAID, VIDEO, MRAID, a loading state, the inline format, a new session id, and 10000
 * for max bitrate and both buffer limits. Only loadingState and onClick are non-final.
 */
package valvovia;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VastAdPlayer implements GestureSource, AdConfig, AdSettingsHolder {
    public final RequestQueue config;
    public final ActionLauncher creativeData;
    public final EventChannel secondaryEventSink;
    public final ActionLauncher eventSink;
    public final Function0 onReady;
    public final Function0 onError;
    public final MediaFile[] mediaFiles;
    public final MediaFileType[] adTypes;
    public LoadState loadingState;
    public final AdFormat adFormat;
    public final Function1 onSuccess;
    public final Function1 onStateChanged;
    public final HttpClientSettings tracker;
    public final boolean fullscreen;
    public final boolean showControls;
    public final boolean autoPlay;
    public Function1 onClick;
    public final Function0 onClose;
    public final Map headers;
    public final Map params;
    public final boolean debugEnabled;
    public final String sessionId;
    public final CreativeQuality metadata;
    public final Integer bitrate;
    public final List trackingEvents;
    public final PlayerObserver observer;
    public final boolean finished;
    public final int maxBitrate;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final String adId;
    public final String placementId;

    // Bits of defaultsMask and defaultsMask2 select the default value of the matching parameter.
    public VastAdPlayer(RequestQueue requestQueue, ActionLauncher actionLauncher, EventChannel eventChannel, ActionLauncher eventSink, Function0 onReady, Function0 onError, Function1 onSuccess, HttpClientSettings tracker, boolean fullscreen, boolean showControls, boolean autoPlay, Function1 onClick, Function0 onClose, LinkedHashMap headers, LinkedHashMap params, boolean debugEnabled, CreativeQuality metadata, Integer bitrate, List trackingEvents, PlayerObserver observer, String adId, String placementId, int defaultsMask, int defaultsMask2) {
        MediaFile[] files = new MediaFile[0];
        MediaFileType[] types = new MediaFileType[3];
        types[0] = MediaFileType.VPAID;
        MediaFileType video = MediaFileType.VIDEO;
        boolean autoPlayValue = true;
        types[1] = video;
        types[2] = MediaFileType.MRAID;
        LoadState loading = LoadState.loading;
        AdFormat inline = AdFormat.inline;
        Function1 onSuccessValue;
        // Bit 0x800 replaces onSuccess with a new io.sentry.android.replay.o built from 14 and
        // onError.
        if ((defaultsMask & 0x800) != 0) {
            onSuccessValue = new io.sentry.android.replay.o(14, onError);
        } else {
            onSuccessValue = onSuccess;
        }
        SemanticsMapper stateMapper = SemanticsMapper.DEFAULT;
        // Bit 0x8000 replaces tracker with a new HttpClientSettings.
        HttpClientSettings trackerValue = (0x8000 & defaultsMask) != 0 ? new HttpClientSettings() : tracker;
        // autoPlayValue starts true and stays true when bit 0x40000 is set; otherwise the passed
        // autoPlay is used.
        if ((0x40000 & defaultsMask) == 0) {
            autoPlayValue = autoPlay;
        }
        // Each instance gets a new id from StringBuilderUtils.newId().
        String id = StringBuilderUtils.newId();
        CreativeQuality metadataValue;
        Integer bitrateValue;
        // Bit 0x2000000 replaces metadata with a CreativeQuality of three nulls. Bitrate is
        // decided only by bit 0x4000000: clear keeps the argument and set gives null. For example,
        // mask 0x6000000 gives the empty CreativeQuality and a null bitrate.
        if ((defaultsMask & 0x2000000) != 0) {
            bitrateValue = null;
            metadataValue = new CreativeQuality(null, null, null);
        } else {
            bitrateValue = null;
            metadataValue = metadata;
        }
        if ((defaultsMask & 0x4000000) == 0) {
            bitrateValue = bitrate;
        }
        List events;
        // Bit 0x8000000 replaces trackingEvents with EmptyLists.EMPTY_LIST.
        if ((defaultsMask & 0x8000000) != 0) {
            events = EmptyLists.EMPTY_LIST;
        } else {
            events = trackingEvents;
        }
        // These calls throw NullPointerException on null. For onSuccessValue and events this
        // rejects a null argument whenever the matching default bit is clear.
        loading.getClass();
        inline.getClass();
        onSuccessValue.getClass();
        events.getClass();
        // Each of these bits defaults its field to false or null. For example, defaultsMask
        // 0x30000 makes both fullscreen and showControls false whatever was passed.
        boolean fullscreenValue = (0x10000 & defaultsMask) != 0 ? false : fullscreen;
        boolean showControlsValue = (0x20000 & defaultsMask) != 0 ? false : showControls;
        Function1 onClickValue = (0x80000 & defaultsMask) != 0 ? null : onClick;
        Function0 onCloseValue = (defaultsMask & 0x100000) != 0 ? null : onClose;
        LinkedHashMap headersValue = (defaultsMask & 0x200000) != 0 ? null : headers;
        LinkedHashMap paramsValue = (defaultsMask & 0x400000) != 0 ? null : params;
        boolean debugValue = (defaultsMask & 0x800000) != 0 ? false : debugEnabled;
        PlayerObserver observerValue = (defaultsMask & 0x10000000) != 0 ? null : observer;
        // defaultsMask2 covers the last parameters: bit 2 sets adId to null and bit 4 sets
        // placementId to null; bit 1 is never read.
        String adIdValue = (defaultsMask2 & 2) != 0 ? null : adId;
        String placementIdValue = (defaultsMask2 & 4) != 0 ? null : placementId;
        this.config = requestQueue;
        this.creativeData = actionLauncher;
        this.secondaryEventSink = eventChannel;
        this.eventSink = eventSink;
        this.onReady = onReady;
        this.onError = onError;
        this.mediaFiles = files;
        this.adTypes = types;
        this.loadingState = loading;
        this.adFormat = inline;
        this.onSuccess = onSuccessValue;
        // onStateChanged is always SemanticsMapper.DEFAULT, whatever the arguments.
        this.onStateChanged = stateMapper;
        this.tracker = trackerValue;
        this.fullscreen = fullscreenValue;
        this.showControls = showControlsValue;
        this.autoPlay = autoPlayValue;
        this.onClick = onClickValue;
        this.onClose = onCloseValue;
        this.headers = headersValue;
        this.params = paramsValue;
        this.debugEnabled = debugValue;
        this.sessionId = id;
        this.metadata = metadataValue;
        this.bitrate = bitrateValue;
        this.trackingEvents = events;
        this.observer = observerValue;
        this.finished = false;
        this.maxBitrate = 10000;
        this.minBufferMs = 10000;
        this.maxBufferMs = 10000;
        this.adId = adIdValue;
        this.placementId = placementIdValue;
    }
}
