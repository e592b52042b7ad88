/*
 * Bundles many small two-argument callbacks into one Function2. The caseId picks which body runs,
 * and the payload supplies the captured object for that body. Most cases are Compose content
 * blocks that take a Composer and a changed-bits Int, then either skip their group or emit layout
 * nodes, images and text. The other cases test two rectangles, react to player event sets, handle
 * drag offsets, flatten a saved map, build stat URLs or notify state observers under a lock. A
 * caller must pair each caseId with a payload of the type that case casts to, because every cast
 * is made with as and fails with ClassCastException on a mismatch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import android.graphics.RectF
import com.belroro.compose.player.PlayerActivity
import com.belroro.valvoro.internal.PlayerValvoroAction
import com.belroro.valvoro.internal.PlayerValvoroActivity
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KFunction1
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import kotlinx.coroutines.Waiter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import com.belroro.repositories.models.FaqList
import com.belroro.mvvm.player.valvoro.PlayerValvoroViewModel

/**
 * Holds a fixed caseId and payload for the life of the instance. invoke reads both on every call,
 * so one instance always runs the same branch against the same captured object.
 */
class ComposeLambda6(@JvmField val caseId: Int, @JvmField val payload: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the payload first, discards the middle Int and forwards the other two in primary
     * order. For example, ComposeLambda6(x, 0, 7) builds the same object as ComposeLambda6(7, x).
     */
    constructor(payload: Any?, ignored: Int, caseId: Int) : this(caseId, payload)

    /**
     * Dispatches on caseId. Ids 0 to 28 have their own branch, and any other id, negative or
     * larger, falls through to the device-row branch at the end. Most branches return Unit. Cases
     * 0, 10, 15 and 16 return a Boolean, the item's label, a list and a ResolvedStatUrls, so
     * callers of those cases read the result.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val caseId = this.caseId
        when (caseId) {
            0 -> run {
                // Compares two rectangles. Both RectF arguments are first converted by
                // RectConversions.toRect, and then the matcher's mode decides which test is
                // applied to the converted bounds.
                val matcher = payload as RectMatcher
                val firstRect = first as RectF
                val secondRect = second as RectF
                val firstBounds = RectConversions.toRect(firstRect)
                val secondBounds = RectConversions.toRect(secondRect)
                // Only mode 23 uses intersects between the two bounds. Every other mode, for
                // example 0 or 24, asks whether the second bounds contain the centre of the first,
                // so the order of first and second matters there but not for mode 23.
                return when (matcher.mode) {
                    23 -> firstBounds.intersects(secondBounds)
                    else -> secondBounds.contains(firstBounds.center())
                }
            }

            1 -> run {
                // Shows the playback error's message through RequestUtils.showError, with a
                // modifier of full width and 70% of the available height.
                val content = payload as PlaybackErrorContent
                val composer = first as Composer
                val changed = second as Int
                // The composer may skip this body only when the low two bits of changed equal 2;
                // bit 0 is passed as the flags argument. For example, changed 2 gives 2 and 3 = 2,
                // so the group can be skipped, while changed 0, 1 or 3 gives a value other than 2,
                // so the body runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    RequestUtils.showError(
                        48,
                        content.message,
                        composer,
                        Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.7f)
                    )
                } else {
                    // When the body is not run, skipToGroupEnd keeps the content emitted for this
                    // group last time. Each Composer branch in this file pairs its shouldExecute
                    // test with this call.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> run {
                // Cases 2 to 5 repeat case 1 step for step, with the same skip test, the same size
                // modifier and the same 48. They differ only in the payload type whose message is
                // shown.
                val content = payload as LoadingErrorContent
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    RequestUtils.showError(
                        48,
                        content.message,
                        composer,
                        Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.7f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> run {
                val content = payload as NetworkErrorContent
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    RequestUtils.showError(
                        48,
                        content.message,
                        composer,
                        Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.7f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> run {
                val content = payload as EmptyStateContent
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    RequestUtils.showError(
                        48,
                        content.message,
                        composer,
                        Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.7f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> run {
                val content = payload as AccessErrorContent
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    RequestUtils.showError(
                        48,
                        content.message,
                        composer,
                        Modifier.fillMaxWidth(1.0f).fillMaxHeight(0.7f)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> run {
                // Hands the Composer to the payload's own render, with the result of
                // ResultUtils.updateChangedFlags(1) as its changed value. The incoming second
                // argument is not read in this case.
                val content = payload as CardContent
                val composer = first as Composer
                content.render(
                    ResultUtils.updateChangedFlags(1),
                    composer
                )
                return Unit
            }

            7 -> run {
                val header = payload as TitleHeader
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Emits one full-size layout node with centred alignment, using
                    // BoxPolicies.measurePolicy, and draws the header title inside it.
                    val alignment = Alignment.Center
                    val modifier = Modifier.fillMaxSize(1.0f)
                    val measurePolicy = BoxPolicies.measurePolicy(
                        alignment,
                        false
                    )
                    // The compound key hash, the current local map and the materialized modifier
                    // are all captured before startReusableNode and then written into the node
                    // once it has been created or reused.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierUtils.materializeModifier(
                        composer,
                        modifier
                    )
                    val factory = ComposeUiNode.Constructor
                    // Node emission order used throughout this file: start a reusable node, create
                    // it when the composer is inserting or reuse the existing one otherwise, then
                    // set the measure policy, the locals, the key hash, the deactivated-node check
                    // and the modifier. Children follow, and endNode closes the node. Each
                    // startReusableNode must be matched by exactly one endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(
                        measurePolicy,
                        ComposeUiNode.SetMeasurePolicy,
                        composer
                    )
                    NodeUpdater.update(
                        localMap,
                        ComposeUiNode.SetResolvedCompositionLocals,
                        composer
                    )
                    NodeUpdater.update(
                        keyHash,
                        ComposeUiNode.SetCompositeKeyHash,
                        composer
                    )
                    NodeUpdater.reconcile(
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion,
                        composer
                    )
                    NodeUpdater.update(
                        materialized,
                        ComposeUiNode.SetModifier,
                        composer
                    )
                    // The title is drawn in body1 style from the light palette. It is centred in
                    // the box by the alignment chosen above.
                    val title = header.title
                    val style = TextStyles.body1(
                        Palette.LIGHT,
                        composer
                    )
                    // Arguments are positional: no modifier, a TextAlignment(3), 2, false, 2 and 0
                    // among the middle values, the style, the composer and three trailing ints.
                    // Keep the order in step with TextBlock.render's parameters.
                    TextBlock.render(
                        title,
                        null,
                        0L,
                        0L,
                        0L,
                        TextAlignment(3),
                        0L,
                        2,
                        false,
                        2,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        3120,
                        54782
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> run {
                // Renders a tile with a bare Modifier and a changed value from
                // updateChangedFlags(1). The second argument is not read, which matches cases 6
                // and 9.
                val tile = payload as TileModel
                val modifier = Modifier
                val composer = first as Composer
                TileViews.tile(
                    tile,
                    modifier,
                    composer,
                    ResultUtils.updateChangedFlags(1)
                )
                return Unit
            }

            9 -> run {
                val badge = payload as BadgeModel
                val composer = first as Composer
                // Like the tile case, the badge gets updateChangedFlags(1) as its changed value
                // instead of the incoming Int.
                BadgeViews.badge(
                    badge,
                    composer,
                    ResultUtils.updateChangedFlags(1)
                )
                return Unit
            }

            10 -> run {
                val item = payload as MenuItemModel
                val composer = first as Composer
                // Reads the item label inside a replace group with a fixed key. Opening and
                // closing the group around the read leaves the composer's group nesting balanced.
                // The label is the return value rather than Unit.
                composer.startReplaceGroup(666084174)
                val label = item.label
                composer.endReplaceGroup()
                return label
            }

            11 -> run {
                val items = payload as List<*>
                val composer = first as Composer
                // Renders the FAQ items. Its changed value comes from updateChangedFlags(49), not
                // from the second argument.
                FaqList.renderFaqList(
                    items,
                    composer,
                    ResultUtils.updateChangedFlags(49)
                )
                return Unit
            }

            12 -> run {
                val state = payload as SeekForwardState
                val player = first as PlaybackPlayer
                val events = second as PlaybackEvents
                // Acts only when the event set includes code 13. It then stores whether the player
                // reports command 12 as available into the state's available holder. Any other
                // event set leaves the stored value as it was.
                if (events.contains(13)) {
                    val commandAvailable = player.isCommandAvailable(12)
                    state.available.value = commandAvailable
                }
                return Unit
            }

            13 -> run {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return Unit
            }

            14 -> run {
                val handler = payload as DragHandler
                val change = first as PointerChange
                // Hands only the packed value of the drag offset to the handler's onDrag. The
                // first argument must still be a PointerChange, or the cast throws.
                handler.onDrag((second as DragOffset).packedValue)
                return Unit
            }

            15 -> run {
                val producer = payload as Function2<Any?, Any?, Any?>
                val scope = first as SaveScope
                // Flatten the produced map into alternating keys and values
                val list = ArrayList<Any?>()
                // The producer is called with the save scope and the raw second argument, and its
                // result must be a Map or the cast throws. Example: a map {a=1, b=2} becomes [a,
                // 1, b, 2], in the map's own iteration order, and an empty map gives an empty
                // list.
                for (entry in (producer.invoke(scope, second) as Map<*, *>).entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                return list
            }

            16 -> run {
                val config = payload as StatConfig
                val urls = first as PlayerStatUrls
                // The cast allows a null suffix, and that null is handed unchanged to each of the
                // four concatMediaPlayerUrl calls.
                val suffix = config.suffix as String?
                val data = CommonUtils.concatMediaPlayerUrl(
                    urls.data,
                    suffix
                )
                val play = CommonUtils.concatMediaPlayerUrl(
                    urls.play,
                    suffix
                )
                val heartBeat = CommonUtils.concatMediaPlayerUrl(
                    urls.heartBeat,
                    suffix
                )
                val pause = CommonUtils.concatMediaPlayerUrl(
                    urls.pause,
                    suffix
                )
                // The constructor arguments are passed positionally as pause, heartBeat, data,
                // play. Keep this order in step with ResolvedStatUrls' parameter order when either
                // side changes.
                return ResolvedStatUrls(pause, heartBeat, data, play)
            }

            17 -> run {
                val observer = payload as StateApplyObserver
                val changedSet = first as Set<*>
                val snapshot = second as SnapshotRef
                // Notify every observed state and resume all waiters while holding the lock
                synchronized(observer.lock) {
                    val observedStates = observer.observedStates
                    // Each observed state is passed to one SetCallbackLambda with case 15, which
                    // is bound to the changed set and this observer.
                    val action = SetCallbackLambda(15, changedSet, observer)
                    // checkArity(1, action) checks that the action is a one-argument function
                    // before forEach calls it on each observed state.
                    LambdaChecks.checkArity(1, action)
                    observedStates.forEach { action.invoke(it) }
                    observer.waiters.forEach { (it as Waiter).resume(Unit) }
                    // Waiters are cleared right after they are resumed, so each waiter is resumed
                    // by one apply only. The next apply starts with an empty waiter list.
                    observer.waiters.clear()
                }
                return Unit
            }

            18 -> run {
                val state = payload as ScreenState
                val composer = first as Composer
                val changed = second as Int
                // Renders the screen content at full size, with the usual skip test and a fixed
                // changed value of 48.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifier = Modifier.fillMaxSize(1.0f)
                    PlayerViews.screenContent(
                        state, modifier,
                        composer, 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> run {
                val activity = payload as PlayerActivity
                val composer = first as Composer
                val changed = second as Int
                val companion = PlayerActivity.Companion
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val cache: ConcurrentHashMap<*, *> = ActivityStateHolders.cache
                    // Builds a new ActivityLambda(5, activity) factory only when the activity
                    // instance changed or nothing was remembered yet. Recompositions with the same
                    // activity reuse one factory, and a new activity replaces it.
                    val activityChanged = composer.changed(activity)
                    var factory = composer.rememberedValue()
                    if (activityChanged || factory === RememberSentinel.EMPTY) {
                        factory = ActivityLambda(5, activity)
                        composer.updateRememberedValue(factory)
                    }
                    // The state obtained through that factory and the activity are captured in a
                    // PlayerContentLambda, remembered under key 1611393430. PlayerTheme renders
                    // it, with isTv from the activity's deviceHelper passed in.
                    val state = ActivityStateHolders.obtain(activity, factory as Function0<*>, composer)
                    val deviceHelper = activity.deviceHelper
                    val isTv = deviceHelper.isTv()
                    PlayerTheme.theme(
                        48,
                        ComposableLambdas.remember(1611393430, PlayerContentLambda(state, activity, 0), composer),
                        composer,
                        isTv
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> run {
                val item = payload as VideoItem
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Draws the video image first, filling the area with crop scaling and the
                    // video fallback. It then overlays the item number and, for published videos
                    // only, the duration and a progress indicator.
                    val imageUrl = item.assets.imageUrl
                    val fallback = ImageFallbacks.videoFallback
                    val modifierRoot = Modifier
                    UiResources.imageWithContent(
                        imageUrl,
                        modifierRoot.fillMaxSize(1.0f),
                        null,
                        fallback,
                        null,
                        2131230914,
                        ImageScales.crop,
                        composer,
                        12586032,
                        84
                    )
                    // The image is emitted before this node starts, so it is a sibling placed
                    // ahead of the overlay node in the caller's layout, not a child of it.
                    val boxModifier = modifierRoot.fillMaxSize(1.0f)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierUtils.materializeModifier(
                        composer,
                        boxModifier
                    )
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(
                        measurePolicy,
                        ComposeUiNode.SetMeasurePolicy,
                        composer
                    )
                    NodeUpdater.update(
                        localMap,
                        ComposeUiNode.SetResolvedCompositionLocals,
                        composer
                    )
                    NodeUpdater.update(
                        keyHash,
                        ComposeUiNode.SetCompositeKeyHash,
                        composer
                    )
                    NodeUpdater.reconcile(
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion,
                        composer
                    )
                    NodeUpdater.update(
                        materialized,
                        ComposeUiNode.SetModifier,
                        composer
                    )
                    val boxScope = BoxScopeObject.INSTANCE
                    val number = item.number.toString()
                    val palette = Palette.LIGHT
                    val numberStyle = TextStyles.boldBody1(palette, composer)
                    // The number is drawn in bold body1 and aligned BottomStart. The 8dp and 2dp
                    // resources are passed as the first and fourth padding values of paddingEach.
                    TextBlock.render(
                        number,
                        boxScope.align(
                            Paddings.paddingEach(
                                modifierRoot,
                                Dimens.dimenResource(com.belroro.R.dimen.margin_padding_8dp, composer),
                                0.0f,
                                0.0f,
                                Dimens.dimenResource(com.belroro.R.dimen.margin_padding_2dp, composer),
                                6
                            ), Alignment.BottomStart
                        ),
                        0L, 0L, 0L, null, 0L, 0,
                        false, 0, 0, null, numberStyle, composer, 0, 0, 65532
                    )
                    // Both branches open a replace group, each with a different fixed key, so the
                    // composer can tell the published and unpublished shapes apart. The
                    // unpublished group is empty but is still opened and closed.
                    if (item.videoPublished) {
                        composer.startReplaceGroup(214155701)
                        // The duration is multiplied by 1000 and truncated to Long before
                        // formatting. For example, 65.5 becomes 65500 and 0.0009 becomes 0.
                        val durationText = RequestUtils.formatDuration((item.duration * 1000.0).toLong())
                        val durationStyle = TextStyles.tiny(palette, composer)
                        TextBlock.render(
                            durationText,
                            boxScope.align(
                                Paddings.paddingEach(
                                    modifierRoot,
                                    0.0f,
                                    0.0f,
                                    Dimens.dimenResource(com.belroro.R.dimen.margin_padding_8dp, composer),
                                    Dimens.dimenResource(com.belroro.R.dimen.margin_padding_4dp, composer),
                                    3
                                ), Alignment.BottomEnd
                            ),
                            0L, 0L, 0L, null, 0L,
                            0, false, 0, 0, null, durationStyle, composer, 0, 0, 65532
                        )
                        // The progress indicator is sized from the continue-progress dimension and
                        // centred in the box, on top of the image.
                        PlayerViews.progressIndicator(
                            0,
                            6,
                            composer,
                            boxScope.align(
                                SizeModifiers.size(modifierRoot, Dimens.dimenResource(com.belroro.R.dimen.general_video_item_continue_progress_size, composer)), Alignment.Center
                            )
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(214952370)
                        composer.endReplaceGroup()
                    }
                    // Closes the overlay node only after all its children, including the optional
                    // published-video group, have been emitted.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> run {
                val tracker = payload as ProgressTracker
                val player = tracker.player
                val eventPlayer = first as PlaybackPlayer
                val events = second as PlaybackEvents
                // Updates the tracker in three independent steps, and all three may run for one
                // event set. Seekable needs command 5 on the event's player and a seekable current
                // item on the tracker's own player. && stops at the first false.
                if (events.contains(13)) {
                    val seekable = eventPlayer.isCommandAvailable(5) && player.isCurrentMediaItemSeekable()
                    tracker.seekable.value = seekable
                }
                // Any of codes 11, 4, 5, 1 or 0 refreshes the times. Duration is clamped to at
                // least 1 and position to at least 0, while the buffered position is stored
                // unclamped. Example: a duration of 0 or any negative stores 1, and a position of
                // -5 stores 0.
                if (events.containsAny(11, 4, 5, 1, 0)) {
                    val duration = player.getDuration()
                    tracker.duration.set(
                        if (duration < 1L) 1L else duration
                    )
                    val currentPosition = player.getCurrentPosition()
                    tracker.position.set(
                        if (currentPosition < 0L) 0L else currentPosition
                    )
                    val bufferedPosition = player.getBufferedPosition()
                    tracker.bufferedPosition.set(
                        bufferedPosition
                    )
                }
                // Only code 4 triggers syncProgressJob. It runs after the values above have been
                // stored, so the job starts from the refreshed times.
                if (events.contains(4)) {
                    tracker.syncProgressJob()
                }
                return Unit
            }

            22 -> run {
                val binding = payload as PlayerViewBinding
                val player = first as PlaybackPlayer
                val events = second as PlaybackEvents
                // Re-runs the binding's initView on its holder, whatever the event set contains.
                binding.initView.invoke(binding.holder)
                return Unit
            }

            23 -> run {
                val activity = payload as PlayerValvoroActivity
                val viewModelDelegate = activity.viewModelDelegate
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Collects the view model's state as Compose state, so new emissions recompose
                    // this block. The collected value must be a PlayerValvoroUiState or the cast
                    // throws.
                    val uiState = FlowStates.collectAsState(
                        (viewModelDelegate.value as PlayerValvoroViewModel).state,
                        composer
                    ).value as PlayerValvoroUiState
                    val player = activity.valvoroPlayer()
                    val viewModel = viewModelDelegate.value as PlayerValvoroViewModel
                    val viewModelChanged = composer.changed(viewModel)
                    // The accept reference is remembered and replaced only when the view model
                    // instance changes. The onAction passed down therefore keeps one instance
                    // across recompositions with the same view model.
                    var remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === RememberSentinel.EMPTY) {
                        val accept = viewModel::accept
                        composer.updateRememberedValue(accept)
                        remembered = accept
                    }
                    val onAction = remembered as KFunction1<PlayerValvoroAction, Unit>
                    // Fills the screen on a black rectangular background. This modifier, the ui
                    // state, the player and onAction then go to valvoroPlayer with changed value
                    // 3072.
                    val modifier = Backgrounds.background(
                        Modifier.fillMaxSize(1.0f),
                        ColorValues.black,
                        RectangleShape
                    )
                    PlayerViews.valvoroPlayer(
                        uiState,
                        player,
                        onAction,
                        modifier,
                        composer,
                        3072
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> run {
                val content = payload as PanelContent
                val composer = first as Composer
                // Same forwarding as case 6, applied to a panel payload, with
                // updateChangedFlags(1) as the changed value.
                content.render(
                    ResultUtils.updateChangedFlags(1),
                    composer
                )
                return Unit
            }

            25 -> run {
                val info = payload as SubscriptionInfo
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifierRoot = Modifier
                    // Lays out a column padded by the 16dp resource on all sides. It holds the
                    // subscription title and, below it, the remaining period.
                    val modifier = Paddings.paddingAll(
                        modifierRoot,
                        Dimens.dimenResource(
                            com.belroro.R.dimen.margin_padding_16dp,
                            composer
                        )
                    )
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierUtils.materializeModifier(
                        composer,
                        modifier
                    )
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(
                        measurePolicy,
                        ComposeUiNode.SetMeasurePolicy,
                        composer
                    )
                    NodeUpdater.update(
                        localMap,
                        ComposeUiNode.SetResolvedCompositionLocals,
                        composer
                    )
                    NodeUpdater.update(
                        keyHash,
                        ComposeUiNode.SetCompositeKeyHash,
                        composer
                    )
                    NodeUpdater.reconcile(
                        ComposeUiNode.ApplyOnDeactivatedNodeAssertion,
                        composer
                    )
                    NodeUpdater.update(
                        materialized,
                        ComposeUiNode.SetModifier,
                        composer
                    )
                    val title = info.title
                    val palette = Palette.LIGHT
                    val titleStyle = TextStyles.subtitle1(palette, composer)
                    // The title spans the full width in subtitle1 from the light palette. It is
                    // the first child of the column node opened above.
                    TextBlock.render(
                        title,
                        modifierRoot.fillMaxWidth(1.0f),
                        0L,
                        0L,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        titleStyle,
                        composer,
                        48,
                        3120,
                        55292
                    )
                    val periodLeft = info.periodLeft
                    val periodStyle = TextStyles.body1(palette, composer)
                    val color = TextColors.secondary
                    // The remaining period uses body1 in the secondary colour. Its only padding is
                    // the 8dp resource in the second slot, which sits between it and the title.
                    TextBlock.render(
                        periodLeft,
                        Paddings.paddingEach(
                            modifierRoot.fillMaxWidth(1.0f),
                            0.0f,
                            Dimens.dimenResource(
                                com.belroro.R.dimen.margin_padding_8dp,
                                composer
                            ),
                            0.0f,
                            0.0f,
                            13
                        ),
                        color,
                        0L,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        periodStyle,
                        composer,
                        0,
                        3120,
                        55288
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> run {
                val content = payload as SectionContent
                val composer = first as Composer
                // Same forwarding as case 6, applied to a section payload.
                content.render(
                    ResultUtils.updateChangedFlags(1),
                    composer
                )
                return Unit
            }

            27 -> run {
                val state = payload as SeekBackState
                val player = first as PlaybackPlayer
                val events = second as PlaybackEvents
                if (events.contains(13)) {
                    val commandAvailable = player.isCommandAvailable(11)
                    state.available.value = commandAvailable
                }
                return Unit
            }

            28 -> run {
                val tracker = payload as DragTracker
                val change = first as PointerChange
                val offset = second as DragOffset
                change.consume()
                tracker.lastOffset = offset.packedValue
                return Unit
            }

            else -> run {
                val device = payload as DeviceItem
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val modifierRoot = Modifier
                    // Every caseId not matched above lands here and draws a device row. The row's
                    // padding comes from the 16dp, 16dp, zero and 14dp resources, passed
                    // positionally to paddingEach.
                    val modifier = Paddings.paddingEach(
                        modifierRoot,
                        Dimens.dimenResource(
                            com.belroro.R.dimen.margin_padding_16dp,
                            composer
                        ),
                        Dimens.dimenResource(
                            com.belroro.R.dimen.margin_padding_16dp,
                            composer
                        ),
                        0.0f,
                        Dimens.dimenResource(
                            com.belroro.R.dimen.margin_padding_14dp,
                            composer
                        ),
                        4
                    )
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierUtils.materializeModifier(
                        composer,
                        modifier
                    )
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters are kept in locals so that the nested column node below
                    // reuses the same ones instead of reading them again.
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    NodeUpdater.update(
                        rowPolicy,
                        setMeasurePolicy,
                        composer
                    )
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    NodeUpdater.update(
                        localMap,
                        setLocals,
                        composer
                    )
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    NodeUpdater.update(
                        keyHash,
                        setKeyHash,
                        composer
                    )
                    val reconcileHash = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    NodeUpdater.reconcile(
                        reconcileHash,
                        composer
                    )
                    val setModifier = ComposeUiNode.SetModifier
                    NodeUpdater.update(
                        materialized,
                        setModifier,
                        composer
                    )
                    val iconUrl = device.iconUrl
                    // The icon is sized 64dp wide and 56dp high from dimension resources, and is
                    // drawn with ORIGINAL scaling and the device fallback.
                    val iconModifier = SizeModifiers.height(SizeModifiers.width(modifierRoot, Dimens.dimenResource(
                                com.belroro.R.dimen.margin_padding_64dp,
                                composer
                            )), Dimens.dimenResource(
                            com.belroro.R.dimen.margin_padding_56dp,
                            composer
                        ))
                    val scaleMode = ScaleMode.ORIGINAL
                    UiResources.imageFromUrl(
                        iconUrl,
                        iconModifier,
                        null,
                        ImageFallbacks.deviceFallback,
                        scaleMode,
                        null,
                        null,
                        composer,
                        27648,
                        100
                    )
                    // The column is a second node nested inside the row, with horizontal padding
                    // from the 16dp resource. Its key hash, locals and modifier are captured again
                    // because it sits at a different position than the row.
                    val columnModifier = Paddings.paddingSymmetric(
                        modifierRoot,
                        Dimens.dimenResource(
                            com.belroro.R.dimen.margin_padding_16dp,
                            composer
                        ),
                        0.0f,
                        2
                    )
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = ModifierUtils.materializeModifier(
                        composer,
                        columnModifier
                    )
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.update(
                        columnPolicy,
                        setMeasurePolicy,
                        composer
                    )
                    NodeUpdater.update(
                        columnLocalMap,
                        setLocals,
                        composer
                    )
                    // For the column, the key hash and the deactivated-node check are passed to
                    // one CommonUtils.updateCompositeKeyHash call, instead of the separate update
                    // and reconcile used for the row.
                    CommonUtils.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, reconcileHash)
                    NodeUpdater.update(
                        columnMaterialized,
                        setModifier,
                        composer
                    )
                    val title = device.title
                    val palette = Palette.LIGHT
                    TextBlock.render(
                        title,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        TextStyles.subtitle1(palette, composer),
                        composer,
                        0,
                        3120,
                        55294
                    )
                    val lastSeenText: String
                    // The current device shows a fixed string resource. Any other device shows its
                    // lastSeen formatted by DeviceItem.DATE_FORMAT inside the when-string. Each
                    // branch sits under its own replace group key so the composer can tell the two
                    // shapes apart.
                    if (device.current) {
                        composer.startReplaceGroup(-1274069905)
                        lastSeenText = UiResources.stringResource(
                            com.belroro.R.string.settings_devices_item_current_device,
                            composer
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1274066597)
                        val formatArgs = arrayOf<Any?>(
                            DeviceItem.DATE_FORMAT.format(device.lastSeen)
                        )
                        lastSeenText = UiResources.formatStringResource(
                            com.belroro.R.string.settings_devices_item_when,
                            formatArgs,
                            composer
                        )
                        composer.endReplaceGroup()
                    }
                    val subtitleStyle = TextStyles.body1(palette, composer)
                    // The last-seen line uses body1 in the secondary colour, under the title,
                    // inside the column.
                    TextBlock.render(
                        lastSeenText,
                        null,
                        TextColors.secondary,
                        0L,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        subtitleStyle,
                        composer,
                        0,
                        3120,
                        55290
                    )
                    // The first endNode closes the column and the second closes the row. This
                    // matches the two startReusableNode calls in reverse order.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
