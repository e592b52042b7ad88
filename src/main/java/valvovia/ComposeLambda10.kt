/*
 * Runs one of many unrelated bodies for each Function2 call, chosen by kind, using the captured
 * values first and second together with the call's two arguments. Most bodies are composable: p1
 * is the Composer and p2 the changed-flags Int. Those bodies either forward to another composable
 * or emit layout nodes by hand and pick a child from the current screen state. The remaining
 * bodies compute grid cell sizes, move scroll offsets, react to player events or forward
 * code-input changes. Each body casts its inputs to fixed types, so a kind paired with the wrong
 * captured values fails at the cast.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.tooling.PreviewActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import android.media.MediaPlayer
import kotlinx.coroutines.flow.update
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Alignment
import com.belroro.compose.player.PlayerEvents
import androidx.media3.common.VideoSize

/** Shared body of several composable and listener lambdas; [kind] selects which one runs. */
class ComposeLambda10(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    // The third argument is not used; the fourth selects the lambda.
    constructor(first: Any?, second: Any?, marker: Int, kind: Int) : this(kind, first, second)

    /**
     * Returns Unit for every kind except 7, which returns a ResultContent. In the composable
     * kinds, every startReusableNode, startReplaceGroup and remember read must line up in the same
     * order on each composition, because the composer matches them by position; a start left
     * without its end would misplace every group that follows.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val baseModifier = Modifier
        // empty is the value rememberedValue returns for a slot that has never been written; each
        // remember block below compares against it by identity.
        val empty = ComposerConstants.empty
        // noChange is read only by the fallback branch, where it keeps the skip test equal to the
        // one used by the other kinds.
        val noChange = false
        when (kind) {
            0 -> {
                // Kind 0 and the other forwarding kinds (2, 5, 6, 9, 10, 12 to 16, 19, 20, 22)
                // recompose a single composable. p2 is cast only to confirm its type. The flags
                // handed on come from ResultUtils.updateChangedFlags applied to a fixed constant,
                // not from p2.
                val disposable = first as Disposable
                val listener = second as LifecycleObserverListener
                val composer = p1 as Composer
                p2 as Int
                LifecycleObserverContent.render(disposable, listener, composer, ResultUtils.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                // Kinds 1, 3 and 21 emit one full-size node measured by BoxLayout.measurePolicy
                // with TopStart alignment. Its single child depends on the screen state held in
                // state, and each branch remembers its own callback.
                val viewModel = first as WatchingFavoritesScreenViewModel
                val state = second as MutableValue
                val composer = p1 as Composer
                val changed = p2 as Int
                // Only the two low bits of changed decide whether the body may be skipped. When
                // they equal 2, the first argument is false and skipping is possible. For example,
                // changed = 6 gives 6 and 3 = 2, while changed = 7 gives 3 and reports the
                // parameters as changed. The low bit is passed on as the second argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = baseModifier.fillMaxSize(1.0f)
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                    // keyHash, localMap and materialized are read before startReusableNode, so
                    // they describe this position in the composition; the NodeUpdater calls below
                    // write them into the node.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // createNode runs only while inserting. On later compositions useNode
                    // reattaches to the node created earlier, so one node persists across
                    // recompositions.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.initialize(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    // The state is read inside the node, so the child is chosen from the current
                    // MainState5 on every composition; a value of another type fails at this cast.
                    val value = state.getValue() as MainState5
                    // Each branch opens its own replace group with a distinct key. Switching from
                    // one state to another therefore discards the previous branch's slots,
                    // including its remembered callback, instead of reading them as the new
                    // branch's.
                    if (value is FavoritesPlaceholder) {
                        composer.startReplaceGroup(1334464189)
                        val decorated = ModifierDecorations.decorate(composer, baseModifier.fillMaxSize(1.0f))
                        val viewModelChanged = composer.changedInstance(viewModel)
                        // The callback is rebuilt only when the viewModel instance changed or the
                        // slot is still empty, so the child receives the same lambda instance
                        // while viewModel stays the same. The integer passed to
                        // FavoritesActionCallback differs per branch: 0 for the placeholder, 1 for
                        // the error, 2 for the empty state.
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            callback = FavoritesActionCallback(viewModel, 0)
                            composer.updateRememberedValue(callback)
                        }
                        // The placeholder gets the full-size modifier after
                        // ModifierDecorations.decorate has processed it.
                        PlaceholderViews.placeholder(384, 8, callback as Function0<*>, composer, decorated, false, false)
                        composer.endReplaceGroup()
                    } else if (value is FavoritesError) {
                        composer.startReplaceGroup(1289986146)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            callback = FavoritesActionCallback(viewModel, 1)
                            composer.updateRememberedValue(callback)
                        }
                        // errorView receives the error carried by the FavoritesError value
                        // together with the remembered callback.
                        WatchingViews.errorView(null, callback as Function0<*>, value.error, false, false, false, composer, 3072, 49)
                        composer.endReplaceGroup()
                    } else if (value is FavoritesLoading) {
                        composer.startReplaceGroup(1289996601)
                        // The loading branch remembers nothing, so its group holds only the
                        // indicator.
                        CommonViews.loadingIndicator(0, composer)
                        composer.endReplaceGroup()
                    } else if (value is FavoritesEmpty) {
                        composer.startReplaceGroup(1290000062)
                        // enabled is taken from the empty state and passed unchanged to
                        // emptyFavorites.
                        val enabled = value.enabled
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            callback = FavoritesActionCallback(viewModel, 2)
                            composer.updateRememberedValue(callback)
                        }
                        FavoritesEmptyView.emptyFavorites(0, callback as Function0<*>, composer, null, enabled)
                        composer.endReplaceGroup()
                    } else {
                        // A state that matched none of the branches above and is not
                        // FavoritesContentState makes the lambda throw the value built by
                        // ComposeErrors.unexpectedState. Adding a MainState5 subtype therefore
                        // needs a new branch here.
                        if (value !is FavoritesContentState) {
                            throw ComposeErrors.unexpectedState(composer, 1289970635, false)
                        }
                        composer.startReplaceGroup(1290008627)
                        val contentState: FavoritesContentState = value
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            // For content, the remembered value is an ActionReference bound to
                            // viewModel and naming its accept method, which favoritesList uses as
                            // a one-argument function. It is stored first and then assigned to
                            // callback, so the slot and the local hold the same instance.
                            val reference = ActionReference(1, viewModel, WatchingFavoritesScreenViewModel::class.java, "accept",
                                    "accept(Lcom/belroro/compose/watching/favourites/WatchingFavoritesScreenActions;)V",
                                    0, 2)
                            composer.updateRememberedValue(reference)
                            callback = reference
                        }
                        FavoritesListView.favoritesList(null, contentState, callback as Function1<*, *>, composer, 64)
                        composer.endReplaceGroup()
                    }
                    // endNode closes the node opened by startReusableNode, after whichever branch
                    // ran.
                    composer.endNode()
                } else {
                    // When the body is skipped, the node and child emitted earlier stay as they
                    // were.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val item = first as ContentItem
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                WatchingViews.contentItem(item, modifier, composer, ResultUtils.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                // Kind 3 follows the kind 1 pattern for watch history. Loading and placeholder are
                // matched by equality with singleton instances rather than by type. The callback
                // indices are 0 for the empty state, 1 for the placeholder and 2 for the error.
                val viewModel = first as WatchingHistoryScreenViewModel
                val state = second as MutableValue
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = baseModifier.fillMaxSize(1.0f)
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.initialize(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    val value = state.getValue() as MainState4
                    if (value == HistoryLoading.instance) {
                        composer.startReplaceGroup(-1585103846)
                        HistoryLoadingView.historyLoading(0, composer)
                        composer.endReplaceGroup()
                    } else if (value is HistoryEmpty) {
                        composer.startReplaceGroup(-1585101178)
                        val enabled = value.enabled
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            callback = HistoryActionCallback(viewModel, 0)
                            composer.updateRememberedValue(callback)
                        }
                        // emptyHistory receives the enabled flag from the HistoryEmpty state.
                        HistoryViews.emptyHistory(enabled, callback as Function0<*>, composer, 0)
                        composer.endReplaceGroup()
                    } else if (value == HistoryPlaceholder.instance) {
                        composer.startReplaceGroup(-1893250616)
                        val filled = baseModifier.fillMaxSize(1.0f)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            callback = HistoryActionCallback(viewModel, 1)
                            composer.updateRememberedValue(callback)
                        }
                        PlaceholderViews.placeholder(432, 8, callback as Function0<*>, composer, filled, false, false)
                        composer.endReplaceGroup()
                    } else if (value is HistoryError) {
                        composer.startReplaceGroup(-1585083500)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            callback = HistoryActionCallback(viewModel, 2)
                            composer.updateRememberedValue(callback)
                        }
                        WatchingViews.errorView(null, callback as Function0<*>, value.error, false, false, false, composer, 3072, 49)
                        composer.endReplaceGroup()
                    } else {
                        // As in kind 1, a state that is none of the handled cases throws the value
                        // from ComposeErrors.unexpectedState.
                        if (value !is HistoryContentState) {
                            throw ComposeErrors.unexpectedState(composer, -1585105525, false)
                        }
                        composer.startReplaceGroup(-1585074198)
                        val contentState: HistoryContentState = value
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            val reference = ActionReference(1, viewModel, WatchingHistoryScreenViewModel::class.java, "accept",
                                    "accept(Lcom/belroro/compose/watching/history/WatchingHistoryScreenActions;)V",
                                    0, 4)
                            composer.updateRememberedValue(reference)
                            callback = reference
                        }
                        // historyList receives the remembered accept reference, which is rebuilt
                        // only when the viewModel instance changes.
                        HistoryListView.historyList(contentState, callback as Function1<*, *>, composer, 8)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                // Kind 4 builds an action button whose label depends on the error type. A NETWORK
                // error picks the downloads connection string; any other error type picks the
                // support string.
                val uiState = first as DownloadsUiState
                val onAction = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val label = Strings.stringResource(if (uiState.errorType == ErrorType.NETWORK) com.belroro.R.string.internet_connection_btn_downloads
                            else com.belroro.R.string.api_btn_support, composer)
                    // The three changed checks are joined with or, not ||, so all three run every
                    // time. Each call reads a slot in the composer, and short-circuiting would
                    // shift the slots read on the next composition.
                    val anyChanged = composer.changed(uiState) or composer.changed(onAction) or composer.changed(label)
                    var callback = composer.rememberedValue()
                    if (anyChanged || callback === empty) {
                        // The retry callback captures uiState, onAction and label, which is why
                        // all three are keys of this remember.
                        callback = DownloadsRetryCallback(uiState, onAction, label, 12)
                        composer.updateRememberedValue(callback)
                    }
                    // actionButton receives the same label that keys the remember, so a label
                    // change also replaces the callback.
                    CommonViews.actionButton(0, 12, label, callback as Function0<*>, composer, null, false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val analyticsContext = first as AnalyticsContext
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                AnalyticsViews.analyticsBlock(analyticsContext, modifier, composer, ResultUtils.updateChangedFlags(1))
                return Unit
            }
            6 -> {
                val assetLayer = first as AssetLayer
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                AssetLayerView.assetLayer(assetLayer, modifier, composer, ResultUtils.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                // Kind 7 computes grid columns. p1 is the Density and p2 the constraints packed in
                // RangeBits. The result is a ResultContent holding the size of each cell and its
                // start position.
                val cells = first as GridCells
                val arrangement = second as GridArrangement
                val density = p1 as Density
                val constraints = p2 as RangeBits
                // An unbounded maximum width (Int.MAX_VALUE) cannot be divided into cells, so it
                // is reported through Preconditions.illegalState before any sizing happens.
                if (RangeBits.maxWidth(constraints.value) == Int.MAX_VALUE) {
                    Preconditions.illegalState("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = RangeBits.maxWidth(constraints.value)
                // The arrangement's spacing is converted to whole pixels with the density before
                // cell sizes are computed for the full width.
                val sizes = cells.calculateCellSizes(density, width, density.roundToPx(arrangement.spacing())).toIntArray()
                // positions gets one entry per cell. arrange fills it in place using left-to-right
                // direction, so sizes and positions always have the same length.
                val positions = IntArray(sizes.size)
                arrangement.arrange(density, width, sizes, LayoutDirection.Ltr, positions)
                return ResultContent(0, sizes, positions)
            }
            8 -> {
                val screenState = first as ScreenState
                val onAction = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Kind 8 passes screenState.content and onAction through unchanged and skips
                    // when allowed.
                    ScreenStateView.screenContent(screenState.content, onAction, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val customFont = first as custom_font
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                HistoryViews.fontItem(customFont, modifier, composer, ResultUtils.updateChangedFlags(1))
                return Unit
            }
            10 -> {
                val qualityAudio = first as QualityAudio
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                HistoryViews.qualityItem(qualityAudio, modifier, composer, ResultUtils.updateChangedFlags(49))
                return Unit
            }
            11 -> {
                val position = first as ScrollPosition
                val adapter = second as ScrollAdapter
                val target = p1 as Float
                p2 as Float
                // Kind 11 moves a scroll position toward the target in p1; p2 is only
                // type-checked. The delta goes to the adapter's scrollable, and only the amount it
                // reports as consumed is added. For example, offset 40 and target 100 give a delta
                // of 60; if 50 is consumed, the offset ends at 90.
                val delta = target - position.offset
                val consumed = adapter.scrollable.dispatchDelta(delta)
                position.offset += consumed
                return Unit
            }
            12 -> {
                val onConfirm = first as Function0<*>
                val onDismiss = second as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                PurchaseViews.confirmationDialog(onConfirm, onDismiss, composer, ResultUtils.updateChangedFlags(7))
                return Unit
            }
            13 -> {
                val countdownIndicatorState = first as CountdownIndicatorState
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                CountdownIndicatorView.countdownIndicator(countdownIndicatorState, modifier, composer, ResultUtils.updateChangedFlags(9))
                return Unit
            }
            14 -> {
                val infoBlock = first as InfoBlock
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                InfoBlockView.infoBlock(infoBlock, modifier, composer, ResultUtils.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                val section = first as ContentSection
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                // Kind 15 calls a method on the section itself rather than a view function, with
                // the flags first and the modifier last.
                section.renderSection(ResultUtils.updateChangedFlags(1), composer, modifier)
                return Unit
            }
            16 -> {
                val screenState = first as ScreenState
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                ScreenStateHeader.screenHeader(screenState, modifier, composer, ResultUtils.updateChangedFlags(57))
                return Unit
            }
            17 -> {
                // Kind 17 reacts to a set of player events. p1 is the player that raised them and
                // p2 the events, while tracker state is read from second, the captured player. A
                // position update needs event 25 together with a non-zero video size and a
                // playback state other than 1 on the event player.
                val tracker = first as PlayerTimelineTracker
                val player = second as MediaPlayer
                val eventPlayer = p1 as MediaPlayer
                val events = p2 as PlayerEvents
                if (events.contains(25) && eventPlayer.getVideoSize() != VideoSize.zero && eventPlayer.getPlaybackState() != 1) {
                    val position = PlayerTimelineTracker.positionOf(player)
                    tracker.position.setValue(position)
                }
                // Event 26 is checked on its own, so a single event set can update the position
                // and hide the placeholder in the same call.
                if (events.contains(26)) {
                    tracker.showPlaceholder.setValue(false)
                }
                if (events.contains(2)) {
                    // The timeline is read from the player only when command 17 is available.
                    // Otherwise Timeline.empty is used and the empty-timeline path runs.
                    val currentTimeline: Timeline
                    if (player.isCommandAvailable(17)) {
                        currentTimeline = player.getCurrentTimeline()
                    } else {
                        currentTimeline = Timeline.empty
                    }
                    // With an empty timeline there is no period to follow, so the stored uid is
                    // cleared before tracker.update runs and sees it.
                    if (currentTimeline.isEmpty()) {
                        tracker.periodUid = null
                        tracker.update(player)
                    } else {
                        // One Period object is reused as the output holder for every getPeriod
                        // call in this branch.
                        val period = Period()
                        // When command 30 is available and the player has tracks, the current
                        // period's uid is recorded. The true argument asks getPeriod to fill in
                        // ids. update then runs with the new uid already stored.
                        if (player.isCommandAvailable(30) && !player.getCurrentTracks().groups.isEmpty()) {
                            tracker.periodUid = currentTimeline.getPeriod(player.getCurrentPeriodIndex(), period, true).uid
                            tracker.update(player)
                        } else {
                            // Otherwise the stored uid is kept only while it still resolves in the
                            // timeline and its window equals the current media item index. If the
                            // uid is missing (index -1) or belongs to another window, it is
                            // cleared and update runs. A matching uid leaves the tracker
                            // untouched; with no stored uid, update runs without changing it.
                            val periodUid = tracker.periodUid
                            if (periodUid != null) {
                                val periodIndex = currentTimeline.getIndexOfPeriod(periodUid)
                                if (periodIndex != -1) {
                                    val windowIndex = currentTimeline.getPeriod(periodIndex, period, false).windowIndex
                                    if (player.getCurrentMediaItemIndex() != windowIndex) {
                                        tracker.periodUid = null
                                        tracker.update(player)
                                    }
                                } else {
                                    tracker.periodUid = null
                                    tracker.update(player)
                                }
                            } else {
                                tracker.update(player)
                            }
                        }
                    }
                }
                return Unit
            }
            18 -> {
                val title = first as String
                val text = second as String
                val composer = p1 as Composer
                val changed = p2 as Int
                val stable = PreviewActivity.d
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Kind 18 shows title and text through previewText and skips when allowed.
                    PreviewContent.previewText(title, text, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val productAdvantage = first as ProductAdvantage
                val modifier = second as Modifier
                val composer = p1 as Composer
                p2 as Int
                ProductAdvantageView.productAdvantage(productAdvantage, modifier, composer, ResultUtils.updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val purchasesListState = first as PurchasesListState
                val onAction = second as Function1<*, *>
                val composer = p1 as Composer
                p2 as Int
                WatchingViews.purchasesList(purchasesListState, onAction, composer, ResultUtils.updateChangedFlags(9))
                return Unit
            }
            21 -> {
                // Kind 21 applies the same structure to purchases. Loading is a singleton compared
                // by equality. The empty, placeholder and error callbacks use indices 1, 2 and 3,
                // and content uses a ScreenActionReference to accept.
                val viewModel = first as SubControlViewModel
                val state = second as MutableValue
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = baseModifier.fillMaxSize(1.0f)
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.initialize(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    val value = state.getValue() as LoadingState
                    if (value == PurchasesLoading.instance) {
                        composer.startReplaceGroup(-2117684802)
                        CommonItems.purchasesLoading(0, composer)
                        composer.endReplaceGroup()
                    } else if (value is PurchasesEmpty) {
                        composer.startReplaceGroup(-2117681448)
                        val enabled = value.enabled
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            callback = PurchasesActionCallback(viewModel, 1)
                            composer.updateRememberedValue(callback)
                        }
                        PurchaseViews.purchasesEmpty(0, callback as Function0<*>, composer, null, enabled)
                        composer.endReplaceGroup()
                    } else if (value is PurchasesPlaceholder) {
                        composer.startReplaceGroup(-1223327952)
                        val filled = baseModifier.fillMaxSize(1.0f)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            callback = PurchasesActionCallback(viewModel, 2)
                            composer.updateRememberedValue(callback)
                        }
                        PlaceholderViews.placeholder(432, 8, callback as Function0<*>, composer, filled, false, false)
                        composer.endReplaceGroup()
                    } else if (value is PurchasesError) {
                        composer.startReplaceGroup(-2117660984)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            callback = PurchasesActionCallback(viewModel, 3)
                            composer.updateRememberedValue(callback)
                        }
                        WatchingViews.errorView(null, callback as Function0<*>, value.error, false, false, false, composer, 3072, 49)
                        composer.endReplaceGroup()
                    } else {
                        // A LoadingState that is not PurchasesListState and matched no branch
                        // above throws the value from ComposeErrors.unexpectedState.
                        if (value !is PurchasesListState) {
                            throw ComposeErrors.unexpectedState(composer, -2117687030, false)
                        }
                        composer.startReplaceGroup(-2117650309)
                        val listState: PurchasesListState = value
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var callback = composer.rememberedValue()
                        if (viewModelChanged || callback === empty) {
                            val reference = ScreenActionReference(1, viewModel, SubControlViewModel::class.java, "accept",
                                    "accept(Lcom/belroro/compose/watching/purchases/WatchingPurchasesScreenActions;)V",
                                    0, 0)
                            composer.updateRememberedValue(reference)
                            callback = reference
                        }
                        WatchingViews.purchasesList(listState, callback as Function1<*, *>, composer, 8)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val modifier = first as Modifier
                val ageRatingEntry = second as AgeRatingEntry
                val composer = p1 as Composer
                p2 as Int
                AgeRatingView.ageRating(modifier, ageRatingEntry, composer, ResultUtils.updateChangedFlags(65))
                return Unit
            }
            23 -> {
                // Kind 23 emits a full-size column centered horizontally. Inside it goes an
                // ArrangedLayout using spaceBetween over the full height, whose content is a
                // composable lambda remembered under a fixed key and wrapping recoverError and
                // onAction.
                val recoverError = first as RecoverError
                val onAction = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val alignment = Alignment.CenterHorizontally
                    val modifier = baseModifier.fillMaxSize(1.0f)
                    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(measurePolicy, ComposeUiNode.SetMeasurePolicy, composer)
                    NodeUpdater.update(localMap, ComposeUiNode.SetResolvedCompositionLocals, composer)
                    NodeUpdater.update(keyHash, ComposeUiNode.SetCompositeKeyHash, composer)
                    NodeUpdater.initialize(ComposeUiNode.ApplyOnDeactivatedNodeAssertion, composer)
                    NodeUpdater.update(materialized, ComposeUiNode.SetModifier, composer)
                    val arrangement = Arrangements.spaceBetween
                    ArrangedLayout.layout(baseModifier.fillMaxHeight(1.0f), arrangement, alignment, false, 0.6f,
                            ComposableLambdas.rememberLambda(456783677, RecoverErrorContent(9, recoverError, onAction), composer), composer, 221622, 8)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                // Kind 24 handles a code-input change: p1 is the current text and p2 whether input
                // is complete. Every change is sent to onAction as a CodeInputChanged. Focus is
                // released only for completed input, and only after the action has been sent.
                @Suppress("UNCHECKED_CAST")
                val onAction = first as Function1<Any?, Any?>
                val focus = second as FocusDirection
                val text = p1 as String
                val done = p2 as Boolean
                onAction.invoke(CodeInputChanged(text, done))
                if (done) {
                    FocusDirection.release(focus)
                }
                return Unit
            }
            25 -> {
                val position = first as ScrollPosition
                val consumer = second as ScrollConsumer
                val target = p1 as Float
                p2 as Float
                // Kind 25 sets the offset to the old offset plus whatever the consumer returns for
                // the delta. For example, offset 10 and target 30 pass 20, and a consumer
                // returning 20 leaves the offset at 30.
                val current = position.offset
                position.offset = consumer.consume(target - current) + current
                return Unit
            }
            26 -> {
                // Kind 26 renders the search screen from the current MainState3 in state. It uses
                // a remembered ScreenActionReference to the viewModel's accept method, rebuilt
                // only when the viewModel instance changes.
                val viewModel = first as SearchScreenViewModel
                val state = second as MutableBooleanState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = InsetsModifiers.applyInsets(composer, androidx.compose.ui.platform.a.a(baseModifier, "SearchScreen"))
                    val value = state.getValue() as MainState3
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var callback = composer.rememberedValue()
                    if (viewModelChanged || callback === empty) {
                        val reference = ScreenActionReference(1, viewModel, SearchScreenViewModel::class.java, "accept",
                                "accept(Lcom/belroro/compose/search/SearchScreenActions;)V", 0, 2)
                        composer.updateRememberedValue(reference)
                        callback = reference
                    }
                    // searchScreen receives the modifier built above with insets applied, along
                    // with the state and the accept reference.
                    SearchViews.searchScreen(value, callback as Function1<*, *>, modifier, composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                // Kind 27 passes the search content, cast to ContentState, and onAction to
                // searchContent.
                val searchState = first as MainState3
                val onAction = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    SearchViews.searchContent(searchState.content as ContentState, onAction, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                // Kind 28 builds the TV-linking settings section. An outer column holds a menu
                // item and an inner centered column, which contains the instruction, the code
                // field and an optional message.
                val uiState = first as SettingsUiState
                val onAction = second as Function1<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The FocusDirection is remembered without keys, so one instance lives as long
                    // as this group and the code field's focus modifier always refers to the same
                    // object.
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = FocusDirection()
                        composer.updateRememberedValue(remembered)
                    }
                    val focus = remembered as FocusDirection
                    val verticalArrangement = Arrangements.top
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(baseModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The setters are kept in locals because the inner node below reuses them.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.update(columnPolicy, setMeasurePolicy, composer)
                    val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.update(localMap, setCompositionLocals, composer)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.update(keyHash, setCompositeKeyHash, composer)
                    val initBlock = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    NodeUpdater.initialize(initBlock, composer)
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.update(materialized, setModifier, composer)
                    val title = Strings.stringResource(com.belroro.R.string.settings_navigation_menu_tv, composer)
                    // tvLinked is passed to menuItem in two argument positions.
                    val tvLinked = uiState.tvLinked
                    val message = uiState.message
                    val actionChanged = composer.changed(onAction)
                    var navigate = composer.rememberedValue()
                    // The navigate callback depends only on onAction, so it is rebuilt only when
                    // onAction changes.
                    if (actionChanged || navigate === empty) {
                        navigate = SettingsTvCallback(onAction, 8)
                        composer.updateRememberedValue(navigate)
                    }
                    CommonItems.menuItem(navigate as Function0<*>, title, null, tvLinked, false, tvLinked, composer, 0, 20)
                    val alignment = Alignment.CenterHorizontally
                    val screenInfoLocal = CompositionLocals.localScreenInfo
                    val topPadding: Float
                    // Compact screens get 8dp of top padding for the inner column and other
                    // screens get 16dp. Each choice is read under its own group key, so switching
                    // between them does not mix slots.
                    if ((composer.consume(screenInfoLocal) as ScreenInfo).compact) {
                        topPadding = ComposeHelpers.groupDimension(composer, -2067637342, com.belroro.R.dimen.margin_padding_8dp, composer, false)
                    } else {
                        topPadding = ComposeHelpers.groupDimension(composer, -2067635709, com.belroro.R.dimen.margin_padding_16dp, composer, false)
                    }
                    // The inner modifier adds topPadding on the top edge only, then 16dp of
                    // horizontal padding on both sides.
                    val innerModifier = Padding.symmetric(Padding.sides(baseModifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
                            Dimens.dimension(com.belroro.R.dimen.margin_padding_16dp, composer), 0.0f, 2)
                    val innerPolicy = ColumnLayout.columnMeasurePolicy(verticalArrangement, alignment, composer, 48)
                    val innerKeyHash = composer.compoundKeyHash.hashCode()
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerMaterialized = composer.materialize(innerModifier)
                    // The inner column is a second node nested inside the outer one; it reuses the
                    // same factory and setters.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(innerPolicy, setMeasurePolicy, composer)
                    NodeUpdater.update(innerLocalMap, setCompositionLocals, composer)
                    NodeUpdater.set(innerKeyHash, setCompositeKeyHash, composer)
                    NodeUpdater.initialize(initBlock, composer)
                    NodeUpdater.update(innerMaterialized, setModifier, composer)
                    val instruction = Strings.stringResource(com.belroro.R.string.settings_bind_tv_instruction, composer)
                    // typography is assigned in both branches and reused later for the message
                    // caption style.
                    val typography: TypographyDefaults
                    val instructionStyle: TextStyle
                    if ((composer.consume(screenInfoLocal) as ScreenInfo).compact) {
                        // The replace group covers the style lookup and is closed once after
                        // either branch.
                        composer.startReplaceGroup(-2013019982)
                        typography = TypographyDefaults.instance
                        instructionStyle = TextStyles.compactBody(typography, composer)
                    } else {
                        composer.startReplaceGroup(-2013019341)
                        typography = TypographyDefaults.instance
                        instructionStyle = TextStyles.body(typography, composer)
                    }
                    composer.endReplaceGroup()
                    TextViews.text(instruction, baseModifier.fillMaxWidth(1.0f), 0L, 0L, 0L, TextAlign(3), 0L, 0,
                            false, 0, 0, null, instructionStyle, composer, 48, 0, 65020)
                    val code = uiState.code
                    // hasMessage flags the code field whenever the message is non-blank.
                    val hasMessage = !message.isBlank()
                    val fieldSize = Sizes.sizeOf(Dimens.dimension(com.belroro.R.dimen.margin_padding_40dp, composer),
                            Dimens.dimension(com.belroro.R.dimen.margin_padding_48dp, composer))
                    // The field's top padding is 16dp on compact screens and 24dp otherwise, and
                    // the remembered focus object is attached to it.
                    val fieldModifier = FocusModifiers.focusRequester(Padding.sides(baseModifier, 0.0f,
                            if ((composer.consume(screenInfoLocal) as ScreenInfo).compact)
                                ComposeHelpers.groupDimension(composer, 454195905, com.belroro.R.dimen.margin_padding_16dp, composer, false)
                            else ComposeHelpers.groupDimension(composer, 454197569, com.belroro.R.dimen.margin_padding_24dp, composer, false), 0.0f, 0.0f,
                            13), focus)
                    val filter = CodeFilter(23)
                    val inputActionChanged = composer.changed(onAction)
                    // onInput is rebuilt only when onAction changes and is the two-argument
                    // callback handed to codeField.
                    var onInput = composer.rememberedValue()
                    if (inputActionChanged || onInput === empty) {
                        onInput = SettingsInputCallback(onAction, 24)
                        composer.updateRememberedValue(onInput)
                    }
                    // codeField receives the code from uiState, the constant 6, the error flag,
                    // the filter and the size built above.
                    CodeInputView.codeField(fieldModifier, code, 6, hasMessage, filter, fieldSize, onInput as Function2<*, *, *>, composer, 384, 0)
                    // This repeats hasMessage's condition. The empty group in the else branch
                    // keeps a group at this position in both cases.
                    if (!message.isBlank()) {
                        composer.startReplaceGroup(37240703)
                        // The message style is the caption style recolored with Colors.errorColor.
                        val messageStyle = TextStyle.copy(TextStyles.caption(typography, composer), Colors.errorColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
                        TextViews.text(message,
                                Padding.sides(baseModifier.fillMaxWidth(1.0f), 0.0f,
                                Dimens.dimension(com.belroro.R.dimen.margin_padding_12dp, composer), 0.0f, 0.0f, 13), 0L, 0L, 0L,
                                TextAlign(3), 0L, 2, false, 2, 0, null, messageStyle, composer, 0, 3120, 54780)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(37715995)
                        composer.endReplaceGroup()
                    }
                    // The two endNode calls close the inner column first and then the outer one,
                    // matching the two startReusableNode calls.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind not listed above, including values above 28 and negative ones, lands
                // here. It emits a full-size ArrangedLayout with spaceEvenly and centered
                // children, whose content is a remembered lambda wrapping chipGroup. The padding
                // adds 16dp on top of the modifier passed in first.
                val modifier = first as Modifier
                val chipGroup = second as ChipGroup
                val composer = p1 as Composer
                val changed = p2 as Int
                // noChange is false, so this condition equals the (changed and 3) != 2 test used
                // by the other kinds.
                if (composer.shouldExecute(if ((changed and 3) != 2) true else noChange, changed and 1)) {
                    ArrangedLayout.layout(Padding.sides(modifier, 0.0f,
                            Dimens.dimension(com.belroro.R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f, 13).fillMaxSize(1.0f), Arrangements.spaceEvenly,
                            Alignment.CenterHorizontally, false, 1.0f, ComposableLambdas.rememberLambda(232003268, ChipGroupContent(12, chipGroup), composer), composer, 221616, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
