/*
 * Renders several unrelated Compose UI blocks through one TriFunction, and the variant fixed at
 * construction picks the block. invoke receives a layout scope or Modifier, the Composer and an
 * Integer changed mask. It casts the three stored objects to the types its branch expects and
 * emits nodes and groups on that Composer. Each constructor puts its arguments into first, second
 * and third in the order its branch reads them, so a new variant must keep those slots aligned.
 * Branch 1 returns a Modifier and every other branch returns Unit. Callback objects are kept in
 * composer.N() slots and rebuilt only when a change check or the empty marker calls for it.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import com.belroro.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import androidx.compose.ui.Modifier;

/**
 * Instances are immutable, so invoke can run many times on the same instance with only its three
 * arguments changing between calls.
 */
public final class ComposeBlock implements TriFunction {
    /**
     * Selects the switch branch in invoke. 1, 3 and 4 are fixed by their constructors, other
     * values come from the general constructor, and anything outside 0–5 falls to the default
     * profile branch.
     */
    public final int variant;
    /**
     * Its meaning depends on the branch. For example, in branch 0 a true value shows the animated
     * icon and dims the text, and in branch 4 it is the save button's enabled argument.
     */
    public final boolean flag;
    /**
     * These are untyped slots that invoke reads back with casts; a stored type that does not match
     * the branch's cast throws ClassCastException when that branch runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Variant 3 constructor. The String goes into second and the screen state into first, matching
     * what case 3 reads.
     */
    public ComposeBlock(boolean z, String str, ScreenState4 screenState4, Function1 function1) {
        this.variant = 3;
        this.flag = z;
        this.second = str;
        this.first = screenState4;
        this.third = function1;
    }

