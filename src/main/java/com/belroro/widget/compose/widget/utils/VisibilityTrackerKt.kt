/*
 * Measures what share of a composable's bounds lies inside the root layout and reports when that
 * share crosses a visibility cutoff. Each tracker wraps its content in a Box. The Box's position
 * callback stores the content bounds and the root bounds in root coordinates, and a derived state
 * turns them into an area ratio. One overload checks a single threshold and the other uses
 * separate low and high cutoffs. VisibilityTrackerWithThreshold builds on the threshold overload.
 */
package com.belroro.widget.compose.widget.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls onVisibilityChanged only when the ratio moves from below threshold to at or above it, or
 * back again. With the default of 1f, the content must lie fully inside the root.
 */
@Composable
fun VisibilityTracker(
    threshold: Float = 1f, // 1f for 100%
    onVisibilityChanged: (Boolean) -> Unit,
    observeLifecycle: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    // Has zero width and height, so the ratio stays 0 until the first layout pass supplies real
    // bounds.
    val compForm = remember { mutableStateOf(androidx.compose.ui.geometry.Rect(-1f, -1f, -1f, -1f)) }
    val viewPort = remember { mutableStateOf(androidx.compose.ui.geometry.Rect.Zero) }
    // Stays false until the observer below gets ON_START. Adding an observer to an already started
    // lifecycle delivers ON_START at once.
    val isVisible = remember { mutableStateOf(false) }

    val visibilityPercent by remember {
        derivedStateOf {
            // A stopped screen counts as not visible
            if (observeLifecycle && !isVisible.value) return@derivedStateOf 0f

            val comp = compForm.value
            val port = viewPort.value

            if (comp.width <= 0 || comp.height <= 0) return@derivedStateOf 0f

            // Intersects the content with the root. Content at (0, 900, 100, 1100) in a root of
            // (0, 0, 100, 1000) overlaps by 100 by 100, which gives 10000 / 20000 = 0.5.
            val xLeft = maxOf(comp.left, port.left)
            val yTop = maxOf(comp.top, port.top)
            val xRight = minOf(comp.right, port.right)
            val yBottom = minOf(comp.bottom, port.bottom)

            val visibleWidth = xRight - xLeft
            val visibleHeight = yBottom - yTop

            // Two negative sides would multiply to a positive area, so any side that is not
            // positive must return 0 here.
            if (visibleWidth <= 0 || visibleHeight <= 0) return@derivedStateOf 0f

            val visibleArea = visibleWidth * visibleHeight
            val totalArea = comp.width * comp.height
            visibleArea / totalArea
        }
    }

    // Holds the ratio from the previous run of the effect below, so each run can compare old and
    // new against threshold.
    val isVisibleState = remember {
        mutableFloatStateOf(0f)
    }
    Box(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                layoutCoordinatesToRect(coordinates).let {
                    compForm.value = it
                }
                // The root sits at the origin of its own coordinates, so this is the full root
                // size.
                viewPort.value = layoutCoordinatesToRect(coordinates.findRootCoordinates())
            }
    ) {
        content()
    }
    // Invoke callback when the threshold is crossed
    LaunchedEffect(visibilityPercent) {
        // Restarts whenever the ratio changes. With threshold 0.5, a move from 0.3 to 0.7 calls
        // back with true. A move from 0.6 to 0.9 calls nothing because both values are already at
        // or above the threshold.
        val oldPercent = isVisibleState.floatValue >= threshold
        val newPercent = visibilityPercent >= threshold
        if (oldPercent != newPercent) {
            onVisibilityChanged(newPercent)
        }
        isVisibleState.floatValue = visibilityPercent
    }

    // Optional: observe lifecycle to reset isVisible on stop
    if (observeLifecycle) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    isVisible.value = false
                } else if (event == Lifecycle.Event.ON_START) {
                    isVisible.value = true
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}

/**
 * Uses two cutoffs instead of one threshold. The content counts as shown at a ratio of 0.8 or more
 * and hidden at 0.2 or less, and ratios in between keep the last flag.
 */
