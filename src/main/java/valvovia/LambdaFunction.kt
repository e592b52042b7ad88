/*
 * A single function class whose behaviour is picked by index. Its two captured values are cast to
 * the types that branch expects, and each branch uses the call argument in its own way. Indices 0
 * to 8 have their own branches, and any other index runs the last one, which launches a task.
 * Branches 1 and 5 return dispose lambdas and the rest return Unit. The four-argument constructor
 * drops its second argument.
 */
package valvovia

class LambdaFunction : Function1<Any?, Any?> {
    @JvmField
    val index: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(index: Int, first: Any?, second: Any?) {
        this.index = index
        this.first = first
        this.second = second
    }

    constructor(index: Int, ignored: Any?, first: Any?, second: Any?) {
        this.index = index
        this.first = first
        this.second = second
    }

    override fun invoke(arg: Any?): Any? {
        when (index) {
            // Emits one list entry per section item, with the key factory, content type and
            // content lambda all built over the same items list.
            0 -> {
                val section = first as ItemsSection
                val callback = second as (Any?) -> Any?
                val scope = arg as ListScope
                val items = section.items
                val keyLambda = KeyLambda(24)
                val size = items.size
                val keyFactory = IndexedKeyLambda(15, keyLambda, items)
                val contentType = ContentTypeLambda(5, items)
                val content = ItemContentLambda(items, callback, section, 1)
                scope.items(size, keyFactory, contentType, ComposableBlock(content, true, 2039820996))
                return Unit
            }
            1 -> {
                val holder = first as LifecycleHolder
                val callback = second as LifecycleCallback
                return DisposeLambda(5, holder, callback)
            }
            // The action always runs; the closer is closed afterwards only when there is no
            // condition or it returns true.
            2 -> {
                val action = first as () -> Any?
                val condition = second as (() -> Any?)?
                val closer = arg as Closer
                action.invoke()
                if (condition == null || (condition.invoke() as Boolean)) {
                    closer.close()
                }
                return Unit
            }
            // Flag bits 1, 2 and 4 select focus, hover and press styles, layered in that order
            // over the base style, each merged onto the result so far. Example: flags 5 merge the
            // base with focus, then with no hover style, then with press. With flags 0 and a base
            // style, the base is merged only with nulls.
            3 -> {
                val range = first as AnnotationRange
                val flags = (second as LinkState).interaction
                val collector = arg as StyleCollector
                val marker = range.item as LinkMarker
                val styles = marker.styles()
                val baseStyle: TextSpanStyle? = if (styles != null) styles.style else null
                var focusCombined: TextSpanStyle? = null
                if ((1 and flags.intValue()) != 0) {
                    val focusStyles = marker.styles()
                    if (focusStyles != null) {
                        focusCombined = focusStyles.focusStyle
                    }
                }
                if (baseStyle != null) {
                    focusCombined = baseStyle.merge(focusCombined)
                }
                var hoverCombined: TextSpanStyle? = null
                if ((flags.intValue() and 2) != 0) {
                    val hoverStyles = marker.styles()
                    if (hoverStyles != null) {
                        hoverCombined = hoverStyles.hoverStyle
                    }
                }
                if (focusCombined != null) {
                    hoverCombined = focusCombined.merge(hoverCombined)
                }
                var pressStyle: TextSpanStyle? = null
                if ((flags.intValue() and 4) != 0) {
                    val pressStyles = marker.styles()
                    if (pressStyles != null) {
                        pressStyle = pressStyles.pressStyle
                    }
                }
                val finalStyle = if (hoverCombined != null) hoverCombined.merge(pressStyle) else pressStyle
                val entryFlags = EntryFlags(0)
                collector.result = collector.builder.applyStyle(RangeStyleEntry(entryFlags, range, finalStyle))
                return Unit
            }
            4 -> {
                val scope = first as LinkScope
                val range = second as AnnotationRange
                val layer = arg as LayerScope
                val text = scope.text
                val layoutState = scope.layoutState
                val current = layoutState.getValue() as LayoutResult?
                val input = if (current != null) current.input else null
                val currentText = if (input != null) input.text else null
                var path: ShapePath? = null
                // The clip is built only when the laid-out text is the scope's current text, so a
                // stale layout leaves the layer untouched.
                if (text == currentText) {
                    val result = layoutState.getValue() as LayoutResult?
                    if (result != null) {
                        val paragraphs = result.paragraphs
                        val adjusted = LinkScope.clampRange(range, result)
                        if (adjusted != null) {
                            val end = adjusted.end
                            val start = adjusted.start
                            path = result.pathForRange(start, end)
                            val startBox = result.boundingBox(start)
                            val last = end - 1
                            val endBox = result.boundingBox(last)
                            // The left edge is the smaller of the two boxes only when the range
                            // starts and ends on one line; a range over several lines uses 0 and
                            // keeps its horizontal positions.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) Math.min(endBox.left, startBox.left) else 0.0f
                            val top = startBox.top
                            // Packed offset of the negated (left, top) point.
                            path.translate(((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)) xor -0x7fffffff80000000L)
                        }
                    }
                }
                var shape: PathShape? = null
                if (path != null) {
                    shape = PathShape(path)
                }
                // Shape and clipping are set only when a path was built.
                if (shape != null) {
                    layer.setShape(shape)
                    layer.setClip(true)
                }
                return Unit
            }
            // The callback is registered before the dispose lambda for the same scope and callback
            // is returned.
            5 -> {
                val scope = first as LinkScope
                val callback = second as (Any?) -> Any?
                scope.styleCallbacks.add(callback)
                return DisposeLambda(6, scope, callback)
            }
            // Muted sets volume 0, otherwise 1; the callback gets the muted flag even when there
            // is no player.
            6 -> {
                val player = first as VolumePlayer?
                val callback = second as (Any?) -> Any?
                val muted = arg as Boolean
                if (player != null) {
                    player.setVolume(if (!muted) 1.0f else 0.0f)
                }
                callback.invoke(muted)
                return Unit
            }
            // The pending delta is read and zeroed before the callback runs, so a delta added
            // during the callback stays pending for the next call.
            7 -> {
                val accumulator = first as DeltaAccumulator
                val callback = second as (Any?) -> Any?
                val pending = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                callback.invoke(pending)
                return Unit
            }
            // Emits one grid entry per item of the grid section.
            8 -> {
                val grid = first as GridSection
                val callback = second as (Any?) -> Any?
                val scope = arg as GridScope
                val size = grid.items.size
                val content = GridItemLambda(2, grid, callback)
                GridScope.items(scope, size, ComposableBlock(content, true, 1670502680))
                return Unit
            }
            else -> {
                val controller = first as SessionController
                val request = second as RequestData
                val result = arg as ResultData?
                if (result != null) {
                    val scope: TaskScope = controller.scope
                    val dispatcher: TaskDispatcher = DispatcherSet.DEFAULT
                    TaskLaunch.launch(scope, UiDispatcher.INSTANCE, null, ResultBlock(controller, result, null, 5), 2)
                } else {
                    val scope: TaskScope = controller.scope
                    val dispatcher: TaskDispatcher = DispatcherSet.DEFAULT
                    TaskLaunch.launch(scope, BackgroundDispatcher.INSTANCE, null, RequestBlock(controller, request, null), 2)
                }
                return Unit
            }
        }
    }
}
