/*
 * Adapts a ContentLambda to a two-argument composable function that takes a composer and an
 * Integer of flags, with the variant choosing the rendering path. Variant 0 computes a content
 * alpha from the current color and scheme, provides it as a local, and nests a variant-1 instance
 * that calls the lambda with WeightScope.INSTANCE. Variant 2 calls the lambda directly. Other
 * variants hand it to ContentWrappers or ComposeUtilsKt with merged flags.
 */
package valvovia;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final ContentLambda content;
    public final int variant;

    public ComposableContent(ContentLambda contentLambda, int i) {
        this.variant = i;
        this.content = contentLambda;
    }

    public ComposableContent(ContentLambda contentLambda, int i, int i2) {
        this.variant = i2;
        this.content = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        ContentLambda content = this.content;
        ComposerHandle composer = (ComposerHandle) obj;
        Integer integer = (Integer) obj2;
        switch (variant) {
            case 0: {
                int intValue = integer;
                // shouldRender gets the lowest flag bit and whether the two low bits differ from
                // 2, so for flags 2 it gets 0 and false; when it declines, skipToEnd skips the
                // group.
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    composer.startGroup(-1691869137);
                    long j = ((ColorAlpha) composer.read(qe2Locals.current)).value;
                    // Alpha is 1.0 when luminance is above 0.5 in a light scheme or below 0.5 in a
                    // dark one, else 0.87: in a light scheme, luminance 0.8 gives 1.0 and
                    // luminance 0.3 gives 0.87.
                    float floatValue = (((ColorScheme2) composer.read(SchemeLocals.current)).isLight() ? ColorMath.luminance(j) > 0.5 : ColorMath.luminance(j) < 0.5) ? 1.0F : 0.87F;
                    composer.endGroup(false);
                    // The nested variant-1 instance carries the same lambda, so the lambda runs
                    // with the provided alpha in effect.
                    ComposeHelpers5.provideLocal(AlphaLocals.contentAlpha.provide(floatValue), ComposableLambdaKt.composableLambda(composer, -308149173, true, new ComposableContent(content, 1)), composer, 56);
                } else {
                    composer.skipToEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = integer;
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    Integer num = 0;
                    content.invoke(WeightScope.INSTANCE, composer, num);
                } else {
                    composer.skipToEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int intValue = integer;
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    content.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.skipToEnd();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // getClass() throws NullPointerException if the flags argument is null.
                integer.getClass();
                ContentWrappers.wrap(content, composer, ComposeFlags.mergeFlags(7));
                return Unit.INSTANCE;
            case 4:
                integer.getClass();
                ContentWrappers.wrap(content, composer, ComposeFlags.mergeFlags(7));
                return Unit.INSTANCE;
            default:
                integer.getClass();
                ComposeUtilsKt.render(content, composer, ComposeFlags.mergeFlags(1));
                return Unit.INSTANCE;
        }
    }
}
