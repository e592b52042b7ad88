/*
 * Wraps one call to catalogue.render as a two-argument function that takes a Composer and an
 * Integer, so the render can be run again later with the same line type, analytics context,
 * modifier and flags. invoke copies the stored constructor arguments into locals and casts the
 * first argument to Composer. It then calls render with the stored flags. Both values of variant
 * lead to the same call, and the function always returns Unit.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ActionCallback4 implements Function2 {
    /**
     * Selects a switch branch in invoke, but every branch makes the identical render call.
     */
    public final /* synthetic */ int variant;
    public final ShowcaseLineItemCatalogue catalogue;
    public final LineType lineType;
    public final AnalyticsLineContext analyticsContext;
    public final Modifier combinable;
    public final int changed;

    public ActionCallback4(ShowcaseLineItemCatalogue showcaseLineItemCatalogue, LineType lineType, AnalyticsLineContext analyticsLineContext, Modifier combinable, int i, int i2) {
        this.variant = i2;
        this.catalogue = showcaseLineItemCatalogue;
        this.lineType = lineType;
        this.analyticsContext = analyticsLineContext;
        this.combinable = combinable;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        int i2 = this.changed;
        LineType lineType = this.lineType;
        Modifier combinable = this.combinable;
        AnalyticsLineContext analyticsLineContext = this.analyticsContext;
        ShowcaseLineItemCatalogue catalogue = this.catalogue;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of the stored changed flags is set before they go through
                // ResultUtils.updateChangedFlags and on to render.
                catalogue.render(lineType, analyticsLineContext, combinable, composer, ResultUtils.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                catalogue.render(lineType, analyticsLineContext, combinable, composer2, ResultUtils.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
