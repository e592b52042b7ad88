/*
 * Implements one Compose content lambda whose invoke takes a Composer and an Integer of changed
 * flags and renders one of five layouts chosen by mode. Every constructor fills the same five
 * fields, and invoke casts target and action to the types its mode expects, so a mode paired with
 * the wrong target type fails with ClassCastException. Mode 0 shows a padded surface, mode 1
 * delegates to MiscUtils.drawExpandArrow, mode 2 picks a banner, card or header, and mode 3 and
 * any other value build a scrolling purchase-details column.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import com.belroro.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PurchaseContentLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 are matched explicitly, and any other value
     * falls through to the default rent-details rendering.
     */
    public final int mode;
    public final Object target;
    /**
     * Meaning depends on mode: in mode 0 true suppresses the surface, in mode 2 true selects
     * ProfileBanner, and in mode 3 and the default branch true picks the headline text style and a
     * full-width button.
     */
    public final boolean compact;
    /**
     * In mode 0 it is handed to ContentLambda, in mode 2 it selects CardContainer when compact is
     * false, and in mode 3 and the default branch it aligns the button to START instead of
     * VERTICAL_CENTER.
     */
    public final boolean alternate;
    public final Object action;

    /**
     * Takes the mode from the caller, which is how modes 3 and above are built; for mode 3 the
     * target must be a PurchasesForeverScreenState, for the default branch a
     * SettingsPurchasesRentScreenState, and the action a Function1 in both.
     */
    public PurchaseContentLambda(Object obj, boolean z, boolean z2, Function1 function1, int i) {
        this.mode = i;
        this.target = obj;
        this.compact = z;
        this.alternate = z2;
        this.action = function1;
    }

    /**
     * Mode 1: the target is the Modifier and the action a Function0, both handed to
     * MiscUtils.drawExpandArrow.
     */
    public PurchaseContentLambda(boolean z, Modifier combinable, boolean z2, Function0 function0, int i) {
        this.mode = 1;
        this.compact = z;
        this.target = combinable;
        this.alternate = z2;
        this.action = function0;
    }

    /**
     * Builds mode 0; the MutableValue must hold a Boolean, since invoke unboxes it to decide
     * whether the surface appears.
     */
    public PurchaseContentLambda(boolean z, MutableValue mutableValue, boolean z2, Function1 function1) {
        this.mode = 0;
        this.compact = z;
        this.target = mutableValue;
        this.alternate = z2;
        this.action = function1;
    }

    /**
     * Builds mode 2; the state and callback are passed unchanged to whichever of the three shared
     * composables is chosen.
     */
    public PurchaseContentLambda(boolean z, KidsBannerLineState kidsBannerLineState, Function1 function1, boolean z2) {
        this.mode = 2;
        this.compact = z;
        this.target = kidsBannerLineState;
        this.action = function1;
        this.alternate = z2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        // Sentinel the remember checks compare against to detect a slot that has never stored a
        // click handler.
        Object empty = Composer.Companion.getEmpty();
        RowScope rowScope = RowScope.INSTANCE;
        boolean compact = this.compact;
        Object action = this.action;
        Object target = this.target;
        boolean alternate = this.alternate;
        switch (mode) {
            case 0:
                ObservableValue mutableValue = (MutableValue) target;
                Function1 callback = (Function1) action;
                Composer composer = (Composer) composerObj;
                int intValue = ((Integer) changedObj).intValue();
                // The second argument is false only when the low two flag bits equal 2: changed 2
                // gives (0, false) and changed 3 gives (1, true); when shouldUpdate returns false
                // the whole body is skipped via skipToGroupEnd.
                if (composer.shouldUpdate(intValue & 1, (intValue & 3) != 2)) {
                    // Shows the surface only when the value is true and compact is false; the
                    // other path still opens and closes an empty group with its own key so both
                    // paths keep a group at this position.
                    if (((Boolean) mutableValue.getValue()).booleanValue() && !compact) {
                        composer.startGroup(-468516321);
                        MultiDex verticalCenter = MultiTypeHelper.VERTICAL_CENTER;
                        float elevation = ComposeHelpersKt.getElevation(composer);
                        // The surface content is wrapped in composableLambda with a fixed key, so
                        // recompositions find the same lambda slot instead of creating a new one.
                        AbstractCircuitBroadcastItem.surface(PaddingModifiers.withPadding(Modifier.Companion, ComposeHelpersKt.getHorizontalPadding(composer), 0.f, 2), null, verticalCenter, false, elevation, ComposableLambdaKt.composableLambda(composer, -11503336, true, new ContentLambda(alternate, callback)), composer, 196992, 10);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-467868607);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Modifier combinable = (Modifier) target;
                Function0 onClick = (Function0) action;
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                MiscUtils.drawExpandArrow(compact, combinable, alternate, onClick, composer2, ResultUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                KidsBannerLineState kidsBannerLineState = (KidsBannerLineState) target;
                Function1 bannerCallback = (Function1) action;
                Composer composer3 = (Composer) composerObj;
                int intValue2 = ((Integer) changedObj).intValue();
                if (composer3.shouldUpdate(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // compact is tested first, so ProfileBanner wins even when alternate is also
                    // true; ProfileHeader is used only when both are false.
                    if (compact) {
                        composer3.startGroup(46316239);
                        SharedComposables.ProfileBanner(kidsBannerLineState, bannerCallback, composer3, 0);
                        composer3.endGroup(false);
                    } else if (alternate) {
                        composer3.startGroup(46319032);
                        SharedComposables.CardContainer(kidsBannerLineState, bannerCallback, composer3, 0);
                        composer3.endGroup(false);
                    } else {
                        composer3.startGroup(46321593);
                        SharedComposables.ProfileHeader(kidsBannerLineState, bannerCallback, composer3, 0);
                        composer3.endGroup(false);
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                PurchasesForeverScreenState purchasesForeverScreenState = (PurchasesForeverScreenState) target;
                Function1 foreverCallback = (Function1) action;
                Composer composer4 = (Composer) composerObj;
                int intValue3 = ((Integer) changedObj).intValue();
                if (composer4.shouldUpdate(intValue3 & 1, (intValue3 & 3) != 2)) {
                    boolean loading = purchasesForeverScreenState.loading;
                    PurchaseEntity purchaseEntity = purchasesForeverScreenState.purchase;
                    // While loading, only an empty group is emitted and nothing is drawn.
                    if (loading) {
                        composer4.startGroup(301603518);
                        composer4.endGroup(false);
                    } else {
                        composer4.startGroup(298874278);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The details column fills the available height and scrolls vertically
                        // with a scroll state remembered in this composition.
                        Modifier combinable2 = ComposeHelpers5.scrollingModifier(SizeKt.fillMaxHeight(modifierCompanion, 1.f), ComposeHelpers5.rememberScrollState(composer4), true, true);
                        AlignmentTokens alignmentTokens = Arrangements.TOP;
                        MultiDex multiDex = MultiTypeHelper.START;
                        ColumnMeasurePolicy columnMeasurePolicy = BoxLayoutFactory.columnMeasurePolicy(alignmentTokens, multiDex, composer4, 0);
                        // The 64-bit compound key hash is folded to an int because the node setter
                        // stores it as an Integer.
                        int compositeKeyHash = Long.hashCode(composer4.compoundKeyHash);
                        ImmutableTagMap currentCompositionLocalMap = composer4.currentCompositionLocalMap();
                        Modifier materializedModifier = CloseableUtils.materializeModifier(composer4, combinable2);
                        ComposeAppearance.ROOT.getClass();
                        DefaultValueFactory constructor = ComposeUiNode.Companion.getConstructor();
                        // Begins the layout node; the setters below must run after createNode or
                        // useNode so they write to the node just created or reused.
                        composer4.startReusableNode();
                        // inserting is true on the first composition of this spot, so a new node
                        // is created from the constructor; later passes reuse the existing node.
                        if (composer4.inserting) {
                            composer4.createNode(constructor);
                        } else {
                            composer4.useNode();
                        }
                        LayoutNodeSetter2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(columnMeasurePolicy, setMeasurePolicy, composer4);
                        LayoutNodeSetter2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(currentCompositionLocalMap, setCompositionLocals, composer4);
                        Integer numValueOf = compositeKeyHash;
                        LayoutNodeSetter2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.set(numValueOf, setCompositeKeyHash, composer4);
                        MappingFunction2 setUpdate = ComposeNodeSetters.SET_UPDATE;
                        NodeUpdater.init(setUpdate, composer4);
                        LayoutNodeSetter2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(materializedModifier, setModifier, composer4);
                        // Full-width modifier for the title, padded by the margin_padding_16dp
                        // dimension resource.
                        Modifier combinableD = SizeKt.fillMaxWidth(PaddingModifiers.paddingEdges(modifierCompanion, 0.f, ResUtilsKt.getDimen(R.dimen.margin_padding_16dp, composer4), 0.f, 0.f, 13), 1.f);
                        String str = purchaseEntity.title;
                        TextStyle textStyle;
                        // Each style branch opens its own group and the shared endGroup below
                        // closes whichever was opened.
                        if (compact) {
                            composer4.startGroup(140771291);
                            ColorPalette colorPalette = ColorPalette.INSTANCE;
                            textStyle = TextStyles2.headline(colorPalette, composer4);
                        } else {
                            composer4.startGroup(140772089);
                            ColorPalette colorPalette2 = ColorPalette.INSTANCE;
                            textStyle = TextStyles2.title(colorPalette2, composer4);
                        }
                        composer4.endGroup(false);
                        TextBlock.Text(str, combinableD, 0L, 0L, 0L, new BorderSpec(3), 0L, 2, false, 1, 0, null, textStyle, composer4, 0, 3120, 54780);
                        // Three rows follow: the purchase price, a fixed duration text from
                        // resources, and the payment method.
                        ComposeHelpersKt.InfoRow(ComposeSupportKt.stringResource(R.string.settings_purchases_forever_price, composer4), purchaseEntity.price, null, composer4, 0, 4);
                        ComposeHelpersKt.InfoRow(ComposeSupportKt.stringResource(R.string.settings_purchases_forever_duration_title, composer4), ComposeSupportKt.stringResource(R.string.settings_purchases_forever_duration, composer4), null, composer4, 0, 4);
                        ComposeHelpersKt.InfoRow(ComposeSupportKt.stringResource(R.string.settings_purchases_rent_payment_method, composer4), purchaseEntity.paymentMethod, null, composer4, 0, 4);
                        ComposeHelpersKt.RowSpacer(rowScope, 2.f, composer4, 54);
                        // Without buttonVisible only an empty group is emitted, keeping the group
                        // structure the same whichever path is taken.
                        if (purchasesForeverScreenState.buttonVisible) {
                            composer4.startGroup(70067562);
                            Modifier combinableF = PaddingModifiers.withPadding(modifierCompanion, 0.f, ResUtilsKt.getDimen(R.dimen.margin_padding_24dp, composer4), 1);
                            Modifier combinableD2;
                            if (compact) {
                                composer4.startGroup(140815265);
                                composer4.endGroup(false);
                                combinableD2 = SizeKt.fillMaxWidth(modifierCompanion, 1.f);
                            } else {
                                composer4.startGroup(140817525);
                                // On non-compact layouts the button width is capped at the
                                // max_btn_width_for_tablet dimension rather than filling the row.
                                combinableD2 = SizeModifiers.widthIn(modifierCompanion, 0.f, ResUtilsKt.getDimen(R.dimen.max_btn_width_for_tablet, composer4), 1);
                                composer4.endGroup(false);
                            }
                            Modifier combinableAlign = alternate ? rowScope.align(modifierCompanion, multiDex) : rowScope.align(modifierCompanion, MultiTypeHelper.VERTICAL_CENTER);
                            String buttonText = purchasesForeverScreenState.buttonText;
                            // A non-short-circuit | is used so both changed and changedInstance
                            // always run, each comparing against and recording its own remembered
                            // slot; skipping one would misalign the slots on the next pass.
                            boolean changed = composer4.changed(foreverCallback) | composer4.changedInstance(purchasesForeverScreenState);
                            // Composer.Companion.getEmpty() comes back until a handler has been stored, so
                            // the first pass always builds one.
                            Object rememberedClick = composer4.rememberedValue();
                            // Recreate the click handler only when its inputs changed
                            if (changed || rememberedClick == empty) {
                                rememberedClick = new DispatchingFunction0(5, foreverCallback, purchasesForeverScreenState);
                                // Storing the handler lets later passes with unchanged inputs hand
                                // Button the same instance.
                                composer4.updateRememberedValue(rememberedClick);
                            }
                            // Padding, width and alignment are chained in that order into the
                            // button's modifier.
                            ButtonComposables.Button(buttonText, (Function0) rememberedClick, combinableF.then(combinableD2).then(combinableAlign), false, 0.f, composer4, 0, 24);
                            composer4.endGroup(false);
                        } else {
                            composer4.startGroup(71179439);
                            composer4.endGroup(false);
                        }
                        // Closes the layout node started by startReusableNode; the endGroup(false)
                        // after it closes the group opened for the non-loading path.
                        composer4.endGroup(true);
                        composer4.endGroup(false);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached for every mode that is not 0 through 3.
                SettingsPurchasesRentScreenState settingsPurchasesRentScreenState = (SettingsPurchasesRentScreenState) target;
                Function1 rentCallback = (Function1) action;
                Composer composer5 = (Composer) composerObj;
                int intValue4 = ((Integer) changedObj).intValue();
                if (composer5.shouldUpdate(intValue4 & 1, (intValue4 & 3) != 2)) {
                    boolean rentLoading = settingsPurchasesRentScreenState.loading;
                    PurchaseEntity purchaseEntity2 = settingsPurchasesRentScreenState.purchase;
                    // Loading returns at once without opening any group, unlike mode 3, which
                    // emits an empty group in the same case.
                    if (rentLoading) {
                        return Unit.INSTANCE;
                    } else {
                        Modifier.Companion modifierCompanion2 = Modifier.Companion;
                        Modifier combinable3 = ComposeHelpers5.scrollingModifier(SizeKt.fillMaxHeight(modifierCompanion2, 1.f), ComposeHelpers5.rememberScrollState(composer5), true, true);
                        AlignmentTokens alignmentTokens2 = Arrangements.TOP;
                        MultiDex multiDex2 = MultiTypeHelper.START;
                        ColumnMeasurePolicy columnMeasurePolicy2 = BoxLayoutFactory.columnMeasurePolicy(alignmentTokens2, multiDex2, composer5, 0);
                        int compositeKeyHash2 = Long.hashCode(composer5.compoundKeyHash);
                        ImmutableTagMap currentCompositionLocalMap2 = composer5.currentCompositionLocalMap();
                        Modifier materializedModifier2 = CloseableUtils.materializeModifier(composer5, combinable3);
                        ComposeAppearance.ROOT.getClass();
                        DefaultValueFactory constructor2 = ComposeUiNode.Companion.getConstructor();
                        composer5.startReusableNode();
                        if (composer5.inserting) {
                            composer5.createNode(constructor2);
                        } else {
                            composer5.useNode();
                        }
                        LayoutNodeSetter2 setMeasurePolicy2 = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(columnMeasurePolicy2, setMeasurePolicy2, composer5);
                        LayoutNodeSetter2 setCompositionLocals2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(currentCompositionLocalMap2, setCompositionLocals2, composer5);
                        Integer numValueOf2 = compositeKeyHash2;
                        LayoutNodeSetter2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.set(numValueOf2, setCompositeKeyHash2, composer5);
                        MappingFunction2 setUpdate2 = ComposeNodeSetters.SET_UPDATE;
                        NodeUpdater.init(setUpdate2, composer5);
                        LayoutNodeSetter2 setModifier2 = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(materializedModifier2, setModifier2, composer5);
                        Modifier combinableD3 = SizeKt.fillMaxWidth(PaddingModifiers.paddingEdges(modifierCompanion2, 0.f, ResUtilsKt.getDimen(R.dimen.margin_padding_16dp, composer5), 0.f, 0.f, 13), 1.f);
                        String str2 = purchaseEntity2.title;
                        // The palette is held outside the style branches because the notice text
                        // below reuses it for its body style.
                        ColorPalette colorPalette3;
                        TextStyle textStyle2;
                        if (compact) {
                            composer5.startGroup(-1009005000);
                            colorPalette3 = ColorPalette.INSTANCE;
                            textStyle2 = TextStyles2.headline(colorPalette3, composer5);
                        } else {
                            composer5.startGroup(-1009004202);
                            colorPalette3 = ColorPalette.INSTANCE;
                            textStyle2 = TextStyles2.title(colorPalette3, composer5);
                        }
                        composer5.endGroup(false);
                        TextBlock.Text(str2, combinableD3, 0L, 0L, 0L, new BorderSpec(3), 0L, 2, false, 1, 0, null, textStyle2, composer5, 0, 3120, 54780);
                        ComposeHelpersKt.InfoRow(ComposeSupportKt.stringResource(R.string.settings_purchases_rent_price, composer5), purchaseEntity2.price, null, composer5, 0, 4);
                        // The duration, payment and finish rows each get their own
                        // margin_padding_8dp padding modifier.
                        Modifier durationModifier = PaddingModifiers.paddingEdges(modifierCompanion2, 0.f, ResUtilsKt.getDimen(R.dimen.margin_padding_8dp, composer5), 0.f, 0.f, 13);
                        ComposeHelpersKt.InfoRow(ComposeSupportKt.stringResource(R.string.settings_purchases_rent_duration_title, composer5), purchaseEntity2.duration, durationModifier, composer5, 0, 0);
                        Modifier paymentModifier = PaddingModifiers.paddingEdges(modifierCompanion2, 0.f, ResUtilsKt.getDimen(R.dimen.margin_padding_8dp, composer5), 0.f, 0.f, 13);
                        ComposeHelpersKt.InfoRow(ComposeSupportKt.stringResource(R.string.settings_purchases_rent_payment_method, composer5), purchaseEntity2.paymentMethod, paymentModifier, composer5, 0, 0);
                        Modifier finishModifier = PaddingModifiers.paddingEdges(modifierCompanion2, 0.f, ResUtilsKt.getDimen(R.dimen.margin_padding_8dp, composer5), 0.f, 0.f, 13);
                        String strStringResource = ComposeSupportKt.stringResource(R.string.settings_purchases_rent_finish, composer5);
                        // Formats the finish date with the shared PurchaseEntity.DATE_FORMAT; the
                        // getClass call throws NullPointerException if the formatted string is
                        // null.
                        String str3 = PurchaseEntity.DATE_FORMAT.format(purchaseEntity2.finishDate);
                        str3.getClass();
                        ComposeHelpersKt.InfoRow(strStringResource, str3, finishModifier, composer5, 0, 0);
                        ComposeHelpersKt.RowSpacer(rowScope, 2.f, composer5, 54);
                        // A second, nested column holds the notice and the button: full width,
                        // height wrapped to its content, padded by margin_padding_32dp, with
                        // children centered by Arrangements.CENTER.
                        Modifier noticeColumnModifier = SizeModifiers.wrapContentHeight(SizeKt.fillMaxWidth(PaddingModifiers.paddingEdges(modifierCompanion2, 0.f, ResUtilsKt.getDimen(R.dimen.margin_padding_32dp, composer5), 0.f, 0.f, 13), 1.f));
                        ColumnMeasurePolicy columnMeasurePolicy3 = BoxLayoutFactory.columnMeasurePolicy(Arrangements.CENTER, multiDex2, composer5, 6);
                        int compositeKeyHash3 = Long.hashCode(composer5.compoundKeyHash);
                        ImmutableTagMap currentCompositionLocalMap3 = composer5.currentCompositionLocalMap();
                        Modifier materializedModifier3 = CloseableUtils.materializeModifier(composer5, noticeColumnModifier);
                        // The nested node reuses the constructor and setters fetched for the outer
                        // column; updateWithHash sets the key hash and runs the update initializer
                        // in one call.
                        composer5.startReusableNode();
                        if (composer5.inserting) {
                            composer5.createNode(constructor2);
                        } else {
                            composer5.useNode();
                        }
                        NodeUpdater.set(columnMeasurePolicy3, setMeasurePolicy2, composer5);
                        NodeUpdater.set(currentCompositionLocalMap3, setCompositionLocals2, composer5);
                        StringBuilderUtils.updateWithHash(compositeKeyHash3, composer5, setCompositeKeyHash2, composer5, setUpdate2);
                        NodeUpdater.set(materializedModifier3, setModifier2, composer5);
                        // The notice shows only when the purchase's showNotice flag is set, and
                        // its text comes from the screen state rather than the purchase.
                        if (purchaseEntity2.showNotice) {
                            composer5.startGroup(-1142891887);
                            String str4 = settingsPurchasesRentScreenState.notice;
                            TextStyle textStyleA = TextStyles2.body(colorPalette3, composer5);
                            TextBlock.Text(str4, null, 0L, 0L, 0L, new BorderSpec(5), 0L, 0, false, 0, 0, null, textStyleA, composer5, 0, 0, 65022);
                            composer5.endGroup(false);
                        } else {
                            composer5.startGroup(-1142659480);
                            composer5.endGroup(false);
                        }
                        // Same button logic as mode 3, but placed inside the nested notice column
                        // and built with DispatchingFunction0 tag 6 around the rent callback and
                        // state.
                        if (settingsPurchasesRentScreenState.buttonVisible) {
                            composer5.startGroup(-1142545338);
                            Modifier combinableF2 = PaddingModifiers.withPadding(modifierCompanion2, 0.f, ResUtilsKt.getDimen(R.dimen.margin_padding_24dp, composer5), 1);
                            Modifier combinableD4;
                            if (compact) {
                                composer5.startGroup(1348624712);
                                composer5.endGroup(false);
                                combinableD4 = SizeKt.fillMaxWidth(modifierCompanion2, 1.f);
                            } else {
                                composer5.startGroup(1348626972);
                                combinableD4 = SizeModifiers.widthIn(modifierCompanion2, 0.f, ResUtilsKt.getDimen(R.dimen.max_btn_width_for_tablet, composer5), 1);
                                composer5.endGroup(false);
                            }
                            Modifier combinableAlign2 = alternate ? rowScope.align(modifierCompanion2, multiDex2) : rowScope.align(modifierCompanion2, MultiTypeHelper.VERTICAL_CENTER);
                            String buttonText2 = settingsPurchasesRentScreenState.buttonText;
                            // Both change checks always run because of the non-short-circuit |,
                            // keeping the remembered slots aligned across recompositions.
                            boolean changed2 = composer5.changed(rentCallback) | composer5.changedInstance(settingsPurchasesRentScreenState);
                            Object rememberedClick2 = composer5.rememberedValue();
                            // Recreate the click handler only when its inputs changed
                            if (changed2 || rememberedClick2 == empty) {
                                // The new handler replaces the remembered one only when an input
                                // changed or nothing was stored yet, so unchanged passes reuse the
                                // earlier instance.
                                rememberedClick2 = new DispatchingFunction0(6, rentCallback, settingsPurchasesRentScreenState);
                                composer5.updateRememberedValue(rememberedClick2);
                            }
                            ButtonComposables.Button(buttonText2, (Function0) rememberedClick2, combinableF2.then(combinableD4).then(combinableAlign2), false, 0.f, composer5, 0, 24);
                            composer5.endGroup(false);
                        } else {
                            composer5.startGroup(-1141436344);
                            composer5.endGroup(false);
                        }
                        // No group wraps this branch, so the two endGroup(true) calls close the
                        // nested notice column node and then the outer details column node.
                        composer5.endGroup(true);
                        composer5.endGroup(true);
                    }
                } else {
                    // Skips the whole rent layout when shouldUpdate reports that nothing needs to
                    // be recomposed.
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
