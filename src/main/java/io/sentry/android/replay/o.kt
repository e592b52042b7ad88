/*
 * Routes one-argument callbacks by g, each branch casting the argument p1 and the captured target
 * h to its own types and returning either Unit or a computed value. Branches cover replay and HTTP
 * span bookkeeping, an ad dialog and link opening, Compose alignment, graphics-layer and traversal
 * work, scroll clamping, colour conversion, connection pool cleanup, collection toString helpers,
 * database writes and cancellation of futures, signals and continuations. No state is kept between
 * calls beyond h. A g paired with the wrong kind of h fails with a ClassCastException, and any g
 * above 27 falls into the last branch.
 */
package io.sentry.android.replay

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.CancellationSignal
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.SemanticsNode
import io.sentry.d8
import io.sentry.protocol.r
import io.sentry.protocol.s
import io.sentry.t1
import java.util.Date
import java.util.UUID
import nsk.ads.sdk.library.networking.CoroutineTask
import valvovia.AdvertisingIdProvider
import valvovia.AlignmentCalculator
import valvovia.AlignmentLine
import valvovia.AlignmentOwner
import valvovia.AppGlobals
import valvovia.BarcodeLookup
import valvovia.CancellableFuture
import valvovia.ColorComponents
import valvovia.ColorConstants
import valvovia.ColorSpaceCatalog
import valvovia.ColorSpaceSpec
import valvovia.ComposeHelpers4
import valvovia.ConnectionPool
import valvovia.CoroutineBuilders
import valvovia.CoroutineScope2
import valvovia.DbSchema
import valvovia.DelayUtil
import valvovia.DialogButtonListener
import valvovia.EmptyList
import valvovia.EntryCollection
import valvovia.FloatPairs
import valvovia.GraphicsLayerNode
import valvovia.GraphicsLayerParams
import valvovia.JsonParsingTask
import valvovia.KeyCollection
import valvovia.LambdaBase
import valvovia.LinkedNode
import valvovia.LoggerHolder
import valvovia.GalvenorSdk
import valvovia.NamedValue
import valvovia.PackedValue
import valvovia.PointerTimeoutHolder
import valvovia.PoolEntry
import valvovia.PooledConnection
import valvovia.ProgressWriter
import valvovia.PushService
import valvovia.ReplayInputTracker
import valvovia.Rules
import valvovia.Ruleset
import valvovia.ScrollPosition
import valvovia.SemanticsNodeResolver
import valvovia.SizeMapper
import valvovia.StateFlowFactory
import valvovia.TransitionSize
import valvovia.TraversalAction
import valvovia.TraversalRoot
import valvovia.ValueCollection
import okhttp3.Response

