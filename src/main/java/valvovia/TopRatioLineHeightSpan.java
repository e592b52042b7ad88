/*
 * Android line-height span that forces lines to a target height, splitting extra or missing space
 * between top and bottom by topRatio, or by the font's own ascent share when topRatio is -1. The
 * metrics are computed on the first call and cached, and later calls only copy them into the line.
 * The first line takes the adjusted ascent and the last line the adjusted descent, which trimming
 * can keep at the font's values; other edges use the full target metrics. extraAscent and
 * extraDescent record how far those edges reach past the font.
 */
package valvovia;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class TopRatioLineHeightSpan implements LineHeightSpan {
    public int extraAscent;
    public int extraDescent;
    public final float lineHeight;
    public final int endLineIndex;
    public final boolean trimTop;
    public final boolean trimBottom;
    public final float topRatio;
    public final int alignment;
    public int adjustedAscent;
    public int originalAscent;
    public int originalDescent;
    public int adjustedDescent;

    public TopRatioLineHeightSpan(float lineHeight, int endLineIndex, boolean trimTop, boolean trimBottom, float topRatio, int alignment) {
        this.lineHeight = lineHeight;
        this.endLineIndex = endLineIndex;
        this.trimTop = trimTop;
        this.trimBottom = trimBottom;
        this.topRatio = topRatio;
        this.alignment = alignment;
        // Integer.MIN_VALUE marks the cached metrics as not yet computed.
        this.adjustedAscent = Integer.MIN_VALUE;
        this.originalAscent = Integer.MIN_VALUE;
        this.originalDescent = Integer.MIN_VALUE;
        this.adjustedDescent = Integer.MIN_VALUE;
        // Valid ratios are 0 to 1 inclusive, or exactly -1. A value such as 1.5 or -0.5 throws
        // IllegalStateException.
        if (0.0f <= topRatio && topRatio <= 1.0f || topRatio == -1.0f) {
            return;
        }
        androidx.compose.ui.text.internal.InlineClassHelperKt.throwIllegalStateException("topRatio should be in [0..1] range or -1");
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int height, Paint.FontMetricsInt fontMetricsInt) {
        int descent = fontMetricsInt.descent;
        int ascent = fontMetricsInt.ascent;
        // Lines with zero or negative font height are left unchanged.
        if (descent - ascent > 0) {
            boolean isFirstLine = start == 0;
            boolean isLastLine = end == this.endLineIndex;
            int alignment = this.alignment;
            boolean trimBottom = this.trimBottom;
            boolean trimTop = this.trimTop;
            // A single line that is both first and last, with both trims set, keeps its font
            // metrics untouched unless alignment is 2.
            if (!isFirstLine || !isLastLine || !trimTop || !trimBottom || alignment == 2) {
                // The metrics are computed once and reused for every line of the span.
                if (this.adjustedAscent == Integer.MIN_VALUE) {
                    // lineHeight 20.3 gives a target of 21. With ascent -16 and descent 4 the font
                    // height is 20, so extraSpace is 1.
                    int targetHeight = (int) (float) Math.ceil(this.lineHeight);
                    int extraSpace = targetHeight - (descent - ascent);
                    // With alignment 1 and no positive extra space, the font metrics are kept as
                    // they are, so the line is never shrunk.
                    if (alignment == 1 && extraSpace <= 0) {
                        int fontAscent = this.originalAscent = fontMetricsInt.ascent;
                        int fontDescent = this.originalDescent = fontMetricsInt.descent;
                        this.adjustedAscent = fontAscent;
                        this.adjustedDescent = fontDescent;
                        this.extraAscent = 0;
                        this.extraDescent = 0;
                    } else {
                        float ratio = this.topRatio;
                        // A ratio of -1 means the font's own ascent share: ascent -16 and descent
                        // 4 give 16 / 20 = 0.8.
                        if (ratio == -1.0f) {
                            ratio = Math.abs((float) fontMetricsInt.ascent) / (fontMetricsInt.descent - fontMetricsInt.ascent);
                        }
                        // Positive space moves descent by ceil((1 - ratio) * extra): extra 1 and
                        // ratio 0.8 give 1, so descent 4 becomes 5 and ascent becomes 5 - 21 =
                        // -16. Negative space uses ceil(extra * ratio) instead, so -4 at 0.5 gives
                        // -2.
                        int descentShift = (int) (float) (extraSpace <= 0 ? Math.ceil(extraSpace * ratio) : Math.ceil((1.0f - ratio) * extraSpace));
                        int fontDescent = fontMetricsInt.descent;
                        int newDescent = descentShift + fontDescent;
                        this.originalDescent = newDescent;
                        int newAscent = newDescent - targetHeight;
                        this.originalAscent = newAscent;
                        // Alignment 0, or any non-negative extra space, takes these values, and
                        // trimTop or trimBottom put back the font's own ascent or descent at that
                        // edge.
                        if (alignment == 0 || extraSpace >= 0) {
                            if (trimTop) {
                                newAscent = fontMetricsInt.ascent;
                            }
                            this.adjustedAscent = newAscent;
                            if (trimBottom) {
                                newDescent = fontDescent;
                            }
                            this.adjustedDescent = newDescent;
                            // In the example without trims, extraAscent is -16 - (-16) = 0 and
                            // extraDescent is 5 - 4 = 1.
                            this.extraAscent = fontMetricsInt.ascent - newAscent;
                            this.extraDescent = newDescent - fontDescent;
                        } else if (alignment == 2) {
                            int fontAscent = fontMetricsInt.ascent;
                            this.adjustedAscent = trimTop ? Math.max(fontAscent, newAscent) : Math.min(fontAscent, newAscent);
                            int currentDescent = fontMetricsInt.descent;
                            int originalDescent = this.originalDescent;
                            this.adjustedDescent = trimBottom ? Math.min(currentDescent, originalDescent) : Math.max(currentDescent, originalDescent);
                            this.extraAscent = 0;
                            this.extraDescent = 0;
                        }
                    }
                }
                // Only the line starting at 0 gets the adjusted ascent, and only the line ending
                // at endLineIndex gets the adjusted descent. Every other edge uses the full target
                // metrics.
                fontMetricsInt.ascent = isFirstLine ? this.adjustedAscent : this.originalAscent;
                fontMetricsInt.descent = isLastLine ? this.adjustedDescent : this.originalDescent;
                return;
            }
        }
    }
}
