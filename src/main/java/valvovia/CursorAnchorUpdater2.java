/*
 * Builds a CursorAnchorInfo from the latest text field state and layout and hands it to
 * InputMethodManager.updateCursorAnchorInfo for the input wrapper's view. Callers set textValue,
 * textMeasurer, layoutResult, clipBounds and viewBounds plus the four include flags, then call
 * updateCursorAnchors, and the flags decide which sections go in. The builder, Android matrix and
 * float array are created once and reset or overwritten on each call.
 */
package valvovia;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorUpdater2 {
    /**
     * This field and the next four must all be non-null, or updateCursorAnchors returns without
     * sending anything.
     */
    public TextFieldValue textValue;
    public TextMeasurer textMeasurer;
    public LayoutResult layoutResult;
    public Rect2 clipBounds;
    public Rect2 viewBounds;
    public boolean hasInsertionMarker;
    public boolean hasLayout;
    public final PlatformViewHolder platformView;
    public final TextInputWrapper textInputWrapper;
    public final Object lock;
    public final CursorAnchorInfo.Builder builder;
    /**
     * Scratch array for Mat4, reset by Mat4.setIdentity at the start of each update.
     */
    public final float[] matrixValues;
    public final Matrix matrix;
    public boolean includeCharBounds;
    public boolean includeComposingText;
    public boolean includeEditorBounds;
    public boolean includeVisibleBounds;

    public CursorAnchorUpdater2(PlatformViewHolder platformView, TextInputWrapper textInputWrapper) {
        this.platformView = platformView;
        this.textInputWrapper = textInputWrapper;
        this.lock = new Object();
        this.builder = new CursorAnchorInfo.Builder();
        this.matrixValues = Mat4.identity();
        this.matrix = new Matrix();
    }

    public final void updateCursorAnchors() {
        TextInputWrapper inputWrapper = this.textInputWrapper;
        InputMethodManager manager = inputWrapper.getInputMethodManager();
        View view = (View) inputWrapper.view;
        // Nothing is sent while the input method is inactive for the view or while any state field
        // is unset.
        if (!manager.isActive(view) || this.textValue == null || this.textMeasurer == null || this.layoutResult == null || this.clipBounds == null || this.viewBounds == null) {
            return;
        }
        float[] values = this.matrixValues;
        Mat4.setIdentity(values);
        LayoutRequest rect = (LayoutRequest) ((ModelStore) this.platformView.owner).coordinates.getValue();
        // The screen transform is applied only when the owner's coordinates exist and are
        // attached. Otherwise the values stay at identity before the translation.
        if (rect != null) {
            if (!rect.isAttached()) {
                rect = null;
            }
            if (rect != null) {
                rect.transformToScreen(values);
            }
        }
        Rect2 bounds = this.viewBounds;
        bounds.getClass();
        float f = -bounds.left;
        bounds = this.viewBounds;
        bounds.getClass();
        // The values are translated by the negated viewBounds origin, so left 10 and top 40 give
        // (-10, -40). permuteMatrixValues then copies the 4x4 values into the Android Matrix.
        Mat4.translate(f, -bounds.top, values);
        Matrix matrix = this.matrix;
        ComposeHelpers.permuteMatrixValues(matrix, values);
        TextFieldValue textFieldValue = this.textValue;
        textFieldValue.getClass();
        long selection = textFieldValue.selection;
        TextMeasurer textMeasurer = this.textMeasurer;
        textMeasurer.getClass();
        LayoutResult layoutResult = this.layoutResult;
        layoutResult.getClass();
        MultiLineLayout paragraphIntrinsics = layoutResult.paragraphs;
        Rect2 clip = this.clipBounds;
        clip.getClass();
        // visibleMinX holds the clip's bottom and visibleMinY its top. Below, they serve as the
        // vertical range for the overlap tests and the line lookup.
        float visibleMinX = clip.bottom;
        float visibleMinY = clip.top;
        Rect2 editorBounds = this.viewBounds;
        editorBounds.getClass();
        boolean charBounds = this.includeCharBounds;
        boolean composingText = this.includeComposingText;
        boolean editorBoundsEnabled = this.includeEditorBounds;
        boolean visibleBounds = this.includeVisibleBounds;
        CursorAnchorInfo.Builder infoBuilder = this.builder;
        infoBuilder.reset();
        infoBuilder.setMatrix(matrix);
        TextRange textRange = textFieldValue.composition;
        int start = TextRange.min(selection);
        infoBuilder.setSelectionRange(start, TextRange.max(selection));
        // A negative selection start skips the insertion marker. Text indices go through mapOffset
        // before any layout lookup.
        if (charBounds && start >= 0) {
            int end = textMeasurer.mapOffset(start);
            Rect2 cursor = layoutResult.getCursorRect(end);
            // The x position is clamped between 0 and the upper 32 bits of layoutResult.size.
            float horizontalPosition = UiComposables.clampFloat(cursor.left, 0.0f, (int) (layoutResult.size >> 32));
            boolean isStartHandle = UiUtilsKt.containsPoint(clip, horizontalPosition, cursor.top);
            boolean isEndHandle = UiUtilsKt.containsPoint(clip, horizontalPosition, cursor.bottom);
            boolean isRtl = layoutResult.getDirection(end) == TextDirection.Rtl;
            // Bit 1 is set when the top or bottom of the cursor lies in the clip, bit 2 when not
            // both do, and bit 4 for right-to-left text. A top inside and a bottom outside give 1
            // | 2 = 3.
            int markerFlags = 0 | (isStartHandle || isEndHandle ? 1 : 0);
            if (!isStartHandle || !isEndHandle) {
                markerFlags |= 2;
            }
            if (isRtl) {
                markerFlags |= 4;
            }
            infoBuilder.setInsertionMarkerLocation(horizontalPosition, cursor.top, cursor.bottom, cursor.bottom, markerFlags);
        }
        if (composingText) {
            // A missing composition becomes -1..-1, and an empty range fails start2 < end2, so in
            // both cases no composing text or character bounds are added.
            int start2 = textRange != null ? TextRange.min(textRange.packedValue) : -1;
            int end2 = textRange != null ? TextRange.max(textRange.packedValue) : -1;
            if (start2 >= 0 && start2 < end2) {
                infoBuilder.setComposingText(start2, textFieldValue.text.chars.subSequence(start2, end2));
                int firstOffset = textMeasurer.mapOffset(start2);
                int lastOffset = textMeasurer.mapOffset(end2);
                // Four floats per mapped offset: a composition mapping to offsets 3 to 6 needs 12
                // floats, and the character at offset 4 reads boxes[4] to boxes[7].
                int boxValueCount = (lastOffset - firstOffset) * 4;
                float[] boxes = new float[boxValueCount];
                paragraphIntrinsics.fillBoundingBoxes(androidx.datastore.preferences.protobuf.n.a(firstOffset, lastOffset), boxes);
                for (int index = start2; index < end2; index++) {
                    int offset = textMeasurer.mapOffset(index);
                    int boxIndex = (offset - firstOffset) * 4;
                    float left = boxes[boxIndex];
                    float top = boxes[boxIndex + 1];
                    float right = boxes[boxIndex + 2];
                    float bottom = boxes[boxIndex + 3];
                    // Bit 1: the box overlaps the clip, bit 2: it is not fully inside, bit 4: right-to-left
                    int charFlags = (clip.left < right ? 1 : 0) & (left < clip.right ? 1 : 0) & (visibleMinY < bottom ? 1 : 0) & (top < visibleMinX ? 1 : 0);
                    if (!UiUtilsKt.containsPoint(clip, left, top) || !UiUtilsKt.containsPoint(clip, right, bottom)) {
                        charFlags |= 2;
                    }
                    if (layoutResult.getDirection(offset) == TextDirection.Rtl) {
                        charFlags |= 4;
                    }
                    infoBuilder.addCharacterBounds(index, left, top, right, bottom, charFlags);
                }
            }
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Handwriting bounds taken from viewBounds are added only on API 33 and later, and only
        // when includeEditorBounds is set.
        if (sdkInt >= 33 && editorBoundsEnabled) {
            CompatUtils.setHandwritingBounds2(infoBuilder, editorBounds);
        }
        if (sdkInt >= 34 && visibleBounds && !clip.isEmpty()) {
            // Flooring max at 0 keeps the clamp range valid when lineCount is 0.
            int max = paragraphIntrinsics.lineCount - 1;
            if (max < 0) {
                max = 0;
            }
            int firstLine = UiComposables.clampInt(paragraphIntrinsics.getLineForVertical(visibleMinY), 0, max);
            int lastLine = UiComposables.clampInt(paragraphIntrinsics.getLineForVertical(visibleMinX), 0, max);
            if (firstLine <= lastLine) {
                while (true) {
                    CursorAnchorApi34.addVisibleLineBounds(infoBuilder, layoutResult.getLineLeft(firstLine), paragraphIntrinsics.getLineTop(firstLine), layoutResult.getLineRight(firstLine), paragraphIntrinsics.getLineBottom(firstLine));
                    if (firstLine == lastLine) {
                        break;
                    } else {
                        firstLine++;
                    }
                }
            }
        }
        CursorAnchorInfo cursorInfo = infoBuilder.build();
        InputMethodManager inputMethodManager = inputWrapper.getInputMethodManager();
        inputMethodManager.updateCursorAnchorInfo(view, cursorInfo);
        // Cleared only after a send; the early return leaves it as it was.
        this.hasInsertionMarker = false;
    }
}
