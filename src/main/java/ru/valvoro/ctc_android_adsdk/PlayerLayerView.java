/*
 * Wraps an inflated media3 PlayerView in a FrameLayout, builds a fresh ExoPlayer for each loaded
 * URL, and turns player callbacks and positions into PlayerState values for one delegate. The
 * player stays null until load() runs, and every use of it is null-guarded, so earlier calls only
 * touch flags or return defaults. State changes go through setState, which notifies the listener
 * only on a transition, while onPlayerError notifies on every error. updateState compares the
 * current content position with lastContentPosition to tell progress from buffering, and at the
 * end of media it tests the point handlers against the duration.
 */
package ru.valvoro.ctc_android_adsdk;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.ui.PlayerView;

import com.belroro.R;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

import valvovia.PointHandler;

/**
 * Hosts a media3 PlayerView, listens to its own player and reports PlayerState changes to the
 * listener.
 */
public final class PlayerLayerView extends FrameLayout implements Player.Listener {

    public static final int STABILITY = 0;
    public boolean playing;
    public MediaSource nextMedia;
    /**
     * Content position in milliseconds recorded by the last updateState call; it starts at 0 and
     * load does not reset it.
     */
    public long lastContentPosition;
    public ExoPlayer player;
    public PlayerLayerViewDelegate listener;
    public PlayerState state;
    /**
     * Raw list of PointHandler objects; updateState casts each element, so any other type fails
     * there with ClassCastException.
     */
    public ArrayList pointsHandlers;
    public final PlayerView playerView;
    /**
     * Job of the current state polling; load cancels it so the previous poll is stopped before a
     * new one starts.
     */
    public Job loadJob;

    public PlayerLayerView(Context context, AttributeSet attributeSet) {
        // Passes 4, whose bit 2 is clear (4 & 2 = 0), so the given attributes reach the
        // superclass.
        this(context, attributeSet, 4);
    }

    public PlayerLayerView(Context context, AttributeSet attributeSet, int defaultsMask) {
        // Bit 2 of defaultsMask drops the attribute set: 6 & 2 = 2 gives null, and 4 & 2 = 0 keeps
        // it; the default style attribute is 0 in every case.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.view_player_layer_v, this, true);
        View view = findViewById(R.id.playerViewV);
        // Dereferencing the result makes a layout without playerViewV fail here with
        // NullPointerException rather than on first use.
        view.getClass();
        PlayerView playerView = (PlayerView) view;
        this.playerView = playerView;
        setFocusable(false);
        this.state = PlayerState.NotSetURL;
        this.pointsHandlers = new ArrayList();
    }

    public PlayerLayerView(Context context) {
        this(context, null, 6);
    }

