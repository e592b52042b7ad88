/*
 * Builds color animation pieces for Compose. animateColor drives a remembered color through
 * ValueAnimations.animateValue with a converter built from the color's color space, and createSpec
 * builds a standalone AnimatableState with the same kind of converter.
 */
package valvovia;

import androidx.compose.runtime.Composer;

public abstract class AnimationFactory {
    public static final ValueHolder animateColor(long colorValue, PageWindow spec, Composer composer, int i, int i1) {
        // Bit 2 of i1 picks defaultSpec over the passed spec, and bit 4 picks the label
        // ColorAnimation; otherwise the label is empty.
        SpecBase animationSpec = (i1 & 2) != 0 ? defaultSpec : spec;
        String s = ((i1 & 4) != 0 ? "ColorAnimation" : "");
        boolean changed = composer.changed(ColorAlpha.colorSpaceOf(colorValue));
        Object object0 = composer.rememberedValue();
        // The converter is rebuilt only when the color space changes, so animating between colors
        // of one space reuses it.
        if(changed || object0 == Composer.Companion.getEmpty()) {
            object0 = new FunctionPair(SemanticsMapper.INSTANCE, new io.sentry.android.replay.o(13, ColorAlpha.colorSpaceOf(colorValue)));
            composer.updateRememberedValue(object0);
        }
        FunctionPair converter = (FunctionPair)object0;
        return ValueAnimations.animateValue(new ColorAlpha(colorValue), converter, animationSpec, null, s, composer, i << 3 & 0x380 | i << 6 & 0xE000, 8);
    }

    public static final AnimatableState createSpec(long colorValue) {
        return new AnimatableState(new ColorAlpha(colorValue), new FunctionPair(SemanticsMapper.INSTANCE, new io.sentry.android.replay.o(13, ColorAlpha.colorSpaceOf(colorValue))), null, 12);
    }

    public static final TaskDispatcher defaultSpec;

    static {
        defaultSpec = TextStreamsKt.specOf(7, null);
    }
}
