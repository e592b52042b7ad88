/*
 * Composable content lambda with two layouts picked by variant. Variant 0 builds a full-size box
 * that provides the current dimensions to nested tab content, adds a blurred layer on newer
 * Android, then stacks a download progress bar and a bottom menu whose entries follow the
 * profile's screen set. Any other variant derives spacing, padding and an int resolver from a size
 * enum and renders a horizontal scrollable list. Both read their inputs from the five constructor
 * slots and skip work when the composer reports nothing changed.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.os.Build;

import androidx.compose.foundation.layout.SizeModifiers;

import com.appsflyer.MultiLambda;

import io.sentry.android.core.RenderEffects;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Implements Function2 as (Composer, Integer flags) to Unit, the shape Compose uses for content
 * lambdas.
 */
public final class ComposeContentLambda2 implements Function2 {
    /**
     * Chooses the branch in invoke: 0 is the navigation screen, every other value is the list.
     */
    public final int variant;
    /**
     * Generic slots whose types differ per variant; invoke casts them, so passing the wrong type
     * fails with ClassCastException during composition.
     */
    public final Object layoutArg;
    public final Object stateArg;
    public final Object screenArg;
    public final Object actionArg;
    public final Object modelArg;

    public ComposeContentLambda2(Object layoutArg, Object stateArg, Object screenArg, Object actionArg, Object modelArg, int variant) {
        this.variant = variant;
        this.layoutArg = layoutArg;
        this.stateArg = stateArg;
        this.screenArg = screenArg;
        this.actionArg = actionArg;
        this.modelArg = modelArg;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        int variant = this.variant;
        Object modelArg = this.modelArg;
        Object actionArg = this.actionArg;
        Object screenArg = this.screenArg;
        Object stateArg = this.stateArg;
        Object layoutArg = this.layoutArg;
        switch(variant) {
            case 0: {
                Modifier baseModifier = (Modifier)layoutArg;
                FloatStateSource dimensionsState = (FloatStateSource)stateArg;
                StateHolder stateHolder = (ScreenChannel)screenArg;
                NavigationViewModel navigationViewModel = (NavigationViewModel)actionArg;
                FloatStateSource screenState = (MultiTabStateHolder)modelArg;
                Composer composer = (Composer)object0;
                int flags = (Integer)object1;
                // Compose changed-flag bits: with flags 2, (2 & 3) is 2 so nothing is marked
                // changed and the composer may skip; with flags 3 the first argument is true and
                // the body runs.
                if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    Modifier filledModifier = SizeModifiers.fillMax(baseModifier, 1.0f);
                    // Box measure policy anchored at top start for the outer node.
                    AlignmentBox boxPolicy = ComposeSupport.stateFor(MultiTypeHelper.TOP_START, false);
                    // Captured before the node is opened and applied to it by the setters below.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ImmutableTagMap localMap = composer.currentCompositionLocalMap();
                    Modifier materializedModifier = CloseableUtils.materializeModifier(composer, filledModifier);
                    ComposeAppearance.companion.getClass();
                    DefaultValueFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // A node is created only on first insertion; on recomposition the existing
                    // node is reused and just updated.
                    if(composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    LayoutNodeSetter2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // Policy, locals, key hash and modifier are set in this order for the box
                    // node, and again for the column node further down.
                    NodeUpdater.update(boxPolicy, measurePolicySetter, composer);
                    LayoutNodeSetter2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.update(localMap, localMapSetter, composer);
                    Integer keyHashValue = keyHash;
                    LayoutNodeSetter2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    NodeUpdater.update(keyHashValue, keyHashSetter, composer);
                    MappingFunction2 keyHashApplier = ComposeNodeSetters.keyHashApplier;
                    ComposerOps.applyKeyHash(keyHashApplier, composer);
                    LayoutNodeSetter2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.update(materializedModifier, modifierSetter, composer);
                    SettingsLocalKey localDimensions = DimensionLocals.localDimensions;
                    DimensionUtils dimensions = (DimensionUtils)dimensionsState.getValue();
                    float size = dimensions.size;
                    // Makes the current dimensions available to the nested tab content built from
                    // the state holder.
                    ViewModelScopeExt.ProvideLocal(localDimensions.provides(dimensions), ComposableLambdaKt.composableLambda(composer, 528820110, true, new LambdaDispatcher(6, stateHolder)), composer, 56);
                    // Layer recording state read from a composition local; only the blur branch
                    // uses it.
                    LayerRecordingState layerState = (LayerRecordingState)composer.consume(LayerStateLocals.local);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // The empty marker tells an unset remembered slot apart from a stored value.
                    Object empty = Composer.Companion.getEmpty();
                    Modifier contentModifier = Modifier.Companion;
                    // Only API levels above 31 get the blur layer; on older levels an empty
                    // replace group is still opened and closed, so both paths emit one group.
                    if(sdkInt > 31) {
                        composer.startReplaceGroup(224699114);
                        layerState.getClass();
                        float radius;
                        // Compact layouts blur with radius 24, others with 32.
                        if(((LayoutConfig)composer.consume(DividerRenderer.localConfig)).compactMode) {
                            radius = 24.0f;
                        }
                        else {
                            radius = 32.0f;
                        }
                        Object remembered = composer.rememberedValue();
                        // The blur effect is built once and remembered; later passes reuse it for
                        // as long as this slot survives.
                        if(remembered == empty) {
                            Shader.TileMode mode = Shader.TileMode.MIRROR;
                            remembered = RenderEffects.createBlur(radius, radius);
                            composer.updateRememberedValue(remembered);
                        }
                        RenderEffect renderEffect = (RenderEffect)remembered;
                        renderEffect.getClass();
                        boolean layerChanged = composer.changed(layerState);
                        Object layerCallback = composer.rememberedValue();
                        // A new layer callback is remembered when the layer state changes or none
                        // is stored yet.
                        if(layerChanged || layerCallback == empty) {
                            layerCallback = new LayerStateCallback(layerState, 1);
                            composer.updateRememberedValue(layerCallback);
                        }
                        Modifier callbackModifier = FeatureTrace.withCallback(contentModifier, (Function1)layerCallback);
                        RenderNode renderNode = RenderNodes.create();
                        // The drawing modifier gets a fresh RenderNode together with the
                        // remembered effect and the layer state.
                        contentModifier = FeatureTrace.withDrawing(callbackModifier, new MultiActionFunction(7, renderNode, renderEffect, layerState));
                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceGroup(224701089);
                        composer.endGroup(false);
                    }
                    Alignment2 bottomCenter = MultiTypeHelper.BOTTOM_CENTER;
                    // The content modifier is the plain Modifier on older APIs or the blur chain
                    // on newer ones, aligned to the bottom centre of the box.
                    Modifier alignedModifier = ChipStyles.instance.align(contentModifier, bottomCenter);
                    ColumnPolicy columnPolicy = BoxLayoutFactory.create(AlignmentTokens.start, MultiTypeHelper.VERTICAL_TOP, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ImmutableTagMap columnLocalMap = composer.currentCompositionLocalMap();
                    Modifier columnModifier = CloseableUtils.materializeModifier(composer, alignedModifier);
                    // Second node, for the column holding the progress bar and the menu; it reuses
                    // the factory and setters fetched for the box.
                    composer.startReusableNode();
                    if(composer.inserting) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeUpdater.update(columnPolicy, measurePolicySetter, composer);
                    NodeUpdater.update(columnLocalMap, localMapSetter, composer);
                    StringFormatter2.updateKeyHash(columnKeyHash, composer, keyHashSetter, composer, keyHashApplier);
                    NodeUpdater.update(columnModifier, modifierSetter, composer);
                    // The progress bar shows only when the state asks for it and an active
                    // download exists; each missing case still emits its own empty group.
                    if(((MultiTabScreenState)screenState.getValue()).getShowDownloadProgressBar()) {
                        composer.startReplaceGroup(262441627);
                        DownloadStateAndVideo activeDownload = ((MultiTabScreenState)screenState.getValue()).getFirstActiveDownload();
                        if(activeDownload == null) {
                            composer.startReplaceGroup(-454244154);
                            composer.endGroup(false);
                        }
                        else {
                            composer.startReplaceGroup(-454244153);
                            boolean viewModelChanged = composer.changedInstance(navigationViewModel);
                            Object onClick = composer.rememberedValue();
                            if(viewModelChanged || onClick == empty) {
                                // Rebuilt when the view model instance changes, so a click reaches
                                // the current view model.
                                onClick = new NavigationCallback(navigationViewModel, 2);
                                composer.updateRememberedValue(onClick);
                            }
                            MediaUtils2.showDownloadProgress(null, activeDownload, (Function0)onClick, composer, 0);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                    else {
                        composer.startReplaceGroup(-453914530);
                        composer.endGroup(false);
                    }
                    composer.startReplaceGroup(262454350);
                    Profile profile = ((MultiTabScreenState)screenState.getValue()).getCurrentProfile();
                    List authorizedScreens = NavScreenSets.authorizedScreens;
                    profile.getClass();
                    // Restricted wins over authorized: a restricted profile that is also
                    // authorized gets the restricted screens, and a profile that is neither gets
                    // the default set.
                    Iterable screens = (Iterable)(profile.isRestricted() ? NavScreenSets.restrictedScreens : profile.isAuthorized ? NavScreenSets.authorizedScreens : NavScreenSets.defaultScreens);
                    ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(screens, 10));
                    for(NavScreen screen : (Iterable<NavScreen>)screens) {
                        // The profile is read again for each screen, so labels follow the current
                        // state value.
                        Profile currentProfile = ((MultiTabScreenState)screenState.getValue()).getCurrentProfile();
                        screen.getClass();
                        currentProfile.getClass();
                        BottomBarItem item;
                        // Home and KidsHome share one menu entry; each resource case wraps its
                        // composable lookup in its own group, Profile builds its item from the
                        // profile's name and avatar with an empty group, and any other screen
                        // throws.
                        switch(screen) {
                            case Home:
                            case KidsHome:
                                composer.startReplaceGroup(1332778501);
                                item = ViewModelScopeExt.menuItem(com.belroro.R.string.main_navigation_menu_general,
                                        com.belroro.R.drawable.ic_menu_home_normal,
                                        com.belroro.R.drawable.ic_menu_home_focus, ViewModelScopeExt.bottomBarTag(screen), composer);
                                composer.endGroup(false);
                                break;
                            case Catalogue:
                                composer.startReplaceGroup(1332785393);
                                item = ViewModelScopeExt.menuItem(com.belroro.R.string.main_navigation_menu_catalogue,
                                        com.belroro.R.drawable.ic_menu_catalogue_normal,
                                        com.belroro.R.drawable.ic_menu_catalogue_focus, ViewModelScopeExt.bottomBarTag(screen), composer);
                                composer.endGroup(false);
                                break;
                            case Search:
                                composer.startReplaceGroup(1332792552);
                                item = ViewModelScopeExt.menuItem(com.belroro.R.string.main_navigation_menu_search,
                                        com.belroro.R.drawable.ic_menu_search_normal,
                                        com.belroro.R.drawable.ic_menu_search_focus, ViewModelScopeExt.bottomBarTag(screen), composer);
                                composer.endGroup(false);
                                break;
                            case My:
                                composer.startReplaceGroup(1332799292);
                                item = ViewModelScopeExt.menuItem(com.belroro.R.string.main_navigation_menu_my,
                                        com.belroro.R.drawable.ic_menu_my_normal,
                                        com.belroro.R.drawable.ic_menu_my_focus, ViewModelScopeExt.bottomBarTag(screen), composer);
                                composer.endGroup(false);
                                break;
                            case Account:
                                composer.startReplaceGroup(1332805833);
                                item = ViewModelScopeExt.menuItem(com.belroro.R.string.main_navigation_menu_login,
                                        com.belroro.R.drawable.ic_menu_account_normal,
                                        com.belroro.R.drawable.ic_menu_account_focus, ViewModelScopeExt.bottomBarTag(screen), composer);
                                composer.endGroup(false);
                                break;
                            case Profile:
                                composer.startReplaceGroup(1332812745);
                                composer.endGroup(false);
                                item = new BottomBarItem(currentProfile.getName(), new AvatarUrl(currentProfile.getAvatarUrl()), ViewModelScopeExt.bottomBarTag(screen));
                                break;
                            default:
                                throw ListStateHelper.invalidGroup(composer, 1332777380, false);
                        }
                        items.add(item);
                    }
                    composer.endGroup(false);
                    int selectedIndex = ((TabState)stateHolder.stateFlow.getValue()).selectedIndex;
                    // The select callback is rebuilt when either the view model or the items list
                    // instance changes, so it indexes into the same list passed to the menu.
                    boolean changed = composer.changedInstance(navigationViewModel) | composer.changedInstance(items);
                    Object onSelect = composer.rememberedValue();
                    if(changed || onSelect == empty) {
                        onSelect = new MultiLambda(12, navigationViewModel, items);
                        composer.updateRememberedValue(onSelect);
                    }
                    ComposeHelpers.showBottomMenu(selectedIndex, 0, items, (Function1)onSelect, composer, null);
                    // Closes the column node, then the box node, in reverse order of opening;
                    // these must stay paired with the two startReusableNode calls above.
                    composer.endGroup(true);
                    composer.endGroup(true);
                }
                else {
                    // Nothing changed and skipping is allowed, so the previous output is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 renders the list; the five slots hold the size enum, list
            // state, showcase state, item callback and playback view model.
            default: {
                SizeState contentSize = (SizeState)layoutArg;
                CoroutineBlock listState = (CoroutineBlock)stateArg;
                ShowcaseFeatureState showcaseFeatureState = (ShowcaseFeatureState)screenArg;
                Function1 function = (Function1)actionArg;
                ChannelPlaybackViewModel channelPlaybackViewModel = (ChannelPlaybackViewModel)modelArg;
                Composer composer = (Composer)object0;
                int flags = (Integer)object1;
                if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    contentSize.getClass();
                    // Maps the enum ordinal to 1 or 2; any other mapped value goes to
                    // throwNoWhenBranch.
                    int[] mapping = SizeStateMappings.$EnumSwitchMapping$0;
                    float spacing;
                    // Mapping 1 gives spacing 0 and mapping 2 gives spacing 8.
                    switch(mapping[contentSize.ordinal()]) {
                        case 1: {
                            spacing = 0.0f;
                            break;
                        }
                        case 2: {
                            spacing = 8.0f;
                            break;
                        }
                        default: {
                            ThrowHelper.throwNoWhenBranch();
                            return null;
                        }
                    }
                    PaddingValues2 paddings;
                    // Mapping 1 uses zero padding values and mapping 2 uses 16; for example, a
                    // size that maps to 2 yields spacing 8 and padding 16.
                    switch(mapping[contentSize.ordinal()]) {
                        case 1: {
                            paddings = PaddingModifiers.paddingValues(3, 0.0f, 0.0f);
                            break;
                        }
                        case 2: {
                            paddings = PaddingModifiers.paddingValues(2, 16.0f, 0.0f);
                            break;
                        }
                        default: {
                            ThrowHelper.throwNoWhenBranch();
                            return null;
                        }
                    }
                    // The default resolver is kept unless mapping 2 runs under a config with
                    // useDefaultResolver off, in which case an OffsetIntResolver with 0 replaces
                    // it.
                    int sizeIndex = mapping[contentSize.ordinal()];
                    IntResolver resolver = IntResolvers.defaultResolver;
                    switch(sizeIndex) {
                        case 1: {
                            composer.startReplaceGroup(1831116308);
                            composer.endGroup(false);
                            break;
                        }
                        case 2: {
                            composer.startReplaceGroup(930085944);
                            // Only mapping 2 reads the layout config, so its replace group holds
                            // the consume call while mapping 1's group stays empty.
                            if(!((LayoutConfig)composer.consume(DividerRenderer.localConfig)).useDefaultResolver) {
                                resolver = new OffsetIntResolver(0);
                            }
                            composer.endGroup(false);
                            break;
                        }
                        default: {
                            throw ListStateHelper.invalidGroup(composer, 1831115713, false);
                        }
                    }
                    // The item content captures the showcase state, size, callback, view model and
                    // list state, and is wrapped as a restartable composable lambda for the list.
                    ListContentLambda content = new ListContentLambda(showcaseFeatureState, contentSize, function, channelPlaybackViewModel, listState);
                    // Lays items out horizontally from the start edge using the computed padding,
                    // resolver and spacing.
                    BaseStateHolder.scrollableList(listState, null, paddings, resolver, 0, spacing, MultiTypeHelper.HORIZONTAL_START, null, false, null, null, null, null, ComposableLambdaKt.composableLambda(composer, 1833112688, true, content), composer, 1597440, 24576, 16258);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
