/*
 * Packs seven different composable bodies into one Function2 whose invoke takes a Composer and a
 * changed-bits value. Each constructor fixes variant and spreads its arguments over four untyped
 * slots and a boolean, and invoke casts the slots back according to that variant. Variants 0 to 3
 * only forward the slots to another composable with a fixed changed mask. Variants 4, 5 and 6 emit
 * layout nodes inline: a scrolling settings column with device sections, a kids-profile screen
 * with an error fallback, and a centred box showing a page with an optional loading overlay. All
 * fields are final, so a given instance always renders the same branch.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.content.res.Configuration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

public final class ScreenContentLambda implements Function2 {
    /**
     * Branch selector for invoke, fixed by each constructor to a value from 0 to 6; 6 has no case
     * of its own and lands in the default branch.
     */
    public final int variant;
    /**
     * Untyped argument slots whose meaning depends on variant; for example first holds a Function0
     * in variant 0, a String in variant 3 and a PageState in variant 6, so any new constructor
     * must fill them to match the casts in invoke.
     */
    public final Object first;
    public final Object second;
    /**
     * Passed straight to the callee in variants 0 to 3 and 6, captured by the footer lambda in
     * variant 4, and in variant 5 choosing between the phone and tablet layouts.
     */
    public final boolean flag;
    public final Object third;
    public final Object fourth;

    /**
     * Variants 0 to 3 ignore flagsArg and use constant masks; variants 4 to 6 unbox it and may
     * skip the whole body when nothing changed.
     */
    @Override
    public final Object invoke(Object arg, Object flagsArg) {
        int variant = this.variant;
        // Sentinel that rememberedValue returns for a slot never written; each remember check
        // below compares against it to build its lambda on first composition.
        EmptyValue empty = ComposerDefaults.empty;
        boolean flag = this.flag;
        EmptyModifier modifierRoot = EmptyModifier.instance;
        float weight = 1.0F;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                {
                    Function0 function = (Function0) first;
                    Modifier modifier = (Modifier) second;
                    ContentLayout layout = (ContentLayout) third;
                    ContentSlot slot = (ContentSlot) fourth;
                    Composer composer = (Composer) arg;
                    // The callee receives a fixed changed mask run through ChangedFlags.update
                    // rather than one derived from flagsArg; cases 1 to 3 follow the same pattern
                    // with other constants.
                    int flags = ChangedFlags.update(196609);
                    ClickableContent.content(function, modifier, this.flag, layout, slot, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) second;
                    FieldState fieldState = (FieldState) third;
                    Function0 function = (Function0) first;
                    Function1 function1 = (Function1) fourth;
                    Composer composer = (Composer) arg;
                    int flags = ChangedFlags.update(65);
                    FieldContent.field(modifier, fieldState, this.flag, function, function1, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ItemModel item = (ItemModel) second;
                    ItemStyle style = (ItemStyle) third;
                    Function0 function = (Function0) first;
                    ContentSlot slot = (ContentSlot) fourth;
                    Composer composer = (Composer) arg;
                    int flags = ChangedFlags.update(196617);
                    ItemContent.item(item, this.flag, style, function, slot, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    OptionStyle style = (OptionStyle) third;
                    Function1 function = (Function1) fourth;
                    Composer composer = (Composer) arg;
                    int flags = ChangedFlags.update(1);
                    TextOptionContent.option(text, modifier, style, this.flag, function, composer, flags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Function1 function = (Function1) first;
                    Configuration configuration = (Configuration) second;
                    DeviceSettingsState state = (DeviceSettingsState) third;
                    MutableObservableState expanded = (MutableObservableState) fourth;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    // When the low two bits equal 2 the caller reported no change, so the composer
                    // may skip; skipToGroupEnd in the else branch then keeps the slot table in
                    // step with the previous pass.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // The modifier chain is built inside out: full size first, then content
                        // padding, then safe padding, then a vertical scroll driven by a scroll
                        // state remembered in this composition.
                        Modifier modifier = ScrollModifiers.verticalScroll(
                                PaddingModifiers.safePadding(PaddingModifiers.contentPadding(
                                        SizeKt.fillMaxSize(modifierRoot, 1.0F))),
                                ScrollModifiers.rememberScrollState(composer), true, true);
                        HorizontalAlignment alignment = Alignments.centerHorizontally;
                        ColumnMeasurePolicy policy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, alignment,
                                composer, 48);
                        // Key hash, composition locals and the materialized modifier are read
                        // before startReusableNode, because the setters below apply them to the
                        // node being created or reused.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materialize(composer, modifier);
                        NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // On first insertion a new layout node comes from the factory; on later
                        // passes the existing node is reused instead.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // Setters run in a fixed order: measure policy, locals, key hash, reuse
                        // assertion, modifier; variants 5 and 6 follow the same sequence for every
                        // node they emit.
                        NodeUpdater.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                        String text = StringResources.string(com.belroro.R.string.settings_devices_change, composer);
                        // The click lambda is rebuilt only when function changed or nothing is
                        // stored yet, so recompositions hand textButton the same instance.
                        boolean changed = composer.changed(function);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new InvokeLambda(function, 14);
                            composer.updateRememberedValue(onClick);
                        }
                        Buttons.textButton((Function0) onClick, text, null, true, false, false, composer, 3072, 52);
                        // The section body is a composable lambda remembered under a fixed key,
                        // capturing configuration, state, function and expanded for the section's
                        // content.
                        SectionLayout.section(null, null, alignment, true, 0.5F,
                                ComposableLambdas.remember(234898974,
                                        new DeviceSectionLambda(configuration, state, function, expanded), composer),
                                composer, 224640, 3);
                        // A weight of 1 takes the column's leftover height, separating the device
                        // section from the footer section below it.
                        Spacers.weightSpacer(ColumnScopes.instance, 1.0F, composer, 54);
                        SectionLayout.section(null, null, alignment, true, 0.5F,
                                ComposableLambdas.remember(1943573511,
                                        new DeviceFooterLambda(function, flag, state, expanded), composer),
                                composer, 224640, 3);
                        BottomInsets.spacer(0, composer);
                        // Closes the node opened by startReusableNode; in this class each
                        // startReusableNode is matched by one end(true).
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ProfileScreenState state = (ProfileScreenState) first;
                    Function1 onEvent = (Function1) second;
                    Function1 onClose = (Function1) third;
                    KidsProfileForm form = (KidsProfileForm) fourth;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        // Any error other than NO_ERROR replaces the whole screen with an error
                        // view whose retry lambda wraps onEvent; the early return skips all the
                        // layout below.
                        if (state.error != ErrorType.NO_ERROR) {
                            // The two branches use different group keys, so switching between
                            // error and normal content replaces the group instead of reusing slots
                            // from the other branch.
                            composer.startReplaceGroup(-857783028);
                            boolean changed = composer.changed(onEvent);
                            Object onRetry = composer.rememberedValue();
                            if (changed || onRetry == empty) {
                                onRetry = new ProfileLambda(onEvent, 0);
                                composer.updateRememberedValue(onRetry);
                            }
                            ErrorScreens.errorScreen(null, (Function0) onRetry, state.error, false, false, false,
                                    composer, 3072, 49);
                            composer.end(false);
                            return Unit.INSTANCE;
                        }
                        // An empty group marks the normal path, so its group sequence stays
                        // distinct from the error branch across passes.
                        composer.startReplaceGroup(-857520675);
                        composer.end(false);
                        EmptyModifier root = EmptyModifier.instance;
                        Modifier modifier = PaddingModifiers.safePadding(StatusBars.statusBarPadding(composer,
                                SizeKt.fillMaxSize(root, 1.0F)));
                        HorizontalAlignment alignment = Alignments.centerHorizontally;
                        ColumnMeasurePolicy policy = ColumnPolicies.columnMeasurePolicy(Arrangements.center,
                                alignment, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materialize(composer, modifier);
                        NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The setters and the factory are fetched once here and reused for the
                        // inner column node emitted further down.
                        NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(policy, setMeasurePolicy, composer);
                        NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(locals, setLocals, composer);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.set(keyHashValue, setKeyHash, composer);
                        NodeAction applyOnReuse = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        NodeUpdater.apply(applyOnReuse, composer);
                        NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(materialized, setModifier, composer);
                        // The logo gets 16dp padding when flag is set and 32dp otherwise.
                        Modifier logoModifier = PaddingModifiers.padding(root, 0.0F,
                                DimenResources.dimension(flag ? com.belroro.R.dimen.margin_padding_16dp
                                : com.belroro.R.dimen.margin_padding_32dp, composer), 0.0F, 0.0F, 13);
                        Images.image(Painters.painterResource(com.belroro.R.drawable.ic_obverix_logo, 0, composer),
                                null, logoModifier, null, null, 0.0F, null, composer, 56, 120);
                        Modifier fullHeight = SizeKt.fillMaxWidth(root, 1.0F);
                        if (!(1.0F > 0.0)) {
                            Checks.illegalArgument("invalid weight; must be greater than zero");
                        }
                        // Weight 1 makes the inner column take the height left over after the logo
                        // and the close button within the outer centred column.
                        Modifier weighted = fullHeight.then(
                                new WeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
                        ColumnMeasurePolicy innerPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top,
                                alignment, composer, 48);
                        int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap innerLocals = composer.currentCompositionLocalMap();
                        Modifier innerMaterialized = ComposedModifierKt.materialize(composer, weighted);
                        // The inner column is a second node nested inside the outer one, created
                        // or reused the same way with the same setters.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(innerPolicy, setMeasurePolicy, composer);
                        NodeUpdater.set(innerLocals, setLocals, composer);
                        NodeUpdater.set(innerKeyHash, setKeyHash, composer);
                        NodeUpdater.apply(applyOnReuse, composer);
                        NodeUpdater.set(innerMaterialized, setModifier, composer);
                        // flag picks the phone form with ProfileFormLambda(0, ...) or the tablet
                        // form with ProfileFormLambda(1, ...); separate group keys keep each
                        // branch's remembered lambda apart.
                        if (flag) {
                            composer.startReplaceGroup(-2031317076);
                            // The non-short-circuit | makes both changed calls run on every pass,
                            // so each keeps its own slot; with || the second would be skipped
                            // whenever the first was true, shifting the slots.
                            boolean changed = composer.changed(onClose) | composer.changed(onEvent);
                            Object onSubmit = composer.rememberedValue();
                            if (changed || onSubmit == empty) {
                                onSubmit = new ProfileFormLambda(0, onClose, onEvent);
                                composer.updateRememberedValue(onSubmit);
                            }
                            Function2 submit = (Function2) onSubmit;
                            KidsProfileForm defaultForm = KidsProfileForm.DEFAULT;
                            KidsProfileForms.phoneForm(form, submit, composer, 70);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-2031306931);
                            boolean changed = composer.changed(onClose) | composer.changed(onEvent);
                            Object onSubmit = composer.rememberedValue();
                            if (changed || onSubmit == empty) {
                                onSubmit = new ProfileFormLambda(1, onClose, onEvent);
                                composer.updateRememberedValue(onSubmit);
                            }
                            Function2 submit = (Function2) onSubmit;
                            KidsProfileForm defaultForm = KidsProfileForm.DEFAULT;
                            KidsProfileForms.tabletForm(form, submit, composer, 70);
                            composer.end(false);
                        }
                        // Closes the inner column node before the close button is added to the
                        // outer column.
                        composer.end(true);
                        String closeText = StringResources.string(
                                com.belroro.R.string.kids_profile_close_button_text, composer);
                        boolean closeChanged = composer.changed(onClose);
                        Object onCloseClick = composer.rememberedValue();
                        // Rebuilt only when onClose changed or nothing is stored yet, wrapping
                        // onClose as the Function0 the button expects.
                        if (closeChanged || onCloseClick == empty) {
                            onCloseClick = new ProfileLambda(onClose, 1);
                            composer.updateRememberedValue(onCloseClick);
                        }
                        Function0 closeAction = (Function0) onCloseClick;
                        // Symmetric padding is 16dp; the further padding is 24dp when flag is
                        // false and 16dp when it is true.
                        Modifier buttonModifier = PaddingModifiers.padding(PaddingModifiers.symmetricPadding(root,
                                DimenResources.dimension(com.belroro.R.dimen.margin_padding_16dp, composer), 0.0F, 2),
                                0.0F, 0.0F, 0.0F,
                                DimenResources.dimension(!flag ? com.belroro.R.dimen.margin_padding_24dp
                                : com.belroro.R.dimen.margin_padding_16dp, composer), 7);
                        // NaN is Compose's unspecified Dp, so with flag set widthIn puts no upper
                        // limit on the button; otherwise the limit is max_btn_width_for_tablet.
                        // The empty group gives this path a group of its own, as the other path
                        // passes a group key to groupDimension.
                        float maxWidth;
                        if (flag) {
                            composer.startReplaceGroup(-847731846);
                            composer.end(false);
                            maxWidth = Float.NaN;
                        } else {
                            maxWidth = ComposeHelpers.groupDimension(composer, -847731262,
                                    com.belroro.R.dimen.max_btn_width_for_tablet, composer, false);
                        }
                        PrimaryButtons.button(0, 8, closeText, closeAction, composer,
                                SizeModifiers.widthIn(buttonModifier, 0.0F, maxWidth, 1), false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    PageState page = (PageState) first;
                    Function1 onEvent = (Function1) second;
                    PageCallbacks callbacks = (PageCallbacks) third;
                    ObservableState overlayVisible = (MutableObservableState) fourth;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        Modifier modifier = PaddingModifiers.safePadding(PaddingModifiers.barsPadding(
                                SizeKt.fillMaxSize(modifierRoot, 1.0F)));
                        // Children of this box are centred; the overlay branch places the progress
                        // indicator after the page inside it.
                        MeasurePolicy policy = BoxPolicies.boxMeasurePolicy(Alignments.center, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materialize(composer, modifier);
                        NodeFactory factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                        NodeUpdater.set(locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        NodeUpdater.set(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        NodeUpdater.apply(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdater.set(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                        boolean showOverlay = (Boolean) overlayVisible.getValue();
                        boolean flagValue = this.flag;
                        // When overlayVisible holds true the previous page, if any, is shown with
                        // a progress indicator emitted after it; otherwise the current page is
                        // shown alone.
                        if (showOverlay) {
                            composer.startReplaceGroup(-1785440648);
                            PageState previous = page.previous();
                            // With no previous page an empty group takes its place, under a key
                            // one apart from the page group.
                            if (previous == null) {
                                composer.startReplaceGroup(-1785408843);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1785408842);
                                PageContent.page(previous, flagValue, onEvent,
                                        SizeKt.fillMaxSize(modifierRoot, 1.0F), callbacks,
                                        composer, 3072);
                                composer.end(false);
                            }
                            Loaders.progress(null, 0.0F, composer, 0, 3);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1743532437);
                            PageContent.page(page, flagValue, onEvent,
                                    SizeKt.fillMaxSize(modifierRoot, 1.0F), callbacks, composer,
                                    3072);
                            composer.end(false);
                        }
                        composer.startReplaceGroup(-1784472735);
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Variant 3: text in first, modifier in second, style in third, onSelect in fourth, matching
     * the casts in case 3.
     */
    public ScreenContentLambda(String text, Modifier modifier, OptionStyle style, boolean flag, Function1 onSelect,
            int flags) {
        this.variant = 3;
        this.first = text;
        this.second = modifier;
        this.third = style;
        this.flag = flag;
        this.fourth = onSelect;
    }

    public ScreenContentLambda(Function0 function, Modifier modifier, boolean flag, ContentLayout layout,
            ContentSlot slot, int flags) {
        this.variant = 0;
        this.first = function;
        this.second = modifier;
        this.flag = flag;
        this.third = layout;
        this.fourth = slot;
    }

    public ScreenContentLambda(Function1 function, Configuration configuration, DeviceSettingsState state,
            MutableObservableState expanded, boolean flag) {
        this.variant = 4;
        this.first = function;
        this.second = configuration;
        this.third = state;
        this.fourth = expanded;
        this.flag = flag;
    }

    public ScreenContentLambda(ProfileScreenState state, Function1 onEvent, boolean flag, Function1 onClose,
            KidsProfileForm form) {
        this.variant = 5;
        this.first = state;
        this.second = onEvent;
        this.flag = flag;
        this.third = onClose;
        this.fourth = form;
    }

    /**
     * Variant 2 stores function in first and item in second, not in parameter order, because case
     * 2 reads them back from those slots.
     */
    public ScreenContentLambda(ItemModel item, boolean flag, ItemStyle style, Function0 function, ContentSlot slot,
            int flags) {
        this.variant = 2;
        this.second = item;
        this.flag = flag;
        this.third = style;
        this.first = function;
        this.fourth = slot;
    }

    /**
     * Variant 1 likewise puts function in first and modifier in second, as case 1 expects.
     */
    public ScreenContentLambda(Modifier modifier, FieldState fieldState, boolean flag, Function0 function,
            Function1 function1, int flags) {
        this.variant = 1;
        this.second = modifier;
        this.third = fieldState;
        this.flag = flag;
        this.first = function;
        this.fourth = function1;
    }

    /**
     * Variant 6 has no case label, so an instance built here is handled by the default branch.
     */
    public ScreenContentLambda(PageState page, boolean flag, Function1 onEvent, PageCallbacks callbacks,
            MutableObservableState overlayVisible) {
        this.variant = 6;
        this.first = page;
        this.flag = flag;
        this.second = onEvent;
        this.third = callbacks;
        this.fourth = overlayVisible;
    }
}
