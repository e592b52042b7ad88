/*
 * Callback run with new layout coordinates for a text field. It always stores those coordinates on
 * the selection controller and its layout result. When shouldUpdate is set, it refreshes toolbar
 * and handle visibility according to the controller's handle mode and reports the focused
 * rectangle. It then pushes the latest text layout to the input session, but only if that session
 * is current and the field has focus.
 */
package valvovia

import androidx.compose.runtime.ComposablesKt
import kotlin.jvm.functions.Function1

class SelectionStateUpdate(
    val viewModel: TextSelectionController,
    val shouldUpdate: Boolean,
    val sourceState: Marker4,
    val selection: ListItemState,
    val cursor: TextFieldValue,
    val scope: OffsetMapper
): Function1<DensityScope, Unit> {
    override fun invoke(p1: DensityScope) {
        val b = viewModel
        val mutableState = b.showCursorHandle
        // Stored before the shouldUpdate check, so coordinates stay fresh even when no other
        // update runs.
        b.layoutCoordinates = p1
        b.layoutResult()?.let {
            it.innerTextFieldCoordinates = p1
        }
        val windowInfo = sourceState
        val e = selection
        val textFieldValue = cursor
        val offsetMapper = scope
        if (shouldUpdate) {
            if (b.handleState() == HandleMode.Selection) {
                // The toolbar shows only when both the controller flag and window focus are true;
                // sourceState must be a FocusedWindowInfo, or the cast throws.
                if (b.showFloatingToolbar.value as Boolean && (windowInfo as FocusedWindowInfo).isWindowFocused.value as Boolean) {
                    e.showSelectionToolbar()
                } else {
                    e.hideSelectionToolbar()
                }
                b.showSelectionHandleStart.value = ComposablesKt.isSelectionHandleVisible(e, true)
                b.showSelectionHandleEnd.value = ComposablesKt.isSelectionHandleVisible(e, false)
                // In selection mode the cursor handle shows exactly when the selection is
                // collapsed.
                mutableState.value = textFieldValue.selection.collapsed
            } else if (b.handleState() == HandleMode.Cursor) {
                // In cursor mode the cursor handle follows start-handle visibility; other modes
                // leave the handle flags unchanged.
                mutableState.value = ComposablesKt.isSelectionHandleVisible(e, true)
            }
            ListRenderer.notifyFocusedRect(b, textFieldValue, offsetMapper)
            b.layoutResult()?.let { layoutHolder ->
                val session = b.inputSession
                // Layout is pushed only with an open session and focus, and only when the inner
                // coordinates are attached.
                if (session != null && b.hasFocus()) {
                    val innerCoordinates = layoutHolder.innerTextFieldCoordinates
                    if (innerCoordinates != null && innerCoordinates.isAttached()) {
                        // Without decoration coordinates the bounding box cannot be computed, so
                        // the push is skipped.
                        val decorationCoordinates = layoutHolder.decorationBoxCoordinates ?: return@let
                        val textLayout = layoutHolder.textLayoutResult
                        // Maps a matrix to root space on demand rather than computing a transform
                        // up front.
                        val textTextUpdateScopeCallback = { matrix: FloatArray -> innerCoordinates.transformToRoot(matrix) }
                        val visibleBounds = ComposeScreens2.visibleBounds(innerCoordinates)
                        val boundingBox = innerCoordinates.localBoundingBoxOf(decorationCoordinates, false)
                        // Skips a session that is no longer the input service's current one, so a
                        // replaced session gets no layout updates.
                        if (session.inputService.currentSession.get() == session) {
                            session.platformService.updateTextLayoutResult(textFieldValue, offsetMapper, textLayout, textTextUpdateScopeCallback, visibleBounds, boundingBox)
                        }
                    }
                }
            }
        }
    }
}
