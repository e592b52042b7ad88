// Stands in for me.onebone:toolbar-compose (CollapsingToolbarScaffold and its state), which the
// registry does not serve. Written from the project's callers; only what they call.
package me.onebone.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/** How the toolbar answers the body's scrolling. */
enum class ScrollStrategy {
    /** The toolbar collapses while the body scrolls up and expands only once the body is back at its top. */
    ExitUntilCollapsed,
}

/** Height of the toolbar, between 0 (collapsed) and its measured full height. */
@Stable
class CollapsingToolbarState {
    var height: Int by mutableIntStateOf(Int.MAX_VALUE)
        private set
    var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)
        internal set

    /** 1 when fully expanded, 0 when collapsed. */
    val progress: Float
        get() = if (maxHeight <= 0 || maxHeight == Int.MAX_VALUE) 1f else (height.toFloat() / maxHeight).coerceIn(0f, 1f)

    internal fun updateMax(max: Int) {
        if (maxHeight != max) {
            maxHeight = max
            height = height.coerceIn(0, max)
        }
    }

    /** Changes the height by [delta] pixels within its bounds; returns the part of [delta] used. */
    fun dispatchRawDelta(delta: Float): Float {
        if (maxHeight == Int.MAX_VALUE) return 0f
        val target = (height + delta).coerceIn(0f, maxHeight.toFloat())
        val used = target - height
        height = target.toInt()
        return used
    }
}

@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState)

@Composable
fun rememberCollapsingToolbarScaffoldState(): CollapsingToolbarScaffoldState =
    remember { CollapsingToolbarScaffoldState(CollapsingToolbarState()) }

/** Scope of the toolbar's content. */
interface CollapsingToolbarScope : BoxScope

private class CollapsingToolbarScopeImpl(scope: BoxScope) : CollapsingToolbarScope, BoxScope by scope

/**
 * The toolbar on top, the body under it. Scrolling the body up first collapses the toolbar;
 * scrolling down expands it once the body cannot scroll further.
 */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable BoxScope.() -> Unit,
) {
    val toolbarState = state.toolbarState
    val connection = remember(toolbarState, scrollStrategy) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (available.y < 0) Offset(0f, toolbarState.dispatchRawDelta(available.y)) else Offset.Zero

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (available.y > 0) Offset(0f, toolbarState.dispatchRawDelta(available.y)) else Offset.Zero
        }
    }
    Layout(
        content = {
            Box(Modifier.clipToBounds()) { CollapsingToolbarScopeImpl(this).toolbar() }
            Box { body() }
        },
        modifier = modifier.clipToBounds().nestedScroll(connection),
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val full = measurables[0].measure(loose.copy(maxHeight = Constraints.Infinity))
        toolbarState.updateMax(full.height)
        val shown = toolbarState.height.coerceIn(0, full.height)
        val bodyHeight = if (constraints.hasBoundedHeight) (constraints.maxHeight - shown).coerceAtLeast(0) else Constraints.Infinity
        val bodyPlaceable = measurables[1].measure(loose.copy(maxHeight = bodyHeight, minHeight = 0))
        val width = maxOf(full.width, bodyPlaceable.width).coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else shown + bodyPlaceable.height
        layout(width, height) {
            // The toolbar slides up as it collapses; the body starts where the toolbar ends.
            full.placeRelative(0, shown - full.height)
            bodyPlaceable.placeRelative(0, shown)
        }
    }
}
