/*
 * Packs many one-argument callbacks into one Function1 class: invoke switches on index and casts
 * receiver and the argument to whatever types the chosen branch needs, so each instance must be
 * built with a receiver that matches its index. Most branches run for their side effects and
 * return Unit; a few return a Boolean or an object to the caller. The branches feed window-inset
 * and cutout rulers to a layout, place children, draw with an optional clip, set graphics layer
 * properties, complete or resume pending work, dispatch lifecycle events and cancel network
 * requests. Any index without its own branch falls to the last one, which cancels an OkHttp Call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeApi::class)

package valvovia

import kotlinx.coroutines.flow.update
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.layout.RectRulers
import android.graphics.Rect
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeView
import com.android.volley.Request
import okhttp3.Call

// Several one-argument function bodies, selected by index.
class SwitchLambda(
    @JvmField val index: Int,
    @JvmField val receiver: Any?
) : BaseLambda(1), Function1<Any?, Any?> {

    /**
     * A receiver or argument of the wrong type for the chosen index throws ClassCastException from
     * its cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        return when (index) {
            0 -> {
                val scope = p0 as RulerScope
                val composeView: AndroidComposeView = (receiver as ComposeViewHolder).composeView
                // Rulers are provided only while the insets listener reports an active count above
                // zero; otherwise the scope is left untouched.
                if (composeView.insetsListener.activeCount.intValue() > 0) {
                    scope.touched = true
                    val coordinator = scope.coordinator
                    val coordinates = coordinator.coordinates()
                    // Position and size are taken from the coordinates only while scope.position
                    // still equals this packed constant, so later calls keep the first values.
                    if (PackedOffsets.areEqual(scope.position, 9223372034707292159L)) {
                        scope.position = OffsetRounding.round(coordinates.toRoot(0L))
                        scope.size = coordinates.size()
                    }
                    coordinator.node().owner().notifyChanged()
                    val size = coordinates.size()
                    val insetsByType = composeView.insetsListener.insetsValues
                    // The packed size holds width in the upper 32 bits and height in the lower 32:
                    // 0x0000043800000780 gives width 1080 and height 1920.
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    // Every inset type gets its current and maximum rulers; source and target
                    // rulers are added only while that type is animating.
                    for (type in InsetsRulers.types) {
                        val insets = insetsByType.get(type)!! as InsetsValues
                        InsetsRulers.provide(scope, (type as InsetsRulerPair).ruler, insets.current, width, height)
                        if (insets.animating.value as Boolean) {
                            InsetsRulers.provide(scope, insets.sourceRuler, insets.source, width, height)
                            InsetsRulers.provide(scope, insets.targetRuler, insets.target, width, height)
                        }
                        InsetsRulers.provide(scope, type.maximumRuler, insets.maximum, width, height)
                    }
                    val cutoutRects = composeView.insetsListener.cutoutRects
                    if (cutoutRects.isNotEmpty()) {
                        val cutoutRulers = composeView.insetsListener.cutoutRulers
                        val content = cutoutRects.content
                        val count = cutoutRects.count
                        // Cutout rectangle i is provided through cutoutRulers entry i, so that
                        // list needs at least count entries.
                        for (i in 0 until count) {
                            val rectState = content[i] as MutableValueState
                            val rulers = cutoutRulers.get(i) as RectRulers
                            val value = rectState.value as Rect
                            scope.provide(rulers.left(), value.left)
                            scope.provide(rulers.top(), value.top)
                            scope.provide(rulers.right(), value.right)
                            scope.provide(rulers.bottom(), value.bottom)
                        }
                    }
                }
                Unit
            }
            1 -> {
                (receiver as LayoutNode).v0(p0 as DensitySpec)
                Unit
            }
            2 -> {
                val scope = p0 as PlacingScope
                val placeables = receiver as ArrayList<*>
                val size = placeables.size
                // Every placeable is placed at offset 0,0, in list order.
                for (i in 0 until size) {
                    PlacingScope.placeAt(scope, placeables[i] as PlaceableItem, 0, 0)
                }
                Unit
            }
            3 -> {
                val event = p0 as InputEvent
                val node = receiver as ClickNode
                // Events on a detached node are dropped; an attached node handles the event in a
                // coroutine launched on its own scope.
                if (node.isAttached) {
                    node.coroutineScope().launchTask(block = SuspendBlock(node, event, null, 16))
                }
                Unit
            }
            4 -> DisposeHandle(1, receiver as EffectOwner)
            // Returns true when the argument differs from the receiver's current state value.
            5 -> p0 != (receiver as StateOwner).state.value
            6 -> {
                (p0 as LayerProperties).setAlpha(((receiver as ValueState).value as Number).toFloat())
                Unit
            }
            7 -> {
                val message = p0 as String
                Logging.shared.e(receiver as AndroidWebViewPool, "[WebView] Prewarm: " + message)
                Unit
            }
            8 -> {
                // Only the call that switches the shared resumed flag from false to true resumes
                // the receiver, so a second call, from this or any other instance, does nothing.
                if (ResumeGuard.resumed.compareAndSet(false, true)) {
                    (receiver as Resumable).resume(Unit)
                }
                Unit
            }
            9 -> {
                val scope = p0 as DrawingScope
                val renderer = receiver as LayerRenderer
                val clipPath = renderer.clipPath
                if (renderer.clipRequested && renderer.outlineValid && clipPath != null) {
                    val context = scope.drawContext()
                    val savedSize = context.currentSize()
                    // The canvas is saved before clipping and restored in finally, so an exception
                    // from drawContent still leaves the canvas state as it was.
                    context.canvas().save()
                    try {
                        ((context.transform as ContextTransform).context as DrawingContext).canvas().clipPath(clipPath)
                        renderer.drawContent(scope)
                    } finally {
                        Utils.restoreCanvas(context, savedSize)
                    }
                } else {
                    // Unless a clip was requested, the outline is valid and a clip path exists,
                    // content is drawn unclipped.
                    renderer.drawContent(scope)
                }
                Unit
            }
            10 -> {
                val scope = p0 as DrawingScope
                val drawer = receiver as LayerDrawer
                val canvas = scope.drawContext().canvas()
                val block = drawer.drawBlock
                // A null drawBlock draws nothing.
                block?.invoke(canvas, scope.drawContext().layer as LayerRenderer)
                Unit
            }
            11 -> {
                val config = p0 as LayerConfig
                val node = receiver as LayerUpdateNode
                // The node is updated before onUpdate runs, so the callback sees the new
                // configuration.
                node.update(config)
                val onUpdate = node.onUpdate
                onUpdate?.invoke(config)
                Unit
            }
            // Forwards the argument to the wrapped function; its result must be a MappedValue.
            12 -> (receiver as Function1<Any?, Any?>).invoke(p0) as MappedValue
            13 -> {
                val header = p0 as String?
                val pending = receiver as PendingResult
                var pair: ValuePair? = null
                // The header is stripped of surrounding quotes and split on colons: "3:1700"
                // yields ValuePair(3, 1700), while null, "3", "1:2:3" or "3:x" leave pair null.
                val parts = header?.trim('"')?.split(':')
                if (parts != null && parts.size == 2) {
                    val intPart = parts[0].toIntOrNull()
                    val longPart = parts[1].toLongOrNull()
                    if (intPart != null && longPart != null) {
                        pair = ValuePair(intPart, longPart)
                    }
                }
                // The pending result is completed, possibly with null, only while it is still
                // active, so a finished or cancelled one is not completed a second time.
                if (pending.state() is ActiveState) {
                    pending.complete(pair, Callbacks.ignoreCancellation)
                }
                Unit
            }
            14 -> {
                TaskRegistry.shared.release(receiver as TrackedTask)
                Unit
            }
            15 -> {
                if (p0 == null) {
                    StartupState.pending.get()
                }
                Unit
            }
            16 -> {
                val queue = (receiver as RequestClient).queue
                // Holding the set's lock while cancelling stops other code that synchronizes on
                // the set from changing it during iteration.
                synchronized(queue.currentRequests) {
                    for (request in queue.currentRequests as HashSet<Request<*>>) {
                        request.cancel()
                    }
                }
                Unit
            }
            17 -> {
                val screenLifecycleOwner = receiver as ScreenLifecycleOwner
                // ON_START is dispatched before ON_RESUME, and the branch returns
                // LifecycleDisposer(0).
                screenLifecycleOwner.dispatchEvent(LifecycleEventKind.ON_START)
                screenLifecycleOwner.dispatchEvent(LifecycleEventKind.ON_RESUME)
                LifecycleDisposer(0)
            }
            18 -> {
                val node = p0 as TraversableNode
                // Stores an attached node and returns false, which ends a traversal that uses this
                // callback; a detached node returns true, so the walk continues.
                if ((node as AttachableNode).node.isAttached) {
                    (receiver as ObjectBox).value = node
                    false
                } else {
                    true
                }
            }
            19 -> {
                (receiver as ItemCollector).add(p0 as ItemInfo)
                true
            }
            20 -> {
                (p0 as MutableList<Any?>).add((receiver as ValueSource).invoke() as Float)
                true
            }
            21 -> {
                val layer = p0 as LayerProperties
                val shadow = receiver as ShadowSettings
                val elevation = shadow.elevation
                // Elevation is scaled by the layer's density: 4 at density 2.5 sets 10.
                layer.setShadowElevation(layer.densityHolder.density * elevation)
                layer.setShape(shadow.shape)
                layer.setClip(shadow.clip)
                layer.setAmbientShadowColor(shadow.ambientColor)
                layer.setSpotShadowColor(shadow.spotColor)
                Unit
            }
            22 -> {
                PropertyWriter.write(p0 as PropertyReceiver, receiver as PropertyData)
                Unit
            }
            23 -> {
                val layer = p0 as LayerProperties
                val settings = receiver as LayerSettings
                layer.setScaleX(settings.scaleX)
                layer.setScaleY(settings.scaleY)
                layer.setAlpha(settings.alpha)
                // Translation and rotation about X and Y are reset to zero rather than read from
                // settings.
                layer.setTranslationX(0.0f)
                layer.setTranslationY(0.0f)
                layer.setShadowElevation(settings.shadowElevation)
                layer.setRotationX(0.0f)
                layer.setRotationY(0.0f)
                layer.setRotationZ(settings.rotationZ)
                val cameraDistance = settings.cameraDistance
                // Camera distance and compositing strategy set their dirty bit only when the value
                // changes, so an unchanged setting marks nothing dirty.
                if (layer.cameraDistance != cameraDistance) {
                    layer.dirtyFlags = layer.dirtyFlags or 0x800
                    layer.cameraDistance = cameraDistance
                }
                layer.setTransformOrigin(settings.transformOrigin)
                layer.setShape(settings.shape)
                layer.setClip(settings.clip)
                layer.setAmbientShadowColor(settings.ambientShadowColor)
                layer.setSpotShadowColor(settings.spotShadowColor)
                val compositingStrategy = settings.compositingStrategy
                if (layer.compositingStrategy != compositingStrategy) {
                    layer.dirtyFlags = layer.dirtyFlags or 0x80000
                    layer.compositingStrategy = compositingStrategy
                }
                Unit
            }
            else -> {
                // Any Throwable from cancelling the Call is caught and ignored, and the branch
                // returns Unit.
                try {
                    (receiver as Call).cancel()
                } catch (e: Throwable) {
                }
                Unit
            }
        }
    }
}
