/*
 * Bundles an integer selector with two untyped values and, when invoked, casts the values to the
 * types that selector expects and runs one small action. Most actions forward a UI event or an
 * item to a callback, hide or clear something first, or start a view-model coroutine. A few
 * compute and return a value: a string-keyed map, a list of grid items, a packed text position or
 * a combined player state. All three fields are set once in a constructor and never change, so one
 * instance can be invoked any number of times. Only the creator keeps the selector and the values
 * in step, and a mismatch shows up only at invoke time as a ClassCastException.
 */
package valvovia

import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemBroadcastCategory

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.MediaStore
import android.view.textclassifier.TextClassification
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.belroro.compose.player.PlayerEvents

/**
 * Runs one of several small actions, selected by [kind], on [target] and [argument].
 */
@Suppress("UNCHECKED_CAST")
class DispatchingFunction0 : Function0<Any?> {

    /**
     * Selects the branch of invoke; values 0 through 28 each have their own branch, and any other
     * value, including negatives, takes the final branch.
     */
    @JvmField
    val kind: Int

    /**
     * For the callback kinds this is a Function1 that receives the event or item; for the other
     * kinds it is the object the action works on.
     */
    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    constructor(owner: OwnerComponent, target: Range, argument: ServerReachabilityCheck) {
        kind = 27
        this.target = target
        this.argument = argument
    }