@Composable
fun VisibilityTracker(
    onVisibilityChanged: (Boolean) -> Unit,
    observeLifecycle: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    val compForm = remember { mutableStateOf(androidx.compose.ui.geometry.Rect(-1f, -1f, -1f, -1f)) }
    val viewPort = remember { mutableStateOf(androidx.compose.ui.geometry.Rect.Zero) }
    val isVisible = remember { mutableStateOf(false) }

    val visibilityPercent by remember {
        derivedStateOf {
            // A stopped screen counts as not visible
            if (observeLifecycle && !isVisible.value) return@derivedStateOf 0f

            val comp = compForm.value
            val port = viewPort.value

            if (comp.width <= 0 || comp.height <= 0) return@derivedStateOf 0f

            val xLeft = maxOf(comp.left, port.left)
            val yTop = maxOf(comp.top, port.top)
            val xRight = minOf(comp.right, port.right)
            val yBottom = minOf(comp.bottom, port.bottom)

            val visibleWidth = xRight - xLeft
            val visibleHeight = yBottom - yTop

            if (visibleWidth <= 0 || visibleHeight <= 0) return@derivedStateOf 0f

            val visibleArea = visibleWidth * visibleHeight
            val totalArea = comp.width * comp.height
            visibleArea / totalArea
        }
    }

    Box(
        modifier = Modifier
            .onGloballyPositioned { coordinates ->
                layoutCoordinatesToRect(coordinates).let {
                    compForm.value = it
                }
                viewPort.value = layoutCoordinatesToRect(coordinates.findRootCoordinates())
            }
    ) {
        content()
    }
    // Only the effect below sets this flag, and reading it during composition makes each change
    // recompose this function and rerun the SideEffect.
    val isShown = remember { mutableStateOf(false) }

    // Invoke callback when the visibility flag changes
    val oldVisibility = rememberRef<Boolean>()

    val shown = isShown.value
    // Runs after each successful composition and calls back only when the flag differs from the
    // value recorded last time.
    SideEffect {
        if(oldVisibility.value != shown) onVisibilityChanged(shown)
        oldVisibility.value = shown
    }
    LaunchedEffect(visibilityPercent) {
        // After a ratio of 0.9 sets the flag, a drop to 0.5 leaves it true, and only 0.2 or below
        // clears it.
        if (visibilityPercent <= 0.2f) { // adjust threshold if needed
            isShown.value = false
        } else if(visibilityPercent >= 0.8f){ // adjust threshold if needed
            isShown.value = true
        }
    }

    // Optional: observe lifecycle to reset isVisible on stop
    if (observeLifecycle) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    isVisible.value = false
                } else if (event == Lifecycle.Event.ON_START) {
                    isVisible.value = true
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}

/**
 * A node at (10, 20) sized 100 by 50 becomes Rect(10, 20, 110, 70).
 */
fun layoutCoordinatesToRect(coordinates: LayoutCoordinates): Rect {
    val pos = coordinates.positionInRoot()
    return Rect(
        left = pos.x,
        top = pos.y,
        right = pos.x + coordinates.size.width,
        bottom = pos.y + coordinates.size.height
    )
}

/**
 * [VisibilityTracker] that also hands its content the current visibility. [onFirstTimeVisible]
 * runs once, the first time the content counts as visible.
 */
@Composable
fun VisibilityTrackerWithThreshold(
    threshold: Float = 0.5f,
    onVisibilityChanged: (Boolean) -> Unit = {},
    observeLifecycle: Boolean = true,
    onFirstTimeVisible: () -> Unit = {},
    content: @Composable BoxScope.(isVisible: Boolean) -> Unit
) {
    // Mirrors the last flag the tracker reported, and reading it inside the content lambda
    // recomposes the content when it changes.
    val isVisible = remember { mutableStateOf(false) }
    // Restored with saved state, so onFirstTimeVisible does not run again after recreation.
    val wasVisible = androidx.compose.runtime.saveable.rememberSaveable { mutableStateOf(false) }
    VisibilityTracker(
        threshold = threshold,
        onVisibilityChanged = { visible ->
            isVisible.value = visible
            if (visible && !wasVisible.value) {
                wasVisible.value = true
                onFirstTimeVisible()
            }
            onVisibilityChanged(visible)
        },
        observeLifecycle = observeLifecycle,
    ) {
        this.content(isVisible.value)
    }
}
