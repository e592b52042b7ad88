/*
 * Renders a Compose FAQ list with one expandable row per item. renderFaqList keeps the expanded
 * item id in saveable state alongside a list scroll state, launches an effect keyed on that id,
 * and builds lazy column content from the list and the expanded state. renderFaqItem draws one
 * row: an optional uppercased category header, then a clickable, tinted row holding the question
 * text and an up or down arrow chosen by expanded. Both functions compute dirty bits, either run
 * or skip the body, then register a lambda holding their arguments for recomposition.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;
import com.belroro.R;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nsk.ads.sdk.library.networking.CoroutineTask;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;

abstract public class FaqContent
{
    /**
     * Built once at class load: three FaqItem entries with ids 0, 1 and 2 and the same category
     * argument; only the first has its trailing boolean set to true.
     */
    public static final List faqItems;
    
    static {
        faqItems = ListUtils.listOf(new FaqItem[] { new FaqItem(0L, "\u041e\u0441\u043d\u043e\u0432\u043d\u044b\u0435", "\u041c\u043e\u0436\u043d\u043e \u043b\u0438 \u043f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0441\u0435\u0440\u0438\u0430\u043b\u043e\u043c \u0432 \u0441\u043e\u0446\u0438\u0430\u043b\u044c\u043d\u044b\u0445 \u0441\u043e\u0446\u0438\u0430\u043b\u044c\u043d\u044b\u0445 \u0441\u0435\u0442\u044f\u0445?", "\u0423\u0432\u0435\u0440\u0435\u043d\u043d\u043e\u0441\u0442\u044c \u0420\u0438\u0447\u0430\u0440\u0434\u0430 \u0441\u0438\u043b\u044c\u043d\u043e \u043e\u0441\u043b\u0430\u0431\u043b\u0430 \u043f\u043e\u0441\u043b\u0435 \u0442\u043e\u0433\u043e, \u043a\u0430\u043a \u0432 \u0438\u043d\u0442\u0435\u0440\u0432\u044c\u044e \u0435\u0433\u043e \u0437\u0430\u0442\u043c\u0438\u043b \u0414\u0436\u0430\u0440\u0435\u0434. \u042d\u0442\u043e \u0443\u0441\u0443\u0433\u0443\u0431\u043b\u044f\u0435\u0442\u0441\u044f \u0442\u0435\u043c, \u0447\u0442\u043e \u041b\u043e\u0440\u0438 \u0438 \u041c\u043e\u043d\u0438\u043a\u0430 \u0437\u0430\u0441\u0442\u0430\u0432\u043b\u044f\u044e\u0442 \u0435\u0433\u043e \u0440\u0430\u0431\u043e\u0442\u0430\u0442\u044c \u0441 \u00ab\u042d\u043b\u043a\u043e\u0443\u00bb, \u043a\u043e\u043c\u043f\u0430\u043d\u0438\u0435\u0439 \u0440\u0430\u0431\u043e\u0442\u0430\u044e\u0449\u0435\u0439 \u0441 \u0438\u0441\u043a\u0443\u0441\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u043c \u0438\u043d\u0442\u0435\u043b\u043b\u0435\u043a\u0442\u043e\u043c.", true), new FaqItem(1L, "\u041e\u0441\u043d\u043e\u0432\u043d\u044b\u0435", "\u041c\u043e\u0436\u043d\u043e \u043b\u0438 \u043f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0441\u0435\u0440\u0438\u0430\u043b\u043e\u043c \u0432 \u0441\u043e\u0446\u0438\u0430\u043b\u044c\u043d\u044b\u0445 \u0441\u0435\u0442\u044f\u0445?", "\u0423\u0432\u0435\u0440\u0435\u043d\u043d\u043e\u0441\u0442\u044c \u0420\u0438\u0447\u0430\u0440\u0434\u0430 \u0441\u0438\u043b\u044c\u043d\u043e \u043e\u0441\u043b\u0430\u0431\u043b\u0430 \u043f\u043e\u0441\u043b\u0435 \u0442\u043e\u0433\u043e, \u043a\u0430\u043a \u0432 \u0438\u043d\u0442\u0435\u0440\u0432\u044c\u044e \u0435\u0433\u043e \u0437\u0430\u0442\u043c\u0438\u043b \u0414\u0436\u0430\u0440\u0435\u0434. \u042d\u0442\u043e \u0443\u0441\u0443\u0433\u0443\u0431\u043b\u044f\u0435\u0442\u0441\u044f \u0442\u0435\u043c, \u0447\u0442\u043e \u041b\u043e\u0440\u0438 \u0438 \u041c\u043e\u043d\u0438\u043a\u0430 \u0437\u0430\u0441\u0442\u0430\u0432\u043b\u044f\u044e\u0442 \u0435\u0433\u043e \u0440\u0430\u0431\u043e\u0442\u0430\u0442\u044c \u0441 \u00ab\u042d\u043b\u043a\u043e\u0443\u00bb, \u043a\u043e\u043c\u043f\u0430\u043d\u0438\u0435\u0439 \u0440\u0430\u0431\u043e\u0442\u0430\u044e\u0449\u0435\u0439 \u0441 \u0438\u0441\u043a\u0443\u0441\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u043c \u0438\u043d\u0442\u0435\u043b\u043b\u0435\u043a\u0442\u043e\u043c.", false), new FaqItem(2L, "\u041e\u0441\u043d\u043e\u0432\u043d\u044b\u0435", "\u041c\u043e\u0436\u043d\u043e \u043b\u0438 \u043f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0441\u0435\u0440\u0438\u0430\u043b\u043e\u043c \u0432  \u0441\u0435\u0442\u044f\u0445?", "\u0423\u0432\u0435\u0440\u0435\u043d\u043d\u043e\u0441\u0442\u044c \u0420\u0438\u0447\u0430\u0440\u0434\u0430 \u0441\u0438\u043b\u044c\u043d\u043e \u043e\u0441\u043b\u0430\u0431\u043b\u0430 \u043f\u043e\u0441\u043b\u0435 \u0442\u043e\u0433\u043e, \u043a\u0430\u043a \u0432 \u0438\u043d\u0442\u0435\u0440\u0432\u044c\u044e \u0435\u0433\u043e \u0437\u0430\u0442\u043c\u0438\u043b \u0414\u0436\u0430\u0440\u0435\u0434. \u042d\u0442\u043e \u0443\u0441\u0443\u0433\u0443\u0431\u043b\u044f\u0435\u0442\u0441\u044f \u0442\u0435\u043c, \u0447\u0442\u043e \u041b\u043e\u0440\u0438 \u0438 \u041c\u043e\u043d\u0438\u043a\u0430 \u0437\u0430\u0441\u0442\u0430\u0432\u043b\u044f\u044e\u0442 \u0435\u0433\u043e \u0440\u0430\u0431\u043e\u0442\u0430\u0442\u044c \u0441 \u00ab\u042d\u043b\u043a\u043e\u0443\u00bb, \u043a\u043e\u043c\u043f\u0430\u043d\u0438\u0435\u0439 \u0440\u0430\u0431\u043e\u0442\u0430\u044e\u0449\u0435\u0439 \u0441 \u0438\u0441\u043a\u0443\u0441\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u043c \u0438\u043d\u0442\u0435\u043b\u043b\u0435\u043a\u0442\u043e\u043c.", false) });
    }
    
    public static final void renderFaqList(final List list, final Composer composer, final int flags) {
        // The fixed key identifies this group in the slot table; both branches reach
        // endRestartGroup below, which must pair with this call.
        composer.startRestartGroup(776422767);
        // The low slot describes list: 4 when composer.changed reports a new value, 2 when it is
        // unchanged, then merged with the caller's flags.
        final int dirty = (composer.changed(list) ? 4 : 2) | flags;
        final boolean b = true;
        // The body can be skipped only when the masked bits equal 18, meaning list unchanged (2)
        // plus bit 16 from flags, with bit 0 clear. Example: flags 16 and the same list give
        // 2|16=18, and 18&0x13=18, so it may skip; a new list gives 4|16=20, and 20&0x13=16, so it
        // runs.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            final Object[] array = { list };
            // rememberedValue reads slots in call order, so the three reads in this branch must
            // stay in the same sequence on every composition.
            Object o = composer.rememberedValue();
            final EmptySentinel empty = CompositionSentinels.EMPTY;
            // EMPTY means first composition: the initializer ConfigProvider(29) is created once,
            // stored, and reused on later passes.
            if (o == empty) {
                o = new ConfigProvider(29);
                composer.updateRememberedValue(o);
            }
            // The list is the only key in the array, and the stored initializer supplies the first
            // ExpandedIdState.
            final ExpandedIdState composeKey = (ExpandedIdState)SaveableRemember.rememberSaveable(array, (Function0)o, composer, 48);
            final ListScrollState listState = ImageStyleDefaults.rememberListState(0, composer, 6, 2);
            final Long i = composeKey.getExpandedId();
            // Isolates the list bits; 4 means the list changed in this call.
            final int listChanged = dirty & 0xE;
            // The non-short-circuit | makes all three changed calls run every time; each one
            // consumes a slot, so skipping one with || would shift every slot read after it.
            final boolean b1 = listChanged == 4 | composer.changed(composeKey) | composer.changed(listState);
            Object o1 = composer.rememberedValue();
            // The effect task is rebuilt when the list, the expanded state or the scroll state
            // changed; otherwise the stored instance is passed again.
            if (b1 || o1 == empty) {
                final CoroutineTask coroutineTask = new CoroutineTask(list, listState, composeKey, null, 23);
                composer.updateRememberedValue(coroutineTask);
                o1 = coroutineTask;
            }
            // Keyed on the expanded id; the task built above captures the list, the scroll state
            // and the expanded state.
            EffectLauncher.launchedEffect(i, (Function2)o1, composer);
            // Equivalent to listChanged == 4, since b is always true.
            final boolean b2 = listChanged != 4 ? false : b;
            final boolean b3 = composer.changed(composeKey) | b2;
            Object o2 = composer.rememberedValue();
            // The item-content lambda holding the list and the expanded state is rebuilt only when
            // either one changed, so the lazy column otherwise receives the same instance.
            if (b3 || o2 == empty) {
                o2 = new DispatchingLambda(29, list, composeKey);
                composer.updateRememberedValue(o2);
            }
            final Function1 content = (Function1)o2;
            LazyListBuilder.lazyColumn(EmptyModifier.INSTANCE, listState, null, null, null, null, false, null, content, composer, 6, 508);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        // A null scope means the group cannot restart on its own; otherwise the stored lambda
        // holding list and the original flags is what the runtime calls to recompose this scope.
        if (scope != null) {
            scope.updateScope(new ComposeLambda6(list, flags, 11));
        }
    }
    
    /**
     * expanded selects the arrow icon and the row tint; switchAction becomes the row's click
     * handler.
     */
    public static final void renderFaqItem(final FaqItem faqItem, final boolean expanded, final SwitchAction switchAction, final Composer composer, final int flags) {
        composer.startRestartGroup(-929684981);
        // Three parameter slots: faqItem uses 4/2, expanded uses 32/16 and switchAction uses
        // 256/128, with the higher value of each pair meaning changed.
        final int dirty = flags | (composer.changed(faqItem) ? 4 : 2) | (composer.changedBoolean(expanded) ? 32 : 16) | (composer.changedInstance(switchAction) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bit of each slot; 146 is 2|16|128, all three unchanged.
        // Example: flags 0 with only expanded toggled give 2|32|128=162, and 162&0x93=130, so the
        // body runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            final IconPainter icon;
            // Each branch has its own replace-group key, so the slot table holds separate group
            // contents for the up-arrow and down-arrow branches.
            if (expanded) {
                composer.startReplaceGroup(1998964853);
                icon = PainterResources.painterResource(R.drawable.ic_arrow_up, 6, composer);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(1999036339);
                icon = PainterResources.painterResource(R.drawable.ic_arrow_down, 6, composer);
                composer.end(false);
            }
            final ColumnMeasurePolicy measurePolicy = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.TOP, MultiTypeHelper.VERTICAL_TOP, composer, 0);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final ImmutableTagMap m = composer.currentLocals();
            final EmptyModifier root = EmptyModifier.INSTANCE;
            final Modifier columnModifier = CloseableUtils.materialize(composer, root);
            final NodeFactory constructor = ComposeUiNode.Companion.getConstructor();
            // Opens the outer column node; when inserting, a new node is created, otherwise the
            // existing node is reused and only refreshed by the setters below.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(measurePolicy, setMeasurePolicy, composer);
            final NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(m, setLocals, composer);
            final Integer keyHash = hashCode;
            final NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(keyHash, setCompositeKeyHash, composer);
            final NodeCallback keyHashCallback = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(keyHashCallback, composer);
            final NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(columnModifier, setModifier, composer);
            // Zero in both branches; it supplies the false value for actionChanged below.
            int defaultFlag;
            if (faqItem.showCategoryHeader) {
                composer.startReplaceGroup(-1818410390);
                // Locale.ROOT keeps the uppercasing independent of the device locale, so letters
                // such as i map the same way everywhere.
                final String upperCase = faqItem.category.toUpperCase(Locale.ROOT);
                final AppTextStyle headerStyle = TextStyles.headerStyle(ColorPalette.INSTANCE, composer);
                final Modifier headerModifier = PaddingModifiers.padding(root, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer), 0.0f, 0.0f, 12);
                defaultFlag = 0;
                TextBlock.text(upperCase, headerModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 0, 0, 65532);
                composer.end(false);
            }
            else {
                // An empty group with its own key keeps the slot layout distinct between items
                // with a header and items without one.
                defaultFlag = 0;
                composer.startReplaceGroup(-1818059315);
                composer.end(false);
            }
            final Modifier rowModifier = PaddingModifiers.padding(root, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0f, 0.0f, 13);
            // Mask 0x380 selects the switchAction slot; 256 means a new instance, which forces a
            // fresh click lambda.
            final int actionChanged = (dirty & 0x380) == 256 ? 1 : defaultFlag;
            Object n7 = composer.rememberedValue();
            // The click lambda wrapping switchAction is created on first composition or when the
            // action changed; otherwise it is reused.
            if (actionChanged != 0 || n7 == CompositionSentinels.EMPTY) {
                n7 = new LambdaDispatch(21, switchAction);
                composer.updateRememberedValue(n7);
            }
            // Starting from the 8dp padding, the chain adds click handling, then a background that
            // is the accent color at 0.64 alpha when expanded and the surface color otherwise,
            // then 16dp symmetric padding.
            final Modifier rowModifier2 = PaddingModifiers.paddingSymmetric(ClosedFloatEnvelopeSpec.background(ClosedFloatEnvelopeSpec.clickable(rowModifier, false, 0.0f, (Function0)n7, composer, 7), expanded ? ColorAlpha.withAlpha(0.64f, ColorTokens.ACCENT) : ColorTokens.SURFACE, AlignmentTokens.RECTANGLE), DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 2);
            final VerticalAlignment centerVertically = MultiTypeHelper.CENTER_VERTICALLY;
            final float t2 = DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer);
            final BoxPolicy policy = BoxPolicyHolder.rowMeasurePolicy(new ColumnInsets(t2, true, new DefaultValue(4)), centerVertically, composer, 48);
            final int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            final ImmutableTagMap m2 = composer.currentLocals();
            final Modifier contentModifier = CloseableUtils.materialize(composer, rowModifier2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            }
            else {
                composer.useNode();
            }
            NodeUpdater.set(policy, setMeasurePolicy, composer);
            NodeUpdater.set(m2, setLocals, composer);
            UserSession.setKeyHash(hashCode2, composer, setCompositeKeyHash, composer, keyHashCallback);
            NodeUpdater.set(contentModifier, setModifier, composer);
            final String question = faqItem.question;
            final AppTextStyle bodyStyle = TextStyles.bodyStyle(ColorPalette.INSTANCE, composer);
            TextBlock.text(question, new ExclusionFrame(1.0f, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65532);
            AnimationBuilder.icon(icon, PaddingModifiers.paddingAll(root, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer)), null, composer, 48, 120);
            // Closes the row node first and then the column node, mirroring the two
            // startReusableNode calls.
            composer.end(true);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeLambda(faqItem, expanded, switchAction, flags, 4));
        }
    }
}
