/*
 * Builds a linear-gradient shader for a given size, chosen by kind. Kinds 0 to 3 each fade one
 * color token from the AssetLayer held in data from a given alpha to transparent. Any other kind
 * returns data itself as the Shader.
 */
package valvovia;

import android.graphics.Shader;

import java.util.List;

public final class GradientShaderFactory extends ShaderBrush {
    /**
     * For kinds 0 to 3 this must be an AssetLayer. For any other kind it must be a Shader, or the
     * cast fails.
     */
    public final Object data;
    public final int kind;

    public GradientShaderFactory(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    // Offsets are packed as (x bits << 32) | (y bits); the size keeps its width in the high half and its height in the low half.
    @Override
    public final Shader createShader(long size) {
        switch (this.kind) {
            // Fades the end token from 0.24 alpha to 0, running from (0, height) straight up to
            // (0, 0), with no explicit stops. For a 200 by 100 size it goes from (0, 100) to (0,
            // 0).
            case 0: {
                ColorAlpha[] colorValues = new ColorAlpha[2];
                String endToken = ((AssetLayer) this.data).colors.endToken;
                long endColor = AnimationBuilder.resolveColor(ColorTokens.palette, endToken);
                colorValues[0] = new ColorAlpha(ColorAlpha.withAlpha(0.24f, endColor));
                colorValues[1] = new ColorAlpha(ColorAlpha.withAlpha(0.0f, endColor));
                List colorList = ListUtils.asList(colorValues);
                // The low 32 bits of size hold the height as raw float bits.
                float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
                return ComposeSupportKt.createLinearGradient(Float.floatToRawIntBits(height) & 4294967295L | (((long) Float.floatToRawIntBits(0.0f)) << 32), (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), colorList, (List) null, 24);
            }
            // Fades the middle token from full alpha to 0, running diagonally from (0, height) to
            // (width, 0).
            case 1: {
                ColorAlpha[] colorValues = new ColorAlpha[2];
                String middleToken = ((AssetLayer) this.data).colors.middleToken;
                long middleColor = AnimationBuilder.resolveColor(ColorTokens.palette, middleToken);
                colorValues[0] = new ColorAlpha(ColorAlpha.withAlpha(1.0f, middleColor));
                colorValues[1] = new ColorAlpha(ColorAlpha.withAlpha(0.0f, middleColor));
                List colorList = ListUtils.asList(colorValues);
                // With stops at 0 and 0.3, the fade finishes 30% of the way along the line and the
                // rest stays transparent.
                List motionStops = ListUtils.asList(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.3f)});
                float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
                return ComposeSupportKt.createLinearGradient(Float.floatToRawIntBits(height) & 4294967295L | (((long) Float.floatToRawIntBits(0.0f)) << 32), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32)))) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), colorList, motionStops, 16);
            }
            // Fades the start token from 0.4 alpha to 0, running horizontally from (0, 0) to
            // (width, 0), with the same 0 and 0.3 stops.
            case 2: {
                ColorAlpha[] colorValues = new ColorAlpha[2];
                String startToken = ((AssetLayer) this.data).colors.startToken;
                long startColor = AnimationBuilder.resolveColor(ColorTokens.palette, startToken);
                colorValues[0] = new ColorAlpha(ColorAlpha.withAlpha(0.4f, startColor));
                colorValues[1] = new ColorAlpha(ColorAlpha.withAlpha(0.0f, startColor));
                List colorList = ListUtils.asList(colorValues);
                List motionStops = ListUtils.asList(new Float[]{Float.valueOf(0.0f), Float.valueOf(0.3f)});
                return ComposeSupportKt.createLinearGradient(Float.floatToRawIntBits(0.0f) & 4294967295L | (((long) Float.floatToRawIntBits(0.0f)) << 32), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32)))) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), colorList, motionStops, 16);
            }
            // Same bottom-to-top geometry as kind 0, but with the start token at full alpha.
            case 3: {
                ColorAlpha[] colorValues = new ColorAlpha[2];
                String startToken = ((AssetLayer) this.data).colors.startToken;
                long startColor = AnimationBuilder.resolveColor(ColorTokens.palette, startToken);
                colorValues[0] = new ColorAlpha(ColorAlpha.withAlpha(1.0f, startColor));
                colorValues[1] = new ColorAlpha(ColorAlpha.withAlpha(0.0f, startColor));
                List colorList = ListUtils.asList(colorValues);
                float height = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
                return ComposeSupportKt.createLinearGradient(Float.floatToRawIntBits(height) & 4294967295L | (((long) Float.floatToRawIntBits(0.0f)) << 32), (((long) Float.floatToRawIntBits(0.0f)) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L), colorList, (List) null, 24);
            }
            // No cast to AssetLayer happens here, so data is returned as the prebuilt shader.
            default:
                return (Shader) this.data;
        }
    }
}
