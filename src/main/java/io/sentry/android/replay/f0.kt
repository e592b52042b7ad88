package io.sentry.android.replay

import android.view.View
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.carousel.CarouselLayoutManager
import valvovia.AdMediaKey
import valvovia.CarouselRunnable
import valvovia.ControlsLayoutManager
import valvovia.ControlsLayoutRunnable
import valvovia.PlayerLayoutRunnable
import valvovia.PopupControlView
import valvovia.VpaidAdView2

// Shared layout-change listener; the value of b selects which callback runs for target c.
internal class f0(
    @JvmField val b: Int,
    @JvmField val c: Any,
) : View.OnLayoutChangeListener {

    /**
     * Each branch casts c to the type b selects, so pairing a b value with a target of another
     * type throws ClassCastException here.
     */
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (b) {
            0 -> {
                val recorder = c as j0
                // A pure move with the same size is not a resize: left 0→10 with right 100→110
                // keeps width 100, so nothing runs.
                val wasResized =
                    (right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)

                // Only the newest tracked view counts; an empty h or a cleared weak reference
                // gives null and never matches v.
                if (wasResized && v == recorder.h.lastOrNull()?.get()) {
                    recorder.g(v)
                }
            }

            1 -> {
                val layoutManager = c as CarouselLayoutManager
                val wasResized =
                    (right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)

                if (wasResized) {
                    // Posting defers the work until the current layout pass has finished.
                    v.post(CarouselRunnable(0, layoutManager))
                }
            }

            2 -> {
                val anchor = c as PopupControlView
                val offset = anchor.popupMargin
                val popupWindow = anchor.popupWindow
                val wasResized =
                    (right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)

                // A hidden popup is left alone; it is not repositioned.
                if (wasResized && popupWindow.isShowing) {
                    anchor.updatePopupSize()
                    // Right-aligns the popup offset pixels inside the anchor and lifts it above v
                    // by offset. Anchor width 400, popup width 150, offset 8 gives x 242. Passing
                    // -1 for width and height keeps the current size.
                    popupWindow.update(v, anchor.getWidth() - popupWindow.width - offset, -popupWindow.height - offset, -1, -1)
                }
            }

            // Switches to the compact layout when the controls no longer fit the available space
            3 -> {
                val observer = c as ControlsLayoutManager
                val host = observer.hostView
                val usableWidth = host.width - host.paddingLeft - host.paddingRight
                val usableHeight = host.height - host.paddingBottom - host.paddingTop
                val label = observer.centerView
                // Padding is removed from the label's width with margins; a null label counts as
                // 0.
                val labelWidth = ControlsLayoutManager.getWidthWithMargins(label) -
                    (label?.run { paddingLeft + paddingRight } ?: 0)
                val labelHeight =
                    (label?.run { height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0) } ?: 0) -
                        (label?.run { paddingTop + paddingBottom } ?: 0)
                val minWidth = Math.max(
                    labelWidth,
                    ControlsLayoutManager.getWidthWithMargins(observer.leadingView) + ControlsLayoutManager.getWidthWithMargins(observer.trailingView)
                )
                val barHeight =
                    observer.barView?.run { height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0) } ?: 0
                // Compact unless both checks pass strictly. With bar height 60 and label height
                // 40, usable height must exceed 160, so exactly 160 is already compact.
                val newShouldPositionAboveLabel = !(usableWidth > minWidth && usableHeight > barHeight * 2 + labelHeight)

                // Posts only when the mode flips, so repeated layouts at the same size queue
                // nothing.
                if (observer.isCompact != newShouldPositionAboveLabel) {
                    observer.isCompact = newShouldPositionAboveLabel
                    v.post(ControlsLayoutRunnable(observer, 1))
                }

                // The overlay pass reacts to width changes only and runs only in the non-compact
                // mode.
                val needsOverlayUpdate = (right - left) != (oldRight - oldLeft)

                if (!observer.isCompact && needsOverlayUpdate) {
                    v.post(ControlsLayoutRunnable(observer, 2))
                }
            }

            4 -> StyledPlayerControlView.c(c as StyledPlayerControlView, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)

            // Switches to the compact layout when the controls no longer fit the available space
            5 -> {
                // Same rule as branch 3, applied to this target's fields.
                val bar = c as com.google.android.exoplayer2.ui.m
                val usableWidth = bar.a.width - bar.a.paddingLeft - bar.a.paddingRight
                val usableHeight = bar.a.height - bar.a.paddingBottom - bar.a.paddingTop
                val label = bar.c
                val labelWidth = com.google.android.exoplayer2.ui.m.c(label) -
                    (label?.run { paddingLeft + paddingRight } ?: 0)
                val labelHeight =
                    (label?.run { height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0) } ?: 0) -
                        (label?.run { paddingTop + paddingBottom } ?: 0)
                val minWidth = Math.max(
                    labelWidth,
                    com.google.android.exoplayer2.ui.m.c(bar.i) + com.google.android.exoplayer2.ui.m.c(bar.k)
                )
                val barHeight =
                    bar.d?.run { height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.run { topMargin + bottomMargin } ?: 0) } ?: 0
                val newShouldPositionAboveLabel = !(usableWidth > minWidth && usableHeight > barHeight * 2 + labelHeight)

                if (bar.A != newShouldPositionAboveLabel) {
                    bar.A = newShouldPositionAboveLabel
                    v.post(PlayerLayoutRunnable(bar, 1))
                }

                val needsOverlayUpdate = (right - left) != (oldRight - oldLeft)

                if (!bar.A && needsOverlayUpdate) {
                    v.post(PlayerLayoutRunnable(bar, 2))
                }
            }

            6 -> {
                (c as AdMediaKey).resizeAd()
            }

            else -> {
                (c as VpaidAdView2).resizeAd()
            }
        }
    }
}
