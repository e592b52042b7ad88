/*
 * Implements a parameterless function whose behaviour is picked by the integer kind, with two
 * untyped arguments cast to whatever that kind expects. Each branch casts first and second, then
 * passes a value to a callback, updates shared state, starts work or a coroutine, or builds and
 * returns a value such as an analytics parameter map. Branches that only act return Unit. A wrong
 * pairing of kind and argument types fails with ClassCastException when invoke runs, not at
 * construction. Any kind not matched by an explicit branch takes the else branch, which expects an
 * ActionClickListener and a MoreLine.
 */
package valvovia

import com.belroro.repositories.models.VideoCollection
import com.belroro.compose.watching.ContextMenuItem
import com.belroro.compose.player.ActionButtonState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.Density
import androidx.work.impl.WorkDatabase
import com.belroro.compose.catalogue.tv.channel.ChannelTvViewModel
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.collections.CollectionsKt
import androidx.compose.runtime.LongState
import com.belroro.utils.analytics.models.AnalyticsErrorType

class SwitchAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (first as Function1<Any?, *>).invoke((second as ActionButtonState).value)
                return Unit
            }
            1 -> {
                // If the anchors give a position for the target, the offset snaps there, velocity
                // is set to zero and the pending drag target is cleared. A NaN position skips the
                // snap, but updateCurrent runs in both cases.
                val animatedProgress = first as AnimatedProgress
                val target = second
                val dragScope = animatedProgress.dragScope
                val position = animatedProgress.anchors().positionOf(target)
                if (!position.isNaN()) {
                    val state = dragScope.state
                    state.offset.setFloat(position)
                    state.velocity.setFloat(0.0f)
                    animatedProgress.dragTarget.value = null
                }
                animatedProgress.updateCurrent(target)
                return Unit
            }
            2 -> {
                (first as ValueRef).value = (second as Function0<*>).invoke()
                return Unit
            }
            3 -> {
                val callback = first as Function1<Any?, *>
                val holder = second as PayloadHolder
                // Builds a new PayloadEvent from the holder's payload on every call.
                callback.invoke(PayloadEvent(holder.payload))
                return Unit
            }
            4 -> {
                val constraintPredicate = first as ConstraintPredicate
                val listener = second as ConstraintListener
                val tracker = constraintPredicate.tracker
                // Holding the tracker's lock makes the removal and the empty check one step for
                // any thread using the same lock. The receiver is unregistered only when this call
                // removed the last listener, so removing a listener that is not registered does
                // nothing.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        LogFactory.get().debug(LogTags.TAG, tracker.javaClass.simpleName + ": unregistering receiver")
                        tracker.appContext.unregisterReceiver(tracker.receiver)
                    }
                }
                return Unit
            }
            5 -> {
                val textFieldValue = first as TextFieldValue
                val mutableValue = second as MutableValue
                // Writes the stored value only when TextRange.b reports the b fields unequal or
                // the c fields differ; otherwise the state is left untouched.
                if (!TextRange.b(textFieldValue.b, (mutableValue.value as TextFieldValue).b) || textFieldValue.c != (mutableValue.value as TextFieldValue).c) {
                    mutableValue.value = textFieldValue
                }
                return Unit
            }
            6 -> {
                val densityProvider = first as Function0<*>
                val valueProvider = second as Function0<*>
                // Both suppliers are called on each invoke, so the result follows the current
                // density and value.
                val fL0 = (densityProvider.invoke() as Density).l0((valueProvider.invoke() as Number).toFloat())
                return DimensionUtils(fL0)
            }
            7 -> {
                val workManagerRef = first as WorkManagerRef
                val workSpecId = second as UUID
                val workDatabase: WorkDatabase = workManagerRef.workDatabase
                val taskDispatcher = TaskDispatcher(1, workManagerRef, workSpecId)
                workDatabase.t(DispatchingThunk(20, taskDispatcher))
                WorkerStarter.startWork(workManagerRef.configuration, workDatabase, workManagerRef.schedulers)
                return Unit
            }
            8 -> {
                (first as Function1<Any?, *>).invoke(second as VideoCollection)
                return Unit
            }
            9 -> {
                val contentViewModel = first as ContentViewModel
                val trailer = second as ShowcaseTrailerEntity
                CoroutineLauncher2.launch(ComposeHelpers5.getViewModelScope(contentViewModel), null, null, SuspendBranch(contentViewModel, trailer, null, 19), 3)
                return Unit
            }
            10 -> {
                (first as Function1<Any?, *>).invoke(second as CatalogueTvEntity)
                return Unit
            }
            11 -> {
                val featureViewModel = first as FeatureViewModel
                val resourceRequest = second as ResourceRequest
                val resources = featureViewModel.resources
                val resId = resourceRequest.resId
                // The string for resId is looked up through the view model's resources and
                // formatted anew on each call.
                return PluralFormatter.format((resources as ResourceProvider).getString(resId))
            }
            12 -> {
                (first as Function1<Any?, *>).invoke(second as TvChannel)
                return Unit
            }
            13 -> {
                val channelTvViewModel = first as ChannelTvViewModel
                val event = second as ChannelGroupEvent
                // The channel id and type come from the screen state at call time, so they
                // describe whichever channel is current then.
                val channelId = (channelTvViewModel.screenState.value as ChannelTvScreenState).channel.id
                val channelType = (channelTvViewModel.screenState.value as ChannelTvScreenState).channel.info.type
                val broadcastId = (event as WorkerEvent).broadcast.id
                // LinkedHashMap keeps insertion order, so keys come out as channelId, channelType,
                // broadcastId; for example, channel 7 and broadcast 42 give channelId=7 first and
                // broadcastId=42 last.
                val map = mapOf(Pair("channelId", channelId), Pair("channelType", channelType))
                val linkedHashMap = LinkedHashMap<String, Any?>(map)
                linkedHashMap["broadcastId"] = broadcastId
                return linkedHashMap
            }
            14 -> {
                val clickThrottle = first as ClickThrottle
                val action = second as Function0<*>
                // The action runs only if at least 300 ms have passed since the last recorded
                // click, and the timestamp is updated on every click, including dropped ones. For
                // clicks at 0, 200 and 400 ms with the first one running, the second is dropped,
                // and the third is dropped too because only 200 ms passed since the second.
                if (System.currentTimeMillis() - clickThrottle.lastClickTime >= 300L) {
                    action.invoke()
                }
                clickThrottle.lastClickTime = System.currentTimeMillis()
                return Unit
            }
            15 -> {
                (first as Function1<Any?, *>).invoke(second as CollectionContentItem)
                return Unit
            }
            16 -> {
                val collectionViewModel = first as CollectionViewModel
                val collectionParams = second as CollectionParams
                val resources = collectionViewModel.resources
                // The returned map keeps the key order place, collectionId, index.
                val place = (resources as ResourceProvider).getString(com.belroro.R.string.amedia_analytics_collection_place)
                val itemParams = collectionParams as CollectionItemParams
                val collectionId = itemParams.collection.id
                val index = itemParams.index
                val map = mapOf(Pair("place", place), Pair("collectionId", collectionId))
                val linkedHashMap = LinkedHashMap<String, Any?>(map)
                linkedHashMap["index"] = index
                return linkedHashMap
            }
            17 -> {
                val credentialRequest = first as CredentialRequest
                val credentialPayload = second as CredentialPayload
                return kotlin.collections.a.c(Pair(credentialRequest, credentialPayload))
            }
            18 -> {
                val composeComposer = first as ComposeComposer
                val target = second
                // Stays null unless the scan finds the target; null leads to an empty path.
                var location: SlotLocation? = null
                val composition = composeComposer.composition
                val slotTable = composition.slotTable
                val reader = slotTable.openReader()
                // Look for the target among group nodes and group slots, also inside holders.
                try {
                    var group = 0
                    // Groups are scanned in order. The first node or slot that is the target, or
                    // an ObjectHolder whose value is the target, wins, and matching uses identity
                    // (===) rather than equals.
                    search@ while (group < slotTable.groupsSize) {
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            val matches = if (node !== target) {
                                val holder = if (node is ObjectHolder) node else null
                                holder?.value === target
                            } else {
                                true
                            }
                            if (matches) {
                                // A node match records a null slot, which stands for the group
                                // itself.
                                location = SlotLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val slotStart = SlotGroups.dataAnchor(group, groups)
                        val next = group + 1
                        // The slot count is the next group's value at groups[next * 5 + 4], or
                        // slotsSize for the last group, minus this group's start; for example, a
                        // start of 10 and a next value of 14 give 4 slots.
                        val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                        for (slot in 0 until slotCount) {
                            val slotValue = reader.groupSlot(group, slot)
                            val matches = if (slotValue !== target) {
                                val holder = if (slotValue is ObjectHolder) slotValue else null
                                holder?.value === target
                            } else {
                                true
                            }
                            if (matches) {
                                location = SlotLocation(group, slot)
                                // Leaves both loops at the first slot match.
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed in finally, so it is released even if the scan throws.
                    reader.close()
                }
                val list: List<*>
                if (location != null) {
                    val group = location.group
                    val slot = location.slot
                    // A second reader is needed because the first one is already closed.
                    val pathReader = slotTable.openReader()
                    val path = try {
                        SlotPaths.pathTo(pathReader, group, slot)
                    } finally {
                        pathReader.close()
                    }
                    // Combines the composition's parentPath() with the path found in this table;
                    // with no match the list is empty instead.
                    list = CollectionsKt.f0(composition.parentPath() as Iterable<*>, path)
                } else {
                    list = EmptyCollections.EMPTY_LIST
                }
                return SlotPathResult(list, composition.owner)
            }
            19 -> {
                val actionClickListener = first as ActionClickListener
                val line = second as HistoryLine
                val resources = actionClickListener.resources
                val name = (resources as ResourceProvider).getString(com.belroro.R.string.general_video_btn_history)
                // Starts from the item params derived from the line and adds a name key holding
                // the history button label.
                return ParamsBuilder.put(MultiTypeHelper.itemParams(AnalyticsMapper.toAnalyticsItem(line)), "name", name)
            }
            20 -> {
                (first as Function1<Any?, *>).invoke((second as ValueRef).value)
                return Unit
            }
            21 -> {
                val coroutineScope2 = first as CoroutineScope2
                val launchParams = second as LaunchParams
                CoroutineLauncher2.launch(coroutineScope2, null, null, LaunchBlock(launchParams, null, 4), 3)
                return Unit
            }
            22 -> {
                // The layout request supplier is called on every invoke, and its size is rounded
                // before being wrapped.
                val packedSize = SizeConversions.roundToSize((first as LayoutScope).toSize((second as Function0<*>).invoke() as LayoutRequest))
                return TransitionSize(packedSize)
            }
            23 -> {
                val textContextMenuItem = first as TextContextMenuItem
                val contextMenuItem = second as ContextMenuItem
                textContextMenuItem.onClick.invoke(contextMenuItem)
                return Unit
            }
            24 -> {
                val popupContent = first as PopupContent
                val text = second as String
                // The popup type is always AnalyticsErrorType.PopUp, and second supplies the extra
                // text argument.
                return MultiTypeHelper.popupParams(popupContent.name, popupContent.text, text, AnalyticsErrorType.PopUp)
            }
            25 -> {
                val showcaseLine3 = first as ShowcaseLine3
                val labelParams = second as LabelParams
                val analyticsItem = AnalyticsMapper.toAnalyticsItem(showcaseLine3)
                val resources = labelParams.resources
                return ImageUtils.buttonParams((resources as ResourceProvider).getString(com.belroro.R.string.general_video_btn_more), analyticsItem)
            }
            26 -> {
                val objectLocationHolder = first as ObjectLocationHolder
                val longState = second as LongState
                val current = longState.getLong()
                val id = objectLocationHolder.id
                // Toggles the selection: if the state already holds this id it becomes -1,
                // otherwise it becomes the id. For example, state 5 with id 5 gives -1, and state
                // 3 with id 5 gives 5.
                longState.setLong(if (current == id) -1L else id)
                return Unit
            }
            27 -> {
                (first as ValueRef).value = ComposeHelpers.render(second as ChildState, DefaultRenderer.INSTANCE)
                return Unit
            }
            28 -> {
                val actionRunner = first as ActionRunner
                val paymentAvailabilityChecker = second as PaymentAvailabilityChecker
                // The runner is deactivated in every case, while seekForward runs only when
                // enabled holds true.
                actionRunner.setActive(false)
                if (paymentAvailabilityChecker.enabled.value as Boolean) {
                    paymentAvailabilityChecker.player.seekForward()
                }
                return Unit
            }
            else -> {
                // Reached by any kind that no branch above matches, negative ones included. It
                // mirrors kind 19, but for a MoreLine and with the more-button label.
                val actionClickListener = first as ActionClickListener
                val line = second as MoreLine
                val resources = actionClickListener.resources
                val name = (resources as ResourceProvider).getString(com.belroro.R.string.general_video_btn_more)
                return ParamsBuilder.put(MultiTypeHelper.itemParams(AnalyticsMapper.toAnalyticsItem(line)), "name", name)
            }
        }
    }
}
