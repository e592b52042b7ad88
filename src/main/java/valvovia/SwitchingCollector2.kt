/*
 * Routes values from several flows to different receivers by a fixed kind code: each emit casts
 * target to the receiver that code expects and applies the value to it. Several cases update a UI
 * state holder with a compareAndSet retry loop: they read the current state, build a copy and
 * retry until no other writer changed it in between. A kind that does not match its target, or a
 * value of an unexpected type, ends in a ClassCastException at the cast. Kind codes 0 to 16 are
 * matched one by one, and any other code takes the fallback branch.
 */
package valvovia

import android.os.Build
import android.view.View

import com.belroro.database.downloads.api.entity.DownloadItem

import io.getunleash.android.data.ImpressionEvent
import io.getunleash.android.events.HeartbeatEvent
import io.getunleash.android.events.UnleashFetcherHeartbeatListener
import io.getunleash.android.events.UnleashImpressionEventListener
import io.getunleash.android.events.UnleashStateListener

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

// One collector class serving several flows; kind picks the handler and target is its receiver.
class SwitchingCollector2(val kind: Int, val target: Any?) : FlowCollector<Any?> {
    @Override
    public override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val handwritingTarget = target as HandwritingTarget
                // Handwriting starts only on SDK 34 or newer; on older devices the emitted value
                // is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    handwritingTarget.inputMethodManager().startStylusHandwriting(handwritingTarget.view as View)
                }
            }
            1 -> {
                val tracker = target as PressTracker
                // Only PressStart, PressRelease and PressCancel change isPressed; any other value
                // leaves it as it is.
                if (value is PressStart) {
                    tracker.isPressed.setValue(true)
                } else if (value is PressRelease || value is PressCancel) {
                    tracker.isPressed.setValue(false)
                }
            }
            2 -> {
                (target as UnleashStateListener).onStateChanged()
            }
            3 -> {
                (target as UnleashImpressionEventListener).onImpression(value as ImpressionEvent)
            }
            4 -> {
                val event = value as HeartbeatEvent
                val listener = target as UnleashFetcherHeartbeatListener
                // Failure is tested first, then not-modified, then success; a status that matches
                // none of them calls nothing.
                if (event.status.isFailed()) {
                    listener.onError(event)
                } else if (event.status.isNotModified()) {
                    listener.togglesChecked()
                } else if (event.status.isSuccess()) {
                    listener.togglesUpdated()
                }
            }
            5 -> {
                (target as Counter).count++
            }
            6 -> {
                val producer = target as ProducerHandle
                // null elements are sent as a marker value
                val element = value ?: FlowNulls.NULL
                (producer as ProducerHandleImpl).channel.send(element)
            }
            7 -> {
                (target as BooleanListener).onChanged.invoke(value as Boolean)
            }
            8 -> {
                (target as () -> Any?).invoke()
            }
            // The value must be a Boolean; it is wrapped in a BooleanAction before it is
            // dispatched.
            9 -> {
                (target as ActionDispatcher).handleAction(BooleanAction(value as Boolean))
            }
            10 -> {
                val owner = target as CancellableOwner
                CancelKt.cancel(owner.job, null, 3)
                CancelKt.cancel(owner.job, null, 3)
            }
            11 -> {
                // Works in two steps: it keeps only the entries whose record.groupId equals
                // model.filterKey, then rebuilds every current row with the download item of its
                // matching entry.
                val entries = value as List<*>
                val model = target as DownloadsViewModel
                val matching = ArrayList<Any?>()
                for (element in entries) {
                    if ((element as DownloadEntry).record.groupId == model.filterKey) {
                        matching.add(element)
                    }
                }
                val uiState = model.uiState
                val rows = (uiState.value as DownloadsUiState).rows as Iterable<*>
                val updatedRows = ArrayList<Any?>(CollectionSizes.sizeOrDefault(rows, 10))
                for (element in rows) {
                    val row = element as DownloadRow
                    // attach the row's download entry, if one matches
                    var found: Any? = null
                    val iterator = matching.iterator()
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        if ((candidate as DownloadEntry).record.contentId == row.id) {
                            found = candidate
                            break
                        }
                    }
                    val entry = found as DownloadEntry?
                    val item = if (entry != null) entry.item else DownloadItem.EMPTY
                    updatedRows.add(DownloadRow.copyDefault(row, null, item, DownloadStates.resolve(item, model.settings), null, 131023))
                }
                // Each pass rereads uiState.value only as the base of the copy; updatedRows stays
                // as it was built from the earlier read.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, DownloadsUiState.copyDefault(current as DownloadsUiState, null, false, null, updatedRows, 7))) {
                        break
                    }
                }
            }
            12 -> {
                val model = target as ItemsViewModel
                val uiState = model.uiState
                // ItemRemoved drops every item with its id, and ItemUpdated swaps each matching
                // item for a freshly mapped one; any other value leaves the state untouched.
                if (value is ItemRemoved) {
                    val items = (uiState.value as ListUiState).items as Iterable<*>
                    val remaining = ArrayList<Any?>()
                    for (element in items) {
                        if ((element as ListItem).id != value.id) {
                            remaining.add(element)
                        }
                    }
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current, ListUiState.copyDefault(current as ListUiState, remaining, false, null, 6))) {
                            break
                        }
                    }
                } else if (value is ItemUpdated) {
                    val items = (uiState.value as ListUiState).items as Iterable<*>
                    val updatedItems = ArrayList<Any?>(CollectionSizes.sizeOrDefault(items, 10))
                    for (element in items) {
                        var listItem = element as ListItem
                        val itemId = listItem.id
                        val remote = value.item
                        val uuid = remote.uuid
                        val mostSignificantBits = uuid.mostSignificantBits
                        val leastSignificantBits = uuid.leastSignificantBits
                        // The remote uuid is rebuilt as a java.util.UUID from its two 64-bit
                        // halves so it can be compared with the item id by equals.
                        if (itemId == UUID(mostSignificantBits, leastSignificantBits)) {
                            listItem = ItemMappers.toListItem(remote, model.mapperContext)
                        }
                        updatedItems.add(listItem)
                    }
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current, ListUiState.copyDefault(current as ListUiState, updatedItems, false, null, 6))) {
                            break
                        }
                    }
                }
            }
            13 -> {
                val text = value as String?
                if (text != null) {
                    val uiState = (target as TextFieldModel).uiState
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current, TextFieldUiState.copyDefault(current as TextFieldUiState, null, false, null, false, false, null, false, text, 127))) {
                            break
                        }
                    }
                }
            }
            14 -> {
                // A null list is stored as it is, with no fallback.
                val list = value as List<*>?
                val uiState = (target as ListScreenModel).uiState
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, ListScreenUiState.copyDefault(current as ListScreenUiState, false, false, list, 0, null, 59))) {
                        break
                    }
                }
            }
            15 -> {
                val enabled = value as Boolean
                val uiState = (target as ToggleScreenModel).uiState
                while (true) {
                    val current = uiState.value
                    // The stored flag is the inverse of the emitted one: a true value in gives
                    // false stored.
                    if (uiState.compareAndSet(current, ToggleScreenUiState.copyDefault(current as ToggleScreenUiState, null, 0, 0L, false, !enabled, 31))) {
                        break
                    }
                }
            }
            16 -> {
                val model = target as SelectionModel
                // Cancels the pending job first, then marks the id of an ActiveSelection as
                // selected and calls refresh; for any other selection only the cancel and the
                // refresh run.
                model.pendingJob.cancel(null)
                val selection = model.selection
                var active: ActiveSelection? = null
                if (selection is ActiveSelection) {
                    active = selection
                }
                if (active != null) {
                    model.selectionStore.setSelected(active.id, true)
                }
                model.refresh()
            }
            else -> {
                ((target as StateValue).value as (Any?) -> Any?).invoke(DefaultEvent)
            }
        }
    }

}
