// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): PlayerAdapter.
// Base of the player adapters. It keeps the view's state flags (started, joined, paused,
// buffering, seeking) as the fire* events move them and logs each event; nothing is sent.
package com.npaw.analytics.video.player;

import android.util.Log;

import com.npaw.analytics.video.VideoAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The view's flags work as a small state machine: start must come first, join needs start, and
 * pause, buffer and seek need join. Each begin and end pair flips its flag with compareAndSet, so
 * a repeated event is dropped and logged only once. Stop, when started, clears the flags and calls
 * resetPlayhead, and dispose also clears them. Each metric getter returns null, -1, 1.0 or false
 * here, and the listener hooks are empty.
 */
public class PlayerAdapter<PlayerT> {
    private static final String TAG = "NPAW";

    /** Live view flags, changed by the fire* events. */
    public static class Flags {
        private final AtomicBoolean started = new AtomicBoolean(false);
        private final AtomicBoolean joined = new AtomicBoolean(false);
        private final AtomicBoolean paused = new AtomicBoolean(false);
        private final AtomicBoolean buffering = new AtomicBoolean(false);
        private final AtomicBoolean seeking = new AtomicBoolean(false);
        private final AtomicBoolean adBreakStarted = new AtomicBoolean(false);

        public AtomicBoolean isStarted() { return started; }
        public AtomicBoolean isJoined() { return joined; }
        public AtomicBoolean isPaused() { return paused; }
        public AtomicBoolean isBuffering() { return buffering; }
        public AtomicBoolean isSeeking() { return seeking; }
        public AtomicBoolean isAdBreakStarted() { return adBreakStarted; }

        void reset() {
            started.set(false);
            joined.set(false);
            paused.set(false);
            buffering.set(false);
            seeking.set(false);
        }
    }

    /** A read-only view of the flags. */
    public static class FlagsState {
        private final Flags flags;

        FlagsState(Flags flags) { this.flags = flags; }

        public boolean isStarted() { return flags.isStarted().get(); }
        public boolean isJoined() { return flags.isJoined().get(); }
        public boolean isPaused() { return flags.isPaused().get(); }
        public boolean isBuffering() { return flags.isBuffering().get(); }
        public boolean isSeeking() { return flags.isSeeking().get(); }
        public boolean isAdBreakStarted() { return flags.isAdBreakStarted().get(); }
    }

    private final String adapterId = UUID.randomUUID().toString();
    private final Flags flags = new Flags();
    private final FlagsState flagsState = new FlagsState(flags);
    private PlayerT player;
    private VideoAdapter videoAdapter;

    public PlayerAdapter(PlayerT player, Object unused) {
        this.player = player;
    }

    public PlayerAdapter(PlayerT player) {
        this(player, null);
    }

    public PlayerT getPlayer() { return player; }

    public void setPlayer(PlayerT player) {
        unregisterListeners();
        this.player = player;
        if (player != null) registerListeners();
    }

    public VideoAdapter getVideoAdapter() { return videoAdapter; }

    public void setVideoAdapter(VideoAdapter videoAdapter) { this.videoAdapter = videoAdapter; }

    public String getAdapterId() { return adapterId; }

    public Flags getFlags() { return flags; }

    public FlagsState getFlagsState() { return flagsState; }

    public void registerListeners() {}

    public void unregisterListeners() {}

    public void resetPlayhead() {}

    /** Called by the video adapter when the view is torn down. */
    public void dispose() {
        unregisterListeners();
        flags.reset();
    }

    private void log(String event, Map<String, String> params) {
        Log.d(TAG, "[" + adapterId + "] " + event + (params == null || params.isEmpty() ? "" : " " + params));
    }

    public void fireStart() { fireStart(new HashMap<>()); }

    public void fireStart(Map<String, String> params) {
        // A second fireStart while already started leaves the flag true and logs nothing.
        if (flags.isStarted().compareAndSet(false, true)) log("start", params);
    }

