/*
 * Composes one page of a pager-driven player list: for the given page index it looks up the item,
 * remembers per-page state, launches three keyed effects and emits a full-size box node that hosts
 * the page content plus, on the current page only, an overlay. Every remembered value is read
 * through composer.rememberedValue in a fixed order, so each slot is matched by position; adding,
 * removing or conditionally skipping one of these calls would shift every later slot. Each handler
 * is rebuilt only when an input it captures reports a change, or when its slot is still empty, so
 * stable inputs keep the same lambda instances across recompositions.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;

/**
 * All constructor arguments are captured once and shared by every page this lambda composes.
 */
public final class PlayerContentLambda implements ItemContent {
    public final PageListState pageState;
    public final UiStateHolder uiState;
    public final Function0 onReady;
    public final Function2 onPageEvent;
    public final ScopeHandle scope;
    public final PagerStateHolder pagerState;
    public final PlayerController controller;
    public final MutableValue expandedState;
    public final Modifier modifier;
    public final ItemCallback onItemClick;
    public final ItemCallback onItemAction;
    public final ItemCallback onItemLongClick;
    public final Function2 onNavigate;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function1 onToggle;

    public PlayerContentLambda(PageListState pageState, UiStateHolder uiState, Function0 onReady, Function2 onPageEvent,
            ScopeHandle scope, PagerStateHolder pagerState, PlayerController controller, MutableValue expandedState,
            Modifier modifier, ItemCallback onItemClick, ItemCallback onItemAction, ItemCallback onItemLongClick,
            Function2 onNavigate, Function1 onSelect, Function0 onBack, Function1 onToggle) {
        this.pageState = pageState;
        this.uiState = uiState;
        this.onReady = onReady;
        this.onPageEvent = onPageEvent;
        this.scope = scope;
        this.pagerState = pagerState;
        this.controller = controller;
        this.expandedState = expandedState;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.onItemAction = onItemAction;
        this.onItemLongClick = onItemLongClick;
        this.onNavigate = onNavigate;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object scopeArg, Object pageArg, Object composerArg, Object flagsArg) {
        PagerItemScope itemScope = (PagerItemScope) scopeArg;
        int pageIndex = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) flagsArg;
        // Fails fast with a NullPointerException if the item scope is null.
        itemScope.getClass();
        // When the caller left the 0x30 bits clear, the page index is compared with the last
        // composition: a new index sets 32, an unchanged one sets 16.
        if ((changedFlags & 0x30) == 0) {
            changedFlags |= composer.changedInt(pageIndex) ? 32 : 16;
        }
        // Flags of 0x90 give (0x90 & 0x91) == 144, so the second argument is false and the page
        // may be skipped; any other mix of bits 0, 4 and 7 forces a full run.
        if (composer.shouldRun(changedFlags & 1, (changedFlags & 0x91) != 144)) {
            PageListState pageState = this.pageState;
            // Throws if pageIndex is outside the item list.
            PageItem item = (PageItem) pageState.items.get(pageIndex);
            Object isCurrentSlot = composer.rememberedValue();
            PagerStateHolder pagerState = this.pagerState;
            EmptySentinel empty = ComposerConstants.EMPTY;
            // The derived current-page check is built only when this slot is empty, so it keeps
            // the pageIndex and pagerState it captured on first composition.
            if (isCurrentSlot == empty) {
                isCurrentSlot = DerivedStates.derive(new CurrentPageCheck(pageIndex, pagerState));
                composer.updateRememberedValue(isCurrentSlot);
            }
            StateValue isCurrent = (StateValue) isCurrentSlot;
            Object playbackSlot = composer.rememberedValue();
            // Playback state starts at PlaybackState.DEFAULT and lives for as long as this page
            // stays in the composition.
            if (playbackSlot == empty) {
                playbackSlot = CommonUtils.newMutableState(PlaybackState.DEFAULT);
                composer.updateRememberedValue(playbackSlot);
            }
            MutableValue playbackState = (MutableValue) playbackSlot;
            Long anchorId = pageState.anchorId;
            boolean pageStateChanged = composer.changedInstance(pageState);
            Object anchorEffect = composer.rememberedValue();
            PlayerController controller = this.controller;
            // The anchor effect is rebuilt when a different pageState instance arrives, and it is
            // keyed on anchorId, so it restarts whenever the anchor changes.
            if (pageStateChanged || anchorEffect == empty) {
                anchorEffect = new SharedSuspendLambda(pageState, controller, null, 25);
                composer.updateRememberedValue(anchorEffect);
            }
            EffectHelpers.launchedEffect(anchorId, (Function2) anchorEffect, composer);
            PlaybackState playback = (PlaybackState) playbackState.getValue();
            UiStateHolder uiState = this.uiState;
            boolean uiStateChanged = composer.changed(uiState);
            Function0 onReady = this.onReady;
            // Both uiState and onReady are checked with a non-short-circuit OR so each changed
            // call runs and records its input, whatever the other returns.
            boolean readyChanged = uiStateChanged | composer.changed(onReady);
            Object playbackEffect = composer.rememberedValue();
            MutableValue expanded = this.expandedState;
            if (readyChanged || playbackEffect == empty) {
                playbackEffect = new CombinedSuspendLambda(playbackState, uiState, onReady, controller, expanded, null, 9);
                composer.updateRememberedValue(playbackEffect);
            }
            // Keyed on the current playback value, so every playback change restarts this effect,
            // which can in turn write back into playbackState.
            EffectHelpers.launchedEffect(playback, (Function2) playbackEffect, composer);
            Boolean current = (Boolean) isCurrent.getValue();
            // Throws a NullPointerException if the derived current-page value is null.
            current.getClass();
            DisplayMode mode = (DisplayMode) uiState.getValue();
            Boolean active = pageState.active;
            boolean modeChanged = composer.changed(uiState);
            Function2 onPageEvent = this.onPageEvent;
            // Non-short-circuit ORs make every changed or changedInstance call run in sequence,
            // keeping their recorded comparisons in step on each recomposition.
            boolean eventChanged = modeChanged | composer.changedInstance(onPageEvent) | composer.changedInstance(item);
            ScopeHandle scope = this.scope;
            boolean effectChanged = eventChanged | composer.changedInstance(scope) | composer.changed(pagerState);
            Object pageEffect = composer.rememberedValue();
            if (effectChanged || pageEffect == empty) {
                pageEffect = new PageEffectLambda(onPageEvent, item, scope, pagerState, expanded, uiState, isCurrent, playbackState, null);
                composer.updateRememberedValue(pageEffect);
            }
            // Keyed on current-page status, display mode and the page's active flag; any one of
            // them changing restarts the page event effect.
            EffectHelpers.launchedEffectWithKeys(current, mode, active, (Function2) pageEffect, composer);
            Modifier boxModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            LayoutMeasurePolicy measurePolicy = BoxLayout.measurePolicy(AlignmentValues.DEFAULT_ALIGNMENT, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValuesMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composer, boxModifier);
            UiNodeDefaults.COMPANION.getClass();
            NodeFactory factory = ComposeUiNode.Companion.getConstructor();
            // The box node is created on first insertion and reused afterwards; the setters below
            // then push measure policy, locals, key hash and modifier onto whichever node is
            // active.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.setValue(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.setValue(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.setValue(keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.runUpdate(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.setValue(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            // The page modifier ties the caller's modifier to this page index within the pager.
            Modifier pageModifier = ModifierExtensions.forPage(modifier, pagerState, pageIndex);
            DisplayMode currentMode = (DisplayMode) uiState.getValue();
            boolean isExpanded = (Boolean) expanded.getValue();
            boolean isCurrentPage = (Boolean) isCurrent.getValue();
            boolean compact = pageState.compact;
            boolean interactive = pageState.interactive;
            ItemCallback onItemClick = this.onItemClick;
            boolean clickChanged = composer.changed(onItemClick) | composer.changed(pagerState) | composer.changed(uiState);
            Object clickSlot = composer.rememberedValue();
            if (clickChanged || clickSlot == empty) {
                clickSlot = new PageActionLambda(onItemClick, pagerState, uiState, 1);
                composer.updateRememberedValue(clickSlot);
            }
            Function1 clickHandler = (Function1) clickSlot;
            ItemCallback onItemAction = this.onItemAction;
            boolean actionChanged = composer.changed(onItemAction) | composer.changed(uiState) | composer.changed(pagerState) | composer.changedInstance(scope);
            // Keeps the page-index change bits; 32 here means the index differs from the last
            // composition, as set or passed in above.
            int pageBits = changedFlags & 0x70;
            // Both scroll actions also capture pageIndex, so a page index change alone forces them
            // to be rebuilt.
            boolean firstActionChanged = actionChanged | pageBits == 32;
            Object firstActionSlot = composer.rememberedValue();
            if (firstActionChanged || firstActionSlot == empty) {
                // The trailing 0 and 1 give the two scroll actions different behaviour from the
                // same inputs.
                firstActionSlot = new PageScrollLambda(onItemAction, pagerState, scope, pageIndex, isCurrent, uiState, 0);
                composer.updateRememberedValue(firstActionSlot);
            }
            Function1 firstAction = (Function1) firstActionSlot;
            boolean secondActionChanged = pageBits == 32 | (composer.changed(onItemAction) | composer.changed(uiState) | composer.changed(pagerState) | composer.changedInstance(scope));
            Object secondActionSlot = composer.rememberedValue();
            if (secondActionChanged || secondActionSlot == empty) {
                secondActionSlot = new PageScrollLambda(onItemAction, pagerState, scope, pageIndex, isCurrent, uiState, 1);
                composer.updateRememberedValue(secondActionSlot);
            }
            Function1 secondAction = (Function1) secondActionSlot;
            ItemCallback onItemLongClick = this.onItemLongClick;
            boolean longClickChanged = composer.changed(onItemLongClick) | composer.changed(uiState) | composer.changed(pagerState);
            Object longClickSlot = composer.rememberedValue();
            if (longClickChanged || longClickSlot == empty) {
                // Long click reuses the click lambda type with variant 0, while plain click uses
                // variant 1.
                longClickSlot = new PageActionLambda(onItemLongClick, pagerState, uiState, 0);
                composer.updateRememberedValue(longClickSlot);
            }
            Function1 longClickHandler = (Function1) longClickSlot;
            boolean launchChanged = composer.changedInstance(scope) | composer.changed(pagerState);
            Object launchSlot = composer.rememberedValue();
            if (launchChanged || launchSlot == empty) {
                launchSlot = new ScopeLaunchAction(scope, pagerState);
                composer.updateRememberedValue(launchSlot);
            }
            Function0 launchAction = (Function0) launchSlot;
            Function2 onNavigate = this.onNavigate;
            boolean navigateChanged = composer.changed(onNavigate) | composer.changed(uiState) | composer.changed(pagerState);
            Object navigateSlot = composer.rememberedValue();
            if (navigateChanged || navigateSlot == empty) {
                navigateSlot = new IndexedLambda(24, onNavigate, pagerState, uiState);
                composer.updateRememberedValue(navigateSlot);
            }
            Function1 navigateHandler = (Function1) navigateSlot;
            int stability = PageItem.STABILITY;
            ContentPages.pageContent(item, true, currentMode, isExpanded, clickHandler, firstAction, secondAction, longClickHandler,
                    isCurrentPage, true, compact, pageModifier, launchAction, navigateHandler, this.onSelect, interactive, onBack,
                    onToggle, null, composer, 805306424, 0, 262144);
            // The overlay is composed only on the current page, inside a replace group whose key
            // differs from the empty else group, so the composer keeps the two branches' slots
            // apart when the page gains or loses focus.
            if ((Boolean) isCurrent.getValue()) {
                composer.startReplaceGroup(1641567410);
                boolean dismissChanged = composer.changed(onNavigate) | composer.changed(pagerState) | composer.changed(uiState);
                Object dismissSlot = composer.rememberedValue();
                if (dismissChanged || dismissSlot == empty) {
                    dismissSlot = new IndexedAction(1, onNavigate, pagerState, uiState);
                    composer.updateRememberedValue(dismissSlot);
                }
                PageOverlays.overlay((Function0) dismissSlot, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1641806699);
                composer.endGroup(false);
            }
            // Closes the box node opened before the setters, after the page content and overlay
            // groups have been emitted into it.
            composer.endGroup(true);
        } else {
            // Skipping leaves the earlier box, effects and handlers in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
