/*
 * Holds a default ScrollableLayout, built once at class load with vertical orientation, empty
 * lists and zero sizes. It also provides a composable helper that creates or restores a saveable
 * ContentRepository2 seeded with an int.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public abstract class ImageStyleDefaults {
    public static final ScrollableLayout Default;

    static {
        ScrollableLayout scrollableLayout;
        rh3 density = AnimationBuilder.defaultDensity();
        Orientation orientation = Orientation.Vertical;
        CoroutineScopeHolder coroutineScopeHolder = CoroutineScopeKt.l(kotlin.coroutines.g.b);
        scrollableLayout = new ScrollableLayout(
                null,
                0,
                false,
                0.0f,
                new EmptyMeasureResult(0),
                0.0f,
                false,
                coroutineScopeHolder,
                density,
                LayoutConstraints.create(0, 0, 0, 0, 15),
                EmptyLists.INSTANCE,
                0,
                0,
                0,
                orientation,
                0,
                0);
        Default = scrollableLayout;
    }

    public static final ContentRepository2 rememberDefaults(
            int i, Composer composer, int i2, int i3) {
        // Bit 0 of i3 marks i as defaulted, so i is replaced with 0.
        if ((i3 & 1) != 0) {
            i = 0;
        }
        Object[] objArr = new Object[0];
        // Combines the caller's change bits in i2 with the composer's own comparison to decide
        // whether i differs from the previous composition.
        boolean changed = ((i2 & 14) ^ 6) > 4 && composer.e(i) || (i2 & 6) == 4;
        // Both inputs are always reported to the composer, hence the non-short-circuit or.
        boolean invalid = composer.e(0) | changed;
        Object initializer = composer.N();
        // Builds and stores a new InitialStateFactory only when the inputs changed or nothing is
        // remembered yet. Otherwise the remembered factory is reused.
        if (invalid || initializer == RememberSentinel.EMPTY) {
            initializer = new InitialStateFactory(i);
            composer.j0(initializer);
        }
        return (ContentRepository2) gta.H(
                objArr,
                ContentRepository2.SAVER,
                (Function0) initializer,
                composer,
                0);
    }
}
