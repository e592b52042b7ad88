/*
 * The suppressions let this file use declarations that are normally hidden, such as LayoutNode
 * internals. This class is the lookahead side of a wrapped NodeRegistry coordinator: it keeps its
 * own packed position and last measure result, and takes density, font scale, layout direction and
 * parent data from the wrapped coordinator. updateMeasureResult stores the size, alignment lines
 * and result. placeAt then calls placeSelf to store the position and notify, and placeChildren to
 * place the children. measureResult throws until a non-null result is stored, so measuring must
 * come before placement.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.ui.node.LayoutNode

abstract class LookaheadDelegate(
    val wrapped: NodeRegistry,
) : PlaceableBase(), MeasureContext {
    /**
     * Packed offset; the private setter means only placeSelf changes it.
     */
    final override var position: Long = 0L
        private set
    val lookaheadScope = LookaheadCoordinates(this)
    val alignmentLineIndex = AlignmentLineIndex()
    /**
     * Copy of the last result's alignment lines. It is created on the first differing update, then
     * cleared and refilled instead of being replaced.
     */
    var alignmentLinesMap: LinkedHashMap<AlignmentKey, Int>? = null
    var cachedResult: MeasureOutput? = null

    final override fun getScope(): NodeCoordinates = lookaheadScope

    final override val isLookahead: Boolean
        get() = true

    final override val hasMeasureResult: Boolean
        get() = cachedResult != null

    final override val layoutNode: LayoutNode
        get() = wrapped.layoutNode

    /**
     * error throws IllegalStateException while cachedResult is null.
     */
    final override val measureResult: MeasureOutput
        get() = cachedResult ?: error(
            "LookaheadDelegate has not been measured yet when measureResult is requested.",
        )

    /**
     * Lookahead delegate of the wrapped coordinator's outer coordinator; null when there is no
     * outer coordinator or it has no lookahead delegate.
     */
    final override val parentDelegate: PlaceableBase?
        get() = wrapped.outer?.lookahead()

    /**
     * Places again at the stored position with zIndex 0 and no layer block. The position check in
     * placeSelf sees no change, so only result capture and child placement run again.
     */
    final override fun replace() {
        placeAt(position, 0.0f, null)
    }

    /**
     * Reads alignmentLineIndex, not alignmentLinesMap, and returns Int.MIN_VALUE when the line is
     * not found.
     */
    fun getCachedAlignmentLine(line: AlignmentKey): Int {
        val index = alignmentLineIndex.findKeyIndex(line)
        if (index >= 0) {
            return alignmentLineIndex.values[index]
        }
        return Int.MIN_VALUE
    }

    open fun placeChildren() {
        measureResult.placeChildren()
    }

    fun placeSelf(position: Long) {
        // Notifications fire only when the position actually changes; placing at the same offset
        // skips them.
        if (!PackedOffset.equal(this.position, position)) {
            this.position = position
            val coordinator = wrapped
            coordinator.layoutNode.q().lookaheadPass?.onPositionChanged()
            PlaceableBase.notifyPlacementChanged(coordinator)
        }
        // Reads measureResult, so this throws if no result has been stored.
        if (!skipResultCapture) {
            attachResult(measureResult)
        }
    }

    fun placeSelfWithOffset(offset: Long) {
        // apparentOffset is added to the given offset before placing.
        placeSelf(PackedOffset.add(offset, apparentOffset))
    }

    /**
     * Sums this delegate's position and those of each delegate above it, up to but not including
     * ancestor. When excludingMovingFrame is set, moving-frame delegates are skipped. ancestor
     * must lie on the outer chain, or a !! throws when the chain ends.
     */
    fun positionIn(ancestor: LookaheadDelegate, excludingMovingFrame: Boolean): Long {
        var delegate = this
        var offset = 0L
        while (delegate != ancestor) {
            if (!delegate.isMovingFrame || !excludingMovingFrame) {
                offset = PackedOffset.add(offset, delegate.position)
            }
            val parent = delegate.wrapped.outer!!
            delegate = parent.lookahead()!!
        }
        return offset
    }

    fun updateMeasureResult(result: MeasureOutput?) {
        if (result != null) {
            val width = result.width
            // width in the upper 32 bits, height in the lower 32 bits
            setMeasuredSize((result.height.toLong() and 0xffffffffL) or (width.toLong() shl 32))
        } else {
            setMeasuredSize(0L)
        }
        // Alignment work runs only for a new non-null result. It runs when the old map or the new
        // lines are non-empty and the two differ; it then invalidates the lookahead pass's
        // alignment state, which must exist, and copies the lines.
        if (cachedResult != result && result != null) {
            val map = alignmentLinesMap
            if ((map != null && !map.isEmpty() || !result.alignmentLines.isEmpty()) && result.alignmentLines != alignmentLinesMap) {
                val pass = wrapped.layoutNode.q().lookaheadPass!!
                pass.alignmentState.invalidate()
                var lines = alignmentLinesMap
                if (lines == null) {
                    lines = LinkedHashMap()
                    alignmentLinesMap = lines
                }
                lines.clear()
                lines.putAll(result.alignmentLines)
            }
        }
        // Stored even when null, so hasMeasureResult turns false and measureResult throws again.
        cachedResult = result
    }

    final override fun placeAt(position: Long, zIndex: Float, layerBlock: ((Any?) -> Unit)?) {
        placeSelf(position)
        // With skipChildPlacement set, only this delegate is placed and its children are left as
        // they are.
        if (skipChildPlacement) {
            return
        }
        placeChildren()
    }

    final override val density: Float
        get() = wrapped.density

    final override val layoutDirection: FlowDirection
        get() = wrapped.layoutNode.A

    final override val fontScale: Float
        get() = wrapped.fontScale

    final override val parentData: Any?
        get() = wrapped.parentData

    final override val childDelegate: PlaceableBase?
        get() = wrapped.inner?.lookahead()
}
