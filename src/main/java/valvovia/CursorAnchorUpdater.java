/*
 * Builds a CursorAnchorInfo from the stored editor value, offset map, text layout, two rectangles
 * and four show flags, and sends it to the platform InputMethodManager for the host view. The
 * transform comes from the reused matrixValues array: matrixUpdater and view.s are both handed
 * that array, and permuteMatrixValues then copies it into the android Matrix. All of this happens
 * only while the manager is active for the host view. On that path, pendingUpdate is cleared once
 * the info has been sent.
 */
package valvovia;

import android.graphics.Matrix;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.platform.AndroidComposeView;

import kotlin.jvm.functions.Function1;

public final class CursorAnchorUpdater {
    public final AndroidComposeView view;
    public final CanvasWrapper viewHolder;
    public final Object lock;
    public Function1 matrixUpdater;
    public final CursorAnchorInfo.Builder infoBuilder;
    public final float[] matrixValues;
    public final Matrix matrix;
    public EditorValue selection;
    public OffsetMap textFieldValue;
    public LayoutResult textLayout;
    public Rect2 textBounds;
    public Rect2 innerBounds;
    public boolean showInsertion;
    public boolean showComposition;
    public boolean showCharBounds;
    public boolean showEditorBounds;
    public boolean updateScheduled;
    public boolean pendingUpdate;

    public CursorAnchorUpdater(AndroidComposeView androidComposeView, CanvasWrapper canvasWrapper) {
        this.view = androidComposeView;
        this.viewHolder = canvasWrapper;
        this.lock = new Object();
        this.matrixUpdater = MappingFunction2.ScaleGetter;
        this.infoBuilder = new CursorAnchorInfo.Builder();
        // Starts as an identity matrix and is reused on every update instead of being reallocated.
        this.matrixValues = Mat4.identity();
        this.matrix = new Matrix();
    }

    public final void updateCursorAnchorInfo2() {
        CanvasWrapper canvasWrapper = this.viewHolder;
        KSerializer2 inputMethodManagerHolder = (KSerializer2) canvasWrapper.inputMethodManager;
        InputMethodManager inputMethodManager = (InputMethodManager) inputMethodManagerHolder.getValue();
        View view = (View) canvasWrapper.hostView;
        // When the input method is not active for the host view, nothing is built or sent and
        // pendingUpdate keeps its value.
        if (inputMethodManager.isActive(view)) {
            float[] fArrValues = this.matrixValues;
            this.matrixUpdater.invoke(new Mat4(fArrValues));
            this.view.s(fArrValues);
            Matrix matrix = this.matrix;
            ComposeHelpers.permuteMatrixValues(matrix, fArrValues);
            EditorValue editorValue = this.selection;
            // These getClass() calls act as null checks: the editor value, offset map, layout and
            // both rectangles must all be set before this method runs, or it throws
            // NullPointerException before anything is sent.
            editorValue.getClass();
            OffsetMap offsetMap = this.textFieldValue;
            offsetMap.getClass();
            LayoutResult layoutResult = this.textLayout;
            layoutResult.getClass();
            Rect2 rect2 = this.textBounds;
            rect2.getClass();
            Rect2 rect22 = this.innerBounds;
            rect22.getClass();
            CursorAnchorInfo cursorAnchorInfoBuildCursorAnchorInfo = RequestUtils.buildCursorAnchorInfo(this.infoBuilder, editorValue, offsetMap, layoutResult, matrix, rect2, rect22, this.showInsertion, this.showComposition, this.showCharBounds, this.showEditorBounds);
            ((InputMethodManager) inputMethodManagerHolder.getValue()).updateCursorAnchorInfo(view, cursorAnchorInfoBuildCursorAnchorInfo);
            // Cleared only on the active path, after updateCursorAnchorInfo has been called.
            this.pendingUpdate = false;
        }
    }
}
