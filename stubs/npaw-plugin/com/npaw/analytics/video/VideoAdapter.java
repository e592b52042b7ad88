// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): VideoAdapter.
// One analysed video view: its options, its player adapter and optional ad adapter.
package com.npaw.analytics.video;

import com.npaw.analytics.video.ads.AdAdapter;
import com.npaw.analytics.video.player.PlayerAdapter;
import com.npaw.core.options.AnalyticsOptions;

public class VideoAdapter {
    private final AnalyticsOptions analyticsOptions;
    private VideoOptions options;
    private PlayerAdapter<?> playerAdapter;
    private AdAdapter<?> adAdapter;

    VideoAdapter(AnalyticsOptions analyticsOptions, VideoOptions options) {
        this.analyticsOptions = analyticsOptions;
        this.options = options != null ? options : new VideoOptions();
    }

    public AnalyticsOptions getAnalyticsOptions() { return analyticsOptions; }

    /** The name this view is kept under; one adapter at a time, so always "default". */
    public String getIdentifier() { return "default"; }

    private final java.util.List<WillSendRequestListener> willSendRequestListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Nothing is sent, so the listeners are kept but never called. */
    public void addOnWillSendRequestListener(WillSendRequestListener listener) { willSendRequestListeners.add(listener); }

    public void removeOnWillSendRequestListener(WillSendRequestListener listener) { willSendRequestListeners.remove(listener); }

    public VideoOptions getOptions() { return options; }

    public void setOptions(VideoOptions options) { this.options = options; }

    public PlayerAdapter<?> getPlayerAdapter() { return playerAdapter; }

    public void setPlayerAdapter(PlayerAdapter<?> adapter) {
        if (playerAdapter != null) playerAdapter.dispose();
        playerAdapter = adapter;
        if (adapter != null) adapter.setVideoAdapter(this);
    }

    public AdAdapter<?> getAdAdapter() { return adAdapter; }

    public void setAdAdapter(AdAdapter<?> adapter) {
        adAdapter = adapter;
        if (adapter != null) adapter.setVideoAdapter(this);
    }

    public PlayerAdapter.FlagsState getFlagsState() {
        return playerAdapter != null ? playerAdapter.getFlagsState() : null;
    }

    /** Live when the options say so, else as the player adapter reports. */
    public boolean isLive() {
        Boolean live = options.getLive();
        if (live != null) return live;
        return playerAdapter != null && playerAdapter.isLive();
    }

    /** Stops the view if it is running and lets go of the adapters. */
    public void destroy() {
        if (playerAdapter != null) {
            playerAdapter.fireStop();
            playerAdapter.dispose();
            playerAdapter.setVideoAdapter(null);
            playerAdapter = null;
        }
        if (adAdapter != null) {
            adAdapter.dispose();
            adAdapter.setVideoAdapter(null);
            adAdapter = null;
        }
    }

    public static class Builder {
        private final AnalyticsOptions analyticsOptions;
        private VideoOptions options;
        private PlayerAdapter<?> playerAdapter;
        private AdAdapter<?> adAdapter;

        public Builder(AnalyticsOptions analyticsOptions) { this.analyticsOptions = analyticsOptions; }

        public Builder setOptions(VideoOptions options) { this.options = options; return this; }

        public Builder setPlayerAdapter(PlayerAdapter<?> adapter) { this.playerAdapter = adapter; return this; }

        public Builder setAdAdapter(AdAdapter<?> adapter) { this.adAdapter = adapter; return this; }

        public VideoAdapter build() {
            VideoAdapter videoAdapter = new VideoAdapter(analyticsOptions, options);
            videoAdapter.setPlayerAdapter(playerAdapter);
            videoAdapter.setAdAdapter(adAdapter);
            return videoAdapter;
        }
    }
}
