/*
 * Packs many unrelated callbacks into one function object. caseIndex, fixed at construction, picks
 * a branch, and each branch casts receiver and the argument e to the types it expects, so a
 * mismatched pairing throws at the cast. Branches share no state; each reads or writes only fields
 * of its own receiver. Results differ by branch: Unit for side effects, a disposer or handle, a
 * draw result, or a number for the scroll and pager cases. Any caseIndex outside 0..28 falls
 * through to the snapshot watch-set branch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import android.app.ActivityManager
import android.graphics.Canvas
import android.os.Build
import androidx.compose.ui.node.LayoutNode
import androidx.datastore.core.CorruptionException
import com.belroro.compose.general.GeneralViewModel
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlin.math.min
import androidx.compose.ui.graphics.CanvasHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchFunction5(
    val caseIndex: Int,
    val receiver: Any?,
) : (Any?) -> Any? {
    override fun invoke(e: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val manager = receiver as ForceUpdateManager
                val event = e as UpdateEvent
                // An update-required event starts the suspend action in the manager's scope. A
                // dialog result that asks to close clears dialogShown, then finishes and removes
                // every app task of the current activity. With no current activity or no
                // ActivityManager, nothing more happens.
                if (event is UpdateRequiredEvent) {
                    (manager.scope).launch(block = SuspendActionLambda2(manager, null, 0) as suspend CoroutineScope.() -> Unit)
                } else if (event is UpdateDialogResult && event.shouldClose()) {
                    manager.dialogShown = false
                    val activity = manager.dispatcher.currentContext()
                    if (activity != null) {
                        val am = activity.getSystemService(ActivityManager::class.java)
                        if (am != null) {
                            for (task in am.appTasks) {
                                task.finishAndRemoveTask()
                            }
                        }
                    }
                }
                Unit
            }

            1 -> {
                val owner = receiver as EffectOwner
                e as EffectScope
                // Returns a new disposer tagged 0 and bound to owner; the scope is only
                // type-checked.
                EffectDisposer(0, owner)
            }

            2 -> {
                val border = receiver as BorderNode
                val builder = e as DrawCacheScope
                val width = border.width
                val result: DrawOutcome?
                if (builder.density * width >= 0.0f && PlayerState2.minDimension(builder.params.size()) > 0.0f) {
                    // A width of exactly zero gives a one-pixel hairline. Any other width is
                    // rounded up in pixels, so density 2.75 with width 1 gives ceil(2.75) = 3.
                    val strokeWidthPx = if (DimensionUtils.isEqual(border.width, 0.0f)) {
                        1.0f
                    } else {
                        ceil((builder.density * border.width).toDouble()).toFloat()
                    }

                    // Caps the stroke at half the smaller side, rounded up. On a 100 × 40 size, a
                    // 3 px stroke stays 3 (min(3, 20)), while a 30 px stroke becomes 20.
                    val minDimension =
                        min(
                            strokeWidthPx,
                            ceil((PlayerState2.minDimension(builder.params.size()) / 2.0f).toDouble()).toFloat()
                        )
                    val halfMinDimension = minDimension / 2.0f
                    // two floats packed into one long: x in the high bits, y in the low bits
                    val topLeft =
                        (halfMinDimension.toRawBits().toLong() shl 32) or (halfMinDimension
                            .toRawBits()
                            .toLong() and 4294967295L)
                    // Width and height less one stroke. For 100 × 40 at 3 px, topLeft2 holds (97,
                    // 37) and topLeft holds (1.5, 1.5), so a stroke centred on that rectangle
                    // stays inside the bounds.
                    val sizeValue = Float.fromBits((builder.params.size() shr 32).toInt()) - minDimension
                    val sizeValue2 =
                        Float.fromBits((builder.params.size() and 4294967295L).toInt()) - minDimension
                    val topLeft2 =
                        (sizeValue.toRawBits().toLong() shl 32) or (sizeValue2.toRawBits().toLong() and 4294967295L)
                    val doubleStroke = minDimension * 2.0f
                    // When two strokes exceed the smaller side, the border would cover the whole
                    // shape, so the branches below fill instead of stroking: 3 px on a 5 × 5 size
                    // gives 6 > 5.
                    val isSmall = doubleStroke > PlayerState2.minDimension(builder.params.size())
                    val outline = border.shape.createOutline(builder.params.size(), builder.params.layoutDirection, builder)
                    // Dispatches on the outline kind. A general path is drawn through an offscreen
                    // bitmap, a rounded rectangle through a direct rounded draw or a path ring,
                    // and a plain rectangle is filled or stroked. Any other kind goes to
                    // throwNoWhenBranch.
                    if (outline is SourceWrapper3) {
                        val paint = border.brush
                        val image = outline.path
                        if (isSmall) {
                            result = builder.drawWith(DispatchingLambda(4, outline, paint))
                        } else {
                            val bitmapConfig: Int
                            val colorFilter: TintFilter?
                            if (paint is SolidColorPainter) {
                                val alpha = ColorAlpha.withAlpha(1.0f, paint.color)
                                colorFilter = TintFilter(alpha, 5)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                colorFilter = null
                            }
                            val rect = image.bounds()
                            val top = rect.top
                            val left = rect.left
                            var borderCache = border.borderCache
                            if (borderCache == null) {
                                borderCache = BorderCache()
                                border.borderCache = borderCache
                            }
                            val borderPath = borderCache.getBorderPath()
                            // Resetting the cached path keeps shapes from an earlier draw from
                            // piling up. The path is then rebuilt as the outline's bounds combined
                            // with the outline by op mode 0.
                            borderPath.reset()
                            NativePath.addRect(borderPath, rect)
                            borderPath.op(borderPath, image, 0)
                            val ref = ValueRef(0)
                            // The bitmap size is the bounds rounded up per side: a bounds width of
                            // 60.5 − 10.2 = 50.3 gives 51 columns.
                            val packedSize = ((ceil((rect.right - left).toDouble()).toFloat().toInt()
                                .toLong() shl 32) or (ceil((rect.bottom - top).toDouble()).toFloat()
                                .toInt()
                                .toLong() and 4294967295L))
                            val drawCache = border.borderCache!!
                            var bitmap = BorderCache.bitmapOf(drawCache)
                            var canvas = BorderCache.canvasOf(drawCache)
                            val size3 = if (bitmap != null) BitmapConfig(bitmap.config()) else null
                            // A cached bitmap whose config value is 0 passes for any requested
                            // config. A bitmap with any other config must equal bitmapConfig.
                            val sizeCheck =
                                if ((size3 == null || size3.value != 0)) {
                                    val size4 =
                                        if (bitmap != null) BitmapConfig(bitmap.config()) else null
                                    size4 != null && bitmapConfig == size4.value
                                } else {
                                    true
                                }
                            // reuse the cached bitmap only if it is large enough and has a matching config
                            if (bitmap == null || canvas == null || ((packedSize shr 32).toInt() > bitmap.bitmap.width) || (
                                    (packedSize and 4294967295L).toInt()
                                 > bitmap.bitmap.height) || !sizeCheck
                            ) {
                                // A new bitmap and a new canvas holder drawing into it are stored
                                // together, so the cached canvas draws into the cached bitmap.
                                bitmap =
                                    ImageBitmaps.create(
                                        (packedSize shr 32).toInt(),
                                        (packedSize and 4294967295L).toInt(),
                                        bitmapConfig
                                    )
                                BorderCache.setBitmap(drawCache, bitmap)
                                val emptyCanvas = CanvasDefaults.emptyCanvas
                                val canvasHolder = CanvasHolder()
                                canvas = canvasHolder
                                canvasHolder.nativeCanvas = Canvas(CloseableUtils.toAndroidBitmap(bitmap))
                                BorderCache.setCanvas(drawCache, canvasHolder)
                            }
                            // The draw scope is cached as well. Its density, layout direction,
                            // canvas and size are saved before this draw borrows them and are put
                            // back afterwards, since the same scope object serves later frames.
                            var canvasDrawScope = BorderCache.drawScopeOf(drawCache)
                            if (canvasDrawScope == null) {
                                canvasDrawScope = CachedDrawScope()
                                BorderCache.setDrawScope(drawCache, canvasDrawScope)
                            }
                            val canvasProvider = canvasDrawScope.drawContext
                            val drawParams = canvasDrawScope.drawParams
                            val lastSize = DelayUtil.toSize(packedSize)
                            val layoutDirection = builder.params.layoutDirection
                            val oldDensity = drawParams.density
                            val oldLayoutDirection = drawParams.layoutDirection
                            val oldCanvas = drawParams.canvas
                            val oldSize = drawParams.size
                            drawParams.density = builder
                            drawParams.layoutDirection = layoutDirection
                            drawParams.canvas = canvas
                            drawParams.size = lastSize
                            val canvas2 = canvas as CanvasHolder
                            canvas2.save()
                            DrawingScope.drawLineWithStyleDefaults(
                                canvasDrawScope,
                                ColorAlpha.defaultColor,
                                lastSize,
                                0.0f,
                                58
                            )
                            // Shifts drawing so the top-left of the bounds lands on bitmap pixel
                            // (0, 0). The outer finally undoes the shift even if drawing throws.
                            val translateX = -left
                            val translateY = -top
                            (canvasProvider.transform as CanvasTransform).translate(translateX, translateY)
                            try {
                                // Strokes the outline at twice the stroke width. The stroke is
                                // centred on the path, so half of it lies inside the shape.
                                DrawingScope.drawImageAtDefaults(
                                    canvasDrawScope,
                                    outline.path,
                                    paint,
                                    0.0f,
                                    StrokeStyle(0, 0, doubleStroke, 0.0f, 30),
                                    52
                                )
                                // Scale factors that enlarge drawing by one pixel per axis about
                                // the centre: a 51 px draw width scales by 52 / 51 ≈ 1.0196.
                                val scaleBitmap =
                                    (Float.fromBits((canvasDrawScope.drawSize() shr 32).toInt()) + 1.0f) / Float.fromBits(
                                        (canvasDrawScope.drawSize() shr 32).toInt()
                                    )
                                val scaleBitmapB =
                                    (Float.fromBits((canvasDrawScope.drawSize() and 4294967295L).toInt()) + 1.0f) / Float.fromBits(
                                        (canvasDrawScope.drawSize() and 4294967295L).toInt()
                                    )
                                val savedTransform = canvasDrawScope.center()
                                val savedTransform2 = canvasProvider.size()
                                canvasProvider.canvas().save()
                                try {
                                    (canvasProvider.transform as CanvasTransform).scale(scaleBitmap, scaleBitmapB, savedTransform)
                                    // Draws borderPath with the same paint under that slight
                                    // scale. The inner finally restores the canvas and its saved
                                    // size.
                                    DrawingScope.drawImageAtDefaults(
                                        canvasDrawScope,
                                        borderPath,
                                        paint,
                                        0.0f,
                                        null,
                                        28
                                    )
                                } finally {
                                    canvasProvider.canvas().restore()
                                    canvasProvider.setSize(savedTransform2)
                                }
                            } finally {
                                (canvasProvider.transform as CanvasTransform).translate(-translateX, -translateY)
                            }
                            canvas2.restore()
                            drawParams.density = oldDensity
                            drawParams.layoutDirection = oldLayoutDirection
                            drawParams.canvas = oldCanvas
                            drawParams.size = oldSize
                            // After the offscreen pass, the bitmap is prepared for drawing and
                            // passed through ref to PathBorderDraw. That draw places it at rect
                            // with the colour filter chosen earlier.
                            bitmap.bitmap.prepareToDraw()
                            ref.element = bitmap
                            result = builder.drawWith(PathBorderDraw(rect, ref, packedSize, colorFilter))
                        }
                    } else {
                        if (outline is RoundedOutline) {
                            val paint2 = border.brush
                            val path = outline.roundRect
                            // Only a simple round rect goes to RoundedBorderDraw, which receives
                            // both packed corner points, the stroke inset and the small flag.
                            // Other round rects are built as a path.
                            if (ElementList.isSimpleRoundRect(path)) {
                                val cornerRadius = path.topLeftRadius
                                val insets = StrokeStyle(0, 0, minDimension, 0.0f, 30)
                                result = builder.drawWith(
                                    RoundedBorderDraw(
                                        isSmall,
                                        paint2,
                                        cornerRadius,
                                        halfMinDimension,
                                        minDimension,
                                        topLeft,
                                        topLeft2,
                                        insets
                                    )
                                )
                            } else {
                                var borderCache2 = border.borderCache
                                if (borderCache2 == null) {
                                    borderCache2 = BorderCache()
                                    border.borderCache = borderCache2
                                }
                                val borderPath2 = borderCache2.getBorderPath()
                                borderPath2.reset()
                                NativePath.addRoundRect(borderPath2, path)
                                // Unless the border fills the shape, an inner round rect is
                                // combined with the outer one. It is inset by the stroke on every
                                // side, and each radius is reduced through shrinkCorner; for 100 ×
                                // 40 at 3 px it spans (3, 3) to (97, 37). A small border keeps
                                // only the outer path.
                                if (!isSmall) {
                                    val innerPath = PathFactory.create()
                                    NativePath.addRoundRect(
                                        innerPath, CornerRect(
                                            minDimension,
                                            minDimension,
                                            (path.right - path.left) - minDimension,
                                            (path.bottom - path.top) - minDimension,
                                            CloseableUtils.shrinkCorner(
                                                minDimension,
                                                path.topLeftRadius
                                            ),
                                            CloseableUtils.shrinkCorner(
                                                minDimension,
                                                path.topRightRadius
                                            ),
                                            CloseableUtils.shrinkCorner(
                                                minDimension,
                                                path.bottomRightRadius
                                            ),
                                            CloseableUtils.shrinkCorner(
                                                minDimension,
                                                path.bottomLeftRadius
                                            )
                                        )
                                    )
                                    borderPath2.op(borderPath2, innerPath, 0)
                                }
                                result = builder.drawWith(
                                    com.appsflyer.g(
                                        4,
                                        borderPath2,
                                        paint2
                                    )
                                )
                            }
                        } else {
                            if (outline is RectOutline) {
                                val paint3 = border.brush
                                // A small border fills the whole size from (0, 0). Otherwise the
                                // rectangle from topLeft with size topLeft2 is stroked at
                                // minDimension, which for 100 × 40 at 3 px covers the outer 3 px
                                // on each edge.
                                val origin = if (isSmall) 0L else topLeft
                                val rectSize = if (isSmall) builder.params.size() else topLeft2
                                val style = if (isSmall) FillStyle.DEFAULT else StrokeStyle(0, 0, minDimension, 0.0f, 30)
                                result = builder.drawWith(RectBorderDraw(paint3, origin, rectSize, style))
                            } else {
                                ThrowHelper.throwNoWhenBranch()
                                result = null
                            }
                        }
                    }
                } else {
                    result = builder.drawWith(IndexedAction(16))
                }
                result
            }

            3 -> {
                val cache = receiver as StyleCache
                val input = e as StyleSpec
                // Copies all eleven fields into a ResolvedStyle, caches it on the receiver and
                // returns that same instance.
                val resolved = ResolvedStyle(
                    input.first, input.second, input.third, input.fourth, input.fifth, input.sixth,
                    input.seventh, input.eighth, input.ninth, input.tenth, input.eleventh
                )
                cache.resolved = resolved
                resolved
            }

            4 -> {
                val call = receiver as PendingCall
                e as CallTrigger
                // Returns whatever the pending call returns; the trigger is only type-checked.
                call.call()
            }

            5 -> {
                val owner = receiver as ResourceOwner
                val j = owner.lazyResource
                // A non-null error is first sent as a FailureEvent. The resource is closed only if
                // the lazy value already exists, so completion never creates a resource just to
                // close it.
                val error = e as Throwable?
                if (error != null) {
                    owner.errors.send(FailureEvent(error))
                }
                if (j.isInitialized()) {
                    (j.value as CloseableResource).close()
                }
                Unit
            }

            6 -> {
                val tracker = receiver as WriteTracker
                // Any completion, whether with an IOException or with null, marks the tracker as
                // failed.
                e as IOException?
                tracker.hasFailed = true
                Unit
            }

            7 -> {
                val provider = receiver as DensityProvider
                e as Float
                // Returns 56 dp converted with the provider's density, for example 168 px at
                // density 3.
                val dimensions = provider.density()
                val appBarDimensions = DimensionTokens.defaults
                dimensions.toPx(56.0f)
            }

            8 -> {
                val serializer = receiver as SessionDataSerializer
                // A corrupted store is logged and replaced by session data whose first field comes
                // from the generator and whose other two fields are null.
                val exception = e as CorruptionException
                io.sentry.config.a.L("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                SessionData(serializer.generator.generate(null), null, null)
            }

            9 -> {
                val resolver = receiver as FontResolver
                val request = e as FontRequest
                val weight = request.weight
                val style = request.style
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                // Resolves a copy of the request with its first field cleared and weight, style,
                // synthesis and cacheKey kept, then returns the state's value.
                val state = resolver.resolve(FontRequest(null, weight, style, synthesis, cacheKey))
                state.value
            }

            10 -> {
                val viewModel = receiver as GeneralViewModel
                e as EffectTrigger
                // The coroutine is launched only on API 33 and above, but a new EffectHandle is
                // returned on every version.
                if (Build.VERSION.SDK_INT >= 33) {
                    (ViewModelScopeExt.getViewModelScope(viewModel)).launch(block = CoroutineTask(viewModel, null, 13) as suspend CoroutineScope.() -> Unit)
                }
                EffectHandle()
            }

            11 -> {
                val binding = receiver as EffectBinding
                e as EffectScope?
                EffectDisposer(2, binding)
            }

            12 -> {
                val registration = receiver as EffectRegistration
                e as EffectScope?
                EffectDisposer(4, registration)
            }

            13 -> {
                val value = receiver
                e as Int
                // Ignores the index, so every position maps to receiver.
                value
            }

            14 -> {
                val provider = receiver as IndexedProvider
                // Passes the possibly null index together with the provider's context.
                provider.provide(e as Int?, provider.context)
            }

            15 -> {
                val state = receiver as LazyScrollState
                // The drag delta is negated. The layout changes only if that direction can still
                // scroll: a negative value needs canScrollForward and a positive one needs
                // canScrollBackward. Otherwise consumed stays 0 and the branch returns zero.
                var reverseDelta = -(e as Float)
                var consumed = 0.0f
                if ((!(reverseDelta < 0.0f) || state.canScrollForward()) && (!(reverseDelta > 0.0f) || state.canScrollBackward())) {
                    // The pending scroll must be at most half a pixel on entry.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        InlineChecks.fail("entered drag with non-zero pending scroll")
                    }
                    state.isScrolling = true
                    state.pendingScroll += reverseDelta
                    // Only a pending offset beyond half a pixel is applied, rounded to whole
                    // pixels. A shifted copy of the measured layout is tried first. When an
                    // approach layout exists, it must shift as well, or the shifted copy is
                    // dropped.
                    if (Math.abs(state.pendingScroll) > 0.5f) {
                        val layoutOffset = state.pendingScroll
                        val intOffset = Math.round(layoutOffset)
                        var newLayout: MeasuredLayout? = null
                        val shiftedLayout = (state.layoutInfoState.value as MeasuredLayout).shiftedBy(intOffset, !state.hasLookahead)
                        if (shiftedLayout != null) {
                            val bottomRight = state.approachLayout
                            if (bottomRight != null) {
                                val newBottomRightLayout = bottomRight.shiftedBy(
                                    intOffset,
                                    true
                                )
                                if (newBottomRightLayout != null) {
                                    state.approachLayout = newBottomRightLayout
                                    newLayout = shiftedLayout
                                }
                            } else {
                                newLayout = shiftedLayout
                            }
                        }
                        if (newLayout != null) {
                            state.applyLayout(newLayout, state.hasLookahead, true)
                            state.placementInvalidator.value = Unit
                            state.notifyScroll(layoutOffset - state.pendingScroll, newLayout)
                        } else {
                            // With no shifted layout, k() is called on the remeasurement node if
                            // one exists, and the scroll is reported against the current layout.
                            val root: LayoutNode? = state.remeasurement
                            if (root != null) {
                                root.k()
                            }
                            state.notifyScroll(layoutOffset - state.pendingScroll, state.currentLayout())
                        }
                    }
                    // Whatever remains pending beyond half a pixel counts as unconsumed and is
                    // cleared. A delta of -10 with -4 left pending gives consumed -6, which is
                    // returned as 6.
                    if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                        reverseDelta -= state.pendingScroll
                        state.pendingScroll = 0.0f
                    }
                    consumed = reverseDelta
                }
                -consumed
            }

            16 -> {
                // A null predicate accepts every item.
                val predicate = receiver as ItemPredicate?
                if (predicate != null) predicate.test(e) else true
            }

            17 -> {
                val provider = receiver as FileStoreProvider
                val file = e as File
                FileStore(provider.context, file)
            }

            18 -> {
                val holder = receiver as ListsHolder
                val config = e as ListConfig
                // The holder's lists are cast to EmptyLists and handed to the config.
                val lists = holder.lists as EmptyLists
                config.lists = lists
                Unit
            }

            19 -> {
                val controller = receiver as OffsetController
                val layer = e as LayerScope
                // The low 32 bits of size are the layer height, so the bottom edge sits at the
                // tracked height: height 300 with a 120 px layer gives translationY 180.
                layer.translationY = controller.heightState.floatValue - Float.fromBits((layer.size and 4294967295L).toInt())
                Unit
            }

            20 -> {
                (receiver as ValueSink).accept(e)
                Unit
            }

            21 -> {
                val runner = receiver as RecompositionRunner
                val cause = e as Throwable?
                val exception2: CancellationException = StateFlowFactory.cancellationException("Recomposer effect job completed", cause)
                synchronized(runner.stateLock) {
                    val runnerJob = runner.runnerJob
                    if (runnerJob != null) {
                        runner.stateHolder.setState(RunnerState.ShuttingDown)
                        runnerJob.cancel(exception2)
                        runner.pendingContinuation = null
                        runnerJob.invokeOnCompletion(com.appsflyer.g(21, runner, cause))
                    } else {
                        runner.closeCause = exception2
                        runner.stateHolder.setState(RunnerState.ShutDown)
                    }
                }
                Unit
            }

            22 -> {
                val holder = receiver as ScopeHolder
                val scope = e as ScopeToken
                holder.scope = scope
                Unit
            }

            23 -> {
                val converter = receiver as ContentConverter
                val request = e as ConversionRequest
                converter.convert(request)
            }

            24 -> {
                // Like case 16, but the predicate is read from the holder on every call.
                val predicate = (receiver as PredicateHolder).predicate
                if (predicate != null) predicate.test(e) else true
            }

            25 -> {
                val scroll = receiver as ScrollPosition
                val delta = e as Float
                val position = scroll.position
                // The new offset includes the fractional carry from earlier calls and is clamped
                // to 0..maxPosition. At position 10 with carry 0.3, a delta of 2.4 gives 12.7: 3
                // pixels move, the carry becomes -0.3, and 2.4 is returned. At position 95 of 100,
                // a delta of 8 clamps to 100, moves 5 and returns 5.
                val newOffset = position.intValue + delta + scroll.accumulator
                val coercedOffset = ClampMath.clamp(newOffset, 0.0f, scroll.maxPosition.intValue.toFloat())
                val success = newOffset == coercedOffset
                val consumed = coercedOffset - position.intValue
                val pixels = Math.round(consumed)
                position.intValue = position.intValue + pixels
                // keep the fractional remainder for the next delta
                scroll.accumulator = consumed - pixels
                if (success) delta else consumed
            }

            26 -> {
                val transformer = receiver as OffsetTransformer
                val input = e as TimedInput
                val expr = transformer.transform(transformer.anchor, input.packedValue, transformer.extent)
                TimedInput(expr)
            }

            27 -> {
                val pager = receiver as LoopingPager
                val offset = e as Int
                // Maps an offset onto a real page by remainder, so 7 with 3 real pages gives 1.
                // Kotlin's % keeps the offset's sign, and a zero page count throws
                // ArithmeticException.
                offset % pager.realPagesCount
            }

            28 -> {
                val controller = receiver as ShowcaseController
                val windowInsetsStorage = e as InsetsUpdate
                // Copies the current line with the new insets, stores the copy as the current
                // line, then dispatches it to lineFlow together with the update.
                val mergeInfo = ShowcaseLine3.copy(
                    controller.currentLine, 0L, null, null, windowInsetsStorage.insets,
                    null, 7167
                )
                controller.currentLine = mergeInfo
                StateFlowFactory.dispatchUpdate(controller.lineFlow, mergeInfo, windowInsetsStorage)
                Unit
            }

            else -> {
                // Gathers the watched objects of one subscription and creates a set only once a
                // second object arrives. The first object sits in workingSoleWatchedObject. A
                // second one moves both into a new WatchSet and clears the sole slot, and later
                // objects are added to the set.
                val manager = receiver as SnapshotSubscriptionManager
                // Throws NullPointerException when there is no current subscription.
                val currentSubscription = manager.currentSubscription!!
                if (manager.currentSubscription != currentSubscription) {
                    RuntimeChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                val workingWatchSet = manager.workingWatchSet
                val workingSoleWatchedObject = manager.workingSoleWatchedObject
                if (workingWatchSet == null) {
                    if (workingSoleWatchedObject == null) {
                        manager.workingSoleWatchedObject = e
                    } else {
                        val emptySet = WatchSets.EMPTY
                        val watchSet = WatchSet()
                        watchSet.add(workingSoleWatchedObject)
                        watchSet.add(e)
                        manager.workingWatchSet = watchSet
                        manager.workingSoleWatchedObject = null
                    }
                } else {
                    if (workingSoleWatchedObject != null) {
                        RuntimeChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    workingWatchSet.add(e)
                }
                Unit
            }
        }
}
