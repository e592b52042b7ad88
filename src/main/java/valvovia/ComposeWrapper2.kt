/*
 * A composable that hosts content in a PopupLayout view created once per composition. The layout
 * is linked to the parent composition and given a Snapshot block built over the latest content.
 * Three effects keep it in step: one keyed on the layout, one that runs after every recomposition,
 * and one keyed on bundle. An empty Layout node reports its position and measurement to the popup.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.window.PopupLayout

/**
 * When no value is provided, the tag comes from DefaultFactory(1).
 */
val LocalTag = compositionLocalOf<String>(defaultFactory = DefaultFactory(1))

/** Hosts [content] in a separate [PopupLayout] view placed with [bundle]. */
@Composable
fun Content(suspendFunction: () -> Unit, bundle: MetricBundle, content: Snapshot) {
    val view = LocalView.current
    val density = LocalDensity.current
    val tag = LocalTag.current
    val layoutDirection = LocalLayoutDirection.current
    val parentComposition = rememberCompositionContext()
    // The block reads this state, so new content reaches the popup without rebuilding the layout.
    val currentContent = rememberUpdatedState(content)
    // rememberSaveable keeps the same UUID across activity recreation and saved-state restore.
    val uuid = rememberSaveable<UUID>(init = DefaultFactory(0))
    // remember has no keys, so later changes to the callback, view, density or uuid do not
    // recreate the layout.
    val popupLayout = remember {
        val layout = PopupLayout(suspendFunction, view, density, bundle, uuid)
        val block = Snapshot(ComposeBlock(29, layout, currentContent), true, 1879981140)
        // Linking the parent composition lets the popup's content see the caller's composition
        // locals.
        layout.setParentCompositionContext(parentComposition)
        layout.contentState.value = block
        // the composition is created once the view is attached
        layout.shouldCreateComposition = true
        layout
    }
    DisposableEffect(popupLayout, effect = PopupEffect(popupLayout, suspendFunction, tag, layoutDirection))
    // This pushes the current callback, tag and layout direction after each successful
    // recomposition.
    SideEffect(PopupSideEffect(popupLayout, suspendFunction, tag, layoutDirection))
    // Keyed on bundle, so the effect is disposed and run again whenever bundle changes.
    DisposableEffect(bundle, effect = BundleEffect(0, popupLayout, bundle))
    // empty node that only reports its position and measures for the popup
    Layout(
        modifier = Modifier.onGloballyPositioned(PositionCallback(popupLayout, 0)),
        measurePolicy = PopupMeasurePolicy(popupLayout, layoutDirection, 1),
    )
}
