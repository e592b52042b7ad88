/*
 * Holds the arguments of one of four composable calls so that it can be invoked again with a
 * Composer; the constructor used sets kind and so chooses the call. invoke casts first and second
 * back to the types that kind stored, recomputes change flags from the saved changed value and
 * calls the matching composable. It always returns Unit.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRestartLambda implements Function2 {
    public final int kind;
    /**
     * By kind, first and second hold: 0 a list and callback, 1 a title and text, 2 a purchase
     * entity and callback, 3 line item editors and callback.
     */
    public final Object first;
    public final int value;
    public final Object second;
    public final Modifier combinable;
    /**
     * These are the change flags captured at creation; invoke derives the flags it passes from
     * this value, not from its incoming argument.
     */
    public final int changed;

    public ComposableRestartLambda(int value, int changed, Function1 callback, Modifier combinable, ShowcaseLineItemEditors showcaseLineItemEditors) {
        this.kind = 3;
        this.first = showcaseLineItemEditors;
        this.value = value;
        this.second = callback;
        this.combinable = combinable;
        this.changed = changed;
    }

    public ComposableRestartLambda(int value, PurchaseEntity purchaseEntity, Function1 callback, Modifier combinable, int changed) {
        this.kind = 2;
        this.value = value;
        this.first = purchaseEntity;
        this.second = callback;
        this.combinable = combinable;
        this.changed = changed;
    }

    /**
     * The fifth argument is not stored.
     */
    public ComposableRestartLambda(Modifier combinable, String title, String text, int value, int ignored, int changed) {
        this.kind = 1;
        this.combinable = combinable;
        this.first = title;
        this.second = text;
        this.value = value;
        this.changed = changed;
    }

    public ComposableRestartLambda(Modifier combinable, List list, int value, Function1 callback, int changed) {
        this.kind = 0;
        this.combinable = combinable;
        this.first = list;
        this.value = value;
        this.second = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument is only cast to Integer and unboxed; its value is not used.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        int kind = this.kind;
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                List list = (List) first;
                Function1 callback = (Function1) second;
                // Kinds 0, 2 and 3 set the lowest bit of the saved flags before calling
                // updateChangedFlags, so for example 4 becomes 5.
                int flags = ResultUtils.updateChangedFlags(changed | 1);
                ChipIconRowKt.ChipIconRow(value, flags, list, callback, composer, this.combinable);
                break;
            case 1:
                String title = (String) first;
                String text = (String) second;
                // Kind 1 instead passes updateChangedFlags(1) and also hands over the raw saved
                // changed value as a separate last argument.
                int flags2 = ResultUtils.updateChangedFlags(1);
                VideoInfoScreen.LabeledInfoRow(this.combinable, title, text, value, composer, flags2, this.changed);
                break;
            case 2:
                PurchaseEntity purchaseEntity = (PurchaseEntity) first;
                Function1 callback3 = (Function1) second;
                int flags3 = ResultUtils.updateChangedFlags(changed | 1);
                ProfileViewModel.TransactionsScreen(value, purchaseEntity, callback3, this.combinable, composer, flags3);
                break;
            default:
                ShowcaseLineItemEditors showcaseLineItemEditors = (ShowcaseLineItemEditors) first;
                Function1 callback4 = (Function1) second;
                int flags4 = ResultUtils.updateChangedFlags(changed | 1);
                ComposeUtils.TopTenItem(showcaseLineItemEditors, value, callback4, this.combinable, composer, flags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
