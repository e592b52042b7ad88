/*
 * Implements a two-argument Compose function that calls one of thirty static slot functions,
 * chosen by a fixed kind code, and passes it the stored modifier. invoke takes the Composer from
 * its first argument and dispatches on kind. Every branch calls its slot function with a
 * ChangedFlags value, the composer and target, then returns Unit.INSTANCE. Both fields are final,
 * so an invoker always calls the same slot with the same modifier.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker2 implements Function2 {
    /**
     * Branch selector for invoke: each value from 0 to 28 has its own slot function, and any other
     * value, including negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * Modifier passed unchanged as the last argument of whichever slot function kind selects.
     */
    public final Modifier target;

    public ActionInvoker2(Modifier combinable, int i, int kind) {
        this.kind = kind;
        this.target = combinable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Both arguments are checked before any slot runs: obj must be a Composer and obj2 a
        // non-null Integer, otherwise a ClassCastException or NullPointerException is thrown.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: kind 3 calls CardSlots.body, while kind 29 or -1 reaches default and calls
        // ColumnSlots.header. Unit.INSTANCE is the Kotlin value for a function with no result.
        switch (kind) {
            case 0:
                OverlaySlots.overlay(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            // Kind 1 is the only branch that passes ChangedFlags.update(7) rather than update(1);
            // keep that argument if this case is moved or merged with others.
            case 1:
                FrameSlots.frame(ChangedFlags.update(7), composer, this.target);
                return Unit.INSTANCE;
            case 2:
                CardSlots.header(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 3:
                CardSlots.body(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 4:
                CardSlots.footer(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 5:
                CardSlots.action(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 6:
                ListSlots.item(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 7:
                TabSlots.tab(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 8:
                BannerSlots.banner(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 9:
                DialogSlots.dialog(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 10:
                TileSlots.tile(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 11:
                RowSlots.row(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 12:
                ColumnSlots.column(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 13:
                GridSlots.grid(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 14:
                SectionSlots.section(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 15:
                SectionSlots.title(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 16:
                PanelSlots.panel(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 17:
                ToolbarSlots.toolbar(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 18:
                RowSlots.trailing(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 19:
                ColumnSlots.footer(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 20:
                GridSlots.cell(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 21:
                SectionSlots.body(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 22:
                BadgeSlots.badge(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 23:
                ChipSlots.chip(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 24:
                SheetSlots.header(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 25:
                SheetSlots.body(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 26:
                SheetSlots.sheet(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 27:
                SheetSlots.footer(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            case 28:
                SurfaceSlots.surface(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
            // Kind values outside 0 to 28 also land here, so an out-of-range kind still calls a
            // slot instead of failing.
            default:
                ColumnSlots.header(ChangedFlags.update(1), composer, this.target);
                return Unit.INSTANCE;
        }
    }
}
