/*
 * Packs up to four captured values and an integer selector into one Function2 that Compose calls
 * with a Composer and an Integer of changed flags. The constructors only store their arguments
 * into kind and capture1 through capture4. invoke switches on kind and casts the captures to the
 * types that branch expects. It then either emits UI directly through the Composer or forwards the
 * captures to another composable. Branches that emit directly open layout nodes with startNode and
 * close each with endGroup(true) in nested order, and their remembered callbacks depend on the
 * composer reading slots in the same sequence on every composition.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.belroro.R;
import com.belroro.compose.player.PlayerViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Instances do not change after construction; the same class serves many different composable
 * bodies, so what each capture field holds depends entirely on kind.
 */
public final class PlayerSettingsLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final int kind;
    /**
     * First captured value; invoke casts it to whatever type the selected branch expects, so a
     * constructor call must pass the matching type for its kind or the cast throws
     * ClassCastException when the lambda runs.
     */
    public final Object capture1;
    /**
     * Second captured value, cast per branch like capture1.
     */
    public final Object capture2;
    /**
     * Third captured value; in many branches it holds the Modifier even when the constructor
     * received it as its fourth argument.
     */
    public final Object capture3;
    /**
     * Fourth captured value; in most branches it holds a Function1 callback, and several
     * constructors route their Function1 parameter here regardless of its position in the argument
     * list.
     */
    public final Object capture4;

    /**
     * Fixed to kind 11, the playback settings screen: the captures line up with what case 11
     * casts, namely background image, scroll state, settings state and the Function1 that receives
     * every settings action.
     */
    public PlayerSettingsLambda(ImagePainter backgroundImage, ScrollState scrollState, PlaybackSettingsState settings, Function1 function1) {
        this.kind = 11;
        this.capture1 = backgroundImage;
        this.capture2 = scrollState;
        this.capture3 = settings;
        this.capture4 = function1;
    }

    /**
     * Stores the four objects in argument order into capture1 through capture4 and takes kind from
     * the last parameter.
     */
    public PlayerSettingsLambda(Object obj, Object obj2, Object obj3, Object obj4, int flags, int kind) {
        this.kind = kind;
        this.capture1 = obj;
        this.capture2 = obj2;
        this.capture3 = obj3;
        this.capture4 = obj4;
    }

    /**
     * Argument order and field order differ here: the Function1 in third position goes to capture4
     * and the fourth argument goes to capture3, which is how branches such as 4, 12 and 15 read
     * them back.
     */
    public PlayerSettingsLambda(Object obj, Object obj2, Function1 function1, Object obj3, int kind) {
        this.kind = kind;
        this.capture1 = obj;
        this.capture2 = obj2;
        this.capture4 = function1;
        this.capture3 = obj3;
    }

    /**
     * Same field mapping as the five-argument variant above, with an extra int ahead of kind.
     */
    public PlayerSettingsLambda(Object obj, Object obj2, Function1 function1, Object obj3, int flags, int kind) {
        this.kind = kind;
        this.capture1 = obj;
        this.capture2 = obj2;
        this.capture4 = function1;
        this.capture3 = obj3;
    }

    /**
     * Here the Function1 goes to capture4, the AnimationSpecHolder to capture2 and the Modifier to
     * capture3, so a branch reading capture3 as a Modifier gets the fourth argument.
     */
    public PlayerSettingsLambda(Object obj, Function1 function1, AnimationSpecHolder animationSpecHolder, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.capture1 = obj;
        this.capture4 = function1;
        this.capture2 = animationSpecHolder;
        this.capture3 = modifier;
    }

    /**
     * Fixed to kind 1; focus direction, phone input and event sink land in capture1, capture2 and
     * capture3 and the Function1 in capture4, matching the casts in case 1.
     */
    public PlayerSettingsLambda(FocusDirection focusDirection, Function1 function1, InputPhone inputPhone, EventSink eventSink) {
        this.kind = 1;
        this.capture1 = focusDirection;
        this.capture4 = function1;
        this.capture2 = inputPhone;
        this.capture3 = eventSink;
    }

    /**
     * General form with the captures stored in argument order and kind taken from the last
     * parameter.
     */
    public PlayerSettingsLambda(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.capture1 = obj;
        this.capture2 = obj2;
        this.capture3 = obj3;
        this.capture4 = obj4;
    }

    /**
     * Called by Compose with the current Composer and an Integer of changed flags; exactly one
     * branch runs and the result is Unit.INSTANCE on every path.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Any kind outside 0 through 18 falls to the default branch, which treats the captures as
        // pager content arguments.
        int selected = this.kind;
        // Shared starting modifier for branches that build their layout from scratch rather than
        // from a captured Modifier.
        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
        // Sentinel that rememberedValue returns when a slot has no stored value yet; each remember
        // pattern below compares against it by identity to decide whether to create and store a
        // new object.
        ConstantObject empty = ComposerDefaults.EMPTY;
        // Used only as the false arm of the ternaries in cases 17 and 18, which makes those
        // conditions equal to the plain comparison used in the other branches.
        boolean defaultFlag = false;
        // Captures are copied to locals once so each branch can cast them without rereading the
        // fields.
        Object fourth = this.capture4;
        Object third = this.capture3;
        Object second = this.capture2;
        Object first = this.capture1;
        switch (selected) {
            case 0: {
                InputEmail inputEmail = (InputEmail) first;
                MutableBooleanState booleanState = (MutableBooleanState) second;
                EventSink sink = (EventSink) third;
                Function1 function1 = (Function1) fourth;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                // The body is composed only when this call returns true; otherwise the group is
                // skipped and its previous output kept. The second argument is false only when the
                // low two bits of changed equal 2: changed = 2 gives (2 & 3) = 2, so false with a
                // first argument of 0, while changed = 3 gives true with a first argument of 1.
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // Horizontal padding comes from DesignTokens and an 8dp dimension resource is
                    // supplied as the last explicit padding value, both resolved through the
                    // composer so they follow the current configuration.
                    Modifier modifierPaddingOf = PaddingModifiers.paddingOf(PaddingModifiers.paddingHorizontal(baseModifier, DesignTokens.horizontalPadding(composer), 0.0f, 2), 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 7);
                    // The inner content is wrapped in composableLambda with a fixed key so Compose
                    // can track and reuse it across recompositions; the captured email input,
                    // boolean state, sink and callback go to AuthScreenContent with tag 0.
                    Surface.layout(modifierPaddingOf, null, MultiTypeHelper.VERTICAL_CENTER, false, DesignTokens.contentAlpha(composer), ComposableLambdaKt.composableLambda(composer, -1937492428, true, new AuthScreenContent(inputEmail, booleanState, sink, function1, 0)), composer, 196992, 10);
                } else {
                    // Needed whenever the body is not emitted, so the composer still moves past
                    // this group in its slot table.
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Same padded Surface as case 0, differing only in the inner content, which receives
            // focus direction, callback, phone input and sink through the four-argument
            // AuthScreenContent constructor.
            case 1: {
                FocusDirection focusDirection = (FocusDirection) first;
                Function1 function1 = (Function1) fourth;
                InputPhone inputPhone = (InputPhone) second;
                EventSink sink = (EventSink) third;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    Modifier modifierPaddingOf = PaddingModifiers.paddingOf(PaddingModifiers.paddingHorizontal(baseModifier, DesignTokens.horizontalPadding(composer), 0.0f, 2), 0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 7);
                    // The group key differs from case 0's, so the two inner lambdas occupy
                    // distinct groups.
                    Surface.layout(modifierPaddingOf, null, MultiTypeHelper.VERTICAL_CENTER, false, DesignTokens.contentAlpha(composer), ComposableLambdaKt.composableLambda(composer, 675911876, true, new AuthScreenContent(focusDirection, function1, inputPhone, sink)), composer, 196992, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Wraps captured content in a box whose position callback updates booleanState, then
            // draws an action button that toggles the same state.
            case 2: {
                Modifier modifier = (Modifier) first;
                MutableBooleanState booleanState = (MutableBooleanState) second;
                ComposableContent content = (ComposableContent) third;
                ActionButton actionButton = (ActionButton) fourth;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    // Created only on first composition; later compositions return the stored
                    // setter without comparing it to the current booleanState.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateSetter(booleanState, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered StateSetter is passed as the positioning callback, so layout
                    // results reach booleanState.
                    Modifier modifierOnPositioned = FeatureTrace.onPositioned(modifier, (Function1) remembered);
                    // Box measure policy anchored at top-start; it is installed on the node below
                    // rather than used directly.
                    BoxMeasurePolicy boxPolicy = ComposeSupport.alignmentPolicy(MultiTypeHelper.TOP_START, true);
                    // Read before the node is started and written to it below through the
                    // composite-key-hash setter.
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifierMaterialize = CloseableUtils.materialize(composer, modifierOnPositioned);
                    ComposeUiNode.COMPANION.getClass();
                    NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
                    // Opens a node group: on first composition (inserting) the node is created
                    // with the constructor, on recomposition the existing node is reused, and the
                    // group must be closed with endGroup(true) after its children.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are written in this order: measure policy, composition
                    // locals, key hash, deactivation assertion hook, then the materialized
                    // modifier.
                    NodeUpdater.set(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdater.set(modifierMaterialize, ComposeUiNode.Companion.getSetModifier(), composer);
                    // Children emitted here become children of the box node: first the captured
                    // content with changed flags 0, then the action button.
                    content.invoke(composer, Integer.valueOf(0));
                    // A second remembered slot holding the toggle for the action button, also
                    // created only on first composition.
                    Object remembered2 = composer.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new StateToggle(booleanState, 2);
                        composer.updateRememberedValue(remembered2);
                    }
                    actionButton.render((Function0) remembered2, composer, 6);
                    // Closes the node group opened by startNode above.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Column with a tab strip of titles on top and a pager below, both driven by the same
            // pagerState.
            case 3: {
                PagerState pagerState = (PagerState) first;
                TabsState tabsState = (TabsState) second;
                Function1 function1 = (Function1) fourth;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) third;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    ColumnMeasurePolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.START, MultiTypeHelper.VERTICAL_TOP, composer, 0);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifierMaterialize = CloseableUtils.materialize(composer, baseModifier);
                    ComposeUiNode.COMPANION.getClass();
                    NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdater.set(modifierMaterialize, ComposeUiNode.Companion.getSetModifier(), composer);
                    // The selected tab index is read from the pager on each run so the tab strip
                    // follows the current page.
                    int currentPage = pagerState.currentPage();
                    Modifier modifierPaddingHorizontal = PaddingModifiers.paddingHorizontal(baseModifier, 16.0f, 0.0f, 2);
                    Iterable tabs = (Iterable) tabsState.tabs;
                    // Titles are copied into a new list presized from the tab collection, keeping
                    // tab order.
                    ArrayList titles = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(tabs, 10));
                    for (TabItem tab : (Iterable<TabItem>) tabs) {
                        titles.add(tab.title);
                    }
                    // Non-short-circuit | makes all three change checks run on every composition;
                    // the composer records a compared value for each, so stopping early with ||
                    // would move later checks onto the wrong slots. The click handler is rebuilt
                    // whenever the callback, scope or pager instance differs.
                    boolean tabsChanged = composer.changedInstance(function1) | composer.changed(coroutineScope2) | composer.changedInstance(pagerState);
                    Object remembered = composer.rememberedValue();
                    if (tabsChanged || remembered == empty) {
                        remembered = new TabLambda(function1, coroutineScope2, pagerState, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    // The current page, title list and remembered click handler go to
                    // CatalogueContent with 16 units of horizontal padding.
                    AppUtils2.CatalogueContent(currentPage, 3072, titles, (Function1) remembered, composer, modifierPaddingHorizontal);
                    // Pager area fills the remaining space; its page count is the tab list size at
                    // this composition, with a spacing of 8.
                    Modifier modifierFill = SizeKt.fillMaxSize(baseModifier, 1.0f);
                    int size = tabsState.tabs.size();
                    Spacing spacing = PaddingModifiers.spacing(8.0f, 7);
                    // The remembered object handed to the pager as a Function1 is rebuilt only
                    // when tabsState changes.
                    boolean stateChanged = composer.changed(tabsState);
                    Object remembered2 = composer.rememberedValue();
                    if (stateChanged || remembered2 == empty) {
                        remembered2 = new com.appsflyer.internal.c0(8, tabsState);
                        composer.updateRememberedValue(remembered2);
                    }
                    // Page content is a composableLambda bound to tabsState; pagerState is passed
                    // first so the pager and the tab strip above share one current page.
                    BaseStateHolder.tabRow(pagerState, modifierFill, spacing, null, size, 0.0f, null, null, false, (Function1) remembered2, null, null, null, ComposableLambdaKt.composableLambda(composer, 1428218814, true, new ParameterizedLambda(0, tabsState)), composer, 432, 24576, 15336);
                    // Closes the column node.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Forwards captures with capture4 in third position and capture3, the Modifier,
            // fourth; the changed flags come from updateChangedFlags(9).
            case 4: {
                TabsState tabsState = (TabsState) first;
                PagerState pagerState = (PagerState) second;
                Function1 function1 = (Function1) fourth;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                AppUtils2.CatalogueTabsPager(tabsState, pagerState, function1, modifier, composer, ResultUtils.updateChangedFlags(9));
                break;
            }
            // Forwards the four captures in field order to TextList.
            case 5: {
                Modifier modifier = (Modifier) first;
                String text = (String) second;
                List list = (List) third;
                String text2 = (String) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                TextListSection.TextList(modifier, text, list, text2, composer, ResultUtils.updateChangedFlags(1));
                break;
            }
            // Reads the current value from stateSource on each run and passes it to
            // GeoErrorContent with a remembered action adapter.
            case 6: {
                GeoErrorViewModel geoErrorViewModel = (GeoErrorViewModel) first;
                Function0 function0 = (Function0) second;
                Modifier modifier = (Modifier) third;
                FloatStateSource stateSource = (FloatStateSource) fourth;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    FeatureToggleState featureToggleState = (FeatureToggleState) stateSource.getValue();
                    boolean viewModelChanged = composer.changed(geoErrorViewModel);
                    Object remembered = composer.rememberedValue();
                    // The adapter is rebuilt when a different view model instance arrives, so
                    // actions reach the accept method of the current view model.
                    if (viewModelChanged || remembered == empty) {
                        ViewModelActionAdapter adapter = new ViewModelActionAdapter(1, geoErrorViewModel, GeoErrorViewModel.class, "accept",
                                "accept(Lcom/belroro/widget/compose/widget/GeoErrorActions;)V", 0, 3);
                        composer.updateRememberedValue(adapter);
                        remembered = adapter;
                    }
                    // The captured modifier is first extended by contentModifier and then by
                    // applyInsets before it reaches GeoErrorContent.
                    UiHelpers.GeoErrorContent(featureToggleState, (Function1) (ActionLambda) remembered, function0, InsetsHelper.applyInsets(composer, ComposeUtilsKt2.contentModifier(composer, modifier)), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Same pattern as case 6 for the internet problem screen, but the captured modifier is
            // passed on unchanged.
            case 7: {
                Function0 function0 = (Function0) first;
                InternetProblemViewModel viewModel = (InternetProblemViewModel) second;
                Modifier modifier = (Modifier) third;
                FloatStateSource stateSource = (FloatStateSource) fourth;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    InternetProblemState state = (InternetProblemState) stateSource.getValue();
                    boolean viewModelChanged = composer.changed(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (viewModelChanged || remembered == empty) {
                        ViewModelActionAdapter adapter = new ViewModelActionAdapter(1, viewModel, InternetProblemViewModel.class, "accept",
                                "accept(Lcom/belroro/widget/compose/widget/InternetProblemAction;)V", 0, 5);
                        composer.updateRememberedValue(adapter);
                        remembered = adapter;
                    }
                    InternetProblemComposables.InternetProblemContent(function0, state, (Function1) (ActionLambda) remembered, modifier, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Forwards to the same InternetProblemContent as case 7, but with an already resolved
            // state and callback instead of reading a state source and building an adapter.
            case 8: {
                Function0 function0 = (Function0) first;
                InternetProblemState state = (InternetProblemState) second;
                Function1 function1 = (Function1) fourth;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                InternetProblemComposables.InternetProblemContent(function0, state, function1, modifier, composer, ResultUtils.updateChangedFlags(1));
                break;
            }
            // Forwards the text field arguments in field order.
            case 9: {
                String text = (String) first;
                KeyboardSpec keyboardSpec = (KeyboardSpec) second;
                Modifier modifier = (Modifier) third;
                FieldSpec fieldSpec = (FieldSpec) fourth;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                PromoScreenComposables.TextInputField(text, keyboardSpec, modifier, fieldSpec, composer, ResultUtils.updateChangedFlags(1));
                break;
            }
            // Chooses between placeholder and player by isLoading. A conditional group keyed on
            // that flag, plus replace groups with distinct keys, keeps each branch's slots
            // separate, so switching between loading and loaded replaces the content instead of
            // reusing slots from the other branch.
            case 10: {
                PlayerHolder playerHolder = (PlayerHolder) first;
                FloatStateSource stateSource = (FloatStateSource) second;
                Modifier modifier = (Modifier) third;
                PlayerViewModel model = (PlayerViewModel) fourth;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    composer.startConditionalGroup(1584076229, ((PlayerUiState) stateSource.getValue()).isLoading);
                    if (((PlayerUiState) stateSource.getValue()).isLoading) {
                        composer.startReplaceGroup(1861772383);
                        // The placeholder fills the whole area and receives the current state.
                        PlayerComposables.PlayerPlaceholder((PlayerUiState) stateSource.getValue(), SizeKt.fillMaxSize(baseModifier, 1.0f), composer, 56);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1861964583);
                        // Provides playerHolder as LOCAL_PLAYER so the player content below can
                        // read it from the composition; modifier, view model and state source go
                        // to PlayerContentLambda with tag 9.
                        ComposeExtensions.provide(PlayerLocals.LOCAL_PLAYER.provides(playerHolder), ComposableLambdaKt.composableLambda(composer, -869619618, true, new PlayerContentLambda(9, modifier, model, stateSource)), composer, 48);
                        composer.endGroup(false);
                    }
                    // Closes the conditional group opened above, after whichever replace group
                    // ran.
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Root box filling the screen, holding a background image and a scrollable column with
            // a header box, a row of option selectors, an uppercase section header and three
            // settings items. Four nodes are opened with startNode and closed by four
            // endGroup(true) calls in reverse order: header, row, column, root.
            case 11: {
                ImagePainter backgroundImage = (ImagePainter) first;
                ScrollState scrollState = (ScrollState) second;
                PlaybackSettingsState settings = (PlaybackSettingsState) third;
                Function1 function1 = (Function1) fourth;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2)) {
                    EmptyModifier rootModifier = EmptyModifier.INSTANCE;
                    Modifier modifierFill = SizeKt.fillMaxSize(rootModifier, 1.0f);
                    BoxAlignment topStart = MultiTypeHelper.TOP_START;
                    BoxMeasurePolicy boxPolicy = ComposeSupport.alignmentPolicy(topStart, false);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifierMaterialize = CloseableUtils.materialize(composer, modifierFill);
                    ComposeUiNode.COMPANION.getClass();
                    NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Setters are kept in locals because the nested column, header and row nodes
                    // reuse them along with the constructor fetched above.
                    NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(boxPolicy, setMeasurePolicy, composer);
                    NodeSetter setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(localMap, setLocals, composer);
                    Integer hashCodeValue = hashCode;
                    NodeSetter setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.set(hashCodeValue, setHash, composer);
                    NodeInitBlock initBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    NodeUpdater.init(initBlock, composer);
                    NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(modifierMaterialize, setModifier, composer);
                    // The image is wrapped to content size and aligned top-center in the root box,
                    // drawn with crop scaling and an OverlayModifier appended after the alignment.
                    Modifier modifierWrap = SizeModifiers.wrapContentSize(rootModifier, null, 3);
                    BoxAlignment topCenter = MultiTypeHelper.TOP_CENTER;
                    ChipStyles boxScope = ChipStyles.DEFAULT;
                    ComposerOps.image(backgroundImage, boxScope.align(modifierWrap, topCenter).then(new OverlayModifier()), ContentScales.CROP, composer, 390, 0);
                    // Modifier order matters: fillMaxSize, then verticalScroll with scrollState,
                    // then the 24dp horizontal padding, then a second 24dp padding value.
                    Modifier columnModifier = PaddingModifiers.paddingOf(PaddingModifiers.paddingHorizontal(ComposeExtensions.verticalScroll(SizeKt.fillMaxSize(rootModifier, 1.0f), scrollState, true, true),
                            DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0f, 2), 0.0f,
                            DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f, 13);
                    ColumnMeasurePolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.START, MultiTypeHelper.VERTICAL_TOP, composer, 0);
                    int hashCode1 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
                    Modifier modifierMaterialize1 = CloseableUtils.materialize(composer, columnModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(columnPolicy, setMeasurePolicy, composer);
                    NodeUpdater.set(localMap1, setLocals, composer);
                    // For nested nodes the key-hash write and the init hook go through
                    // NodeHashUpdater.updateHash instead of separate calls.
                    NodeHashUpdater.updateHash(hashCode1, composer, setHash, composer, initBlock);
                    NodeUpdater.set(modifierMaterialize1, setModifier, composer);
                    // The header box spans the full width so the back button can sit at
                    // center-start and the title at the center.
                    Modifier headerModifier = SizeKt.fillMaxWidth(rootModifier, 1.0f);
                    BoxMeasurePolicy headerPolicy = ComposeSupport.alignmentPolicy(topStart, false);
                    int hashCode2 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
                    Modifier modifierMaterialize2 = CloseableUtils.materialize(composer, headerModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(headerPolicy, setMeasurePolicy, composer);
                    NodeUpdater.set(localMap2, setLocals, composer);
                    NodeHashUpdater.updateHash(hashCode2, composer, setHash, composer, initBlock);
                    NodeUpdater.set(modifierMaterialize2, setModifier, composer);
                    Modifier backModifier = PaddingModifiers.paddingOf(boxScope.align(rootModifier, MultiTypeHelper.CENTER_START), DimenResolver.dimensionResource(R.dimen.margin_padding_8dp, composer), 0.0f, 0.0f,
                            0.0f, 14);
                    // The back handler is rebuilt only when the Function1 instance changes; every
                    // settings callback below follows the same pattern, each wrapping function1
                    // with a different integer tag.
                    boolean backChanged = composer.changedInstance(function1);
                    Object onBack = composer.rememberedValue();
                    if (backChanged || onBack == empty) {
                        onBack = new ClickLambda(function1, 29);
                        composer.updateRememberedValue(onBack);
                    }
                    // Back arrow icon button that uses the remembered handler.
                    SharedHelpers.iconButton(R.drawable.ic_arrow_back, backModifier, false, 0.0f, null, null, null, 0L,
                            (Function0) onBack, composer, 0, 252);
                    String title = ComposeSupportKt.stringResource(R.string.player_settings_playback_title, composer);
                    ColorPalette palette = ColorPalette.DEFAULT;
                    TextStyle titleStyle = TextStyles2.titleMediumStyle(palette, composer);
                    // The title text uses the medium title style from the default palette.
                    TextBlock.text(title, boxScope.align(rootModifier, MultiTypeHelper.CENTER), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532);
                    // Closes the header box node.
                    composer.endGroup(true);
                    ConstantObject center = AlignmentTokens.CENTER;
                    // The row spans the full width with 24dp and 48dp resource padding values; its
                    // measure policy combines CENTER and HORIZONTAL_START.
                    Modifier rowModifier = SizeKt.fillMaxWidth(PaddingModifiers.paddingOf(rootModifier, 0.0f,
                            DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer),
                            DimenResolver.dimensionResource(R.dimen.margin_padding_48dp, composer), 0.0f, 9), 1.0f);
                    RowMeasurePolicy rowPolicy = BoxPolicyHolder.rowMeasurePolicy(center, MultiTypeHelper.HORIZONTAL_START, composer, 6);
                    int hashCode3 = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap3 = composer.currentCompositionLocalMap();
                    Modifier modifierMaterialize3 = CloseableUtils.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(rowPolicy, setMeasurePolicy, composer);
                    NodeUpdater.set(localMap3, setLocals, composer);
                    NodeHashUpdater.updateHash(hashCode3, composer, setHash, composer, initBlock);
                    NodeUpdater.set(modifierMaterialize3, setModifier, composer);
                    // The quality selector appears only when enabled. Both arms open a replace
                    // group with its own key, the empty arm included, so the remembered slots that
                    // follow keep consistent positions whichever arm runs.
                    if (settings.isQualityEnabled) {
                        composer.startReplaceGroup(-1160605054);
                        String qualityTitle = ComposeSupportKt.stringResource(R.string.player_settings_playback_quality_title, composer);
                        List qualityItems = settings.qualityItems;
                        int qualityOption = settings.qualityOption;
                        boolean qualityChanged = composer.changedInstance(function1);
                        Object onQuality = composer.rememberedValue();
                        if (qualityChanged || onQuality == empty) {
                            onQuality = new SelectLambda(function1, 3);
                            composer.updateRememberedValue(onQuality);
                        }
                        // Quality options with the current selection index; a selection calls the
                        // remembered SelectLambda wrapper around function1.
                        DesignTokens.optionSelector(qualityItems, true, qualityOption, (Function1) onQuality, null, qualityTitle, null, composer, 48, 80);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1160178649);
                        composer.endGroup(false);
                    }
                    // The voice selector is always shown and is passed true as its enabled flag.
                    String voiceTitle = ComposeSupportKt.stringResource(R.string.player_settings_playback_translate_voice_title, composer);
                    List voiceItems = settings.voiceItems;
                    int voiceOption = settings.voiceOption;
                    boolean voiceChanged = composer.changedInstance(function1);
                    Object onVoice = composer.rememberedValue();
                    if (voiceChanged || onVoice == empty) {
                        onVoice = new SelectLambda(function1, 4);
                        composer.updateRememberedValue(onVoice);
                    }
                    DesignTokens.optionSelector(voiceItems, true, voiceOption, (Function1) onVoice, null, voiceTitle, null, composer, 48, 80);
                    String subtitlesTitle = ComposeSupportKt.stringResource(R.string.player_settings_playback_translate_subtitles_title, composer);
                    List subtitlesItems = settings.subtitlesItems;
                    int subtitlesOption = settings.subtitlesOption;
                    // subtitlesOnOff is passed as the selector's enabled flag and the remembered
                    // ToggleLambda as its toggle callback, so the switch and the list selection
                    // report through separate wrappers of the same function1.
                    boolean subtitlesOnOff = settings.subtitlesOnOff;
                    boolean subtitlesChanged = composer.changedInstance(function1);
                    Object onSubtitles = composer.rememberedValue();
                    if (subtitlesChanged || onSubtitles == empty) {
                        onSubtitles = new SelectLambda(function1, 5);
                        composer.updateRememberedValue(onSubtitles);
                    }
                    Function1 onSubtitlesSelect = (Function1) onSubtitles;
                    // A fresh changedInstance check precedes each remembered callback, and each
                    // check occupies its own slot in sequence.
                    boolean toggleChanged = composer.changedInstance(function1);
                    Object onToggle = composer.rememberedValue();
                    if (toggleChanged || onToggle == empty) {
                        onToggle = new ToggleLambda(function1, 0);
                        composer.updateRememberedValue(onToggle);
                    }
                    DesignTokens.optionSelector(subtitlesItems, subtitlesOnOff, subtitlesOption, onSubtitlesSelect, null, subtitlesTitle, (Function0) onToggle, composer, 0, 16);
                    // Closes the row node; everything after this is emitted directly into the
                    // scrolling column.
                    composer.endGroup(true);
                    // Uppercased with Locale.ROOT so the result does not depend on the device
                    // language, as it would in the Turkish locale with its dotted capital I.
                    String upperCase = ComposeSupportKt.stringResource(R.string.player_settings_playback_additional, composer)
                            .toUpperCase(Locale.ROOT);
                    // getClass on the result serves as a null check before the text is drawn.
                    upperCase.getClass();
                    TextStyle textStyleSecondaryStyle = TextStyles2.secondaryStyle(palette, composer);
                    // Section header text with a 24dp padding value, 32dp horizontal padding and
                    // the secondary style.
                    TextBlock.text(upperCase,
                            PaddingModifiers.paddingHorizontal(PaddingModifiers.paddingOf(rootModifier, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_24dp, composer), 0.0f, 0.0f,
                            13), DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer), 0.0f, 2), 0L, 0L, 0L, null, 0L,
                            0, false, 0, 0, null, textStyleSecondaryStyle, composer, 0, 0, 65532);
                    String subtitleTitle = ComposeSupportKt.stringResource(R.string.player_settings_subtitle_title, composer);
                    String subtitleStyle = settings.subtitleStyle;
                    // The subtitle style item shows settings.subtitleStyle as its value and uses
                    // 16dp and 32dp padding values.
                    Modifier subtitleModifier = PaddingModifiers.paddingHorizontal(PaddingModifiers.paddingOf(rootModifier, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0f, 0.0f,
                            13), DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer), 0.0f, 2);
                    boolean subtitleChanged = composer.changedInstance(function1);
                    Object onSubtitleStyle = composer.rememberedValue();
                    if (subtitleChanged || onSubtitleStyle == empty) {
                        onSubtitleStyle = new ToggleLambda(function1, 1);
                        composer.updateRememberedValue(onSubtitleStyle);
                    }
                    // Passed with both booleans false, no Function1, and the remembered Function0
                    // as its click action.
                    SharedComposables.SettingsItem(subtitleTitle, subtitleModifier, subtitleStyle, false, false, null, (Function0) onSubtitleStyle, composer, 0, 120);
                    String speedTitle = ComposeSupportKt.stringResource(R.string.player_settings_playback_speed_title, composer);
                    String speed = settings.speed;
                    Modifier speedModifier = PaddingModifiers.paddingHorizontal(rootModifier, DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer), 0.0f, 2);
                    boolean speedChanged = composer.changedInstance(function1);
                    Object onSpeed = composer.rememberedValue();
                    if (speedChanged || onSpeed == empty) {
                        onSpeed = new ClickLambda(function1, 28);
                        composer.updateRememberedValue(onSpeed);
                    }
                    // The speed item shows settings.speed and uses a ClickLambda with tag 28 as
                    // its click action.
                    SharedComposables.SettingsItem(speedTitle, speedModifier, speed, false, false, null, (Function0) onSpeed, composer, 0, 120);
                    String smartPauseTitle = ComposeSupportKt.stringResource(R.string.player_settings_playback_smart_pause_title, composer);
                    String smartPauseDescription = ComposeSupportKt.stringResource(R.string.player_settings_playback_smart_pause_desc, composer);
                    boolean smartPauseStatus = settings.smartPauseStatus;
                    Modifier smartPauseModifier = PaddingModifiers.paddingHorizontal(rootModifier, DimenResolver.dimensionResource(R.dimen.margin_padding_32dp, composer), 0.0f, 2);
                    boolean smartPauseChanged = composer.changedInstance(function1);
                    Object onSmartPause = composer.rememberedValue();
                    if (smartPauseChanged || onSmartPause == empty) {
                        onSmartPause = new SelectLambda(function1, 2);
                        composer.updateRememberedValue(onSmartPause);
                    }
                    // Unlike the two items above, the booleans are the current status and true,
                    // and the item takes the remembered Function1 instead of a Function0, so
                    // changes come back with a value.
                    SharedComposables.SettingsItem(smartPauseTitle, smartPauseModifier, smartPauseDescription, smartPauseStatus, true, (Function1) onSmartPause, null, composer, 24576, 160);
                    // Closes the column node; the next call closes the root box.
                    composer.endGroup(true);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Forwards screen arguments with capture4 third and capture3 fourth, using
            // updateChangedFlags(3073).
            case 12: {
                ScreenModel screenModel = (ScreenModel) first;
                ScreenEvents screenEvents = (ScreenEvents) second;
                Function1 function1 = (Function1) fourth;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ComposeScreens3.ScreenContent(screenModel, screenEvents, function1, modifier, composer, ResultUtils.updateChangedFlags(3073));
                break;
            }
            // capture2 is a second Function1 and is passed third, after the capture4 callback.
            case 13: {
                PaywallCongrats paywallCongrats = (PaywallCongrats) first;
                Function1 function1 = (Function1) fourth;
                Function1 function12 = (Function1) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ColorMath.PaywallCongratsContent(paywallCongrats, function1, function12, modifier, composer, ResultUtils.updateChangedFlags(1));
                break;
            }
            // Same argument arrangement as case 13, sent to CongratsContent.
            case 14: {
                CongratsInfo congratsInfo = (CongratsInfo) first;
                Function1 function1 = (Function1) fourth;
                Function1 function12 = (Function1) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ComposeScreens3.CongratsContent(congratsInfo, function1, function12, modifier, composer, ResultUtils.updateChangedFlags(1));
                break;
            }
            // Input content gets the text, then the capture4 callback, the capture2 Function0 and
            // the capture3 Modifier.
            case 15: {
                String text = (String) first;
                Function1 function1 = (Function1) fourth;
                Function0 function0 = (Function0) second;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ComposeUtils.InputContent(text, function1, function0, modifier, composer, ResultUtils.updateChangedFlags(1));
                break;
            }
            // ContentCard gets the Modifier first, then the card state, the capture4 callback and
            // the capture3 Function0, with updateChangedFlags(65).
            case 16: {
                Modifier modifier = (Modifier) first;
                ContentCardState cardState = (ContentCardState) second;
                Function1 function1 = (Function1) fourth;
                Function0 function0 = (Function0) third;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ContentCardKt.ContentCard(modifier, cardState, function1, function0, composer, ResultUtils.updateChangedFlags(65));
                break;
            }
            // Full-size column whose only child is a full-height Surface layout.
            case 17: {
                String text = (String) first;
                String text2 = (String) second;
                String text3 = (String) third;
                Function0 function0 = (Function0) fourth;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    HorizontalAlignment verticalCenter = MultiTypeHelper.VERTICAL_CENTER;
                    Modifier modifierFill = SizeKt.fillMaxSize(baseModifier, 1.0f);
                    ColumnMeasurePolicy columnPolicy = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.START, verticalCenter, composer, 48);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifierMaterialize = CloseableUtils.materialize(composer, modifierFill);
                    ComposeUiNode.COMPANION.getClass();
                    NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
                    NodeUpdater.set(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                    NodeUpdater.set(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                    NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                    NodeUpdater.set(modifierMaterialize, ComposeUiNode.Companion.getSetModifier(), composer);
                    ConstantObject center = AlignmentTokens.CENTER;
                    // Content alpha is fixed at 0.6f here instead of coming from DesignTokens as
                    // in cases 0 and 1; the three strings and the action reach AuthScreenContent
                    // with tag 5.
                    Surface.layout(SizeKt.fillMaxHeight(baseModifier, 1.0f), center, verticalCenter, false, 0.6f,
                            ComposableLambdaKt.composableLambda(composer, 98969953, true, new AuthScreenContent(text, text2, text3, function0, 5)), composer, 221622, 8);
                    // Closes the column node.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Error view with a 16dp padding value and a remembered content builder.
            case 18: {
                Modifier modifier = (Modifier) first;
                ErrorState errorState = (ErrorState) second;
                Function1 function1 = (Function1) fourth;
                Function1 function12 = (Function1) third;
                Composer composer = (Composer) composerObj;
                int changed = (Integer) changedObj;
                if (composer.shouldSkip(changed & 1, (changed & 3) != 2 ? true : defaultFlag)) {
                    Spacing spacing = InsetsHelper.paddingValues(0.0f, 0.0f, 0.0f, DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), composer, 7);
                    // Same non-short-circuit | rule as case 3: all three checks run every time so
                    // their slots stay aligned, and the MultiLambda is rebuilt when the state or
                    // either callback changes.
                    boolean stateChanged = composer.changed(errorState) | composer.changedInstance(function1) | composer.changedInstance(function12);
                    Object remembered = composer.rememberedValue();
                    if (stateChanged || remembered == empty) {
                        remembered = new MultiLambda(18, errorState, function1, function12);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered MultiLambda is handed to showError as its Function1 argument.
                    ErrorSupport.showError(modifier, null, spacing, null, null, null, false, null, (Function1) remembered, composer, 0, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            // Catches every kind not listed above, including 19 and negative values; forwards
            // pager arguments with capture4 third and capture3 fourth.
            default: {
                PagerTabsState tabsState = (PagerTabsState) first;
                PagerState pagerState = (PagerState) second;
                Function1 function1 = (Function1) fourth;
                Modifier modifier = (Modifier) third;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                PagerComposables.PagerContent(tabsState, pagerState, function1, modifier, composer, ResultUtils.updateChangedFlags(1));
                break;
            }
        }
        // Function2 requires a return value; the UI work happens through the composer as a side
        // effect.
        return Unit.INSTANCE;
    }
}
