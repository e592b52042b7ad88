/*
 * Parcelable route that renders the legal-links settings screen. It obtains a StateViewModel from
 * the current ViewModelStoreOwner and forwards link actions to that model's accept method.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.datastore.preferences.protobuf.ViewModelResolver;

import kotlin.jvm.functions.Function1;

public final class SettingsLegalRoute extends ConditionalTextBlock {
   public static final Parcelable.Creator<SettingsLegalRoute> CREATOR;

   public SettingsLegalRoute() {
      super(ReflectionHelper.INSTANCE.toKClass(SettingsLegalRoute.class));
   }

   @Override
   public final void renderContent(int n, Composer composer, final Modifier combinable) {
      composer.startRestartGroup(-910569872);
      int n2 = n;
      // When bits 0x6 of n are clear, no change state was given for the modifier, so it is
      // computed here: 4 if changed, 2 if not.
      if ((n & 0x6) == 0) {
         if (composer.changed(combinable)) {
            n2 = 4;
         }
         else {
            n2 = 2;
         }
         n2 |= n;
      }
      // The first argument is false when the low two bits equal 2, which lets the composer skip
      // the body.
      if (!composer.shouldExecute((n2 & 0x3) != 0x2, n2 & 0x1)) {
         composer.skipToGroupEnd();
      }
      else {
         final StoreOwner current = ViewModelOwners.current(composer);
         if (current == null) {
            // Without an owner the error is reported and no content is drawn.
            ErrorReporter2.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }
         else {
            final StateViewModel viewModel = (StateViewModel) ViewModelResolver.viewModel(
                  ReflectionHelper.INSTANCE.toKClass(StateViewModel.class), current, null,
                  Delay.createFactory(Checks.getViewModelStore(current), composer),
                  Checks.getDefaultExtras(current), composer);
            final boolean changed = composer.changedInstance(viewModel);
            Object rememberedValue = composer.rememberedValue();
            // The handler is rebuilt only when the view model instance changes or the slot is
            // empty, so LegalLinks keeps the same callback across recompositions.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
               rememberedValue = new ActionHandler2(1, viewModel, StateViewModel.class, "accept",
                     "accept(Lcom/belroro/compose/settings/legal/SettingsLegalScreenAction;)V", 0, 17);
               composer.updateRememberedValue(rememberedValue);
            }
            // Shifts the modifier change bits into the next parameter slot, e.g. n2 = 4 gives 32.
            SharedComposables.LegalLinks(n2 << 3 & 0x70, (Function1) (ActionLambda) rememberedValue,
                  composer, combinable);
         }
      }
      final ComposerScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         // The restart scope re-invokes with the original n, not the computed n2.
         endRestartGroup.updateScope = new RenderUpdate(this, combinable, n, 17);
      }
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(final Parcel parcel, final int n) {
      parcel.getClass();
      // Writes only a constant 1, since the route carries no fields.
      parcel.writeInt(1);
   }

   static {
      CREATOR = new RouteCreator(16);
   }
}
