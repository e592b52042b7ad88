/*
 * Static wrappers over RenderNode, TextPaint and VibrationEffect calls, each passing its arguments
 * straight through. The text cursor helpers fix the context to the whole range from 0 to length,
 * read left to right.
 */
package valvovia;

import android.graphics.RenderNode;
import android.os.VibrationEffect;
import android.text.TextPaint;

public abstract class RenderNodeCompat {
    public static void applyCameraDistance(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void applyTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    public static void applyRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void applyRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static int previousTextRunCursor(TextPaint paint, CharSequence text, int length, int offset) {
        // cursorOpt 2 is Paint.CURSOR_BEFORE, so this finds the cursor position before offset.
        return paint.getTextRunCursor(text, 0, length, false, offset, 2);
    }

    public static RenderNode createBlurNode() {
        // The name is a debugging label for the node.
        return new RenderNode("BlurEffect");
    }

    public static VibrationEffect createTickVibration() {
        // 2 is VibrationEffect.EFFECT_TICK.
        return VibrationEffect.createPredefined(2);
    }

    public static void resetPivot(RenderNode renderNode) {
        // Clears any explicit pivot, so the node falls back to its default center pivot.
        renderNode.resetPivot();
    }

    public static void applyScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    public static void applyAmbientShadow(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static int nextTextRunCursor(TextPaint paint, CharSequence text, int length, int offset) {
        // cursorOpt 0 is Paint.CURSOR_AFTER, giving the cursor position after offset.
        return paint.getTextRunCursor(text, 0, length, false, offset, 0);
    }

    public static void applyScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void applySpotShadow(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void applyRotationX(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static void applyPivotX(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void applyPivotY(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }
}
