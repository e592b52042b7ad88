/*
 * Measures a container whose height follows a RangeAnimatedText state when variant is 0; other
 * variants take the full maximum size and hand placement to a DeferredPlacement. Variant 0 works
 * out height in stages, each clamped to the constraints: a start height, the full height, a height
 * interpolated between anchors and a child height limit. Children are measured against that limit,
 * and the layout height is settled from their size and the anchor fit rules. The result is written
 * back to the state for the next pass.
 */
package valvovia

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable


class RangeMeasurePolicy(val variant: Int, val state: Any?) : UpdateSource {

    override fun measure(scope: MeasureScope, list: List<Measurable>, constraints: Long): MeasureResult {
        when (variant) {
            0 -> {
                val rangeAnimatedText = state as RangeAnimatedText?
                val initialHeight: Int
                // Start height precedence: full-height mode uses the rounded full height, else a
                // requested height that is not NaN, else the maximum height.
                if (rangeAnimatedText == null) {
                    initialHeight = LayoutConstraints.maxHeight(constraints)
                } else {
                    val requestedHeight = rangeAnimatedText.requestedHeight
                    initialHeight = if (rangeAnimatedText.fullHeightMode.value as Boolean) {
                        MathUtil.roundToInt(rangeAnimatedText.fullHeight())
                    } else if ((requestedHeight.value as Number).toFloat().isNaN()) {
                        LayoutConstraints.maxHeight(constraints)
                    } else {
                        MathUtil.roundToInt((requestedHeight.value as Number).toFloat())
                    }
                }
                var height = RangeUtil.coerceIn(initialHeight, LayoutConstraints.minHeight(constraints), LayoutConstraints.maxHeight(constraints))
                // fullHeight falls back to the maximum height while the state's full height is
                // NaN.
                val fullHeight = RangeUtil.coerceIn(
                    if (rangeAnimatedText != null && !rangeAnimatedText.fullHeight().isNaN()) MathUtil.roundToInt(rangeAnimatedText.fullHeight()) else LayoutConstraints.maxHeight(constraints),
                    LayoutConstraints.minHeight(constraints),
                    LayoutConstraints.maxHeight(constraints)
                )
                // A known current height replaces the start height; NaN keeps it.
                if (rangeAnimatedText != null) {
                    height = RangeUtil.coerceIn(
                        MathUtil.roundToInt(if (!rangeAnimatedText.currentHeight().isNaN()) rangeAnimatedText.currentHeight() else height.toFloat()),
                        LayoutConstraints.minHeight(constraints),
                        LayoutConstraints.maxHeight(constraints)
                    )
                }
                var anchoredHeight: Float
                if (rangeAnimatedText != null) {
                    val heightValue = height.toFloat()
                    anchoredHeight = Float.NaN
                    // anchoredHeight stays NaN while the full height is unknown. Otherwise the
                    // current anchor's height is interpolated toward the target anchor's by
                    // transitionValue. The target is passed as NaN when both anchors are the same
                    // or the drag offset is NaN.
                    if (!rangeAnimatedText.fullHeight().isNaN() && !heightValue.isNaN()) {
                        val currentAnchor = rangeAnimatedText.currentAnchor()
                        val currentAnchorHeight = rangeAnimatedText.anchorHeight(currentAnchor, heightValue, rangeAnimatedText.isAnchorFit(currentAnchor))
                        val targetAnchorHeight: Float
                        if (rangeAnimatedText.targetAnchor() != rangeAnimatedText.currentAnchor() && !rangeAnimatedText.dragState.offset.current().isNaN()) {
                            val targetAnchor = rangeAnimatedText.targetAnchor()
                            targetAnchorHeight = rangeAnimatedText.anchorHeight(targetAnchor, heightValue, rangeAnimatedText.isAnchorFit(targetAnchor))
                        } else {
                            targetAnchorHeight = Float.NaN
                        }
                        anchoredHeight = FloatUtil.interpolate(currentAnchorHeight, targetAnchorHeight, rangeAnimatedText.transitionValue(), Float.NaN)
                    }
                } else {
                    anchoredHeight = height.toFloat()
                }
                val emptyAnchor = SheetAnchor.EMPTY
                // True only when the drag offset is NaN and both anchors are EMPTY.
                val noAnchors = rangeAnimatedText != null && rangeAnimatedText.dragState.offset.current().isNaN() &&
                    rangeAnimatedText.currentAnchor() == emptyAnchor && rangeAnimatedText.targetAnchor() == emptyAnchor
                // noAnchors picks the minimum height, a NaN anchored height the maximum, otherwise
                // the rounded anchored height.
                var targetHeight = RangeUtil.coerceIn(
                    if (noAnchors) LayoutConstraints.minHeight(constraints) else if (anchoredHeight.isNaN()) LayoutConstraints.maxHeight(constraints) else MathUtil.roundToInt(anchoredHeight),
                    LayoutConstraints.minHeight(constraints),
                    LayoutConstraints.maxHeight(constraints)
                )
                val maxChildHeight: Int
                // Children may use the full height when no current height is known, in full-height
                // mode or with no anchors; otherwise they are held to targetHeight.
                if (rangeAnimatedText == null || rangeAnimatedText.currentHeight().isNaN() || rangeAnimatedText.fullHeightMode.value as Boolean || noAnchors) {
                    maxChildHeight = fullHeight
                } else {
                    maxChildHeight = targetHeight
                }
                // Same constraints with only the maximum height replaced.
                val childConstraints = LayoutConstraints.copy(0, constraints, 0, 0, maxChildHeight, 7)
                val placeables = list.map { it.measure(childConstraints) }
                val minWidth = LayoutConstraints.minWidth(constraints)
                // An empty list gives width minWidth and contentHeight 0; children 120 and 300
                // tall give contentHeight 300.
                val width = Math.max(minWidth, placeables.maxOfOrNull { it.width } ?: 0)
                val contentHeight = placeables.maxOfOrNull { it.height } ?: 0
                if (rangeAnimatedText != null) {
                    val contentHeightValue = contentHeight.toFloat()
                    // heightChanged needs a known lastHeight that differs from contentHeight
                    // beyond approxEquals.
                    val heightChanged = !rangeAnimatedText.lastHeight.isNaN() && !FloatUtil.approxEquals(rangeAnimatedText.lastHeight, contentHeightValue)
                    val transition = rangeAnimatedText.transitionValue()
                    val fitsContent: Boolean
                    // fitsContent is false only when the height changed, transition exceeds the
                    // content height, and the state is dragging or not idle. Otherwise, with equal
                    // anchors or no offset, the current anchor's fit decides. Mid-move, it fits
                    // when current fits and target fits or is EMPTY, or target fits and current is
                    // EMPTY.
                    if (!heightChanged || transition.isNaN() || !(rangeAnimatedText.dragging.value as Boolean) && rangeAnimatedText.isIdle() || !(transition > contentHeightValue)) {
                        if (rangeAnimatedText.targetAnchor() == rangeAnimatedText.currentAnchor() || rangeAnimatedText.dragState.offset.current().isNaN()) {
                            fitsContent = rangeAnimatedText.isAnchorFit(rangeAnimatedText.currentAnchor())
                        } else if (rangeAnimatedText.isAnchorFit(rangeAnimatedText.currentAnchor()) && (rangeAnimatedText.isAnchorFit(rangeAnimatedText.targetAnchor()) || rangeAnimatedText.targetAnchor() == emptyAnchor)
                            || rangeAnimatedText.isAnchorFit(rangeAnimatedText.targetAnchor()) && rangeAnimatedText.currentAnchor() == emptyAnchor) {
                            fitsContent = true
                        } else {
                            fitsContent = false
                        }
                    } else {
                        fitsContent = false
                    }
                    // Fitting caps the height at the content, e.g. target 600 with content 400
                    // gives 400. An unbounded height with a NaN anchored height wraps the content
                    // instead.
                    if (fitsContent) {
                        targetHeight = Math.min(contentHeight, targetHeight)
                    } else if (!LayoutConstraints.hasBoundedHeight(constraints) && anchoredHeight.isNaN()) {
                        targetHeight = contentHeight
                    }
                } else {
                    targetHeight = contentHeight
                }
                val layoutHeight = RangeUtil.coerceIn(targetHeight, LayoutConstraints.minHeight(constraints), LayoutConstraints.maxHeight(constraints))
                val measuredHeight: Float
                if (rangeAnimatedText != null) {
                    val currentHeight = rangeAnimatedText.currentHeight()
                    var candidate: Float? = currentHeight
                    // currentHeight is kept only when children exactly filled a limit below
                    // fullHeight and currentHeight is taller than them. For example, limit 500,
                    // full 800, content 500 and current 650 gives 650; otherwise contentHeight is
                    // used.
                    if (contentHeight != maxChildHeight || maxChildHeight >= fullHeight || !(currentHeight > contentHeight.toFloat())) {
                        candidate = null
                    }
                    measuredHeight = candidate ?: contentHeight.toFloat()
                } else {
                    measuredHeight = contentHeight.toFloat()
                }
                if (rangeAnimatedText != null) {
                    val newHeight = Math.max(measuredHeight, layoutHeight.toFloat())
                    val fillsChild = contentHeight == maxChildHeight
                    // shrinking is true only when lastHeight is known and newHeight is below it;
                    // lastHeight is overwritten right after, so the next pass compares with this
                    // one.
                    val shrinking = !(rangeAnimatedText.lastHeight.isNaN() || !(newHeight < rangeAnimatedText.lastHeight))
                    rangeAnimatedText.lastHeight = newHeight
                    var minimum = 0.0f
                    // A non-NaN minimumHeight becomes a floor when children filled their limit, or
                    // when not shrinking and minimumHeight is below fullHeight; otherwise the
                    // floor is 0.
                    if (fillsChild || !shrinking && rangeAnimatedText.minimumHeight() < rangeAnimatedText.fullHeight()) {
                        val minimumHeight = rangeAnimatedText.minimumHeight()
                        var minimumValue: Float? = null
                        if (!minimumHeight.isNaN()) {
                            minimumValue = minimumHeight
                        }
                        if (minimumValue != null) {
                            minimum = minimumValue
                        }
                    }
                    val finalHeight = Math.max(newHeight, minimum)
                    // Writing only on a real change keeps an unchanged height from touching the
                    // state or calling onHeightChanged.
                    if (!FloatUtil.approxEquals(rangeAnimatedText.currentHeight(), finalHeight)) {
                        rangeAnimatedText.height.value = finalHeight
                        rangeAnimatedText.onHeightChanged()
                    }
                }
                return MeasureScope.layout(scope, width, layoutHeight, PlaceItemsBlock(placeables, 0))
            }
            else -> return MeasureScope.layout(scope, LayoutConstraints.maxWidth(constraints), LayoutConstraints.maxHeight(constraints), DeferredPlacement(11, list, this))
        }
    }
}