    /**
     * The parameters come in the order argument, then function, unlike the other general
     * constructor; the function is stored as target.
     */
    constructor(kind: Int, argument: Any?, function: Function1<*, *>) {
        this.kind = kind
        this.argument = argument
        target = function
    }

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Each branch casts target and argument without checking them, so a value of the wrong type
     * throws ClassCastException here rather than at construction; side-effect kinds return Unit.
     */
    override fun invoke(): Any? {
        val target = this.target
        val argument = this.argument
        return when (kind) {
            0 -> {
                (target as Function1<Any?, Any?>).invoke(argument as SelectedEntry)
                Unit
            }
            // Reports PickerOpenedEvent to the callback before the picker opens; the request that
            // is launched carries ImageOnlyType and PickerLimit.DEFAULT, the values assigned last.
            1 -> {
                val function = target as Function1<Any?, Any?>
                val launcher = argument as MediaPickerLauncher
                function.invoke(PickerOpenedEvent.INSTANCE)
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 33 || sdkInt >= 30 && com.appsflyer.internal.u.a() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                val limit = PickerLimit.DEFAULT
                if (sdkInt >= 33 || sdkInt >= 30 && com.appsflyer.internal.u.a() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                val request = MediaPickRequest()
                request.mediaType = ImageAndVideoType.INSTANCE
                if (sdkInt >= 33 || sdkInt >= 30 && com.appsflyer.internal.u.a() >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                }
                request.mediaType = ImageOnlyType.INSTANCE
                request.limit = limit
                launcher.launch(request)
                Unit
            }
            // The selection event is dispatched before ChannelActions.update runs on the channel,
            // so the view model sees the content before the channel is updated.
            2 -> {
                val screenTimeViewModel = target as ScreenTimeViewModel
                val channel = argument as ScreenChannel
                screenTimeViewModel.dispatch(
                    ContentSelectedEvent((channel.contentState.current() as ContentHolder).content)
                )
                ChannelActions.update(channel, 0)
                Unit
            }
            // Hides the controller before running the follow-up, so the follow-up runs after the
            // hide call has been made.
            3 -> {
                val screen = target as ActionScreen
                val function = argument as Function0<*>
                screen.controller.hide()
                function.invoke()
                Unit
            }
            // Focus is cleared before the callback hears FocusClearedEvent; the controller must be
            // a FocusControllerImpl or the cast fails.
            4 -> {
                val focus = argument as FocusController
                val function = target as Function1<Any?, Any?>
                (focus as FocusControllerImpl).clearFocus(8, true, true)
                function.invoke(FocusClearedEvent.INSTANCE)
                Unit
            }
            5 -> {
                val function = target as Function1<Any?, Any?>
                val item = argument as SelectableItem
                function.invoke(ItemSelectedEvent(item.id))
                Unit
            }
            6 -> {
                val function = target as Function1<Any?, Any?>
                val option = argument as OptionItem
                function.invoke(OptionSelectedEvent(option.value))
                Unit
            }
            // Builds a map holding the accept-button label for the purchase type and the product
            // id; for example, type 4 takes the rent label, and any type other than 3, 4 or 5
            // leaves the name as an empty string while productId is still included.
            7 -> {
                val purchaseEntity = target as PurchaseEntity
                val strings = (argument as ContentViewModel3).strings
                val i = purchaseEntity.type
                val string: String = if (i == 3) {
                    (strings as ResourceStringProvider).getString(com.belroro.R.string.settings_purchases_subscription_btn_accept)
                } else if (i == 4) {
                    (strings as ResourceStringProvider).getString(com.belroro.R.string.settings_purchases_rent_btn_accept)
                } else if (i == 5) {
                    (strings as ResourceStringProvider).getString(com.belroro.R.string.settings_purchases_forever_btn_accept)
                } else {
                    ""
                }
                MapBuilders.mapOfPairs(Pair("name", string), Pair("productId", purchaseEntity.productId))
            }
            8 -> {
                val function = target as Function1<Any?, Any?>
                val item = argument as ClickedItem
                function.invoke(ItemClickEvent(item))
                Unit
            }
            // Kinds 9 to 16 and 18 act like kind 0: each passes its argument unchanged to the
            // callback and differ only in the item type the argument is cast to.
            9 -> {
                (target as Function1<Any?, Any?>).invoke(argument as ShowcaseLineItemBroadcastCategory)
                Unit
            }
            10 -> {
                (target as Function1<Any?, Any?>).invoke(argument as ShowcaseLineItemContent)
                Unit
            }
            11 -> {
                (target as Function1<Any?, Any?>).invoke(argument as ShowcaseLineItemCollection)
                Unit
            }
            12 -> {
                (target as Function1<Any?, Any?>).invoke(argument as ShowcaseEpisodeItem)
                Unit
            }
            13 -> {
                (target as Function1<Any?, Any?>).invoke(argument as ShowcaseCardItem)
                Unit
            }
            14 -> {
                (target as Function1<Any?, Any?>).invoke(argument as ChannelEntry)
                Unit
            }
            15 -> {
                (target as Function1<Any?, Any?>).invoke(argument as ShowcaseMediaItem)
                Unit
            }
            16 -> {
                (target as Function1<Any?, Any?>).invoke(argument as ShowcaseRowItem)
                Unit
            }
            // Returns the grid items for a request; for example, with request.columns = 3 the
            // items are built with 4 columns in landscape, or when no context or configuration is
            // available, and with 3 in portrait.
            17 -> {
                val viewModel = target as ScreenItemsViewModel
                val request = argument as ItemGridRequest
                var columns = request.columns
                val context: Context? = viewModel.contextProvider.currentContext()
                val resources: Resources? = context?.resources
                val configuration: Configuration? = resources?.configuration
                // One more column unless the screen is in portrait orientation.
                if (configuration == null || configuration.orientation != 1) {
                    columns++
                }
                val section = viewModel.section
                val item = request.item
                // Returns from invoke at once, so items other than screen content items get
                // EmptyItems whatever the screen mode is.
                if (item !is ContentScreenItem) {
                    return EmptyItems.INSTANCE
                }
                val contentId = item.content.id
                val mode = ScreenModes.modeOf(section)
                val itemKind = ScreenItemMappers.toItemKind(item)
                // General and Broadcast screens get skeleton items sized by the adjusted column
                // count; Search and Unknown screens get EmptyItems.
                when (mode) {
                    ScreenMode.General, ScreenMode.Broadcast -> SkeletonItems.create(contentId, columns, itemKind)
                    ScreenMode.Search, ScreenMode.Unknown -> EmptyItems.INSTANCE
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            18 -> {
                (target as Function1<Any?, Any?>).invoke(argument as ShowcaseSectionItem)
                Unit
            }
            // The holder's current value must be a SelectionState; only its selectedId reaches the
            // callback.
            19 -> {
                val function = target as Function1<Any?, Any?>
                val holder = argument as SelectionHolder
                function.invoke(SelectionChangedEvent((holder.current as SelectionState).selectedId))
                Unit
            }
            // Kinds 20 to 22 start a LaunchedAction in the view model's scope and return Unit
            // straight away, without waiting for the coroutine.
            20 -> {
                val viewModel = target as ContentListViewModel
                val item = argument as ContentItem
                (viewModel.viewModelScope).launch(block = LaunchedAction(viewModel, item, null, 18) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            21 -> {
                val viewModel = target as TrailerViewModel
                val trailer = argument as ShowcaseTrailerEntity
                (viewModel.viewModelScope).launch(block = LaunchedAction(viewModel, trailer, null, 22) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            22 -> {
                val viewModel = target as VideoBannerViewModel
                val banner = argument as ShowcaseVideoBanner
                (viewModel.viewModelScope).launch(block = LaunchedAction(viewModel, banner, null, 23) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            // Does nothing when the value equals the pending target; otherwise it notifies the
            // listeners and, if there is a waiter with an owner, releases that waiter.
            23 -> {
                val value = target as TargetValue
                val pendingState = argument as PendingState
                if (value != pendingState.target) {
                    StateUpdates.apply(pendingState.listeners, IndexedCallback(6, value))
                    val waiter = pendingState.waiter
                    if (waiter != null) {
                        val owner = waiter.owner
                        owner?.release(waiter, null)
                    }
                }
                Unit
            }
            24 -> {
                val context = target as Context
                val textClassification = argument as TextClassification
                val text = textClassification.text
                // The request code is the hash of the classified text, or 0 when there is no text,
                // so different texts get different pending intents.
                val activity = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    textClassification.intent,
                    201326592
                )
                // On API 34 and above the intent is sent with options built from
                // ActivityOptions.makeBasic, and a cancelled intent is caught here instead of
                // reaching the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(ActivityOptionsApi34.configure(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        io.sentry.config.a.p("TextClassification", "error sending pendingIntent: $activity error: $e")
                    }
                } else {
                    // Below API 34 a PendingIntent.CanceledException is not caught and propagates
                    // out of invoke.
                    activity.send()
                }
                Unit
            }
            // Starts a SuspendInvoker that wraps the callback in the given scope and returns Unit
            // without waiting for it.
            25 -> {
                val scope = argument as ActionScope
                val function = target as Function1<Any?, Any?>
                (scope).launch(start = LaunchMode.UNDISPATCHED, block = SuspendInvoker(1, null, function) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            // Returns the point where the dragged selection handle sits: the handle's offset on
            // its line, clamped to the line's horizontal span, and the line's vertical center. Any
            // missing drag position, empty text, absent handle, layout or text keeps the sentinel.
            26 -> {
                val listItemState = target as ListItemState
                val size = ((argument as MutableValue).value as TransitionOffset).packed
                val dragPosition = listItemState.dragPosition()
                // Sentinel returned when no position can be computed.
                var result = 9205357640488583168L
                if (dragPosition != null) {
                    val position = dragPosition.packed
                    val currentText = listItemState.currentText()
                    if (currentText != null && currentText.text.length != 0) {
                        val handle = listItemState.draggingHandle.value as SelectionHandle?
                        if (handle != null) {
                            // The selection is packed into a Long: Cursor and SelectionStart read
                            // the start offset from the high 32 bits, and SelectionEnd reads the
                            // end offset from the low 32 bits.
                            val offsetBits = when (handle) {
                                SelectionHandle.Cursor, SelectionHandle.SelectionStart -> listItemState.fieldValue().selection shr 32
                                SelectionHandle.SelectionEnd -> listItemState.fieldValue().selection and 0xffffffffL
                            }
                            val offset = offsetBits.toInt()
                            val layoutState = listItemState.layoutState
                            if (layoutState != null) {
                                val layoutResult = layoutState.layoutResult()
                                if (layoutResult != null) {
                                    val layoutState2 = listItemState.layoutState
                                    if (layoutState2 != null) {
                                        val annotatedText = layoutState2.delegate.annotatedText
                                        if (annotatedText != null) {
                                            // The offset is mapped to transformed text and kept
                                            // within 0..length, so an offset past the end still
                                            // picks a valid line.
                                            val transformed = Ranges.coerceIn(
                                                listItemState.offsetMapping.originalToTransformed(offset),
                                                0,
                                                annotatedText.text.length
                                            )
                                            val x = Float.fromBits((layoutResult.translatePosition(position) shr 32).toInt())
                                            val layout = layoutResult.layout
                                            val lines = layout.lines
                                            val line = lines.lineForOffset(transformed)
                                            val left = layout.lineLeft(line)
                                            val right = layout.lineRight(line)
                                            // Example: on a line spanning x 10 to 110, a drag at x
                                            // = 130 is clamped to 110.
                                            val clampedX = Ranges.coerceIn(x, Math.min(left, right), Math.max(left, right))
                                            // With the size's high half at 60, the allowed gap is
                                            // 30: a gap of 20 (130 to 110) gives a result, while x
                                            // = 150 (gap 40) keeps the sentinel; a zero size skips
                                            // this test.
                                            if (TransitionOffset.isEqual(size, 0L)
                                                || !(Math.abs(x - clampedX) > ((size shr 32).toInt() / 2).toFloat())
                                            ) {
                                                val top = lines.lineTop(line)
                                                val centerY = (lines.lineBottom(line) - top) / 2.0f + top
                                                // Packs the raw float bits of x into the high 32
                                                // bits and of y into the low 32 bits; a line from
                                                // top 20 to bottom 40 gives y = 30.
                                                result = (clampedX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                PackedOffset(result)
            }
            // Only a RangeValue state is checked; other states, and values the check rejects,
            // leave nothing changed.
            27 -> {
                val range = target as Range
                val check = argument as ServerReachabilityCheck
                val state = range.state as RangeState
                if (state is RangeValue) {
                    try {
                        check.check(state.value)
                    } catch (e: IllegalArgumentException) {
                        // Invalid values are ignored.
                    }
                }
                Unit
            }
            // Builds a map of the gap's name and the content id.
            28 -> {
                val gap = target as Gap
                val details = argument as ContentDetails
                val name = gap.name
                val id = details.id
                MapBuilders.mapOfPairs(Pair("name", name), Pair("contentId", id))
            }
            else -> {
                val loadResult2 = target as LoadResult2
                val viewModel = argument as SeriesPlayerViewModel
                PlayerEvents.combine((loadResult2.result as LoadedData).data, viewModel.currentState)
            }
        }
    }
}
