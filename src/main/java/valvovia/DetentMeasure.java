package valvovia;

import kotlin.jvm.functions.Function2;

/**
 * The measure of a SheetDetent: given the container height and the sheet height (each a boxed
 * Dp), the height the sheet rests at. Kind 10 is the fully-expanded detent (the sheet's own
 * height), kind 11 the hidden one (zero).
 */
public final class DetentMeasure implements Function2 {
    public final int kind;

    public DetentMeasure(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object containerHeight, Object sheetHeight) {
        if (this.kind == 10) {
            return sheetHeight;
        }
        return DimensionUtils.box(0f);
    }
}
