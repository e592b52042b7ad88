package ru.valvoro.ctc_android_adsdk;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.common.PlaybackException;
import androidx.media3.ui.PlayerView;

import com.belroro.R;

import java.util.ArrayList;

import valvovia.AdJob;
import valvovia.CoroutineLauncher2;
import valvovia.DataSourceProvider;
import valvovia.DispatcherRegistry;
import valvovia.DownloadPlanBlock;
import valvovia.MainDispatcherHolder;
import valvovia.MediaItemRecord;
import valvovia.PlayableSource;
import valvovia.PlayerBuilder;
import valvovia.PlayerEventListener2;
import valvovia.PlayerLayerState;
import valvovia.PlayerRenderOptions;
import valvovia.PointHandler;
import valvovia.ScopeFactory;
import valvovia.SizeSpec4;
import valvovia.SourceFactory;
import valvovia.StateListener;
import valvovia.StatePresenter;
import valvovia.TaskDispatcher;
import valvovia.VideoPlayer;
import valvovia.WorkerState;

/**
 * Hosts a media3 PlayerView, listens to its own player and reports PlayerLayerState changes to the
 * listener.
 */
public final class PlayerLayerView extends FrameLayout implements PlayerEventListener2 {

    public static final int STABILITY = 0;
    public boolean playing;
    public PlayableSource nextMedia;
    public long lastContentPosition;
    public VideoPlayer player;
    public StateListener listener;
    public PlayerLayerState state;
    public ArrayList pointsHandlers;
    public final PlayerView playerView;
    public AdJob loadJob;