    /**
     * Lets the caller choose any variant. Branches 0, 2, 5 and default have no dedicated
     * constructor, so they are reached only through this one, and the objects must match that
     * branch's casts.
     */
    public ComposeBlock(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.variant = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Variant 4 constructor: the callback goes into first, the screen state into second and the
     * save-visibility holder into third.
     */
    public ComposeBlock(Function1 function1, boolean z, DeviceChangeScreenState deviceChangeScreenState, MutableValue mutableValue) {
        this.variant = 4;
        this.first = function1;
        this.flag = z;
        this.second = deviceChangeScreenState;
        this.third = mutableValue;
    }

    /**
     * Variant 1 constructor; flag is passed unchanged into the modifier built in case 1.
     */
    public ComposeBlock(FeedSource feedSource, androidx.compose.material.c cVar, boolean z, Function0 function0) {
        this.variant = 1;
        this.first = feedSource;
        this.second = cVar;
        this.flag = z;
        this.third = function0;
    }

    /**
     * In every branch obj2 must be a Composer and obj3 an Integer. obj is the row or column scope,
     * except in branch 1 where it is a Modifier.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        // Each composer.N() result is compared with this marker; a slot still equal to it gets a
        // freshly created object, which is handed to composer.j0.
        Object empty = Composer.Companion.getEmpty();
        boolean flag = this.flag;
        // Bit ORed into changed in branches 3 and 5 when composer.g(columnScope) is true; 2 is
        // used otherwise.
        int changedBit = 4;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                AnimationState animationState = (AnimationState) first;
                String text = (String) second;
                CompositionState compositionState = (CompositionState) third;
                WeightScope rowScope = (WeightScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                rowScope.getClass();
                // The body runs only when composer.Q returns true. Its second argument compares
                // bits 0x11 of changed with 16: changed 16 gives false, while 0 or 17 give true.
                // Otherwise composer.T() is the only call made.
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    HorizontalAlign alignment = MultiTypeHelper.HORIZONTAL_CENTER;
                    float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
                    // Layout policy that spaces children by the 8dp dimension and aligns them with
                    // HORIZONTAL_CENTER.
                    BoxPolicy policy = BoxPolicyHolder.create(new ColumnInsets(spacing, true, new DefaultValue(4)), alignment, composer, 48);
                    // Folds the 64-bit composer.T into an int as (int)(v ^ (v >>> 32)) for the
                    // composite key hash setter below. For example, 0x100000001 becomes 0.
                    int keyHash = Long.hashCode(composer.T);
                    ImmutableTagMap localMap = composer.m();
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier materialized = CloseableUtils.resolveModifier(composer, modifier);
                    ComposeAppearance.COMPANION.getClass();
                    DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
                    // Node emission sequence, repeated in later branches. It calls composer.d0(),
                    // then composer.l(factory) when composer.S is true or composer.m0() otherwise,
                    // then the five NodeUpdater calls for policy, locals, key hash, init and
                    // modifier, then the children, and closes with composer.q(true).
                    composer.d0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    NodeUpdater.update(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    NodeUpdater.update(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    NodeUpdater.update(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdater.update(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                    // Each arm opens a group with its own key and closes it with q(false), so the
                    // calls stay paired whichever way flag goes.
                    if (flag) {
                        composer.Z(1997765001);
                        Modifier iconModifier = SizeModifiers.size(modifier, DimenResolver.dimensionResource(R.dimen.icon_size_18dp, composer));
                        LottieComposition composition = (LottieComposition) compositionState.getValue();
                        // The AnimationLambda is recreated only when composer.g(animationState) is
                        // true or the slot is empty; otherwise the cached one is passed on as the
                        // progress function.
                        boolean changedState = composer.g(animationState);
                        Object progress = composer.N();
                        if (changedState || progress == empty) {
                            progress = new AnimationLambda(animationState, 1);
                            composer.j0(progress);
                        }
                        StateFlowFactory.animation(composition, (Function0) progress, iconModifier, composer, 0);
                        composer.q(false);
                    } else {
                        composer.Z(1997996075);
                        composer.q(false);
                    }
                    TextStyle style = TextStyles2.body(ColorPalette.DEFAULT, composer);
                    // Text colour is full ColorTokens.TEXT when flag is false and the same colour
                    // at 0.8 alpha when flag is true.
                    TextBlock.text(text, null, !flag ? ColorTokens.TEXT : ColorAlpha.withAlpha(0.8F, ColorTokens.TEXT), 0L, 0L, null, 0L, 0, false, 0, 0, null, style, composer,
                            0, 0, 65530);
                    // Closes the node opened by composer.d0() above.
                    composer.q(true);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FeedSource feedSource = (FeedSource) first;
                ItemFactory itemFactory = (ItemFactory) second;
                Function0 function0 = (Function0) third;
                Modifier combinable = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                combinable.getClass();
                // This group stays open while the modifier is built and is closed by q(false) just
                // before the return.
                composer.Z(1192341679);
                Object remembered = composer.N();
                // ClickState is created only while the slot is still empty, so the same instance
                // is kept across later calls.
                if (remembered == empty) {
                    remembered = new ClickState();
                    composer.j0(remembered);
                }
                ClickState clickState = (ClickState) remembered;
                // The non-short-circuit | runs both composer.i and composer.g on every call, even
                // when the first is already true.
                boolean changed = composer.i(clickState) | composer.g(function0);
                Object onClick = composer.N();
                if (changed || onClick == empty) {
                    onClick = new SwitchAction(14, clickState, function0);
                    composer.j0(onClick);
                }
                Function0 clickAction = (Function0) onClick;
                // Builds on Modifier.Companion, passing feedSource, itemFactory, flag and the
                // cached click action.
                Modifier result = androidx.compose.foundation.b.a(Modifier.Companion, feedSource, itemFactory, this.flag, null, clickAction);
                composer.q(false);
                return result;
            }
            case 2: {
                ImageResource imageResource = (ImageResource) first;
                Function1 function1 = (Function1) second;
                FlagToggler flagToggler = (FlagToggler) third;
                ColumnLayoutScope columnScope = (ColumnLayoutScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                // When bits 6 of changed are clear, one of them is filled from
                // composer.g(columnScope): 4 if true, 2 if false. For example, changed 16 with g
                // false becomes 18, and 18 & 0x13 is 18, so composer.Q gets false as its second
                // argument.
                if ((changed & 6) == 0) {
                    changed |= composer.g(columnScope) ? 4 : 2;
                }
                if (composer.Q(changed & 1, (changed & 0x13) != 18)) {
                    String title = ComposeSupportKt.stringResource(R.string.geo_error_title, composer);
                    ColorPalette palette = ColorPalette.DEFAULT;
                    TextBlock.text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles2.title(palette, composer), composer, 0, 0, 65534);
                    Modifier.Companion modifier = Modifier.Companion;
                    // The image shows only when flag is false, with 20dp top padding, full width
                    // and column weight 2.
                    if (!flag) {
                        composer.Z(972539888);
                        ImageViews.image(imageResource, null,
                                ColumnLayoutScope.weight(columnScope,
                                SizeKt.fillMaxWidth(PaddingModifiers.padding(modifier, 0.0F,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_20dp, composer), 0.0F, 0.0F, 13), 1.0F), 2.0F), null, null,
                                0.0F, null, composer, 56, 120);
                        composer.q(false);
                    } else {
                        composer.Z(972895055);
                        composer.q(false);
                    }
                    String description = ComposeSupportKt.stringResource(R.string.geo_error_desc1, composer);
                    TextStyle bodyStyle = TextStyles2.body(palette, composer);
                    TextBlock.text(description, PaddingModifiers.padding(modifier, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13), 0L, 0L, 0L,
                            new BorderSpec(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65020);
                    // With flag true the retry content takes column weight 1 in place of the
                    // image's weight 2; otherwise it gets the plain modifier.
                    Modifier buttonModifier = flag ? ColumnLayoutScope.weight(columnScope, modifier, 1.0F) : modifier;
                    // !flag is the first argument, with 32dp top padding, and RetryContent
                    // captures the callback, buttonModifier and flagToggler.
                    ComposeUtils3.animatedVisibility(!flag, PaddingModifiers.padding(modifier, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer), 0.0F, 0.0F, 13),
                            ComposableLambdaKt.composableLambda(composer, 1135669780, true, new RetryContent(function1, buttonModifier, flagToggler)), composer, 384);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String title = (String) second;
                ScreenState4 screenState4 = (ScreenState4) first;
                Function1 function1 = (Function1) third;
                ColumnLayoutScope columnScope = (ColumnLayoutScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                if ((changed & 6) == 0) {
                    changed |= !composer.g(columnScope) ? 2 : changedBit;
                }
                if (composer.Q(changed & 1, (changed & 0x13) != 18)) {
                    // With flag true, a 0.2 weight item and the heading title with 24dp bottom
                    // padding come first. changed & 0xe keeps the scope bits, and 0x30 is added.
                    if (flag) {
                        composer.Z(1350848446);
                        ComposeHelpersKt.RowWeightItem(columnScope, 0.2F, composer, changed & 0xe | 0x30);
                        TextStyle style = TextStyles2.heading(ColorPalette.DEFAULT, composer);
                        float bottom = DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer);
                        TextBlock.text(title, PaddingModifiers.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, bottom, 7), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                                style, composer, 0, 0, 65532);
                        composer.q(false);
                    } else {
                        composer.Z(1351224197);
                        composer.q(false);
                    }
                    ScreenState4 initial = ScreenState4.INITIAL;
                    // Header and body receive the same screenState4 and function1.
                    ComposeScreens4.headerSection(screenState4, function1, composer, 0);
                    // The weight is 0.8 after the 0.2 item when flag is true, so the two total
                    // 1.0; without flag there is a single 1.0 item.
                    ComposeHelpersKt.RowWeightItem(columnScope, flag ? 0.8F : 1.0F, composer, changed & 0xe);
                    ComposeScreens4.bodySection(screenState4, function1, composer, 0);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 function1 = (Function1) first;
                DeviceChangeScreenState screenState = (DeviceChangeScreenState) second;
                MutableValue saveVisible = (MutableValue) third;
                ColumnLayoutScope columnScope = (ColumnLayoutScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                // Same composer.Q gate as branch 0, with no scope bit added first.
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    Modifier padded = PaddingModifiers.paddingAll(Modifier.Companion, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer));
                    HorizontalBias alignment = MultiTypeHelper.VERTICAL_CENTER;
                    float spacing = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
                    // The column policy uses VERTICAL_CENTER alignment and 16dp spacing, and the
                    // node's modifier adds 16dp padding on every side.
                    ColumnMeasurePolicy policy = BoxLayoutFactory.create(new ColumnInsets(spacing, true, new DefaultValue(4)), alignment, composer, 48);
                    int keyHash = Long.hashCode(composer.T);
                    ImmutableTagMap localMap = composer.m();
                    Modifier materialized = CloseableUtils.resolveModifier(composer, padded);
                    ComposeAppearance.COMPANION.getClass();
                    DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
                    composer.d0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    NodeUpdater.update(policy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    NodeUpdater.update(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    NodeUpdater.update(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdater.update(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                    // The save button appears only while saveVisible holds true, and its enabled
                    // argument is this.flag. A null value here throws NullPointerException on
                    // unboxing.
                    if ((Boolean) saveVisible.getValue()) {
                        composer.Z(-1805511740);
                        String saveText = ComposeSupportKt.stringResource(R.string.btn_default_save, composer);
                        boolean changedCallback = composer.g(function1);
                        Object onSave = composer.N();
                        if (changedCallback || onSave == empty) {
                            // Save uses code 12 and delete code 13 on the same function1; each is
                            // rebuilt when composer.g(function1) is true or its slot is empty.
                            onSave = new DeviceActionLambda(function1, 12);
                            composer.j0(onSave);
                        }
                        PrimaryButtons.button(saveText, (Function0) onSave, null, this.flag, 0.0F, composer, 0, 20);
                        composer.q(false);
                    } else {
                        composer.Z(-136024815);
                        composer.q(false);
                    }
                    // The delete text button is emitted only when screenState.canDelete is true.
                    if (screenState.canDelete) {
                        composer.Z(-1805500642);
                        String deleteText = ComposeSupportKt.stringResource(R.string.settings_devices_change_btn_delete, composer);
                        boolean changedCallback = composer.g(function1);
                        Object onDelete = composer.N();
                        if (changedCallback || onDelete == empty) {
                            onDelete = new DeviceActionLambda(function1, 13);
                            composer.j0(onDelete);
                        }
                        MediaUtils2.textButton(0, 12, deleteText, (Function0) onDelete, composer, null, false);
                        composer.q(false);
                    } else {
                        composer.Z(-135717295);
                        composer.q(false);
                    }
                    // Closes the column node.
                    composer.q(true);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                HelpSupportState state = (HelpSupportState) first;
                Function1 function1 = (Function1) second;
                PickerLauncher launcher = (PickerLauncher) third;
                ColumnLayoutScope columnScope = (ColumnLayoutScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Alignment shared by the subject row and the progress indicator.
                HorizontalBias centerAlignment = MultiTypeHelper.VERTICAL_CENTER;
                columnScope.getClass();
                if ((changed & 6) == 0) {
                    changed |= !composer.g(columnScope) ? 2 : changedBit;
                }
                if (composer.Q(changed & 1, (changed & 0x13) != 18)) {
                    float descTop = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
                    float descStart = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
                    float descEnd = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier descModifier = SizeKt.fillMaxWidth(PaddingModifiers.padding(modifier, descStart, descTop, descEnd, 0.0F, 8), 1.0F);
                    String description = ComposeSupportKt.stringResource(R.string.settings_help_support_desc, composer);
                    TextStyle captionStyle = TextStyles2.caption(ColorPalette.DEFAULT, composer);
                    // Description alignment is passed through BorderSpec: 5 when flag is true, 3
                    // otherwise.
                    int textAlign = flag ? 5 : 3;
                    TextBlock.text(description, descModifier, 0L, 0L, 0L, new BorderSpec(textAlign), 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65020);
                    Modifier rowModifier = ComposeScreens4.focusClearing(SizeKt.fillMaxWidth(columnScope.align(PaddingModifiers.padding(modifier, 0.0F,
                            DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13), centerAlignment), 1.0F));
                    // Row node that is full width with 16dp top padding, aligned in the column by
                    // centerAlignment and wrapped by ComposeScreens4.focusClearing; its children
                    // use ROW_SPACING and TOP.
                    BoxPolicy rowPolicy = BoxPolicyHolder.create(AlignmentTokens.ROW_SPACING, MultiTypeHelper.TOP, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    ImmutableTagMap localMap = composer.m();
                    Modifier materialized = CloseableUtils.resolveModifier(composer, rowModifier);
                    ComposeAppearance.COMPANION.getClass();
                    DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
                    composer.d0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    NodeUpdater.update(rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    NodeUpdater.update(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    NodeUpdater.update(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdater.update(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                    composer.Z(134454321);
                    List subjects = state.subjects;
                    String attachmentName = state.attachmentName;
                    boolean loading = state.loading;
                    int index = 0;
                    // One subject button per entry of state.subjects, in list order; an empty list
                    // emits an empty row.
                    for (Object item : subjects) {
                        int nextIndex = index + 1;
                        // index goes negative only if it wraps past Integer.MAX_VALUE, and then
                        // ListUtils.throwIndexOverflow is called.
                        if (index < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        SubjectButtonData subject = (SubjectButtonData) item;
                        // For example, selectedIndex 2 selects the third subject; a value outside
                        // the list selects none.
                        boolean selected = state.selectedIndex == index;
                        NoOpInteractionSource interactionSource = new NoOpInteractionSource();
                        SemanticRole role = new SemanticRole(3);
                        Object onSelect = composer.N();
                        // The selection callback is an AnalyticsPayload2(5) created once and never
                        // rebuilt, while taps go through onClick below.
                        if (onSelect == empty) {
                            onSelect = new AnalyticsPayload2(5);
                            composer.j0(onSelect);
                        }
                        Modifier itemModifier = MiscUtils.selectable(selected, interactionSource, role, (Function0) onSelect);
                        String label = ComposeSupportKt.stringResource(subject.text, composer);
                        int icon = subject.icon;
                        // composer.e(index) is part of the check, so a button that moves to
                        // another position gets a callback carrying its new index.
                        boolean changedItem = composer.g(function1) | composer.e(index);
                        Object onClick = composer.N();
                        if (changedItem || onClick == empty) {
                            // The IndexedCallback captures function1 and this button's index.
                            onClick = new IndexedCallback(function1, index, 1);
                            composer.j0(onClick);
                        }
                        ComposeScreens2.subjectButton(icon, 0, label, (Function0) onClick, composer, itemModifier, selected);
                        index = nextIndex;
                    }
                    // Closes the subject group first, then the row node.
                    composer.q(false);
                    composer.q(true);
                    LocalProviders.provide(CompositionLocals.LOCAL.provides(LocalValues.VALUE),
                            ComposableLambdaKt.composableLambda(composer, -1303292829, true, new SectionContentLambda(0, state, function1)), composer, 56);
                    // isBlank is true for empty or whitespace-only names, so "" or " " shows the
                    // attach button instead of a chip.
                    if (StringsKt.isBlank(attachmentName)) {
                        composer.Z(1416762320);
                        float attachTop = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
                        Modifier attachModifier = PaddingModifiers.padding(modifier, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), attachTop,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 8);
                        String attachText = ComposeSupportKt.stringResource(R.string.settings_help_support_btn_attach, composer);
                        boolean attachEnabled = state.attachEnabled;
                        // Rebuilt when either function1 or the launcher changes, since
                        // DispatchingFunction0(1, ...) captures both.
                        boolean changedAttach = composer.g(function1) | composer.i(launcher);
                        Object onAttach = composer.N();
                        if (changedAttach || onAttach == empty) {
                            onAttach = new DispatchingFunction0(1, function1, launcher);
                            composer.j0(onAttach);
                        }
                        EmptyStateView.outlinedButton(0, 0, attachText, (Function0) onAttach, composer, attachModifier, attachEnabled);
                        composer.q(false);
                    } else {
                        composer.Z(1417721956);
                        // The attachment row is full width with 16dp side and top padding, and its
                        // children use START spacing and HORIZONTAL_CENTER alignment.
                        float attachmentTop = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
                        Modifier attachmentRowModifier = SizeKt.fillMaxWidth(PaddingModifiers.padding(modifier,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), attachmentTop, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer),
                                0.0F, 8), 1.0F);
                        HorizontalAlign verticalCenter = MultiTypeHelper.HORIZONTAL_CENTER;
                        BoxPolicy attachmentPolicy = BoxPolicyHolder.create(AlignmentTokens.START, verticalCenter, composer, 48);
                        int attachmentKeyHash = Long.hashCode(composer.T);
                        ImmutableTagMap attachmentLocalMap = composer.m();
                        Modifier attachmentMaterialized = CloseableUtils.resolveModifier(composer, attachmentRowModifier);
                        ComposeAppearance.COMPANION.getClass();
                        DefaultValueFactory attachmentFactory = ComposeUiNode.Companion.getConstructor();
                        composer.d0();
                        if (composer.S) {
                            composer.l(attachmentFactory);
                        } else {
                            composer.m0();
                        }
                        // The setters and attachmentFactory are held in locals because the nested
                        // chip node below reuses them.
                        NodeSetter setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.update(attachmentPolicy, setPolicy, composer);
                        NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.update(attachmentLocalMap, setLocals, composer);
                        Integer keyHashValue = attachmentKeyHash;
                        NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.update(keyHashValue, setKeyHash, composer);
                        NodeInit init = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                        NodeUpdater.init(init, composer);
                        NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.update(attachmentMaterialized, setModifier, composer);
                        // Chip background: full width, wrapped height, an 8dp rounded clip and
                        // OVERLAY at 0.2 alpha; the next step adds 16dp horizontal and 6dp
                        // vertical padding.
                        Modifier background = StateFlowFactory.background(StringBuilderUtils.clipRounded(R.dimen.corners_8dp, composer,
                                SizeKt.fillMaxWidth(SizeModifiers.wrapContentHeight(modifier), 1.0F)), ColorAlpha.withAlpha(0.2F, ColorTokens.OVERLAY), AlignmentTokens.RECTANGLE);
                        float chipVertical = DimenResolver.dimensionResource(R.dimen.margin_padding_6dp, composer);
                        Modifier chipModifier = PaddingModifiers.paddingSymmetric(background, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), chipVertical)
                                .then(new FloatFlagSpec(2.0F, true));
                        AlignmentBox chipPolicy = ComposeSupport.boxPolicy(MultiTypeHelper.TOP_START, false);
                        int chipKeyHash = Long.hashCode(composer.T);
                        ImmutableTagMap chipLocalMap = composer.m();
                        Modifier chipMaterialized = CloseableUtils.resolveModifier(composer, chipModifier);
                        composer.d0();
                        if (composer.S) {
                            composer.l(attachmentFactory);
                        } else {
                            composer.m0();
                        }
                        NodeUpdater.update(chipPolicy, setPolicy, composer);
                        NodeUpdater.update(chipLocalMap, setLocals, composer);
                        // The chip's key hash and init step go together to
                        // StringBuilderUtils.updateKeyHash, using the setters reused from the row.
                        StringBuilderUtils.updateKeyHash(chipKeyHash, composer, setKeyHash, composer, init);
                        NodeUpdater.update(chipMaterialized, setModifier, composer);
                        TextBlock.text(attachmentName, null, 0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, TextStyles2.body(ColorPalette.DEFAULT, composer), composer, 0, 3120,
                                55294);
                        // Closes the chip; the row stays open for the delete button.
                        composer.q(true);
                        String deleteText = ComposeSupportKt.stringResource(R.string.btn_default_delete, composer);
                        // Delete is disabled while state.loading is true.
                        boolean deleteEnabled = !loading;
                        boolean changedDelete = composer.g(function1);
                        Object onDelete = composer.N();
                        if (changedDelete || onDelete == empty) {
                            onDelete = new HelpActionLambda(function1, 0);
                            composer.j0(onDelete);
                        }
                        MediaUtils2.textButton(0, 4, deleteText, (Function0) onDelete, composer, null, deleteEnabled);
                        // Closes the attachment row node, then the group opened with 1417721956.
                        composer.q(true);
                        composer.q(false);
                    }
                    // When not loading, the send button is enabled by state.sendEnabled. While
                    // loading, a 36dp circular indicator, centred with 16dp top padding, replaces
                    // it.
                    if (!loading) {
                        composer.Z(1419672879);
                        String sendText = ComposeSupportKt.stringResource(R.string.settings_help_support_btn_send, composer);
                        boolean sendEnabled = state.sendEnabled;
                        float sendTop = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
                        Modifier sendModifier = PaddingModifiers.padding(modifier, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), sendTop,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 8);
                        boolean changedSend = composer.g(function1);
                        Object onSend = composer.N();
                        if (changedSend || onSend == empty) {
                            onSend = new HelpActionLambda(function1, 1);
                            composer.j0(onSend);
                        }
                        PrimaryButtons.button(sendText, (Function0) onSend, sendModifier, sendEnabled, 0.0F, composer, 0, 16);
                        composer.q(false);
                    } else {
                        composer.Z(1420282370);
                        ProgressIndicators.circular(columnScope.align(SizeModifiers.size(PaddingModifiers.padding(modifier, 0.0F,
                                DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F, 0.0F, 13), DimenResolver.dimensionResource(R.dimen.icon_size_36dp, composer)), centerAlignment), ColorTokens.INDICATOR, 0.0F,
                                ColorAlpha.withAlpha(0.24F, ColorTokens.OVERLAY), 0, composer, 0, 20);
                        composer.q(false);
                    }
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
            default: {
                ProfileState profileState = (ProfileState) first;
                AvatarPicker avatarPicker = (AvatarPicker) second;
                Function1 function1 = (Function1) third;
                ColumnLayoutScope columnScope = (ColumnLayoutScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                columnScope.getClass();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    // Top padding is 16dp with flag and 40dp without, each read under its own
                    // group key.
                    float topPadding = flag ? StringBuilderUtils.groupDimen(composer, -1937324867, R.dimen.margin_padding_16dp, composer, false)
                            : StringBuilderUtils.groupDimen(composer, -1937321283, R.dimen.margin_padding_40dp, composer, false);
                    Modifier.Companion modifier = Modifier.Companion;
                    // The avatar has top padding, a required size from
                    // settings_profile_data_avatar_width and a circle clip; the placeholder
                    // argument is true when avatarUrl is the empty string.
                    Modifier avatarModifier = ComposeHelpers.placeholder(ClipModifiers.clip(SizeModifiers.requiredSize(PaddingModifiers.padding(modifier, 0.0F,
                            topPadding, 0.0F, 0.0F, 13), DimenResolver.dimensionResource(R.dimen.settings_profile_data_avatar_width, composer)), Shapes.CIRCLE),
                            profileState.avatarUrl.length() == 0, 0L, 0.0F, composer, 6);
                    boolean changedPicker = composer.i(avatarPicker) | composer.g(function1);
                    Object onClick = composer.N();
                    // Picker and callback are both change-checked with the non-short-circuit |,
                    // and DispatchingFunction0(4, ...) captures both.
                    if (changedPicker || onClick == empty) {
                        onClick = new DispatchingFunction0(4, avatarPicker, function1);
                        composer.j0(onClick);
                    }
                    Modifier clickable = androidx.compose.foundation.b.c(avatarModifier, false, null, (Function0) onClick, 15);
                    AlignmentBox boxPolicy = ComposeSupport.boxPolicy(MultiTypeHelper.TOP_START, false);
                    int keyHash = Long.hashCode(composer.T);
                    ImmutableTagMap localMap = composer.m();
                    Modifier materialized = CloseableUtils.resolveModifier(composer, clickable);
                    ComposeAppearance.COMPANION.getClass();
                    DefaultValueFactory factory = ComposeUiNode.Companion.getConstructor();
                    composer.d0();
                    if (composer.S) {
                        composer.l(factory);
                    } else {
                        composer.m0();
                    }
                    NodeUpdater.update(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    NodeUpdater.update(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    NodeUpdater.update(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdater.update(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
                    // The image fills the box at aspect ratio 1 with EmptyMarker7.scaleMode.
                    ComposeSupportKt.image(profileState.avatarUrl, RatioModifiers.ratio(modifier, 1.0F, false), null, EmptyMarker7.scaleMode, null, null, null, composer,
                            3120, 116);
                    composer.q(true);
                    // After the box closes, SectionContentLambda(3, ...) renders under the
                    // provided LOCAL value, as branch 5 does with code 0.
                    LocalProviders.provide(CompositionLocals.LOCAL.provides(LocalValues.VALUE),
                            ComposableLambdaKt.composableLambda(composer, -450835697, true, new SectionContentLambda(3, profileState, function1)), composer, 56);
                } else {
                    composer.T();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
