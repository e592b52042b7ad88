/*
 * Compose callback that, given a Composer and an int, renders one of four list composables with
 * the stored items, click callback and modifier. variant picks which one: 0 SocialLoginButtons, 1
 * episodeList, 2 ResponsiveProductList, and any other value ChipFilterList. Each constructor fixes
 * variant, so the composable is chosen at construction.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopedInvoker2 implements Function2 {
    public final int variant;
    public final List items;
    public final Function1 onClick;
    public final Modifier owner;

    /**
     * Always sets variant 2, so this instance renders ResponsiveProductList.
     */
    public ScopedInvoker2(List items, Function1 onClick, Modifier owner, int i) {
        this.variant = 2;
        this.items = items;
        this.onClick = onClick;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Branches 0 to 2 pass updateChangedFlags(1); the default branch passes 7.
                ComposeHelpers4.SocialLoginButtons(ResultUtils.updateChangedFlags(1), this.items, this.onClick, composer, this.owner);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SeriesScheduleKt.episodeList(ResultUtils.updateChangedFlags(1), this.items, this.onClick, composer2, this.owner);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelpers3.ResponsiveProductList(ResultUtils.updateChangedFlags(1), this.items, this.onClick, composer3, this.owner);
                break;
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens4.ChipFilterList(ResultUtils.updateChangedFlags(7), this.items, this.onClick, composer4, this.owner);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * variant comes from the last argument, and only this constructor can select the composables
     * for values 0 and 1.
     */
    public ScopedInvoker2(List item, int i, Function1 onClick, Modifier content, int i2) {
        this.variant = i2;
        this.items = item;
        this.owner = content;
        this.onClick = onClick;
    }

    /**
     * Variant 3 falls to the default branch, which renders ChipFilterList.
     */
    public ScopedInvoker2(Modifier content, List list, Function1 onChipClick, int i) {
        this.variant = 3;
        this.owner = content;
        this.items = list;
        this.onClick = onChipClick;
    }
}
