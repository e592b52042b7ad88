/*
 * Renders one page of a trailer pager in Jetpack Compose. From a page index, a Composer and change
 * flags, it shows a loader and stops playback when the trailer list is empty; otherwise it looks
 * up the trailer at that index and builds a PlayerCard for it. Per-page state (current-page
 * status, a boolean flag and the playback entity) and every callback given to the card live in the
 * composer's remembered slots and are rebuilt only when their inputs change. It also requests more
 * items near the end of the list and starts effects that tie playback to the screen state.
 */
package valvovia;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PagerItemContent implements SuspendFunction3 {
    /**
     * Current list of trailers, read on each invocation both for emptiness and for the item at the
     * page index.
     */
    public final MutableValue itemsFlow;
    public final MutableState playerState;
    public final PlaybackHook pagerState;
    /**
     * How many pages before the end onLoadNext fires; with 20 items and a threshold of 5, pages 15
     * and above trigger it.
     */
    public final int pageLoadThreshold;
    public final CatalogueTrailersScreenState audioSessionState;
    public final Function0 onLoadNext;
    public final Function2 onResetAction;
    public final CoroutineScope coroutineScope;
    public final boolean pageTransformEnabled;
    public final boolean horizontal;
    public final Function2 onVideoSizeChanged;
    public final Function2 onScrollToNext;
    public final Function2 onScrollToPrev;
    public final Function2 onResizePlayer;
    public final Function2 onSetPlayerVolume;
    public final Function1 onSeekTo;
    public final Function0 onRefresh;
    public final Function2 onLongPress;
    public final MutableValue selectedId;

    public PagerItemContent(
            int pageLoadThreshold,
            Function0 onLoadNext,
            Function0 onRefresh,
            Function1 onSeekTo,
            Function2 onResetAction,
            Function2 onVideoSizeChanged,
            Function2 onScrollToNext,
            Function2 onScrollToPrev,
            Function2 onResizePlayer,
            Function2 onSetPlayerVolume,
            Function2 onLongPress,
            CatalogueTrailersScreenState audioSessionState,
            CoroutineScope coroutineScope,
            PlaybackHook pagerState,
            MutableValue itemsFlow,
            MutableValue selectedId,
            MutableState playerState,
            boolean pageTransformEnabled,
            boolean horizontal) {
        this.itemsFlow = itemsFlow;
        this.playerState = playerState;
        this.pagerState = pagerState;
        this.pageLoadThreshold = pageLoadThreshold;
        this.audioSessionState = audioSessionState;
        this.onLoadNext = onLoadNext;
        this.onResetAction = onResetAction;
        this.coroutineScope = coroutineScope;
        this.pageTransformEnabled = pageTransformEnabled;
        this.horizontal = horizontal;
        this.onVideoSizeChanged = onVideoSizeChanged;
        this.onScrollToNext = onScrollToNext;
        this.onScrollToPrev = onScrollToPrev;
        this.onResizePlayer = onResizePlayer;
        this.onSetPlayerVolume = onSetPlayerVolume;
        this.onSeekTo = onSeekTo;
        this.onRefresh = onRefresh;
        this.onLongPress = onLongPress;
        this.selectedId = selectedId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int page = (Integer) obj;
        Composer composer = (Composer) obj2;
        int changedFlags = (Integer) obj3;
        // Bits masked by 6 carry the page's change state; when both are clear the composer is
        // asked, storing 4 for changed or 2 for unchanged.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(page) ? 4 : 2;
        }
        // (changedFlags & 19) == 18 means the page is known unchanged and the force bit is clear,
        // which lets shouldExecute skip the body.
        if (composer.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
            boolean empty = ((List) this.itemsFlow.getValue()).isEmpty();
            MutableState playerState = this.playerState;
            // With no items only the loader is shown and playback is stopped through
            // setPlayWhenReady(false); the player itself stays in playerState.
            if (empty) {
                // Each branch opens a group with its own key so the slot table stays aligned when
                // the branch taken changes between recompositions.
                composer.startReplaceableGroup(558980559);
                LoadingHelpers.show(0, composer, null);
                MediaPlayer2 mediaPlayer2 = (MediaPlayer2) playerState.getValue();
                if (mediaPlayer2 != null) {
                    mediaPlayer2.setPlayWhenReady(false);
                }
                composer.endGroup(false);
                return Unit.INSTANCE;
            }
            composer.startReplaceableGroup(559114138);
            composer.endGroup(false);
            // getOrNull gives null for an index past the end, for example after the list shrinks,
            // so such a page renders only an empty group.
            ShowcaseTrailerEntity trailer = (ShowcaseTrailerEntity) CollectionsKt.getOrNull((List) this.itemsFlow.getValue(), page);
            if (trailer == null) {
                composer.startReplaceableGroup(559259124);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(559259125);
                PlaybackHook pagerState = this.pagerState;
                MutableValue isCurrentPage = Preconditions.rememberBoolean(page == pagerState.currentPage(), composer);
                // Remembered slots are read in a fixed order (flag, playback, effect, reset, then
                // the callbacks); changing that order would read values from the wrong slots.
                Object rememberedFlag = composer.rememberedValue();
                EmptySlot emptySlot = EmptySlots.EMPTY;
                // EMPTY marks a slot that is still unfilled, so the state is created on first
                // composition and reused afterwards.
                if (rememberedFlag == emptySlot) {
                    rememberedFlag = Preconditions.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(rememberedFlag);
                }
                MutableValue flagState = (MutableValue) rememberedFlag;
                Object rememberedPlayback = composer.rememberedValue();
                if (rememberedPlayback == emptySlot) {
                    rememberedPlayback = Preconditions.mutableStateOf(PlayBackEntity.INITIAL);
                    composer.updateRememberedValue(rememberedPlayback);
                }
                MutableValue playbackState = (MutableValue) rememberedPlayback;
                // With 12 items and a threshold of 3 this is 9, so pages 9 to 11 call onLoadNext
                // unless a load is already running.
                int loadNextFrom = ((List) this.itemsFlow.getValue()).size() - this.pageLoadThreshold;
                CatalogueTrailersScreenState audioSessionState = this.audioSessionState;
                if (page >= loadNextFrom && !audioSessionState.isLoading()) {
                    this.onLoadNext.invoke();
                }
                PlayBackEntity playBackEntity = (PlayBackEntity) playbackState.getValue();
                Boolean muted = audioSessionState.muted;
                // The non-short-circuit | makes every changed call run, so each comparison is
                // always made; || would skip the later ones once an earlier one was true.
                boolean effectChanged = composer.changedInstance(audioSessionState) | composer.changed(playerState);
                Object rememberedEffect = composer.rememberedValue();
                // The effect lambda is rebuilt only when the screen state instance or the player
                // state changed, or on first use.
                if (effectChanged || rememberedEffect == emptySlot) {
                    rememberedEffect = new CoroutineTask2(audioSessionState, playbackState, playerState, this.selectedId, flagState, null, 3);
                    composer.updateRememberedValue(rememberedEffect);
                }
                EffectHelpers.launchEffect(playBackEntity, muted, (Function2) rememberedEffect, composer);
                // Current-page status, player, muted and paused are passed as keys to sideEffect
                // together with the reset lambda.
                Object[] keys = new Object[4];
                keys[0] = (Boolean) isCurrentPage.getValue();
                keys[1] = (MediaPlayer2) playerState.getValue();
                keys[2] = audioSessionState.muted;
                keys[3] = audioSessionState.isPaused;
                boolean resetChanged = composer.changedInstance(audioSessionState) | composer.changed(playerState) | composer.changed(isCurrentPage);
                Function2 onResetAction = this.onResetAction;
                // The reset lambda captures the trailer and onResetAction, so a change to either
                // rebuilds it.
                boolean resetChanged2 = resetChanged | composer.changedInstance(onResetAction) | composer.changedInstance(trailer);
                CoroutineScope coroutineScope = this.coroutineScope;
                boolean resetChanged3 = resetChanged2 | composer.changedInstance(coroutineScope) | composer.changed(pagerState);
                Object rememberedReset = composer.rememberedValue();
                if (resetChanged3 || rememberedReset == emptySlot) {
                    rememberedReset = new PlaybackResetLambda(audioSessionState, onResetAction, trailer, coroutineScope, pagerState, playerState, isCurrentPage, flagState, playbackState, null);
                    composer.updateRememberedValue(rememberedReset);
                }
                EffectHelpers.sideEffect(keys, (Function2) rememberedReset, composer);
                Modifier modifier = Modifier.Companion;
                // Background padding tied to the pager and page is added only when page transforms
                // are enabled.
                if (this.pageTransformEnabled) {
                    modifier = ComposeHelpersKt.applyBackgroundPadding(modifier, pagerState, page);
                }
                MediaPlayer2 player = (MediaPlayer2) playerState.getValue();
                boolean flag = (Boolean) flagState.getValue();
                boolean isCurrent = (Boolean) isCurrentPage.getValue();
                boolean showControls = audioSessionState.showControls;
                boolean isFullscreen = audioSessionState.isFullscreen();
                boolean isPaused = audioSessionState.isPaused;
                Function2 onVideoSizeChanged = this.onVideoSizeChanged;
                boolean sizeChanged = composer.changed(onVideoSizeChanged);
                // pageFlags == 4 means the page index changed, which rebuilds every callback that
                // captures the page; flags 0b0100 rebuild, while 0b0010 reuse.
                int pageFlags = changedFlags & 14;
                boolean sizeLambdaChanged = sizeChanged | pageFlags == 4;
                Object rememberedSize = composer.rememberedValue();
                if (sizeLambdaChanged || rememberedSize == emptySlot) {
                    rememberedSize = new ItemLambda(page, 2, onVideoSizeChanged);
                    composer.updateRememberedValue(rememberedSize);
                }
                Function1 sizeCallback = (Function1) rememberedSize;
                boolean currentChanged = composer.changed(isCurrentPage);
                Function2 onScrollToNext = this.onScrollToNext;
                // The next callback captures the page, the current-page state, the scope and the
                // pager, so a change in any of them rebuilds it.
                boolean nextChanged = pageFlags == 4 | (currentChanged | composer.changed(onScrollToNext)) | composer.changedInstance(coroutineScope) | composer.changed(pagerState);
                Object rememberedNext = composer.rememberedValue();
                if (nextChanged || rememberedNext == emptySlot) {
                    ActionLambda nextLambda = new ActionLambda(onScrollToNext, page, coroutineScope, pagerState, isCurrentPage, 1);
                    composer.updateRememberedValue(nextLambda);
                    rememberedNext = nextLambda;
                }
                Function1 nextCallback = (Function1) rememberedNext;
                boolean currentChanged2 = composer.changed(isCurrentPage);
                Function2 onScrollToPrev = this.onScrollToPrev;
                boolean prevChanged = currentChanged2 | composer.changed(onScrollToPrev) | pageFlags == 4 | composer.changedInstance(coroutineScope) | composer.changed(pagerState);
                Object rememberedPrev = composer.rememberedValue();
                if (prevChanged || rememberedPrev == emptySlot) {
                    ActionLambda prevLambda = new ActionLambda(onScrollToPrev, page, coroutineScope, pagerState, isCurrentPage, 0);
                    composer.updateRememberedValue(prevLambda);
                    rememberedPrev = prevLambda;
                }
                Function1 prevCallback = (Function1) rememberedPrev;
                Function2 onResizePlayer = this.onResizePlayer;
                boolean resizeChanged = composer.changed(onResizePlayer) | pageFlags == 4;
                Object rememberedResize = composer.rememberedValue();
                if (resizeChanged || rememberedResize == emptySlot) {
                    rememberedResize = new ItemLambda(page, 0, onResizePlayer);
                    composer.updateRememberedValue(rememberedResize);
                }
                Function1 resizeCallback = (Function1) rememberedResize;
                // The offset callback captures no page, so only the scope or the pager state can
                // rebuild it.
                boolean offsetChanged = composer.changedInstance(coroutineScope) | composer.changed(pagerState);
                Object rememberedOffset = composer.rememberedValue();
                if (offsetChanged || rememberedOffset == emptySlot) {
                    rememberedOffset = new OffsetLambda(coroutineScope, pagerState, 0);
                    composer.updateRememberedValue(rememberedOffset);
                }
                Function0 offsetCallback = (Function0) rememberedOffset;
                boolean playerChanged = composer.changed(playerState);
                Function2 onSetPlayerVolume = this.onSetPlayerVolume;
                // The volume callback reads the player state and the page, so it is rebuilt when
                // either changes or when the handler changes.
                boolean volumeChanged = playerChanged | composer.changed(onSetPlayerVolume) | pageFlags == 4;
                Object rememberedVolume = composer.rememberedValue();
                if (volumeChanged || rememberedVolume == emptySlot) {
                    rememberedVolume = new DispatchLambda(playerState, onSetPlayerVolume, page, 0);
                    composer.updateRememberedValue(rememberedVolume);
                }
                Function1 volumeCallback = (Function1) rememberedVolume;
                Function2 onLongPress = this.onLongPress;
                boolean longPressChanged = pageFlags == 4 | composer.changed(onLongPress);
                Object rememberedLongPress = composer.rememberedValue();
                if (longPressChanged || rememberedLongPress == emptySlot) {
                    rememberedLongPress = new ItemLambda(page, 1, onLongPress);
                    composer.updateRememberedValue(rememberedLongPress);
                }
                Function1 longPressCallback = (Function1) rememberedLongPress;
                int flags = ShowcaseTrailerEntity.ZERO_FLAGS;
                PlayerCardKt.PlayerCard(trailer, this.horizontal, player, flag, sizeCallback, nextCallback, prevCallback, resizeCallback, isCurrent, showControls, isFullscreen, modifier, offsetCallback, volumeCallback, this.onSeekTo, isPaused, this.onRefresh, longPressCallback, null, composer, 8, 0, 262144);
                composer.endGroup(false);
            }
            // Runs after both the found and the not-found trailer paths, never in the empty-list
            // path, which returns early.
            PlaceholderHelpers.show(0, composer, null);
        } else {
            // When the body is skipped, skipToGroupEnd moves past its slots so the remembered
            // values stay in place for the next recomposition.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