    public void fireJoin() { fireJoin(new HashMap<>()); }

    public void fireJoin(Map<String, String> params) {
        // A join before start is dropped, not kept for later, so it must be fired again after
        // fireStart.
        if (flags.isStarted().get() && flags.isJoined().compareAndSet(false, true)) log("join", params);
    }

    public void firePause() { firePause(new HashMap<>()); }

    public void firePause(Map<String, String> params) {
        if (flags.isJoined().get() && flags.isPaused().compareAndSet(false, true)) log("pause", params);
    }

    public void fireResume() { fireResume(new HashMap<>()); }

    public void fireResume(Map<String, String> params) {
        if (flags.isPaused().compareAndSet(true, false)) log("resume", params);
    }

    public void fireBufferBegin() { fireBufferBegin(false, new HashMap<>()); }

    public void fireBufferBegin(Boolean convertFromSeek, Map<String, String> params) {
        if (flags.isJoined().get() && flags.isBuffering().compareAndSet(false, true)) log("bufferBegin", params);
    }

    public void fireBufferEnd() { fireBufferEnd(new HashMap<>()); }

    public void fireBufferEnd(Map<String, String> params) {
        if (flags.isBuffering().compareAndSet(true, false)) log("bufferEnd", params);
    }

    public void fireSeekBegin() {
        if (flags.isJoined().get() && flags.isSeeking().compareAndSet(false, true)) log("seekBegin", null);
    }

    public void fireSeekEnd() {
        if (flags.isSeeking().compareAndSet(true, false)) log("seekEnd", null);
    }

    public void fireEvent(String eventName) { log("event " + eventName, null); }

    public void fireEvent(String eventName, Map<String, String> dimensions, Map<String, Double> values, Map<String, String> topLevelDimensions, boolean hasEndDatetime) {
        log("event " + eventName, dimensions);
    }

    public void fireError(String code, String msg, String errorMetadata) {
        fireError(code, msg, errorMetadata, null);
    }

    public void fireError(String code, String msg, String errorMetadata, Exception exception) {
        Map<String, String> params = new HashMap<>();
        if (code != null) params.put("errorCode", code);
        if (msg != null) params.put("errorMsg", msg);
        if (errorMetadata != null) params.put("errorMetadata", errorMetadata);
        fireError(params);
    }

    public void fireError(Map<String, String> params) { log("error", params); }

    public void fireFatalError(String code, String msg, String errorMetadata) {
        fireError(code, msg, errorMetadata, null);
        fireStop();
    }

    public void fireStop() { fireStop(new HashMap<>()); }

    public void fireStop(Map<String, String> params) {
        if (flags.isStarted().get()) {
            log("stop", params);
            // Clearing the flags here lets the next fireStart set started and log again.
            flags.reset();
            resetPlayhead();
        }
    }

    public void fireStopAfterAdBreakStop() { fireStop(); }

    public boolean isPlayingAd() { return flags.isAdBreakStarted().get(); }

    public boolean isCustomAdManagementEnabled() { return false; }

    public boolean allAdsCompleted() { return true; }

    public boolean isLive() { return false; }

    public Double getPlayhead() { return null; }

    public Double getDuration() { return null; }

    public Double getPlayRate() { return 1.0; }

    public Double getFramesPerSecond() { return null; }

    public Double getLatency() { return null; }

    public Integer getDroppedFrames() { return null; }

    public long getBitrate() { return -1L; }

    public long getThroughput() { return -1L; }

    public Long getTotalBytes() { return null; }

    public String getRendition() { return null; }

    public String getResource() { return null; }

    public String getAdResource() { return null; }

    public String getTitle() { return null; }

    public String getAudioCodec() { return null; }

    public String getVideoCodec() { return null; }

    public String getPlayerName() { return null; }

    public String getPlayerVersion() { return null; }

    public String getAdapterVersion() { return null; }
}