    /**
     * Stops playback through playWhenReady rather than stop(), so the media stays prepared; the
     * playing flag is cleared even when no player exists.
     */
    public final void pause() {
        ExoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
        }
        this.setPlaying(false);
    }

    /**
     * Each call builds a new player and attaches it to the view before any media is set. The
     * sources are made from the given data source factory.
     */
    public final void load(String videoURL, boolean customRenderers, DataSource.Factory sourceProvider) {
        // The old poll is cancelled first so that it stops before the player it watches is
        // released below.
        if (this.loadJob != null) {
            this.loadJob.cancel(null);
        }
        if (this.player != null) {
            // The listener is removed before release so that the old player no longer reports to
            // this view.
            this.player.removeListener(this);
            this.player.release();
        }
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.getContext());
        if (customRenderers) {
            // With customRenderers, extension decoders are preferred over platform ones, and a
            // decoder that fails to initialise may fall back to another.
            DefaultRenderersFactory renderOptions = new DefaultRenderersFactory(this.getContext().getApplicationContext());
            renderOptions.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
            renderOptions.setEnableDecoderFallback(true);
            builder.setRenderersFactory(renderOptions);
        }
        // The same data source factory backs both the player's own media source factory and the
        // source built below for videoURL.
        builder.setMediaSourceFactory(new DefaultMediaSourceFactory(sourceProvider));
        ExoPlayer newPlayer = builder.build();
        newPlayer.addListener(this);
        this.playerView.setPlayer(newPlayer);
        this.playerView.setResizeMode(0);
        // The polling receives newPlayer directly because this.player is assigned only on the next
        // line; it starts on the main looper after this call returns.
        this.loadJob = PlayerLayerStatePollingKt.pollPlayerLayerState(this, newPlayer);
        this.player = newPlayer;
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoURL));
        MediaSource source = new DefaultMediaSourceFactory(sourceProvider).createMediaSource(mediaItem);
        this.setNextMedia(source);
        MediaSource mediaSource = this.nextMedia;
        // If no source was produced, the listener is told Error and the new player is left without
        // media.
        if (mediaSource == null) {
            PlayerLayerViewDelegate listener = this.listener;
            if (listener != null) {
                listener.onStateChanged(this, PlayerState.Error);
            }
            return;
        } else {
            ExoPlayer sourcePlayer = this.player;
            if (sourcePlayer != null) {
                sourcePlayer.setMediaSource(mediaSource);
            }
            ExoPlayer preparePlayer = this.player;
            if (preparePlayer != null) {
                // prepare() starts loading; later state changes arrive through
                // onPlayerStateChanged and the poll.
                preparePlayer.prepare();
                return;
            }
        }
        return;
    }

    /**
     * Derives a state from progress: a position beyond lastContentPosition means BufferFinished,
     * no progress with a player error means Error, and otherwise Buffering; for example, last 5000
     * ms and now 5200 ms gives BufferFinished, while 5000 ms again with no error gives Buffering.
     */
    public final void updateState() {
        ExoPlayer currentPlayer = this.player;
        long contentCurrentPos = currentPlayer != null ? currentPlayer.getContentPosition() : 0L;
        PlayerState bufferFinishedState = contentCurrentPos > this.lastContentPosition ? PlayerState.BufferFinished : (this.player != null ? this.player.getPlayerError() : null) != null ? PlayerState.Error : PlayerState.Buffering;
        // While the player is in STATE_ENDED the derived state is skipped, and the end branch
        // below sets the state instead.
        if (currentPlayer == null || currentPlayer.getPlaybackState() != Player.STATE_ENDED) {
            this.setState(bufferFinishedState);
        }
        ExoPlayer positionPlayer = this.player;
        // The stored position is the baseline for the next call's comparison.
        this.lastContentPosition = positionPlayer != null ? positionPlayer.getContentPosition() : 0L;
        ExoPlayer statePlayer = this.player;
        if (statePlayer != null && statePlayer.getPlaybackState() == Player.STATE_ENDED) {
            PlayerState currentState = this.state;
            PlayerState playedToTheEnd = PlayerState.PlayedToTheEnd;
            // Point handlers are checked only on the first pass through the ended state, before
            // the state becomes PlayedToTheEnd.
            if (currentState != playedToTheEnd) {
                if (this.listener != null) {
                    ExoPlayer endPositionPlayer = this.player;
                    if (endPositionPlayer != null) {
                        endPositionPlayer.getContentPosition();
                    }
                    ExoPlayer endDurationPlayer = this.player;
                    if (endDurationPlayer != null) {
                        endDurationPlayer.getContentDuration();
                    }
                }
                Iterable handlers = this.pointsHandlers;
                ArrayList reached = new ArrayList();

                for (Object handler : handlers) {
                    PointHandler pointHandler = (PointHandler) handler;
                    ExoPlayer durationPlayer = this.player;
                    // Each handler is matched against the content duration in whole seconds; for
                    // example, 30500 ms gives 30, and with no player the value is 0.
                    long duration = durationPlayer != null ? durationPlayer.getContentDuration() : 0L;
                    if (pointHandler.matches(duration / 1000)) {
                        reached.add(handler);
                    }
                }
            }
            this.setState(playedToTheEnd);
            // Ending also clears the playing flag, and setPlaying does not report that change to
            // the listener.
            this.setPlaying(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlayerLayerViewDelegate listener = this.listener;
        if (listener != null) {
            listener.onAttached(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlayerLayerViewDelegate listener = this.listener;
        if (listener != null) {
            listener.onDetached(this);
        }
    }

    /**
     * Returns the content duration in milliseconds widened to double, or 0 when no player is
     * loaded.
     */
    public final double getDuration() {
        ExoPlayer videoPlayer = this.player;
        return videoPlayer != null ? videoPlayer.getContentDuration() : 0;
    }

    public final long getLastContentPosition() {
        return this.lastContentPosition;
    }

    public final PlayerLayerViewDelegate getListener() {
        return this.listener;
    }

    /**
     * Returns the field itself, so changes made through the returned list are seen by updateState.
     */
    public final ArrayList<PointHandler> getPointsHandlers() {
        return this.pointsHandlers;
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // The playing flag follows loading inversely: it is false while the player loads and true
        // once it stops, whatever playWhenReady is.
        this.setPlaying(!isLoading);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Assigns state directly instead of through setState, so the listener hears every error,
        // even a repeated one.
        PlayerState state = PlayerState.Error;
        this.state = state;
        PlayerLayerViewDelegate listener = this.listener;
        if (listener != null) {
            listener.onStateChanged(this, state);
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        // Maps media3's buffering, ready and ended states to layer states; any other value leaves
        // the state unchanged.
        if (state != Player.STATE_BUFFERING) {
            if (state != Player.STATE_READY) {
                if (state != Player.STATE_ENDED) {
                    return;
                }
                this.setState(PlayerState.PlayedToTheEnd);
                return;
            }
            this.setState(PlayerState.ReadyToPlay);
            return;
        }
        this.setState(PlayerState.Buffering);
    }

    private final void setNextMedia(MediaSource media) {
        this.nextMedia = media;
    }

    public final void setLastContentPosition(long position) {
        this.lastContentPosition = position;
    }

    public final void setListener(PlayerLayerViewDelegate listener) {
        this.listener = listener;
    }

    public final void setPlaying(boolean playing) {
        // Only stores the flag; no listener is notified of playing changes.
        if (this.playing != playing) {
            this.playing = playing;
        }
    }

    public final void setPointsHandlers(ArrayList<PointHandler> collection) {
        // Replaces the list reference; the handlers are next consulted when updateState sees the
        // ended state.
        this.pointsHandlers = collection;
    }

    private final void setState(PlayerState state) {
        // The listener fires only on an actual transition.
        if (this.state != state) {
            this.state = state;
            PlayerLayerViewDelegate listener = this.listener;
            if (listener != null) {
                listener.onStateChanged(this, state);
            }
        }
    }
}
