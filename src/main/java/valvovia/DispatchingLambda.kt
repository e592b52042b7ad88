/*
 * Implements one Function1 whose behaviour is picked by caseIndex, which is fixed when the object
 * is built. Each case casts receiver, capture and the call argument p1 to the types it expects, so
 * passing the wrong kind of object throws ClassCastException. The cases cover drag and scroll
 * deltas, draw callbacks, lazy list content, sign-in intent launching, coroutine launches and Room
 * DAO reads and writes. Most cases return Unit; cases 6, 7, 11, 12, 21, 24 and 27 return a
 * computed value.
 */
package valvovia

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.ComposableLambda
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.os.CancellationSignal
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.work.impl.model.Dependency
import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.database.downloads.api.entity.DownloadVideoItem
import com.belroro.database.downloads.api.entity.VideoProgress
import java.util.ArrayList
import java.util.UUID
import androidx.compose.ui.unit.Density
import android.view.InputEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.Orientation
import kotlinx.coroutines.CoroutineScope

/**
 * receiver and capture are set once at construction and read on every invoke. Any caseIndex
 * outside 0..28, negative ones included, runs the else branch.
 */
internal class DispatchingLambda(
    private val caseIndex: Int,
    @JvmField val receiver: Any?,
    @JvmField val capture: Any?
) : Function1<Any?, Any?> {
    /**
     * Cases 0, 2 and 8 ignore p1 and act only on receiver and capture.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (receiver as FeedSource).release(capture as ForeverEvent)
                return Unit
            }

            1 -> {
                val node = receiver as DragGestureNode
                val flowItem = capture as FlowItem
                val anchor = (p1 as OffsetEvent).offsetUs
                // The offset is multiplied by -1 when the node reports reversed and by 1
                // otherwise, so a reversed node moves the other way for the same event.
                val pos = if (node.isReversed()) {
                    LongOffset.scale(-1f, anchor)
                } else {
                    LongOffset.scale(1f, anchor)
                }
                // The packed value holds two 32-bit halves: Vertical takes the low half and any
                // other orientation takes the high half. Those raw bits are then reread as a Float
                // by Float.fromBits.
                val posValue = if (node.orientation == Orientation.Vertical) pos.toInt() else (pos shr 32).toInt()
                // The axis value is turned into a delta by the node's anchor state, and only that
                // delta reaches flowItem.dragBy.
                val target = node.anchorState.deltaFor(Float.fromBits(posValue))
                flowItem.dragBy(target)
                return Unit
            }

            2 -> {
                val holder = receiver as RequestHolder
                val node = capture as ScopedNode
                // The pending request is cancelled and then cleared, so a later call finds null
                // and does not cancel it again. The scope is handled the same way: it is completed
                // once and then dropped.
                holder.pendingRequest?.cancel()
                holder.pendingRequest = null
                node.scope?.complete(Unit)
                node.scope = null
                return Unit
            }

            3 -> {
                val oldValue = receiver as TextFieldValue
                val onValueChange = capture as (TextFieldValue) -> Unit
                val newValue = p1 as TextFieldValue
                // The callback runs only when the new value differs by equals from the one
                // captured, so an identical value causes no callback.
                if (oldValue != newValue) {
                    onValueChange(newValue)
                }
                return Unit
            }

            4 -> {
                val wrapper = receiver as SourceWrapper3
                val brush = capture as FontFamilyHolder
                val scope = p1 as DrawScope2
                // The content is drawn first, so the brush path is painted over it.
                scope.drawContent()
                DrawOps.drawPathWithBrush(
                    scope,
                    wrapper.source,
                    brush,
                    0f,
                    null,
                    60
                )
                return Unit
            }

            5 -> {
                val scope = receiver as CoroutineScope
                val state = capture as SheetLayoutState
                val value = p1 as Float
                // The FloatSuspendLambda is launched in the captured scope and this call returns
                // at once without waiting for it to finish.
                CoroutineLaunch.launch(
                    scope,
                    null,
                    null,
                    FloatSuspendLambda(state, value, null, 1),
                    3
                )
                return Unit
            }

            6 -> {
                val densityProvider = receiver as () -> Density
                val transform = capture as (Float) -> Number
                val dimension = p1 as DimensionUtils
                // Density is read on every call, so a change in density affects the next
                // conversion. The dimension goes to pixels, through transform, and back: at
                // density 2, 10 dp becomes 20 px, a transform of x+4 gives 24, and the result is
                // 12 dp.
                val density = densityProvider()
                val scaledDimension = transform(density.toPx(dimension.dimension)).toFloat()
                val finalWidth = density.toDp(scaledDimension)
                return DimensionUtils(finalWidth)
            }

            7 -> {
                val state = receiver as SheetLayoutState
                val bottomInset = capture as FloatStateSource
                val height = state.layoutHeight()
                val anchored = state.anchoredState
                // If the layout height is NaN, the result packs to 0.
                val packed = if (!height.isNaN() && !state.layoutHeight().isNaN()) {
                    // When the anchored offset is NaN, the width is the rounded layout height.
                    // Otherwise it comes from the current offset.
                    val width = if (anchored.offset.getFloat().isNaN()) {
                        FloatRounding.round(state.layoutHeight())
                    } else {
                        var result = anchored.currentOffset()
                        val min = anchored.anchors().minPosition()
                        val max = anchored.anchors().maxPosition()
                        // The offset is clamped only when both anchor bounds are known. A NaN
                        // bound leaves the offset unclamped.
                        if (!min.isNaN() && !max.isNaN()) {
                            result = ClampMath.clamp(result, min, max)
                        }
                        // The lower bound is the layout height minus the content offset, floored
                        // at 0: a height of 800 and a content offset of 300 give 500. It is NaN
                        // when either input is NaN.
                        val minOffset = if (!state.layoutHeight().isNaN() && !state.contentOffset().isNaN()) {
                            (state.layoutHeight() - state.contentOffset()).coerceAtLeast(0f)
                        } else {
                            Float.NaN
                        }
                        val maxOffset = Float.NaN
                        val anchorOffset = OffsetMath.resolve(result, minOffset, maxOffset, result)
                        // The bottom inset is cut to an Int before it is subtracted. An offset of
                        // 520 with an inset of 40.7 gives 480, and a negative result is raised to
                        // 0 before toInt.
                        val result2 = anchorOffset - (bottomInset.value as Number).toInt()
                        result2.coerceAtLeast(0f).toInt()
                    }
                    // Width goes into the low 32 bits.
                    width.toLong() and 0xffffffffL
                } else {
                    0L
                }
                // The high 32 bits stay zero, so a width of 480 packs to 0x1E0.
                return PackedSize(packed)
            }

            // Removes this subscriber from the holder's subscriptions. p1 is not used.
            8 -> {
                (receiver as SubscriptionHolder).subscriptions.remove(capture as Subscriber)
                return Unit
            }

            9 -> {
                val state = receiver as CatalogueCollectionsScreenState
                val onClick = capture as (Any?) -> Unit
                val scope = p1 as LazyScope
                // When there is no data, three placeholder intervals are appended in place of real
                // rows. Otherwise one item is added per data entry, and each item's content is
                // given the state and onClick.
                if (state.data.isEmpty()) {
                    repeat(3) {
                        scope.intervals.append(
                            1,
                            LazyInterval(
                                null,
                                LazyScope.placeholderType,
                                TaskDispatcher3(29),
                                composableLambdaInstance(-291643851, true, VideoScreenContent(25))
                            )
                        )
                    }
                } else {
                    scope.items(
                        state.data.size,
                        composableLambdaInstance(873282281, true, ComposableInvoker2(0, state, onClick))
                    )
                }
                return Unit
            }

            10 -> {
                val entity = receiver as CatalogueTvEntity
                val onItemClick = capture as (Any?, Any?) -> Unit
                val scope = p1 as ListScope
                val items = entity.items
                // The item count comes from entity.items, keys are null and content types come
                // from the same list.
                scope.items(
                    items.size,
                    null,
                    ItemContentTypes(0, items),
                    composableLambdaInstance(2039820996, true, ItemContents(0, items, onItemClick))
                )
                return Unit
            }

            11 -> {
                val event = receiver as InputEvent
                val flag = capture as ChangeFlag
                // The node handles the event before the flag is checked, so every node sees it.
                // The flag sticks once any node reports a change. If the flag is false and the
                // node returns true, the flag becomes true and the result is false, which ends
                // further dispatch.
                val modifierChanged = (p1 as EventNode).handleInput(event)
                val stop = flag.changed || modifierChanged
                flag.changed = stop
                return !stop
            }

            12 -> {
                val event = receiver as ScrollEvent
                val flag = capture as ChangeFlag
                // Follows the same sticky-flag rule as case 11, but for scroll events.
                val modifierChanged = (p1 as EventNode).handleScroll(event)
                val stop = flag.changed || modifierChanged
                flag.changed = stop
                return !stop
            }

            13 -> {
                val controller = receiver as TextSelectionController
                val brush = capture as FontFamilyHolder
                val scope = p1 as DrawScope2
                scope.drawContent()
                // The brush rectangle is drawn over the content only when at least one of the two
                // visibility states is true.
                if (controller.firstVisible.value || controller.secondVisible.value) {
                    DrawOps.drawRectWithBrush(
                        scope,
                        brush,
                        0L,
                        0L,
                        0f,
                        null,
                        126
                    )
                }
                return Unit
            }

            14 -> {
                val cancellationSignal = receiver as CancellationSignal
                val controller = capture as BeginSignInController
                val context: Context = controller.context
                val result = p1 as BeginSignInResult
                // Cancellation is checked before launching and again after a launch failure. A
                // cancelled request therefore neither starts the activity nor posts the failure
                // task.
                if (!CancellationChecks.isCancelled(cancellationSignal)) {
                    val intent = Intent(context, HiddenActivity::class.java)
                    // The intent carries the controller's result receiver and the pending intent,
                    // so the started HiddenActivity can run the flow and report back.
                    HiddenActivityIntents.attach(controller.resultReceiver, intent, "BEGIN_SIGN_IN")
                    intent.putExtra("EXTRA_FLOW_PENDING_INTENT", result.pendingIntent)
                    try {
                        context.startActivity(intent)
                    } catch (error: Exception) {
                        if (!CancellationChecks.isCancelled(cancellationSignal)) {
                            // A failure to start the activity is reported by posting a
                            // ControllerTask on the controller's executor, not by throwing to the
                            // caller.
                            controller.executor().execute(ControllerTask(4, controller))
                        }
                    }
                }
                return Unit
            }

            15 -> {
                val cancellationSignal = receiver as CancellationSignal
                val controller = capture as SignInIntentController
                val context: Context = controller.context
                val pendingIntent = p1 as PendingIntent
                // Works like case 14, but takes a PendingIntent directly and uses the
                // SIGN_IN_INTENT tag and ControllerTask 5.
                if (!CancellationChecks.isCancelled(cancellationSignal)) {
                    val mIntent = Intent(context, HiddenActivity::class.java)
                    HiddenActivityIntents.attach(controller.resultReceiver, mIntent, "SIGN_IN_INTENT")
                    mIntent.putExtra("EXTRA_FLOW_PENDING_INTENT", pendingIntent)
                    try {
                        context.startActivity(mIntent)
                    } catch (error: Exception) {
                        if (!CancellationChecks.isCancelled(cancellationSignal)) {
                            controller.executor().execute(ControllerTask(5, controller))
                        }
                    }
                }
                return Unit
            }

            16 -> {
                val owner = receiver as FlowOwner
                val offsetState = capture as ParcelableFloatState
                val size = p1 as TransitionOffset
                val gesture = AnchorBuilders.build(com.appsflyer.internal.c0(15, size))
                // When the owner's offset is NaN, or no anchor value exists at that offset, the
                // current value is kept as the anchor target.
                val anchorOffset = if (!owner.offset.getFloat().isNaN()) {
                    gesture.valueAt(owner.offset.getFloat()) ?: owner.currentValue.value
                } else {
                    owner.currentValue.value
                }
                // The anchors are updated before offsetState receives half the width taken from
                // the high 32 bits. A width of 1081 gives 540f, and the remainder is dropped.
                owner.updateAnchors(gesture, anchorOffset)
                // Half of the width, using integer division.
                offsetState.setFloat(((size.packedValue shr 32).toInt() / 2).toFloat())
                return Unit
            }

            17 -> {
                val dao = receiver as DependencyDao
                val dependency = capture as Dependency
                // Writes the dependency through the DAO's insert adapter on the connection passed
                // as p1.
                dao.dependencyInsertAdapter.insert(p1 as RoomDatabaseConnection, dependency)
                return Unit
            }

            18 -> {
                val source = receiver as ChunkSource
                val holder = capture as DownloadItemHolder
                val entity = p1 as PlayBackEntity
                // The download work is launched in the source's own scope and is not awaited.
                CoroutineLaunch.launch(
                    source.scope,
                    null,
                    null,
                    DownloadSuspendLambda(entity, source, holder, null, 3),
                    3
                )
                return Unit
            }

            19 -> {
                (receiver as (DownloadEntity, Any?) -> Unit).invoke(capture as DownloadEntity, p1)
                return Unit
            }

            20 -> {
                val dao = receiver as DownloadVideoDao
                dao.loadVideoRelations(capture as RoomDatabaseConnection, p1 as RelationCollector)
                return Unit
            }

            21 -> {
                val dao = receiver as DownloadVideoDao
                val item = capture as DownloadVideoItem
                // Returns whatever insertAndReturnId yields for the captured video item on the
                // given connection.
                return dao.videoAdapter.insertAndReturnId(p1 as RoomDatabaseConnection, item)
            }

            22 -> {
                val dao = receiver as VideoProgressDao
                val list = capture as List<*>
                // Inserts every element of the captured list in one insertAll call on the given
                // connection.
                dao.progressAdapter.insertAll(p1 as RoomDatabaseConnection, list)
                return Unit
            }

            23 -> {
                val dao = receiver as VideoProgressDao
                val progress = capture as VideoProgress
                val ofc = p1 as RoomDatabaseConnection
                val upsert = dao.upsertAdapter
                // Works as an upsert: it tries an insert first and falls back to an update only
                // when the insert fails with a conflict.
                try {
                    (upsert.insertAdapter as InsertAdapter).insert(ofc, progress)
                } catch (e: SQLException) {
                    // An exception with no message is rethrown unchanged.
                    val message = e.message ?: throw e
                    // A message counts as a conflict if it mentions "unique" in any case or
                    // contains either numeric code string exactly. Any other SQLException is
                    // rethrown and no update is tried.
                    val isConflict =
                        message.contains("unique", ignoreCase = true) ||
                                message.contains("2067", ignoreCase = false) ||
                                message.contains("1555", ignoreCase = false)
                    if (!isConflict) {
                        throw e
                    }
                    (upsert.updateAdapter as UpdateAdapter).update(ofc, progress)
                }
                return Unit
            }

            24 -> {
                val dao = receiver as DownloadDao
                val ownerId = capture as UUID
                val roomDatabaseConnection = p1 as RoomDatabaseConnection
                // Selects every download row for one owner, sorted by ascending id, so the results
                // come back in id order.
                val queryWrapper =
                    roomDatabaseConnection.prepare("SELECT * FROM download WHERE owner_id=? ORDER BY id")
                // The finally block closes the statement on every exit, including the
                // IllegalStateException thrown for bad rows.
                try {
                    val converters = dao.converters
                    queryWrapper.bind(1, converters.fromUuid(ownerId))
                    // Each column lookup throws if the column is missing from the result.
                    val idColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "id")
                    val ownerIdColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "owner_id")
                    val stateColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "state")
                    val workRequestColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "worker_request_id")
                    val downloadRequestColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "download_request_id")
                    val percentsColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "download_percents")
                    val bytesColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "bytes_downloaded")
                    val sizeColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "content_length")
                    val createdColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "created_at")
                    val prolongationColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "prolongation")
                    val pboIdColumn = StatementUtils.columnIndexOrThrow(queryWrapper, "pbo_download_id")
                    val relationCollector = RelationCollector(null)
                    // The first pass only collects ids as keys with null values. For rows with ids
                    // 3 and 7, the collector holds keys 3 and 7 before relations load.
                    while (queryWrapper.step()) {
                        val key = queryWrapper.getLong(idColumn)
                        relationCollector.put(key, null)
                    }
                    // The statement is reset so that the second pass reads the same rows again,
                    // after the related videos have been filled in.
                    queryWrapper.reset()
                    dao.loadVideoRelations(roomDatabaseConnection, relationCollector)
                    val results = ArrayList<DownloadStateAndVideo>()
                    while (queryWrapper.step()) {
                        // A null or unconvertible state throws IllegalStateException, which stops
                        // the whole read.
                        val downloadItem = DownloadItem(
                            queryWrapper.getLong(idColumn),
                            converters.toUuid(queryWrapper.getText(ownerIdColumn)),
                            converters.toDownloadState(
                                if (queryWrapper.isNull(stateColumn)) null else queryWrapper.getText(
                                    stateColumn
                                )
                            ) ?: throw IllegalStateException("Expected NON-NULL 'com.belroro.core.common.models.DownloadState', but it was NULL."),
                            converters.toUuid(queryWrapper.getText(workRequestColumn)),
                            queryWrapper.getText(downloadRequestColumn),
                            queryWrapper.getDouble(percentsColumn).toFloat(),
                            queryWrapper.getLong(bytesColumn),
                            queryWrapper.getLong(sizeColumn),
                            queryWrapper.getLong(createdColumn),
                            queryWrapper.getLong(prolongationColumn),
                            queryWrapper.getLong(pboIdColumn)
                        )
                        // A download whose id has no loaded video also throws, so any returned
                        // entry always pairs a download with its video.
                        val videoItem = relationCollector.get(queryWrapper.getLong(idColumn))
                                as DownloadVideoItem?
                            ?: throw IllegalStateException("Relationship item 'video' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'download_id'.")
                        results.add(DownloadStateAndVideo(videoItem, downloadItem))
                    }
                    return results
                } finally {
                    queryWrapper.close()
                }
            }

            25 -> {
                val dao = receiver as DownloadDao
                val list = capture as ArrayList<*>
                // Inserts all elements of the captured list through the download adapter.
                dao.downloadAdapter.insertAll(p1 as RoomDatabaseConnection, list)
                return Unit
            }

            26 -> {
                val dao = receiver as DownloadDao
                // Works like case 20, but loads the video relations through DownloadDao.
                dao.loadVideoRelations(capture as RoomDatabaseConnection, p1 as RelationCollector)
                return Unit
            }

            27 -> {
                val updater = receiver as DownloadSizeUpdater
                val item = capture as DownloadVideoItem
                // Returns the id produced by the updater's video adapter for the captured item.
                return updater.videoAdapter.insertAndReturnId(p1 as RoomDatabaseConnection, item)
            }

            28 -> {
                val listener = receiver as FloatListener
                val node = capture as AdLoaderNode
                val positionPixels = (p1 as OffsetEvent).offsetUs
                // Uses the same sign and axis selection as case 1, but the raw float goes straight
                // to the listener, with no anchor conversion.
                val position = if (node.reverseDirection) {
                    LongOffset.scale(-1f, positionPixels)
                } else {
                    LongOffset.scale(1f, positionPixels)
                }
                val positionValue =
                    if (node.orientation == Orientation.Vertical) position.toInt() else (position shr 32).toInt()
                listener.onDelta(Float.fromBits(positionValue))
                return Unit
            }

            else -> {
                val options = receiver as List<*>
                val state = capture as SelectionState
                val scope = p1 as ListScope
                // Adds one list item per option, in list order. Each item is keyed by its id and
                // marked focused when that id equals the state's selected id.
                for (entry in options) {
                    val item = entry as SelectableItem
                    val isFocused = item.id == state.selectedId()
                    // Each item gets its own SwitchAction, built from that item and the shared
                    // selection state.
                    val onFocus = SwitchAction(
                        26,
                        item,
                        state
                    )
                    val setFocusIndex = item.id
                    val buttonContent =
                        ParentControlContent(item, isFocused, onFocus, 0)
                    val buttonComposable = composableLambdaInstance(-754022199, true, buttonContent)
                    scope.item(
                        setFocusIndex,
                        buttonComposable,
                        2,
                    )
                }
                return Unit
            }
        }
    }
}
