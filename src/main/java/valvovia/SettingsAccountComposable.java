/*
 * Parcelable compose block that shows the account control button, taking an AccountViewModel from
 * the current ViewModelStoreOwner. It launches a remembered suspend action keyed on this block and
 * sends button events to the view model's accept method through a remembered handler. Both lambdas
 * are rebuilt only when their inputs change, and parcelling writes a single int because the class
 * has no fields.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.EffectsKt;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SettingsAccountComposable extends ConditionalTextBlock {

    public static final Parcelable.Creator<SettingsAccountComposable> CREATOR = new ObjectCreator(8);

    public SettingsAccountComposable() {
        super(DescribeProtoUseCase.INSTANCE.getKotlinClass(SettingsAccountComposable.class));
    }

    @Override // valvovia.ConditionalTextBlock
    public final void renderContent(int i, Composer composer, Modifier modifier2) {
        int i2;
        composer.startRestartGroup(1344570209);
        // Bits 2 and 4 of i2 record whether modifier2 changed (4 if changed, 2 if not), unless the
        // caller already set them in i.
        if ((i & 6) == 0) {
            i2 = (composer.changed(modifier2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits 16 and 32 record in the same way whether this block changed (32 if changed, 16 if
        // not).
        if ((i & 48) == 0) {
            i2 |= composer.changed(this) ? 32 : 16;
        }
        // The body runs unless (i2 & 19) == 18, which means both inputs are unchanged and bit 1 is
        // clear; for example i2 = 18 skips to the group end.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            StoreOwner invoke = ViewModelOwners.current(composer);
            if (invoke == null) {
                // With no store owner the error is reported and the method returns without ending
                // the restart group.
                ErrorReporter2.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            } else {
                AccountViewModel accountViewModel = (AccountViewModel) androidx.datastore.preferences.protobuf.n.t(DescribeProtoUseCase.INSTANCE.getKotlinClass(AccountViewModel.class), invoke, null, FactoryResolver.resolve(Checks.defaultFactory(invoke), composer), Checks.defaultExtras(invoke), composer);
                // The effect lambda is rebuilt when this block changed (bits equal 32) or the view
                // model instance differs; otherwise the remembered one is reused.
                boolean z = ((i2 & 112) == 32) | composer.changedInstance(accountViewModel);
                Object remembered = composer.rememberedValue();
                Object emptyMarker7 = Composer.Companion.getEmpty();
                if (z || remembered == emptyMarker7) {
                    remembered = new ActionSuspendLambda(accountViewModel, this, null, 17);
                    composer.updateRememberedValue(remembered);
                }
                // Keyed on this, so the effect restarts only for a new block; (i2 >> 3) & 14 moves
                // this block's change bits from 16 and 32 down to 2 and 4.
                EffectsKt.LaunchedEffect(this, (Function2) remembered, composer, (i2 >> 3) & 14);
                Modifier materialized = ModifierResolver.materialize(composer, modifier2);
                boolean i3 = composer.changedInstance(accountViewModel);
                Object remembered2 = composer.rememberedValue();
                // The handler bound to accept is rebuilt only when the view model instance
                // changes.
                if (i3 || remembered2 == emptyMarker7) {
                    AccountViewModel accountViewModel2 = accountViewModel;
                    remembered2 = new ActionHandler2(1, accountViewModel2, AccountViewModel.class, "accept", "accept(Lcom/belroro/compose/settings/account/control/SettingsAccountControlAction;)V", 0, 4);
                    composer.updateRememberedValue(remembered2);
                }
                PromoScreenComposables.drawAccountControlButton(0, (Function1) remembered2, composer, materialized);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope s = composer.endRestartGroup();
        if (s != null) {
            // Registers a restart block holding this, the modifier and the flags, so recomposition
            // can run renderContent again.
            s.updateScope(new RestartBlock(this, modifier2, i, 4));
        }
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes 1 as the only payload, because the block carries no fields.
        parcel.writeInt(1);
    }
}