    public PlayerLayerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public PlayerLayerView(Context context, AttributeSet attributeSet, int defaultsMask) {
        // Bit 2 of defaultsMask discards the attributes: the two-argument constructor passes 4 (4
        // & 2 = 0, attributes kept), the one-argument constructor passes 6 (6 & 2 = 2, null used).
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.view_player_layer_v, this, true);
        View view = findViewById(R.id.playerViewV);
        // getClass() throws NullPointerException here if the layout has no playerViewV, before the
        // cast.
        view.getClass();
        PlayerView playerView = (PlayerView) view;
        this.playerView = playerView;
        setFocusable(false);
        // Stays NotSetURL until load supplies a source.
        this.state = PlayerLayerState.NotSetURL;
        this.pointsHandlers = new ArrayList();
    }

    public PlayerLayerView(Context context) {
        this(context, null, 6);
    }

    /**
     * The playing flag is cleared even when no player exists yet.
     */
    public final void pause() {
        VideoPlayer videoPlayer = this.player;
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
        }
        this.setPlaying(false);
    }

    /**
     * Each call builds a new player and attaches it to the view before any media is set.
     */
    public final void load(String videoURL, boolean customRenderers, WorkerState config) {
        DataSourceProvider sourceProvider = (DataSourceProvider) config.sourceProvider;
        PlayerBuilder builder = new PlayerBuilder(this.getContext());
        if (customRenderers) {
            PlayerRenderOptions renderOptions = new PlayerRenderOptions(this.getContext().getApplicationContext());
            renderOptions.mode = 2;
            renderOptions.fallbackEnabled = true;
            renderOptions.sizeSpec = new SizeSpec4(8);
            builder.setRenderOptions(renderOptions);
        }
        builder.setSourceFactory(new SourceFactory(sourceProvider));
        VideoPlayer newPlayer = builder.build();
        // Registered before prepare, so state changes during preparation reach
        // onPlayerStateChanged.
        newPlayer.listeners.add(this);
        this.playerView.setPlayer(newPlayer);
        this.playerView.setResizeMode(0);
        TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
        // The block receives newPlayer directly because this.player is assigned only on the next
        // line.
        this.loadJob = CoroutineLauncher2.launch(ScopeFactory.scopeOf(MainDispatcherHolder.dispatcher), null, null, new DownloadPlanBlock(this, newPlayer, null, 16), 3);
        this.player = newPlayer;
        MediaItemRecord mediaItem = MediaItemRecord.fromUri(Uri.parse(videoURL));
        PlayableSource source = new SourceFactory(sourceProvider).create(mediaItem);
        this.setNextMedia(source);
        PlayableSource mediaSource = this.nextMedia;
        // A null source reports Error straight to the listener without going through setState, so
        // the state field keeps its old value.
        if (mediaSource == null) {
            StateListener listener = this.listener;
            if (listener != null) {
                StatePresenter statePresenter = (StatePresenter) listener;
                statePresenter.onStateChanged(this, PlayerLayerState.Error);
            }
            return;
        } else {
            VideoPlayer sourcePlayer = this.player;
            if (sourcePlayer != null) {
                // The media source must be set before prepare, or there is nothing to prepare.
                sourcePlayer.setMediaSource(mediaSource);
            }
            VideoPlayer preparePlayer = this.player;
            if (preparePlayer != null) {
                preparePlayer.prepare();
                return;
            }
        }
        return;
    }

    public final void updateState() {
        VideoPlayer currentPlayer = this.player;
        long contentCurrentPos = currentPlayer != null ? currentPlayer.getContentPosition() : 0L;
        // Meant to be polled: if the position moved since the last call (5000 to 5200 ms), it
        // reports BufferFinished; if it stayed put, a player error gives Error, otherwise
        // Buffering.
        PlayerLayerState bufferFinishedState = contentCurrentPos > this.lastContentPosition ? PlayerLayerState.BufferFinished : (this.player != null ? this.player.getPlayerError() : null) != null ? PlayerLayerState.Error : PlayerLayerState.Buffering;
        this.setState(bufferFinishedState);
        VideoPlayer positionPlayer = this.player;
        // Stored after setState, so listeners called from setState still read the previous
        // position.
        this.lastContentPosition = positionPlayer != null ? positionPlayer.getContentPosition() : 0L;
        VideoPlayer statePlayer = this.player;
        // Playback state 4 is the media3 ended state.
        if (statePlayer != null && statePlayer.getPlaybackState() == 4) {
            PlayerLayerState currentState = this.state;
            PlayerLayerState playedToTheEnd = PlayerLayerState.PlayedToTheEnd;
            if (currentState != playedToTheEnd) {
                if (this.listener != null) {
                    VideoPlayer endPositionPlayer = this.player;
                    if (endPositionPlayer != null) {
                        endPositionPlayer.getContentPosition();
                    }
                    VideoPlayer endDurationPlayer = this.player;
                    if (endDurationPlayer != null) {
                        endDurationPlayer.getContentDuration();
                    }
                }
                Iterable handlers = this.pointsHandlers;
                ArrayList reached = new ArrayList();

                for (Object handler : handlers) {
                    PointHandler pointHandler = (PointHandler) handler;
                    VideoPlayer durationPlayer = this.player;
                    long duration = durationPlayer != null ? durationPlayer.getContentDuration() : 0L;
                    // Duration is in milliseconds, so it is divided into whole seconds, e.g. 95500
                    // ms gives 95.
                    if (pointHandler.matches(duration / 1000)) {
                        reached.add(handler);
                    }
                }
            }
            // setState notifies only on change, so later polls after the end do not report
            // PlayedToTheEnd again.
            this.setState(playedToTheEnd);
            this.setPlaying(false);
        }
    }

    public final double getDuration() {
        VideoPlayer videoPlayer = this.player;
        // Content duration in milliseconds; 0 when there is no player.
        return videoPlayer != null ? videoPlayer.getContentDuration() : 0;
    }

    public final long getLastContentPosition() {
        return this.lastContentPosition;
    }

    public final StateListener getListener() {
        return this.listener;
    }

    public final ArrayList<PointHandler> getPointsHandlers() {
        return this.pointsHandlers;
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        // Playing follows !isLoading, so it turns false while loading even if playWhenReady is
        // set.
        this.setPlaying(!isLoading);
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        PlayerLayerState state = PlayerLayerState.Error;
        this.setState(state);
        StateListener listener = this.listener;
        if (listener != null) {
            StatePresenter statePresenter = (StatePresenter) listener;
            statePresenter.onStateChanged(this, state);
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        // Maps media3 states 2, 3 and 4 (buffering, ready, ended) to layer states; any other value
        // leaves the state unchanged.
        if (state != 2) {
            if (state != 3) {
                if (state != 4) {
                    return;
                }
                this.setState(PlayerLayerState.PlayedToTheEnd);
                return;
            }
            this.setState(PlayerLayerState.ReadyToPlay);
            return;
        }
        this.setState(PlayerLayerState.Buffering);
    }

    private final void setNextMedia(PlayableSource media) {
        this.nextMedia = media;
    }

    public final void setLastContentPosition(long position) {
        this.lastContentPosition = position;
    }

    public final void setListener(StateListener listener) {
        this.listener = listener;
    }

    public final void setPlaying(boolean playing) {
        // Only a flag; changing it notifies no one.
        if (this.playing != playing) {
            this.playing = playing;
        }
    }

    public final void setPointsHandlers(ArrayList<PointHandler> collection) {
        // Stored by reference; updateState iterates this list, so it must not be null.
        this.pointsHandlers = collection;
    }

    private final void setState(PlayerLayerState state) {
        // The listener fires only on an actual transition and must be a StatePresenter, or the
        // cast throws ClassCastException.
        if (this.state != state) {
            this.state = state;
            StateListener listener = this.listener;
            if (listener != null) {
                StatePresenter statePresenter = (StatePresenter) listener;
                statePresenter.onStateChanged(this, state);
            }
        }
    }
}
