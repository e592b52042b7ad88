/*
 * Composes the offline onboarding flow. OnBoardingOfflineEntry looks up ClickTrackingViewModel
 * from the current ViewModelStoreOwner and launches an effect with the two incoming lists. It then
 * passes the collected state, plus a Function1 bound to the view model's accept, to
 * OnBoardingOfflineScreen. The screen draws nothing for an empty slide list; otherwise it
 * remembers a page-state holder, wires lifecycle and paging effects, and lays out a top bar,
 * pager, page indicator and buttons, all of which send actions through that Function1. Each
 * composable packs per-parameter change bits into its last int and registers a restart lambda that
 * carries its arguments.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import com.belroro.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

public abstract class OnBoardingOfflineKt {
    /**
     * Three fixed slides, built once when the class loads. Only the third swaps Next for Subscribe
     * as its first button, and all three pair it with Login.
     */
    public static final List ONBOARDING_SLIDES;
    
    static {
        OfflineItem[] OfflineItems = new OfflineItem[3];
        // Per slide: a long from 1 to 3, the image asset type, a value from 0 to 2, title and
        // description string resources, one value repeated in both SlideIconPair fields, the two
        // buttons, and a trailing 256.
        OfflineItems[0] = new OfflineItem(1L, AssetType.IMAGE, 0, R.string.onboarding_offline_slide_title_1, R.string.onboarding_offline_slide_desc_1, new SlideIconPair(2131230971, 2131230971), OnBoardingButton.Next, OnBoardingButton.Login, 256);
        OfflineItems[1] = new OfflineItem(2L, AssetType.IMAGE, 1, R.string.onboarding_offline_slide_title_2, R.string.onboarding_offline_slide_desc_2, new SlideIconPair(2131230972, 2131230972), OnBoardingButton.Next, OnBoardingButton.Login, 256);
        OfflineItems[2] = new OfflineItem(3L, AssetType.IMAGE, 2, R.string.onboarding_offline_slide_title_3, R.string.onboarding_offline_slide_desc_3, new SlideIconPair(2131230973, 2131230973), OnBoardingButton.Subscribe, OnBoardingButton.Login, 256);
        ONBOARDING_SLIDES = ListUtils.listOf(OfflineItems);
    }
    
    /**
     * Change bits use a three-bit slot per parameter: 0xE for adStateHolder, 0x70 for function1
     * and 0x380 for function2. Within a slot, 4 (shifted into place) means changed and 2 means
     * same. A slot the caller already filled is kept; otherwise the composer is asked.
     */
    public static final void OnBoardingEffects(final AdStateHolder adStateHolder, final Function1 function1, final Function1 function2, Composer s, final int n) {
        adStateHolder.getClass();
        function1.getClass();
        function2.getClass();
        s.startRestartGroup(1022728495);
        int changed;
        if ((n & 0x6) == 0x0) {
            int n2;
            if (s.changed(adStateHolder)) {
                n2 = 4;
            }
            else {
                n2 = 2;
            }
            changed = (n2 | n);
        }
        else {
            changed = n;
        }
        // Same pattern one slot up: 32 (0x20) if function1 is a different instance, 16 if not.
        if ((n & 0x30) == 0x0) {
            int n2;
            if (s.changedInstance(function1)) {
                n2 = 32;
            }
            else {
                n2 = 16;
            }
            changed |= n2;
        }
        if ((n & 0x180) == 0x0) {
            int n3;
            if (s.changedInstance(function2)) {
                n3 = 256;
            }
            else {
                n3 = 128;
            }
            changed |= n3;
        }
        // 0x92 is the three 'same' bits 0x2, 0x10 and 0x80. The first argument is false only when
        // all three are set and bit 0x1 is clear, and only then may the composer skip the body.
        if (!s.shouldExecute((changed & 0x93) != 0x92, changed & 0x1)) {
            s.skipToGroupEnd();
        }
        else {
            boolean b = true;
            // Only a slot value equal to the 'changed' code counts. With changed = 0x94, 0x94 &
            // 0xE is 0x4, so b2 is true; with 0x92 the result is 0x2 and b2 is false.
            final boolean b2 = (changed & 0xE) == 0x4;
            final boolean b3 = (changed & 0x70) == 0x20;
            if ((changed & 0x380) != 0x100) {
                b = false;
            }
            Object effect = s.rememberedValue();
            // The remembered suspend lambda is rebuilt when any parameter reports changed, or on
            // the first pass, so it captures the current three arguments.
            if (b2 || b3 || b || effect == Composer.Companion.getEmpty()) {
                final PagerSuspendLambda pagerSuspendLambda = new PagerSuspendLambda(adStateHolder, function1, function2, null, 3);
                s.updateRememberedValue(pagerSuspendLambda);
                effect = pagerSuspendLambda;
            }
            CoroutineScopeKt.launchedEffect(adStateHolder, (Function2) effect, s);
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the
        // EffectsRestartLambda keeps the original arguments and n, so this call can be rerun
        // alone.
        final ScopeUpdateScope s2 = s.endRestartGroup();
        if (s2 != null) {
            s2.updateScope(new EffectsRestartLambda(n, 16, adStateHolder, function1, function2));
        }
    }
    
    /**
     * Unlike the other two composables, this one ORs fresh comparison bits onto n instead of
     * keeping slots the caller set.
     */
    public static final void OnBoardingOfflineEntry(final ArrayList arrayList, final List list, final Modifier combinable, final Composer s, int n) {
        list.getClass();
        s.startRestartGroup(1165608321);
        // Slots are arrayList 4/2, list 32/16 and combinable 256/128, the same layout as
        // OnBoardingEffects, so the 0x93/0x92 test below reads the same bits.
        final int changed = n | (s.changed(arrayList) ? 4 : 2) | (s.changed(list) ? 32 : 16) | (s.changed(combinable) ? 256 : 128);
        boolean n5 = true;
        if (!s.shouldExecute((changed & 0x93) != 0x92, changed & 0x1)) {
            s.skipToGroupEnd();
        }
        else {
            // The view model needs a store owner; without one, the failure is reported with a
            // message and the method returns.
            final ViewModelStoreOwner a = ViewModelLocals.current(s);
            if (a == null) {
                ErrorReporter2.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            final ScopeHandle scopeHandle = Delay.currentScope(Checks.scopeKey(a), s);
            final CreationExtras creationExtras = Checks.defaultExtras(a);
            // Looks up the ClickTrackingViewModel through the owner, using the scope handle
            // derived from scopeKey and the owner's default creation extras.
            final ClickTrackingViewModel clickTrackingViewModel = (ClickTrackingViewModel) androidx.datastore.preferences.protobuf.n.t(ReflectionHelper.FACTORY.kotlinClass(ClickTrackingViewModel.class), a, null, scopeHandle, creationExtras, s);
            // n5 is always true here, so the last term simply tests whether list reported changed
            // (0x20). The effect is rebuilt for a new view model instance, a changed arrayList or
            // a changed list.
            final boolean b = s.changedInstance(clickTrackingViewModel) | (changed & 0xE) == 0x4 | ((changed & 0x70) != 0x20 ? false : n5);
            Object effect = s.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (b || effect == empty) {
                effect = new MultiSuspendLambda(clickTrackingViewModel, arrayList, list, null, 10);
                s.updateRememberedValue(effect);
            }
            CoroutineScopeKt.launchedEffect(clickTrackingViewModel, (Function2) effect, s);
            final OnBoardingOfflineState value = (OnBoardingOfflineState) Checks.collectAsState(clickTrackingViewModel.state, s, 0).getValue();
            final MutableLifecycleHost lifecycleHost = clickTrackingViewModel.lifecycleHost;
            final boolean vmChanged = s.changedInstance(clickTrackingViewModel);
            Object accept = s.rememberedValue();
            // The accept adapter is remembered per view model instance, so the screen gets a
            // stable Function1 that forwards each action to ClickTrackingViewModel.accept.
            if (vmChanged || accept == empty) {
                accept = new ViewModelActionAdapter(1, clickTrackingViewModel, ClickTrackingViewModel.class, "accept",
                        "accept(Lcom/belroro/compose/onboarding/offline/OnBoardingOfflineActions;)V", 0, 16);
                s.updateRememberedValue(accept);
            }
            // Moves combinable's slot from 0x380 to the screen's fourth slot: a changed modifier,
            // 0x100, becomes 0x800 (2048), which is the screen's own 'changed' code. The other
            // slots are 0, so the screen compares those parameters itself.
            OnBoardingOfflineScreen(value, lifecycleHost, (Function1) (ActionLambda) accept, combinable, s, changed << 3 & 0x1C00);
        }
        final ScopeUpdateScope s2 = s.endRestartGroup();
        if (s2 != null) {
            s2.updateScope(new EntryRestartLambda(n, 5, arrayList, list, combinable));
        }
    }
    
    /**
     * Four slots: 0xE for the state, 0x70 for lifecycleHost, 0x380 for function1 and 0xC00 for
     * combinable.
     */
    public static final void OnBoardingOfflineScreen(final OnBoardingOfflineState onBoardingOfflineState, final LifecycleHost lifecycleHost, final Function1 function1, final Modifier combinable, Composer s, final int n) {
        s.startRestartGroup(1863774233);
        int changed;
        if ((n & 0x6) == 0x0) {
            int n2;
            if (s.changed(onBoardingOfflineState)) {
                n2 = 4;
            }
            else {
                n2 = 2;
            }
            changed = (n2 | n);
        }
        else {
            changed = n;
        }
        if ((n & 0x30) == 0x0) {
            int n3;
            // Bit 0x40 in n selects an identity comparison of lifecycleHost through
            // changedInstance instead of changed.
            if ((n & 0x40) == 0x0 ? s.changed(lifecycleHost) : s.changedInstance(lifecycleHost)) {
                n3 = 32;
            }
            else {
                n3 = 16;
            }
            changed |= n3;
        }
        if ((n & 0x180) == 0x0) {
            int n4;
            if (s.changedInstance(function1)) {
                n4 = 256;
            }
            else {
                n4 = 128;
            }
            changed |= n4;
        }
        if ((n & 0xC00) == 0x0) {
            int n5;
            if (s.changed(combinable)) {
                n5 = 2048;
            }
            else {
                n5 = 1024;
            }
            changed |= n5;
        }
        // 0x492 is the four 'same' bits 0x2, 0x10, 0x80 and 0x400. Any other combination, or a set
        // bit 0x1, makes the first argument true.
        if (!s.shouldExecute((changed & 0x493) != 0x492, changed & 0x1)) {
            s.skipToGroupEnd();
        }
        else if (onBoardingOfflineState.onBoardingList.isEmpty()) {
            final ScopeUpdateScope s2 = s.endRestartGroup();
            if (s2 != null) {
                s2.updateScope(new OfflineScreenRestart(onBoardingOfflineState, lifecycleHost, function1, combinable, n, 0));
            }
            return;
        }
        else {
            final boolean b = (changed & 0xE) == 0x4;
            Object n6 = s.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            // Rebuilt whenever the state slot reports changed (0x4) or nothing is remembered yet.
            if (b || n6 == empty) {
                n6 = new ComposableInvoker(0, onBoardingOfflineState);
                s.updateRememberedValue(n6);
            }
            // h is the page-state holder shared by the pager, the indicator's current page, the
            // lifecycle action and OnBoardingEffects.
            final RememberedAdStateHolder h = RememberHelper.rememberAdState(0, (Function0) n6, s, 0, 3);
            Object n7 = s.rememberedValue();
            // Created only when the slot is empty, from the state and h of that pass. The result
            // is read as a FloatStateSource by the top bar and both buttons.
            if (n7 == empty) {
                n7 = DerivedValue.derivedOf(new SwitchLambda4(8, onBoardingOfflineState, h));
                s.updateRememberedValue(n7);
            }
            final FloatStateSource floatStateSource = (FloatStateSource) n7;
            Object m = s.rememberedValue();
            if (m == empty) {
                // One coroutine scope per composition slot, later passed with h to
                // DeferredAction2.
                m = CoroutineScopeKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, s);
                s.updateRememberedValue(m);
            }
            final CoroutineScope2 coroutineScope2 = (CoroutineScope2) m;
            final boolean g = s.changed(h) | s.changedInstance(coroutineScope2);
            Object n9 = s.rememberedValue();
            // Rebuilt when h or the scope changes. ActionFunction then adapts this Function0 into
            // the Function1 that the lifecycle observer takes, and is itself rebuilt when the
            // Function0 changes.
            if (g || n9 == empty) {
                n9 = new DeferredAction2(coroutineScope2, h);
                s.updateRememberedValue(n9);
            }
            final Function0 function2 = (Function0) n9;
            final boolean g1 = s.changed(function2);
            Object n10 = s.rememberedValue();
            if (g1 || n10 == empty) {
                n10 = new ActionFunction(1, function2);
                s.updateRememberedValue(n10);
            }
            final Function1 function3 = (Function1) n10;
            // Shifting right by 3 moves each slot down one place: lifecycleHost's 0x20 becomes 0x4
            // in slot 0xE, and function1's 0x100 becomes 0x20 in slot 0x70.
            final int n11 = changed >> 3;
            final AdStateHolder adStateHolder = h;
            ComposeHelpers.observeLifecycleEffect(lifecycleHost, null, function3, s, n11 & 0xE, 2);
            final List onBoardingList = onBoardingOfflineState.onBoardingList;
            final boolean listChanged = s.changedInstance(onBoardingList);
            Object n12 = s.rememberedValue();
            if (listChanged || n12 == empty) {
                // Binds onBoardingList.get as a Function1, rebuilt for a new list instance;
                // OnBoardingEffects receives it as function2.
                n12 = new ViewModelActionAdapter(1, onBoardingList, List.class, "get", "get(I)Ljava/lang/Object;", 0, 15);
                s.updateRememberedValue(n12);
            }
            // Only function1's shifted slot is forwarded. The holder and adapter slots are 0, so
            // OnBoardingEffects compares those itself.
            OnBoardingEffects(adStateHolder, function1, (Function1) (ActionLambda) n12, s, n11 & 0x70);
            final HorizontalBias vertical_CENTER = MultiTypeHelper.VERTICAL_CENTER;
            // Horizontal padding depends on layout: 16dp when compact, 40dp on tablet, otherwise
            // 0dp. The replace group wraps the layout queries.
            s.startReplaceGroup(-871425419);
            final boolean compact = ComposeHelpers3.isCompactLayout(s);
            // Default top padding for the button row; it is overridden below to 32dp when compact
            // and 24dp on tablet.
            int buttonsTopPadding = R.dimen.margin_padding_40dp;
            int n14;
            if (compact) {
                n14 = R.dimen.margin_padding_16dp;
            }
            else if (ComposeHelpers3.isTabletLayout(s)) {
                n14 = R.dimen.margin_padding_40dp;
            }
            else {
                n14 = R.dimen.margin_padding_0dp;
            }
            s.end(false);
            final Modifier columnModifier = PaddingHelper.paddingSymmetric(combinable, DimenResolver.dimensionResource(n14, s), 0.0F, 2);
            // Outer column: top bar, pager with indicator, then the buttons
            final ColumnMeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, vertical_CENTER, s, 48);
            // Emits a layout node. It reuses the existing node when recomposing or creates one
            // while inserting, then sets the measure policy, composition locals, key hash and
            // modifier in that order, before the children.
            final int hashCode = Long.hashCode(s.compoundKeyHash);
            final ImmutableTagMap immutableTagMap = s.currentCompositionLocalMap();
            final Modifier materialized = ComposedModifierKt.materialize(s, columnModifier);
            UiNode.Companion.getClass();
            final Emitter constructor = ComposeUiNode.Companion.getConstructor();
            s.startReusableNode();
            if (s.inserting) {
                s.createNode(constructor);
            }
            else {
                s.useNode();
            }
            final LayoutNodeSetter2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(columnMeasurePolicy, setMeasurePolicy, s);
            final LayoutNodeSetter2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(immutableTagMap, setLocalMap, s);
            final Integer integer = hashCode;
            final LayoutNodeSetter2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.set(integer, setKeyHash, s);
            final MappingFunction2 onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.apply(onAttach, s);
            final LayoutNodeSetter2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(materialized, setModifier, s);
            final float t = DimenResolver.dimensionResource(R.dimen.margin_padding_20dp, s);
            final BaseModifier base = BaseModifier.INSTANCE;
            final Modifier topBarModifier = PaddingHelper.paddingEdges(base, 0.0F, 0.0F, 0.0F, t, 7);
            // The top bar action is rebuilt only when function1's slot reports changed (0x100,
            // decimal 256).
            final boolean functionChanged = (changed & 0x380) == 256;
            Object o6 = s.rememberedValue();
            if (functionChanged || o6 == empty) {
                o6 = new OnBoardingActionInvoker(function1, floatStateSource, 0);
                s.updateRememberedValue(o6);
            }
            OfflineTopBar.render(0, (Function0) o6, s, topBarModifier);
            final SlotMarker centerArrangement = Arrangements.CENTER;
            float f1 = 1.0F;
            if (!(1.0F > 0.0)) {
                ArgumentErrors.fail("invalid weight; must be greater than zero");
            }
            // The inner column takes weight 1 with fill false inside the outer column; the top bar
            // and button row are unweighted.
            final LayoutWeight weight = new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : f1, false);
            final ColumnMeasurePolicy innerPolicy = ColumnPolicies.columnMeasurePolicy(centerArrangement, vertical_CENTER, s, 54);
            final int innerHashCode = Long.hashCode(s.compoundKeyHash);
            final ImmutableTagMap innerLocalMap = s.currentCompositionLocalMap();
            final Modifier innerModifier = ComposedModifierKt.materialize(s, weight);
            s.startReusableNode();
            if (s.inserting) {
                s.createNode(constructor);
            }
            else {
                s.useNode();
            }
            NodeUpdater.set(innerPolicy, setMeasurePolicy, s);
            NodeUpdater.set(innerLocalMap, setLocalMap, s);
            ComposeNodeHelper.updateCompositeKeyHash(innerHashCode, s, setKeyHash, s, onAttach);
            NodeUpdater.set(innerModifier, setModifier, s);
            final VerticalBias pageAlignment = MultiTypeHelper.PAGE_ALIGNMENT;
            final Modifier pagerBase = SizeKt.fillMaxWidth(PaddingHelper.paddingSymmetric(base, 0.0F, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, s), 1), 1.0F);
            if (!(1.0F > 0.0)) {
                ArgumentErrors.fail("invalid weight; must be greater than zero");
            }
            // The pager gets weight 1 with fill true, so it takes the height the indicator leaves
            // inside the inner column.
            final Modifier pagerModifier = pagerBase.then(new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
            Object o7 = s.rememberedValue();
            if (o7 == empty) {
                o7 = new PagerKeyLambda(5);
                s.updateRememberedValue(o7);
            }
            // Pages are drawn by OfflinePageContent with the state and function1; the three
            // trailing ints are packed flags for this call.
            PagerView.render(adStateHolder, pagerModifier, null, null, 0, 0.0F, pageAlignment, null, false, (Function1) o7, null, null, null,
                    ComposableLambdaKt.composableLambda(s, 280554060, true, new OfflinePageContent(1, onBoardingOfflineState, function1)), s, 1597440, 27654, 7084);
            final int size = onBoardingOfflineState.onBoardingList.size();
            final int currentPage = adStateHolder.currentPage();
            s.startReplaceGroup(491212221);
            // Indicator width as a fraction of the column: 0.5 when compact, 0.2 on tablet,
            // otherwise 0.3.
            final float indicatorFraction = ComposeHelpers3.isCompactLayout(s) ? 0.5F : ComposeHelpers3.isTabletLayout(s) ? 0.2F : 0.3F;
            s.end(false);
            PageIndicator.render(size, currentPage, 0, s, SizeKt.fillMaxWidth(base, indicatorFraction));
            // Closes the inner column node, so the button row below belongs to the outer column.
            s.end(true);
            s.startReplaceGroup(38603108);
            if (ComposeHelpers3.isCompactLayout(s)) {
                buttonsTopPadding = R.dimen.margin_padding_32dp;
            }
            else if (ComposeHelpers3.isTabletLayout(s)) {
                buttonsTopPadding = R.dimen.margin_padding_24dp;
            }
            s.end(false);
            // Bottom padding is 16dp when compact and 24dp otherwise. Both button slots use
            // OnBoardingButtonContent with the same function1 and floatStateSource, told apart by
            // 0 and 1.
            ButtonRow.render(PaddingHelper.paddingEdges(PaddingHelper.paddingEdges(base, 0.0F, DimenResolver.dimensionResource(buttonsTopPadding, s), 0.0F, 0.0F, 13), 0.0F, 0.0F, 0.0F,
                    DimenResolver.dimensionResource(ComposeHelpers3.isCompactLayout(s) ? R.dimen.margin_padding_16dp : R.dimen.margin_padding_24dp, s), 7), false,
                    ComposableLambdaKt.composableLambda(s, 110168933, true, new OnBoardingButtonContent(function1, floatStateSource, 0)),
                    ComposableLambdaKt.composableLambda(s, 233072870, true, new OnBoardingButtonContent(function1, floatStateSource, 1)), null, s, 3456, 18);
            s.end(true);
        }
        // The normal path registers restart variant 1. Both variants carry the same arguments and
        // the original n.
        final ScopeUpdateScope s6 = s.endRestartGroup();
        if (s6 != null) {
            s6.updateScope(new OfflineScreenRestart(onBoardingOfflineState, lifecycleHost, function1, combinable, n, 1));
        }
    }
}
