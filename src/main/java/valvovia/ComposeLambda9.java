/*
 * Packs nine composable bodies into one Function2 that takes a Composer and an int of changed
 * flags; actionId picks the body. Each constructor stores five untyped arguments, and the branch
 * casts them to the types it needs. The constructors at 44, 359 and 368 fix actionId at 6, 1 and
 * 3, and the other two take it as an argument. Cases 0, 4, 6 and 7 forward to another composable
 * with a fixed flag value. Cases 1, 2, 3, 5 and the default check the flags, emit a layout node
 * and its children, and close the node group, or skip the group.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import android.app.Dialog;
import android.view.Window;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeLambda9 implements Function2 {
   /**
    * Ids 0 to 7 have their own case; any other value runs the default branch.
    */
   public final int actionId;
   /**
    * The dependency fields have no fixed meaning: dependency1 is a Modifier in cases 0, 1, 3, 4, 6
    * and 7, a ComposableLambda in case 2, a DeviceLimit in case 5 and an EventFlow in the default
    * branch.
    */
   public final Object dependency3;
   public final Object dependency4;
   public final Object dependency5;
   public final Object dependency2;
   public final Object dependency1;

   /**
    * Builds the case 6 lambda: the three strings, the Modifier and the Function0 later go to
    * ActionButton in that order.
    */
   public ComposeLambda9(final String dependency3, final String dependency4, final String dependency5, final Modifier dependency1, final Function0 dependency2, final int n) {
      this.actionId = 6;
      this.dependency3 = dependency3;
      this.dependency4 = dependency4;
      this.dependency5 = dependency5;
      this.dependency1 = dependency1;
      this.dependency2 = dependency2;
   }

   @Override
   public final Object invoke(final Object o, final Object o2) {
      final int actionId = this.actionId;
      final Modifier.Companion companion = Modifier.Companion;
      // The empty sentinel marks a remembered slot that holds nothing yet, which is how each
      // remember step below detects the first composition.
      final Object empty = Composer.Companion.getEmpty();
      final Object dependency1 = this.dependency1;
      final Object dependency2 = this.dependency2;
      final Object dependency5 = this.dependency5;
      final Object dependency4 = this.dependency4;
      final Object dependency3 = this.dependency3;
      switch (actionId) {
         case 0: {
            final String s = (String)dependency3;
            final String s2 = (String)dependency4;
            final MessageStyle style = (MessageStyle)dependency5;
            final Function0 function = (Function0)dependency2;
            final Modifier modifier = (Modifier)dependency1;
            final Composer wo = (Composer)o;
            // The incoming flags in o2 are not read here; a fixed value of 1 is passed through
            // updateChangedFlags instead.
            MessageScreens.MessageCard(s, s2, style, function, modifier, wo, ResultUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 1: {
            final Modifier modifier9 = (Modifier)dependency1;
            final DownloadsUiState yo = (DownloadsUiState)dependency3;
            final Function2 function6 = (Function2)dependency4;
            final Function0 function7 = (Function0)dependency2;
            final Function1 function8 = (Function1)dependency5;
            final Composer wo6 = (Composer)o;
            final int intValue4 = (Integer)o2;
            // Passes whether the two low bits of o2 differ from 2, plus its low bit: flags 2 give
            // false, flags 3 give true. When the body does not run, skipToGroupEnd keeps the
            // composer in step.
            if (wo6.shouldExecute((intValue4 & 0x3) != 0x2, intValue4 & 0x1)) {
               final HorizontalBias vs = MultiTypeHelper.centerHorizontally;
               // Fills the available size before adding status bar padding, so the padding sits
               // inside the full-size bounds.
               final Modifier statusBarPadding2 = ComposeUtilsKt2.statusBarPadding(wo6, SizeKt.fillMaxSize(modifier9, 1.0f));
               // While editing, insets are added on top of the status bar padding; otherwise the
               // padded modifier is used as is.
               final Modifier m = yo.isEditing ? PaddingModifiers.applyInsets(statusBarPadding2) : statusBarPadding2;
               // Column policy with top arrangement and the horizontal centring picked at 86,
               // which the header row also uses.
               final ColumnMeasurePolicy n2 = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.top, vs, wo6, 48);
               // The key hash, current locals and materialized modifier are all taken before
               // startReusableNode; the setters at 101 to 105 then write them into the node.
               final int hashCode4 = Long.hashCode(wo6.compoundKeyHash);
               final ImmutableTagMap compositionLocals4 = wo6.currentLocals();
               final Modifier modifier10 = CloseableUtils.materializeModifier(wo6, m);
               final DefaultValueFactory navigator4 = ComposeUiNode.Companion.getConstructor();
               // Opens the node group that end(true) at 121 closes. The node is created only while
               // inserting, on first composition; on recomposition useNode moves onto the existing
               // node.
               wo6.startReusableNode();
               if (wo6.inserting) {
                  wo6.createNode(navigator4);
               }
               else {
                  wo6.useNode();
               }
               // Measure policy, resolved locals, key hash, the deactivated-node check and the
               // modifier are applied in this order to the node that was just created or reused.
               NodeUpdater.set(n2, ComposeUiNode.Companion.getSetMeasurePolicy(), wo6);
               NodeUpdater.set(compositionLocals4, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), wo6);
               NodeUpdater.set(hashCode4, ComposeUiNode.Companion.getSetCompositeKeyHash(), wo6);
               NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), wo6);
               NodeUpdater.set(modifier10, ComposeUiNode.Companion.getSetModifier(), wo6);
               final EmptyMarker7 g3 = AlignmentTokens.centerArrangement;
               // Header row whose content is a keyed composable lambda over the downloads state,
               // so the state's fields are read inside that lambda.
               HeaderRow.render(new FloatFlagSpec(1.0f, true), g3, vs, false, 0.6f, ComposableLambdaKt.composableLambda(wo6, -1930986258, true, new ComposeContentLambda(10, yo)), wo6, 221616, 8);
               final ContextAwareHelper localKey = DividerRenderer.localTheme;
               // The theme local is consumed three times here and below; the first read, the
               // expanded flag, is also passed on to PluralFormatter.
               final boolean a2 = ((ThemeSettings)wo6.consume(localKey)).expanded;
               // Base padding is 16dp on the symmetric axis; 111 and 112 then add more through
               // paddingEdges with only the last edge value set.
               final Modifier t0 = PaddingModifiers.paddingSymmetric(companion, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_16dp, wo6), 0.0f, 2);
               // Fullscreen adds 32dp as the last edge value. With both fullscreen and expanded
               // set, the modifier holds 16dp symmetric padding, then 32dp, then 16dp more from
               // 112.
               final Modifier t2 = ((ThemeSettings)wo6.consume(localKey)).fullscreen ? PaddingModifiers.paddingEdges(t0, 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_32dp, wo6), 7) : t0;
               PluralFormatter.render(SizeKt.fillMaxWidth(((ThemeSettings)wo6.consume(localKey)).expanded ? PaddingModifiers.paddingEdges(t2, 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_16dp, wo6), 7) : t2, 1.0f), a2, ComposableLambdaKt.composableLambda(wo6, 596528062, true, new ComposeContentLambda3(25, function7, function8, yo)), null, function6, wo6, 384, 8);
               // Each branch starts a replace group with its own key, so the composer can tell the
               // editing and non-editing layouts apart; the spacer is emitted only when not
               // editing.
               if (!yo.isEditing) {
                  wo6.startReplaceGroup(802627850);
                  SpacerContent.render(0, wo6, null);
               }
               else {
                  wo6.startReplaceGroup(-888326970);
               }
               // end(false) closes whichever replace group was started, and end(true) then closes
               // the node group from 94; reversing them would unbalance the group stack.
               wo6.end(false);
               wo6.end(true);
            }
            else {
               wo6.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            final Dialog composeDialog = (ComposeDialog)dependency3;
            final Function1 function5 = (Function1)dependency4;
            final ProviderHost providerHost = (ProviderHost)dependency5;
            final TextDirection2 direction = (TextDirection2)dependency2;
            final ComposableLambda content = (ComposableLambda)dependency1;
            final Composer wo5 = (Composer)o;
            final int intValue3 = (Integer)o2;
            if (wo5.shouldExecute((intValue3 & 0x3) != 0x2, intValue3 & 0x1)) {
               // The window is needed as a provided local at 166, so nothing is emitted without
               // one.
               final Window window = composeDialog.getWindow();
               if (window == null) {
                  ErrorReporter2.report("Attempted to get the dialog's window without content. This should never happen and it's a bug in the library. Kindly open an issue with the steps to reproduce so that we fix it ASAP: https://github.com/composablehorizons/compose-unstyled/issues/new");
                  // Returns null rather than Unit, after reporting, before any node group is
                  // opened.
                  return null;
               }
               final Modifier modifier7 = EmptyStateView.modifyWith(SizeKt.fillMaxSize(companion, 1.0f), function5);
               // Created once on first composition and reused afterwards, so the semantics
               // callback keeps the same instance across recompositions.
               Object remembered = wo5.rememberedValue();
               if (remembered == empty) {
                  remembered = new DispatchFunction3(1);
                  wo5.updateRememberedValue(remembered);
               }
               final Modifier focusProperties = FocusModifiers.semantics(modifier7, false, (Function1)remembered);
               // Box policy aligned top-start; the false flag here contrasts with true in case 3.
               final BoxMeasurePolicy policy = ComposeSupport.stateFor(MultiTypeHelper.topStart, false);
               final int hashCode3 = Long.hashCode(wo5.compoundKeyHash);
               final ImmutableTagMap compositionLocals3 = wo5.currentLocals();
               final Modifier modifier8 = CloseableUtils.materializeModifier(wo5, focusProperties);
               final DefaultValueFactory navigator3 = ComposeUiNode.Companion.getConstructor();
               wo5.startReusableNode();
               if (wo5.inserting) {
                  wo5.createNode(navigator3);
               }
               else {
                  wo5.useNode();
               }
               NodeUpdater.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), wo5);
               NodeUpdater.set(compositionLocals3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), wo5);
               NodeUpdater.set(hashCode3, ComposeUiNode.Companion.getSetCompositeKeyHash(), wo5);
               NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), wo5);
               NodeUpdater.set(modifier8, ComposeUiNode.Companion.getSetModifier(), wo5);
               // Makes the ProviderHost, the dialog window and the direction value available as
               // composition locals to the wrapped content, which runs inside the box node.
               LocalsProvider.provide(new ProvidedValue[] { LocalProviderKey.local.provides(providerHost), WindowProviderKey.local.provides(window), LocalDensity.local.provides(direction) }, ComposableLambdaKt.composableLambda(wo5, 164881175, true, new ProviderLambda(providerHost, content, 1)), wo5, 48);
               wo5.end(true);
            }
            else {
               wo5.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            final Modifier modifier5 = (Modifier)dependency1;
            final MutableValue ps = (MutableValue)dependency3;
            final ComposableLambda s6 = (ComposableLambda)dependency4;
            final ContentTrigger trigger = (ContentTrigger)dependency5;
            final Function0 function0 = (Function0)dependency2;
            final Composer wo4 = (Composer)o;
            final int intValue2 = (Integer)o2;
            if (wo4.shouldExecute((intValue2 & 0x3) != 0x2, intValue2 & 0x1)) {
               // Remembered with no change keys: the StateSetter wrapping the MutableValue is
               // built on the first composition only.
               Object remembered = wo4.rememberedValue();
               if (remembered == empty) {
                  remembered = new StateSetter(ps, 16);
                  wo4.updateRememberedValue(remembered);
               }
               final Modifier tracked = FeatureTrace.withCallback(modifier5, (Function1)remembered);
               final BoxMeasurePolicy policy = ComposeSupport.stateFor(MultiTypeHelper.topStart, true);
               final int hashCode2 = Long.hashCode(wo4.compoundKeyHash);
               final ImmutableTagMap compositionLocals2 = wo4.currentLocals();
               final Modifier modifier6 = CloseableUtils.materializeModifier(wo4, tracked);
               final DefaultValueFactory navigator2 = ComposeUiNode.Companion.getConstructor();
               wo4.startReusableNode();
               if (wo4.inserting) {
                  wo4.createNode(navigator2);
               }
               else {
                  wo4.useNode();
               }
               NodeUpdater.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), wo4);
               NodeUpdater.set(compositionLocals2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), wo4);
               NodeUpdater.set(hashCode2, ComposeUiNode.Companion.getSetCompositeKeyHash(), wo4);
               NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), wo4);
               NodeUpdater.set(modifier6, ComposeUiNode.Companion.getSetModifier(), wo4);
               // Child content runs first with flags 0, then the trigger shows its Function0. Both
               // emit inside this box because they come before end(true).
               s6.invoke(wo4, Integer.valueOf(0));
               trigger.show(function0, wo4, 6);
               wo4.end(true);
            }
            else {
               wo4.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 4: {
            final String s = (String)dependency3;
            final String s2 = (String)dependency4;
            final ClickHandler ok = (ClickHandler)dependency5;
            final Function1 listener = (Function1)dependency2;
            final Modifier modifier2 = (Modifier)dependency1;
            final Composer composer3 = (Composer)o;
            // The incoming flags are ignored; updateChangedFlags gets the fixed value 24577.
            ComposeScreens3.SearchInputField(s, s2, ok, listener, modifier2, composer3, ResultUtils.updateChangedFlags(24577));
            return Unit.INSTANCE;
         }
         case 5: {
            final ColorScheme2 colors = (ColorScheme2)dependency3;
            final ColorScheme2 colors2 = (ColorScheme2)dependency4;
            final DevicesState devicesState = (DevicesState)dependency5;
            final Function1 function = (Function1)dependency2;
            final DeviceLimit limit = (DeviceLimit)dependency1;
            final Composer wo = (Composer)o;
            final int intValue = (Integer)o2;
            if (wo.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
               // Start and end padding both resolve from the same 16dp resource, while top and
               // bottom stay zero.
               final float start = DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_16dp, wo);
               final float end = DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_16dp, wo);
               final Modifier.Companion companion2 = Modifier.Companion;
               final Modifier padded = PaddingModifiers.paddingEdges(companion2, start, 0.0f, end, 0.0f, 10);
               final ColumnMeasurePolicy n = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.top, MultiTypeHelper.start, wo, 0);
               final int hashCode = Long.hashCode(wo.compoundKeyHash);
               final ImmutableTagMap compositionLocals = wo.currentLocals();
               final Modifier modifier = CloseableUtils.materializeModifier(wo, padded);
               final DefaultValueFactory navigator = ComposeUiNode.Companion.getConstructor();
               wo.startReusableNode();
               if (wo.inserting) {
                  wo.createNode(navigator);
               }
               else {
                  wo.useNode();
               }
               NodeUpdater.set(n, ComposeUiNode.Companion.getSetMeasurePolicy(), wo);
               NodeUpdater.set(compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), wo);
               NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), wo);
               NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), wo);
               NodeUpdater.set(modifier, ComposeUiNode.Companion.getSetModifier(), wo);
               final String text = StringResolver.stringResource(com.belroro.R.string.settings_devices_desc, wo);
               final TextStyle2 style = TypographyResolver.resolve(TextStyles.body, wo);
               // Renders the device-settings description in the body text style; most other
               // parameters are passed as zero or null defaults.
               TextLabel.render(text, null, 0L, 0L, 0L, new TextAlignment(5), 0L, 0, false, 0, 0, null, style, wo, 0, 0, 65022);
               // The input field is separated from the text by 24dp, passed as the second edge
               // value.
               final Modifier inputModifier = PaddingModifiers.paddingEdges(companion2, 0.0f, DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_24dp, wo), 0.0f, 0.0f, 13);
               final InputValue value = new InputValue(limit.value());
               final KeyboardSettings keyboard = KeyboardSettingsFactory.create(wo);
               // Uses | rather than || so both calls run and record their values with the composer
               // even when the first already reports a change.
               final boolean changed = wo.changed(devicesState) | wo.changedInstance(function);
               Object remembered = wo.rememberedValue();
               // The callback is rebuilt when either key changed or on first composition; a new
               // devicesState therefore gives a new ChangeLambda that captures it.
               if (changed || remembered == empty) {
                  remembered = new ChangeLambda(28, devicesState, function);
                  wo.updateRememberedValue(remembered);
               }
               InputField.render(value, inputModifier, keyboard, null, colors, colors2, null, false, null, (Function1)remembered, wo, 0, 0, 920);
               wo.end(true);
            }
            else {
               wo.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 6: {
            final String s3 = (String)dependency3;
            final String s4 = (String)dependency4;
            final String s5 = (String)dependency5;
            final Modifier modifier4 = (Modifier)dependency1;
            final Function0 function4 = (Function0)dependency2;
            final Composer wo3 = (Composer)o;
            MediaUtilsKt.ActionButton(s3, s4, s5, modifier4, function4, wo3, ResultUtils.updateChangedFlags(1));
            return Unit.INSTANCE;
         }
         case 7: {
            final ThemeHolder tkf1 = (ThemeHolder)dependency3;
            final Function1 function2 = (Function1)dependency4;
            final ChangeProfileState kn = (ChangeProfileState)dependency5;
            final Function1 function3 = (Function1)dependency2;
            final Modifier modifier3 = (Modifier)dependency1;
            final Composer wo2 = (Composer)o;
            // Forwards to ThemedSurface with updateChangedFlags(521), also ignoring o2.
            VastUtils.ThemedSurface(tkf1, function2, kn, function3, modifier3, wo2, ResultUtils.updateChangedFlags(521));
            return Unit.INSTANCE;
         }
         default: {
            final AdStateHolder sideEffect = (AdStateHolder)dependency3;
            final Function1 function1 = (Function1)dependency4;
            final CoroutineScope2 vj = (CoroutineScope2)dependency5;
            final WatchingScreenState ojg1 = (WatchingScreenState)dependency2;
            final EventFlow tfd1 = (EventFlow)dependency1;
            final Composer wo = (Composer)o;
            final int intValue = (Integer)o2;
            if (wo.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
               final ColumnMeasurePolicy n = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.top, MultiTypeHelper.start, wo, 0);
               final int hashCode = Long.hashCode(wo.compoundKeyHash);
               final ImmutableTagMap compositionLocals = wo.currentLocals();
               // Here the column's modifier is the plain companion modifier with no padding or
               // size.
               final Modifier modifier = CloseableUtils.materializeModifier(wo, companion);
               final DefaultValueFactory navigator = ComposeUiNode.Companion.getConstructor();
               wo.startReusableNode();
               if (wo.inserting) {
                  wo.createNode(navigator);
               }
               else {
                  wo.useNode();
               }
               NodeUpdater.set(n, ComposeUiNode.Companion.getSetMeasurePolicy(), wo);
               NodeUpdater.set(compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), wo);
               NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), wo);
               NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), wo);
               NodeUpdater.set(modifier, ComposeUiNode.Companion.getSetModifier(), wo);
               // The current index is read from the state holder on each run and passed to
               // ContentByLayout with the remembered callback.
               final int action = sideEffect.currentIndex();
               final Modifier statusBarPadding = ComposeUtilsKt2.statusBarPadding(wo, companion);
               // Three keys decide whether the ActionLambda is rebuilt; the same | rule as in case
               // 5 keeps every comparison recorded.
               final boolean changed = wo.changedInstance(function1) | wo.changed(vj) | wo.changedInstance(sideEffect);
               Object remembered = wo.rememberedValue();
               if (changed || remembered == empty) {
                  remembered = new ActionLambda(function1, vj, sideEffect, 1);
                  wo.updateRememberedValue(remembered);
               }
               WatchingContent.ContentByLayout(statusBarPadding, action, (Function1)remembered, ojg1, function1, wo, 0);
               // The page count comes from the number of tabs, and the boolean is true only for an
               // empty subtitle, e.g. "" gives true. Pages are drawn by a keyed lambda over the
               // screen state and event flow.
               BaseStateHolder.Pager(sideEffect, SizeKt.fillMaxSize(companion, 1.0f), null, null, ojg1.tabs.size(), 0.0f, null, null, ojg1.headerSubTitle.length() == 0, null, null, null, null, ComposableLambdaKt.composableLambda(wo, -444915435, true, new ComposableInvoker2(3, ojg1, tfd1)), wo, 48, 24576, 16108);
               wo.end(true);
            }
            else {
               wo.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Takes actionId from the caller and stores the CallbackLambda in dependency2; the int n is not
    * stored.
    */
   public ComposeLambda9(final Object dependency3, final Object dependency4, final Object dependency5, final CallbackLambda dependency2, final Modifier dependency1, final int n, final int actionId) {
      this.actionId = actionId;
      this.dependency3 = dependency3;
      this.dependency4 = dependency4;
      this.dependency5 = dependency5;
      this.dependency2 = dependency2;
      this.dependency1 = dependency1;
   }

   /**
    * General form: any branch's arguments can be supplied in dependency order with an explicit
    * actionId.
    */
   public ComposeLambda9(final Object dependency3, final Object dependency4, final Object dependency5, final Object dependency2, final Object dependency1, final int actionId) {
      this.actionId = actionId;
      this.dependency3 = dependency3;
      this.dependency4 = dependency4;
      this.dependency5 = dependency5;
      this.dependency2 = dependency2;
      this.dependency1 = dependency1;
   }

   /**
    * Builds the case 1 lambda; the ComposableLambda in dependency4 is later cast to Function2 and
    * passed to PluralFormatter.
    */
   public ComposeLambda9(final Modifier dependency1, final DownloadsUiState dependency3, final ComposableLambda dependency4, final Function0 dependency2, final Function1 dependency5) {
      this.actionId = 1;
      this.dependency1 = dependency1;
      this.dependency3 = dependency3;
      this.dependency4 = dependency4;
      this.dependency2 = dependency2;
      this.dependency5 = dependency5;
   }

   /**
    * Builds the case 3 lambda: box modifier, state for the remembered setter, child content,
    * trigger and the action it shows.
    */
   public ComposeLambda9(final Modifier dependency1, final MutableValue dependency3, final ComposableLambda dependency4, final ContentTrigger dependency5, final Function0 dependency2) {
      this.actionId = 3;
      this.dependency1 = dependency1;
      this.dependency3 = dependency3;
      this.dependency4 = dependency4;
      this.dependency5 = dependency5;
      this.dependency2 = dependency2;
   }
}