// Shared one-argument callback; the value of g selects which callback runs for target h.
internal class o(
    @JvmField val g: Int,
    @JvmField val h: Any,
) : LambdaBase(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (g) {
            0 -> {
                val date = p1 as Date
                val integration = h as ReplayIntegration
                // Each step on integration.o is skipped when it is null: n is called with e() plus
                // one, then o with the date, then true is written through p_2 with the property at
                // index 6 of u.
                integration.o?.let { it.n(it.e() + 1) }
                integration.o?.o(date)
                integration.o?.let { it.p_2.setValue(it, io.sentry.android.replay.capture.c.u[6], true) }
                return Unit
            }

            1 -> {
                val list = p1 as ArrayList<*>
                val analytics = h as w
                val lock = analytics.c
                // m() is called on the lock first; use then closes it after the list is appended
                // to analytics.e, even if addAll throws, and that same collection is returned.
                lock.m()

                return lock.use {
                    val result = analytics.e
                    result.addAll(list)
                    result
                }
            }

            2 -> {
                val span = p1 as t1
                val response = h as Response
                // The status code is recorded under http.response.status_code; a status derived
                // from the code is set only when c() is null, so an existing one is kept.
                span.q(response.code, "http.response.status_code")
                if (span.c() == null) {
                    span.d(d8.fromHttpStatusCode(response.code))
                }
                return Unit
            }

            3 -> {
                // Any Number is widened to Long, so an Int 404 is stored as 404L; branch 4 does
                // the same for s.
                val statusCode = (p1 as Number).toLong()
                val httpStatus = h as r
                httpStatus.i = statusCode
                return Unit
            }

            4 -> {
                val statusCode = (p1 as Number).toLong()
                val httpStatus = h as s
                httpStatus.e = statusCode
                return Unit
            }

            5 -> {
                val onConfirm = p1 as Function1<*, *>
                val context = h as Context
                // Both buttons hand onConfirm to a DialogButtonListener, with 0 for the positive
                // button and 2 for the negative one.
                AlertDialog.Builder(context)
                    .setTitle(com.belroro.R.string.go_to_ad_site)
                    .setPositiveButton(com.belroro.R.string.ad_dialog_positive, DialogButtonListener(onConfirm, 0))
                    .setNegativeButton(com.belroro.R.string.ad_dialog_negative, DialogButtonListener(onConfirm, 2))
                    .create()
                    .show()
                return Unit
            }

            6 -> {
                val span = p1 as AlignmentOwner
                val key = h as AlignmentCalculator
                // A placeOrder of Integer.MAX_VALUE ends the branch before any line is added.
                val priority = span.placeOrder()
                if (priority == Integer.MAX_VALUE) {
                    return Unit
                }
                // Dirty alignment state is refreshed first so the lines read next are current.
                val spansForSpanType = span.alignmentState().dirty
                if (spansForSpanType) {
                    span.refresh()
                }

                for (entry in span.alignmentState().lines.entries) {
                    key.addLine(entry.key as AlignmentLine, (entry.value as Number).toInt(), span.coordinator())
                }

                // Walks from the owner's parent coordinator up to key.owner's coordinator, adding
                // each ancestor's lines at their positions there; that coordinator must be an
                // ancestor, or a parent!! throws NullPointerException.
                var ancestorNodeToStop = span.coordinator().parent!!
                while (ancestorNodeToStop != key.owner.coordinator()) {
                    for (outerKey in key.linesOf(ancestorNodeToStop).keys) {
                        key.addLine(outerKey as AlignmentLine, key.positionOf(ancestorNodeToStop, outerKey), ancestorNodeToStop)
                    }

                    ancestorNodeToStop = ancestorNodeToStop.parent!!
                }

                return Unit
            }

            7 -> {
                val rules = p1 as Rules
                val ruleset = h as Ruleset
                return rules.resolve(ruleset.rule)
            }

            8 -> {
                val scope = p1 as CoroutineScope2
                val view = h as AndroidComposeView
                return ReplayInputTracker(view, view.textInputService, scope)
            }

            9 -> {
                val path = p1 as SemanticsNode
                val context = h as SemanticsNodeResolver
                val nativePath = context.resolve(path.f)
                return nativePath
            }

            10 -> {
                val json = p1 as SemanticsNode
                val context = h as Resources
                return StateFlowFactory.describe(json, context)
            }

            11 -> return p1 == h

            12 -> {
                val delta = (p1 as Number).toFloat()
                val lazyWheelPicker = h as ScrollPosition
                // Clamps the delta to the room left: with offset 30, minOffset 0 and maxOffset
                // 100, a delta of -50 becomes -30 and a delta of 90 becomes 70.
                val consumedDelta = if (delta < 0.0F) {
                    Math.max(lazyWheelPicker.minOffset().toFloat() - lazyWheelPicker.offset(), delta)
                } else {
                    Math.min((lazyWheelPicker.maxOffsetState.value as Number).toInt().toFloat() - lazyWheelPicker.offset(), delta)
                }
                // Fractions left from earlier calls are added so partial pixels accumulate:
                // consumed 2.7 plus remainder 0.6 gives 3.3, so the offset moves by 3 and 0.3 is
                // kept; the caller gets only the clamped delta.
                val totalDelta = consumedDelta + lazyWheelPicker.remainder
                val intDelta = totalDelta.toInt()
                // A total of exactly zero leaves both offset and remainder unchanged.
                if (Math.abs(totalDelta) > 0.0F) {
                    val newOverscrollOffset = intDelta + lazyWheelPicker.offset()
                    lazyWheelPicker.offsetState.setValue(newOverscrollOffset)
                    lazyWheelPicker.remainder = totalDelta - intDelta.toFloat()
                }
                return consumedDelta
            }

            13 -> {
                val state = p1 as ColorComponents
                // Clamps lightness and alpha to 0..1 and both chroma values to -0.5..0.5, so
                // lightness 1.2 becomes 1 and chromaA -0.7 becomes -0.5, before the colour is
                // built in the perceptual space and converted into h's space.
                val startX = if (state.lightness < 0.0F) 0.0F else state.lightness
                val endX = if (state.lightness > 1.0F) 1.0F else startX
                val startY = if (state.chromaA < -0.5F) -0.5F else state.chromaA
                val endY = if (state.chromaA > 0.5F) 0.5F else startY
                val radiusXRatio = if (state.chromaB < -0.5F) -0.5F else state.chromaB
                val radiusYRatio = if (radiusXRatio > 0.5F) 0.5F else radiusXRatio
                val startAngle = if (state.alpha < 0.0F) 0.0F else state.alpha
                val endAngle = if (startAngle > 1.0F) 1.0F else startAngle
                val brush = DelayUtil.fromComponents(endX, endY, radiusYRatio, endAngle, ColorSpaceCatalog.perceptual)
                val context = h as ColorSpaceSpec
                return ColorConstants(ColorConstants.convert(brush, context))
            }

            14 -> {
                val url = p1 as String
                // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-activity context; the
                // context is fetched only now, and a null one drops the link without error.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val getContext = h as Function0<*>
                val context = getContext.invoke() as Context?
                if (context != null) {
                    context.startActivity(intent)
                }
                return Unit
            }

            15 -> {
                val throwable = p1 as Throwable?
                if (throwable != null) {
                    val cancellationSignal = h as CancellationSignal
                    cancellationSignal.cancel()
                }
                return Unit
            }

            16 -> {
                val node = p1 as GraphicsLayerNode
                val element = h as GraphicsLayerParams
                // NaN marks an unset value: a pivot that is NaN while the other is set defaults to
                // 0.5, the centre, and when both are NaN no transform origin is applied.
                val transformOrigin = if (element.pivotX.isNaN() && element.pivotY.isNaN()) null else FloatPairs.packFloatPair(
                    if (element.pivotX.isNaN()) 0.5F else element.pivotX, if (element.pivotY.isNaN()) 0.5F else element.pivotY)
                if (transformOrigin != null) {
                    node.setTransformOrigin(transformOrigin)
                }
                if (!element.rotationX.isNaN()) {
                    node.setRotationX(element.rotationX)
                }
                if (!element.rotationY.isNaN()) {
                    node.setRotationY(element.rotationY)
                }
                if (!element.shadowElevation.isNaN()) {
                    node.setShadowElevation(element.shadowElevation)
                }
                if (!element.translationX.isNaN()) {
                    node.setTranslationX(element.translationX)
                }
                if (!element.translationY.isNaN()) {
                    node.setTranslationY(element.translationY)
                }
                if (!element.rotationZ.isNaN()) {
                    node.setRotationZ(element.rotationZ)
                }
                // Scale is written as a pair, so setting only scaleX to 2 also writes scaleY as 1.
                if (!element.scaleX.isNaN() || !element.scaleY.isNaN()) {
                    node.setScaleX(if (element.scaleX.isNaN()) 1.0F else element.scaleX)
                    node.setScaleY(if (element.scaleY.isNaN()) 1.0F else element.scaleY)
                }
                if (!element.alpha.isNaN()) {
                    node.setAlpha(element.alpha)
                }
                return Unit
            }

            17 -> {
                val slot = p1 as LinkedNode
                // Detached nodes skip their subtree; attached ones first run this same branch over
                // the descendants of right, then unlink both neighbours, so each visited node ends
                // with left and right null.
                val traversalAction = if (!slot.node.isAttached) {
                    TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val right = slot.right
                    if (right != null) {
                        val subState = h as TraversalRoot
                        ComposeHelpers4.traverseDescendants(right, o(17, subState))
                    }
                    slot.right = null
                    slot.left = null
                    TraversalAction.ContinueTraversal
                }
                return traversalAction
            }

            18 -> {
                val order = p1 as PackedValue
                val keyPack = order.packed
                // Only the low 32 bits of packed reach the SizeMapper, and its Int result is
                // masked into an unsigned Long, so -1 becomes 4294967295.
                val indexByte = ((h as SizeMapper).invoke((keyPack and 4294967295L).toInt()) as Number).toInt()
                val upper = indexByte.toLong() and 4294967295L
                return TransitionSize(upper)
            }

            19 -> {
                val barcode = p1 as String
                val activeRanges = h as BarcodeLookup
                val rangeKey = EmptyList.instance
                // The coroutine task is launched on GalvenorSdk.scope only when the query for this
                // barcode returns a non-empty list.
                val activeGtinRanges = AppGlobals.instance.query(rangeKey, JsonParsingTask(barcode, 2)) as List<*>
                if (!activeGtinRanges.isEmpty()) {
                    CoroutineBuilders.launch(
                        GalvenorSdk.scope,
                        null,
                        null,
                        CoroutineTask(activeRanges, activeGtinRanges, null, 26),
                        3)
                }
                return Unit
            }

            20 -> {
                val pool = p1 as PooledConnection
                // An open connection is closed and cleared first; the first entry equal to pool is
                // then removed, and onEmpty runs whenever the list ends up empty, even if pool was
                // not in it.
                pool.connection?.run {
                    closeConnection()
                    pool.connection = null
                }
                val receiver = h as ConnectionPool
                val list = receiver.entries
                val elements = list.content
                val size = list.size
                var removeIndex = -1
                for (index in 0 until size) {
                    if ((elements[index] as PoolEntry) == pool) {
                        removeIndex = index
                        break
                    }
                }
                if (removeIndex >= 0) {
                    list.removeAt(removeIndex)
                }
                if (list.size == 0) {
                    receiver.onEmpty.invoke()
                }
                return Unit
            }

            21 -> {
                val future = h as CancellableFuture
                // p1 is ignored; the captured future is cancelled with false.
                future.cancel(false)
                return Unit
            }

            22 -> {
                // The identity check keeps a collection that contains itself from recursing in
                // toString; that element prints as (this), and branches 23 and 25 do the same.
                return if (p1 !== (h as KeyCollection)) p1.toString() else "(this)"
            }

            23 -> {
                return if (p1 !== (h as ValueCollection)) p1.toString() else "(this)"
            }

            24 -> {
                val service = h as PushService
                // p1 is ignored; each call logs the failure and makes a new random id, so repeated
                // failures give different ids.
                val message = "Device uuid cannot be received from " + (service as AdvertisingIdProvider).providerName + " AdvertisingIdClient. Will be generated from random"
                LoggerHolder.logger.e(service, message)
                val uuid = UUID.randomUUID().toString()
                return uuid
            }

            25 -> {
                return if (p1 !== (h as EntryCollection)) p1.toString() else "(this)"
            }

            26 -> {
                val value = p1 as ProgressWriter
                val name = h as NamedValue
                DbSchema.putValue(value, name.value)
                return Unit
            }

            27 -> {
                val value = p1 as ProgressWriter
                val name = h as String
                DbSchema.putName(value, name)
                return Unit
            }

            else -> {
                // Cancels a pending continuation with the throwable, which may be null, and clears
                // the field so a later call finds nothing to cancel.
                val throwable = p1 as Throwable?
                val holder = h as PointerTimeoutHolder
                val continuation = holder.continuation
                continuation?.cancel(throwable)
                holder.continuation = null
                return Unit
            }
        }
    }
}
