/*
 * Deferred call to one of three composable functions, selected by the constructor that built the
 * object and recorded in variant. invoke receives the Composer and an Integer of changed flags,
 * restores the stored arguments to their real types, calls the chosen function and returns Unit.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAction2 implements Function2 {
    public final int variant;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final int extra;

    /**
     * Variant 1 calls PurchaseCard with the tariff, flag and modifier, and extra is folded into
     * its changed flags.
     */
    public ComposeAction2(SubscriptionTariff primary, boolean flag, Modifier secondary, int extra) {
        this.variant = 1;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Variant 0 draws the play/pause icon, and extra travels as an ordinary argument next to flag.
     */
    public ComposeAction2(boolean flag, int extra, Modifier secondary, FeedSource primary, int flags) {
        this.variant = 0;
        this.flag = flag;
        this.extra = extra;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Variant 2 calls SeekPreview with flag, text direction and list item state, and extra feeds
     * the changed flags.
     */
    public ComposeAction2(boolean flag, TextDirection secondary, ListItemState primary, int extra) {
        this.variant = 2;
        this.flag = flag;
        this.secondary = secondary;
        this.primary = primary;
        this.extra = extra;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final int variant = this.variant;
        final int extra = this.extra;
        final boolean flag = this.flag;
        final Object primary = this.primary;
        final Object secondary = this.secondary;
        switch (variant) {
            case 0: {
                final Modifier combinable = (Modifier) secondary;
                final FeedSource feedSource = (FeedSource) primary;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The Integer argument is only cast and null-checked above and never read. The
                // flags come from the fixed 3073 instead, so this variant does not use the
                // caller's changed value.
                final int changed = ResultUtils.updateChangedFlags(3073);
                MiscUtils.drawPlayPauseIcon(this.flag, this.extra, combinable, feedSource, composer, changed);
                break;
            }
            case 1: {
                final SubscriptionTariff subscriptionTariff = (SubscriptionTariff) primary;
                final Modifier combinable = (Modifier) secondary;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // This ORs 1 into the stored extra before updateChangedFlags: extra 6 becomes 7,
                // while extra 7 stays 7.
                ComposeScreens.PurchaseCard(subscriptionTariff, flag, combinable, composer, ResultUtils.updateChangedFlags(extra | 1));
                break;
            }
            default: {
                final TextDirection textDirection = (TextDirection) secondary;
                final ListItemState listItemState = (ListItemState) primary;
                final Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ComposablesKt.SeekPreview(flag, textDirection, listItemState, composer, ResultUtils.updateChangedFlags(extra | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
