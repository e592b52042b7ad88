/*
 * Runs playback of one media item at a time on a player engine, a media-source holder and a player
 * holder that wraps both. The constructor stores its collaborators, links the language processor
 * back to this controller, and starts collecting settings and flag flows in a scope it owns.
 * initPlayer resets per-item state and builds the engine and holders only on first use. It then
 * reattaches the shared listener, fills analytics options, picks a tracker and sets the media
 * item. play, pause, isPlaying and getTracks do nothing or return defaults while no player holder
 * exists.
 */
package valvovia;

import android.content.Context;

import com.npaw.NpawPlugin;
import com.npaw.NpawPluginProvider;
import com.npaw.analytics.video.VideoOptions;
import com.npaw.core.options.AnalyticsOptions;
import com.npaw.media3.exoplayer.Media3ExoPlayerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PlayerController {
    public final Context context;
    public final PlayerAnalyticsConfig contentProvider;
    public final PlayerConfiguration dataSourceFactory;
    public final BitrateEstimator cacheProvider;
    public final TrackLabelProvider trackNameProvider;
    public final LoadPolicy loadControl;
    public final MediaInfoLanguageProcessor httpDataSource;
    public final TrackSelectionState trackState;
    public final CastMediaController trackListener;
    public final MediaItemSource mediaItemBuilder;
    public final SegmentStorageConfig contentType;
    /**
     * Built on the first getValue, and the same instance is then added to or removed from the
     * engine in initPlayer.
     */
    public final SynchronizedLazy analyticsListener;
    /**
     * Merged with a dispatcher element to form the context in which both constructor collectors
     * run.
     */
    public final ContextElement scope;
    public final WrappedValue resetAction;
    public final CastPlayerListener playerListener;
    /**
     * Stays null until the first initPlayer, which creates it once and reuses it on later calls.
     */
    public VideoPlayerEngine exoPlayer;
    public MediaSourceHolder cacheDataSource;
    public MediaPlayerHolder mediaPlayer;
    /**
     * Per-item tracker that initPlayer replaces on each call, after resetPlayers has released the
     * previous one.
     */
    public PlaybackTracker mediaSourceHolder;
    /**
     * Both chosen tracks are cleared by resetPlayers together with the selection state.
     */
    public FormatArgs videoTrack;
    public FormatArgs audioTrack;
    public Ac4Format videoFormat;
    /**
     * Read only at the moment the engine is built in initPlayer, so later changes do not add or
     * remove the listener there.
     */
    public boolean analyticsEnabled;
    public SimpleMediaInfo currentEpisode;

    public PlayerController(Context context, PlayerSettingsRepository playerSettingsRepository, PlayerAnalyticsConfig playerAnalyticsConfig, PlayerConfiguration playerConfiguration, BitrateEstimator bitrateEstimator, TrackLabelProvider trackLabelProvider, LoadPolicy loadPolicy, MediaInfoLanguageProcessor mediaInfoLanguageProcessor, TrackSelectionState trackSelectionState, CastMediaController castMediaController, MediaItemSource mediaItemSource, SegmentStorageConfig segmentStorageConfig, SuspendDataSource suspendDataSource) {
        // Each getClass call throws NullPointerException for a null argument, so a missing
        // collaborator fails at construction.
        playerSettingsRepository.getClass();
        playerAnalyticsConfig.getClass();
        playerConfiguration.getClass();
        bitrateEstimator.getClass();
        trackLabelProvider.getClass();
        loadPolicy.getClass();
        trackSelectionState.getClass();
        castMediaController.getClass();
        mediaItemSource.getClass();
        segmentStorageConfig.getClass();
        suspendDataSource.getClass();
        this.context = context;
        this.contentProvider = playerAnalyticsConfig;
        this.dataSourceFactory = playerConfiguration;
        this.cacheProvider = bitrateEstimator;
        this.trackNameProvider = trackLabelProvider;
        this.loadControl = loadPolicy;
        this.httpDataSource = mediaInfoLanguageProcessor;
        this.trackState = trackSelectionState;
        this.trackListener = castMediaController;
        this.mediaItemBuilder = mediaItemSource;
        this.contentType = segmentStorageConfig;
        this.analyticsListener = LazyFactory2.create(new LazyDefaultFactory(3));
        this.scope = ComposeSerialUtils.newContextElement();
        SharedDispatcher unusedDispatcher = DispatcherRegistry.defaultDispatcher;
        // The scope context combines the owned element with the dispatcher element, and both flow
        // collectors below are launched in it.
        CoroutineScopeHolder coroutineScope = ScopeBuilder.create(kotlin.coroutines.e.d(this.scope, DispatcherKey.element));
        // Gives the processor a reference to this controller, and it is set before either
        // collector starts.
        mediaInfoLanguageProcessor.session = this;
        // Each setting flow starts from the default passed as the second argument when nothing is
        // stored.
        ValueFlow flowQuality = playerSettingsRepository.observeSetting(PlayerSettingsRepository.QUALITY_KEY, "off");
        ValueFlow flowLanguage = playerSettingsRepository.observeSetting(PlayerSettingsRepository.LANGUAGE_KEY, "");
        SuspendTask2 suspendTask2 = new SuspendTask2(playerSettingsRepository, null);
        // The quality and language flows are chained with suspendTask2, and the result is
        // transformed by the action lambda and collected in coroutineScope.
        ChainedFlow segmentTrigger = new ChainedFlow(flowQuality, flowLanguage, suspendTask2, 1);
        ActionSuspendLambda actionSuspendLambda = new ActionSuspendLambda(this, null, 0);
        FlowUtils.collectIn(new TransformingFlow(segmentTrigger, actionSuspendLambda, 2), coroutineScope);
        // The flag flow starts from FALSE when nothing is stored, and its values go through
        // stateUpdateJob.
        ValueFlow flowEnding = suspendDataSource.observe(SuspendDataSource.FLAG_KEY, Boolean.FALSE);
        StateUpdateJob stateUpdateJob = new StateUpdateJob(this, null, 6);
        FlowUtils.collectIn(new TransformingFlow(flowEnding, stateUpdateJob, 2), coroutineScope);
        this.resetAction = new WrappedValue(10, this);
        this.playerListener = new CastPlayerListener(playerSettingsRepository, this);
    }

    public final boolean isPlaying() {
        MediaPlayerHolder mediaPlayerHolder = this.mediaPlayer;
        // Returns false before the first initPlayer, because no player holder exists yet.
        return mediaPlayerHolder != null && mediaPlayerHolder.player.isPlaying();
    }

    /**
     * Both playBackEntity and theEpisodeInfo must be non-null, since each is dereferenced before
     * any player work.
     */
    public final void initPlayer(PlayBackEntity playBackEntity, SimpleMediaInfo theEpisodeInfo, long pos) {
        playBackEntity.getClass();
        ContentType contentType = playBackEntity.getType();
        long episodeId = playBackEntity.getEpisodeId();
        String episodeName = playBackEntity.getTitle();
        long startPosition = pos;
        String rightsHolder = playBackEntity.getRightsHolder();
        ComposeScreens4.logDebug("HELPER initPlayer start with episodeId = " + episodeId);
        // Set before resetPlayers, which leaves currentEpisode untouched.
        currentEpisode = theEpisodeInfo;
        MediaItemRecord mediaItem = UiComposables.buildMediaItem(theEpisodeInfo, theEpisodeInfo.preferredQuality);
        // Releases the previous tracker and clears track selection, while the engine and both
        // holders are kept for reuse.
        resetPlayers();
        Context context = this.context;
        // The engine is built only once, so later calls skip this block and keep its existing
        // analytics listener state.
        if (this.exoPlayer == null) {
            EndContinuation chain = new EndContinuation(context, new PlayerRendererFactory(context));
            // Every direct builder field write is preceded by checkState(!chain.built), so all
            // configuration must come before build().
            StateChecks.checkState(!chain.built);
            BitrateEstimator cacheProvider = this.cacheProvider;
            cacheProvider.getClass();
            // The supplier wraps the estimator, which the getClass call above has already checked
            // for null.
            chain.estimatorSupplier = new ValueSupplier(1, cacheProvider);
            chain.setSelector(new DefaultSelector());
            StateChecks.checkState(!chain.built);
            chain.firstIncrementMs = 10000L;
            StateChecks.checkState(!chain.built);
            chain.secondIncrementMs = 10000L;
            chain.setLoadPolicy(this.loadControl);
            BuilderTweaks.configure(chain, true);
            VideoPlayerEngine player = chain.build();
            SynchronizedLazy synchronizedLazy = this.analyticsListener;
            // analyticsEnabled is sampled only here, at build time.
            if (this.analyticsEnabled) {
                player.addAnalyticsListener((PlaybackAnalyticsListener) synchronizedLazy.getValue());
            } else {
                player.removeAnalyticsListener((PlaybackAnalyticsListener) synchronizedLazy.getValue());
            }
            this.exoPlayer = player;
        }
        MediaSourceHolder wrapper = this.cacheDataSource;
        // The source holder is also created once and then cached in cacheDataSource.
        if (wrapper == null) {
            io.sentry.android.core.w cacheChain = new io.sentry.android.core.w(context);
            StateChecks.checkState(!cacheChain.c);
            cacheChain.e = this.httpDataSource;
            StateChecks.checkState(!cacheChain.c);
            cacheChain.a = 10000L;
            StateChecks.checkState(!cacheChain.c);
            cacheChain.b = 10000L;
            StateChecks.checkState(!cacheChain.c);
            cacheChain.c = true;
            wrapper = new MediaSourceHolder(cacheChain);
            this.cacheDataSource = wrapper;
        }
        MediaPlayerHolder mediaPlayer = this.mediaPlayer;
        // The player holder is created once, and activePlayer is chosen at that moment, so a
        // connection that appears later does not change it here.
        if (mediaPlayer == null) {
            wrapper.getClass();
            VideoPlayerEngine engine = this.exoPlayer;
            engine.getClass();
            // Use the source holder while it has a connection, otherwise the engine itself.
            PlayerFacade activePlayer = wrapper.connection != null ? wrapper : engine;
            MediaPlayerHolder newHolder = new MediaPlayerHolder(new PlayerBundle(engine, wrapper, activePlayer));
            mediaPlayer = newHolder;
        }
        this.mediaPlayer = mediaPlayer;
        CastPlayerListener listener = this.playerListener;
        listener.getClass();
        MediaPlayerHolder mediaPlayerHolder = this.mediaPlayer;
        // Removing before adding leaves one registration of the listener when initPlayer runs
        // again on the same holder.
        if (mediaPlayerHolder != null) {
            mediaPlayerHolder.removeListener(listener);
        }
        MediaPlayerHolder playerHolder = this.mediaPlayer;
        if (playerHolder != null) {
            playerHolder.addListener(listener);
        }
        VideoPlayerEngine videoPlayer = this.exoPlayer;
        PlayerAnalyticsConfig analyticsHelper = this.contentProvider;
        PlayerSettingsRepository settingsRepository = analyticsHelper.settingsRepository;
        NpawPlugin plugin = NpawPluginProvider.getInstance();
        // Analytics setup runs only when a plugin instance exists, and otherwise the stored
        // options and adapter are left as they were.
        if (plugin != null) {
            AnalyticsOptions options = plugin.getAnalyticsOptions();
            // The current auth request state is cast to Account, and its token text becomes the
            // analytics user name.
            Account authTokenManager = (Account) ((AuthRepository2) analyticsHelper.authSource).currentRequest.state.getValue();
            String userName = authTokenManager.getTokenInfo().token.toString();
            userName.getClass();
            options.setUsername(userName);
            options.setAppName("");
            options.setAppReleaseVersion("2.11.1");
            VideoOptions.Builder videoOptions = new VideoOptions.Builder();
            // TV and TV_CHANNEL count as live, and only these two types also get the "LIVE"
            // playback type below.
            boolean isLiveValue = contentType == ContentType.TV || contentType == ContentType.TV_CHANNEL;
            videoOptions.setLive(isLiveValue);
            videoOptions.setContentStreamingProtocol("DASH");
            videoOptions.setContentPackage(rightsHolder);
            // Only TRAILER maps to "trailer", and every other type maps to "main".
            videoOptions.setContentType(contentType == ContentType.TRAILER ? "trailer" : "main");
            videoOptions.setContentPlaybackType((contentType == ContentType.TV || contentType == ContentType.TV_CHANNEL) ? "LIVE" : "");
            videoOptions.setContentDrm("widevine");
            videoOptions.setContentId(String.valueOf(episodeId));
            videoOptions.setTitle(analyticsHelper.pickSubtitle(playBackEntity));
            videoOptions.setContentTitle(episodeName);
            PlaybackSelection qualitySelection = settingsRepository.selection;
            VideoQuality selectedQuality = qualitySelection != null ? qualitySelection.quality : null;
            // UNKNOWN is treated like no selection, so both report "auto", while any other quality
            // reports its enum name.
            if (selectedQuality == VideoQuality.UNKNOWN) {
                selectedQuality = null;
            }
            String contractedResolutionValue = selectedQuality != null ? selectedQuality.name() : "auto";
            videoOptions.setContentContractedResolution(contractedResolutionValue);
            PlaybackSelection languageSelection = settingsRepository.selection;
            String languageValue = languageSelection != null ? languageSelection.language : null;
            // A missing selection or a missing language falls back to the fixed default.
            if (languageValue == null) {
                languageValue = "Russian";
            }
            videoOptions.setContentLanguage(languageValue);
            String subtitlesValue = "Off";
            PlaybackSelection subtitlesSelection = settingsRepository.selection;
            if (subtitlesSelection != null) {
                String subtitleValue = subtitlesSelection.subtitles;
                // Null or blank subtitles keep "Off": "  " stays "Off", while a non-blank value
                // replaces it.
                if (!(subtitleValue == null || StringsKt.isBlank(subtitleValue))) {
                    subtitlesValue = subtitleValue;
                }
            }
            videoOptions.setContentSubtitles(subtitlesValue);
            // The season number is reported only for EPISODE, and other types get "Series only".
            videoOptions.setContentSeason(contentType == ContentType.EPISODE ? String.valueOf(playBackEntity.getSeasonNumber()) : "Series only");
            Integer episodeNumberInt = Integer.valueOf(playBackEntity.getEpisodeNumber());
            // Non-positive numbers become null, so episode 3 reports "3" and episode 0 reports
            // "Series only".
            Integer positiveEpisode = (episodeNumberInt.intValue() > 0) ? episodeNumberInt : null;
            videoOptions.setContentEpisodeTitle(positiveEpisode != null ? String.valueOf(positiveEpisode.intValue()) : "Series only");
            TvChannel currentChannelValue = analyticsHelper.currentChannel;
            String channelNameValue = currentChannelValue != null ? currentChannelValue.name : null;
            // Without a current channel or its name, the channel is reported as "TV Only".
            if (channelNameValue == null) {
                channelNameValue = "TV Only";
            }
            videoOptions.setContentChannel(channelNameValue);
            String programValue = analyticsHelper.pickSubtitle(playBackEntity);
            // pickSubtitle is called a second time here, and a blank result becomes "TV Only" for
            // the program while the title above uses it as is.
            videoOptions.setProgram(!StringsKt.isBlank(programValue) ? programValue : "TV Only");
            VideoOptions newOptions = videoOptions.build();
            // Options are stored on the config, and a new adapter bound to the current engine
            // replaces any earlier one.
            analyticsHelper.videoOptions = newOptions;
            Context context2 = analyticsHelper.application.getApplicationContext();
            analyticsHelper.videoAdapter = plugin.videoBuilder().setOptions(newOptions).setPlayerAdapter(new Media3ExoPlayerAdapter(context2, videoPlayer)).build();
        }
        SegmentStorageConfig storageConfig = this.contentType;
        storageConfig.getClass();
        Map mediaQuality = theEpisodeInfo.manifestQuality;
        boolean shouldUseSegmentedStorage = true;
        // Segmented storage is chosen only when the manifest has exactly one entry and it is
        // UNKNOWN. A map holding only UNKNOWN gives SegmentStorage, and UNKNOWN plus any other
        // key, or only known keys, gives the session path.
        if (mediaQuality.size() != 1 || !mediaQuality.containsKey(VideoQuality.UNKNOWN)) {
            shouldUseSegmentedStorage = false;
        }
        if (shouldUseSegmentedStorage) {
            this.mediaSourceHolder = new SegmentStorage(mediaPlayer, storageConfig.storage);
        } else {
            // The session path starts at UNKNOWN quality, registers its quality listener on the
            // player holder and loads the episode's preferred quality.
            CastMediaSession holder = new CastMediaSession();
            holder.title = mediaPlayer;
            holder.source = theEpisodeInfo;
            holder.session = VideoQuality.UNKNOWN;
            QualityListener tracker = new QualityListener(holder);
            holder.options = tracker;
            holder.setMediaItem(theEpisodeInfo.preferredQuality);
            mediaPlayer.addListener(tracker);
            this.mediaSourceHolder = holder;
        }
        // The media item is set last, once the tracker and listeners are attached, starting at
        // pos.
        mediaPlayer.setMediaItem(mediaItem, startPosition);
        ComposeScreens4.logDebug("HELPER initPlayer finish with episodeId = " + episodeId);
    }

    /**
     * Does nothing before the first initPlayer creates a player holder.
     */
    public final void pause() {
        MediaPlayerHolder mediaPlayerHolder = this.mediaPlayer;
        if (mediaPlayerHolder != null) {
            mediaPlayerHolder.pause();
        }
    }

    /**
     * Does nothing before the first initPlayer creates a player holder.
     */
    public final void play() {
        MediaPlayerHolder mediaPlayerHolder = this.mediaPlayer;
        if (mediaPlayerHolder != null) {
            mediaPlayerHolder.play();
        }
    }

    /**
     * Clears selected video and audio, resets overrides to NONE, releases the current tracker and
     * forgets both chosen tracks, while the engine and holders survive.
     */
    public final void resetPlayers() {
        ComposeScreens4.logDebug("HELPER reset players");
        this.trackState.selectedVideo = null;
        this.trackState.selectedAudio = null;
        TrackSelectionState selectionState = this.trackState;
        selectionState.overrides = SelectionDefaults.NONE;
        PlaybackTracker playbackTracker = this.mediaSourceHolder;
        if (playbackTracker != null) {
            playbackTracker.release();
        }
        this.videoTrack = null;
        this.audioTrack = null;
    }

    /**
     * Lists every track of each current group whose type equals type, in group order and then
     * track order, and returns EMPTY when no player holder exists.
     */
    public final List getTracks(int type) {
        MediaPlayerHolder mediaPlayerHolder = this.mediaPlayer;
        if (mediaPlayerHolder != null) {
            TrackLabelProvider labelProvider = this.trackNameProvider;
            labelProvider.getClass();
            ArrayList result = new ArrayList();
            // The mapped code is stored in each FormatArgs, while groups are matched against the
            // raw type.
            int kind = ComposeHelpersKt.mapIntToCode(type);
            TrackSnapshot trackGroups = mediaPlayerHolder.player.getCurrentTracks();
            trackGroups.getClass();
            TrackGroupList groups = trackGroups.groups;
            ListCursor cursor = groups.listIterator(0);
            while (cursor.hasNext()) {
                TrackSupportInfo nativeGroup = (TrackSupportInfo) cursor.next();
                if (nativeGroup.group.type == type) {
                    int trackSize = nativeGroup.length;
                    for (int index = 0; index < trackSize; index++) {
                        Ac4Format format = nativeGroup.getTrackFormat(index);
                        format.getClass();
                        String title = labelProvider.getTrackLabel(format);
                        title.getClass();
                        // indexOf searches the group list again for each track to find the group's
                        // position.
                        int groupIndex = groups.indexOf(nativeGroup);
                        // For example, the second track of the group at position 2 gives
                        // groupIndex 2 and index 1.
                        FormatArgs args = new FormatArgs(kind, groupIndex, index, format, title);
                        result.add(args);
                    }
                }
            }
            // The collected tracks are copied into a new list before they are returned.
            List tracks = CollectionsKt.toList(result);
            if (tracks != null) {
                return tracks;
            }
        }
        return EmptyLists.EMPTY;
    }
}
