/*
 * Builds Compose UI for a paged showcase, plus helpers for triangle area, packed floats, system
 * properties, range text nodes, starting coroutines and async logging. ShowcaseFeatureScreen
 * resolves a ChannelPlaybackViewModel from the current view-model owner, launches an effect keyed
 * on the item list, reads the view model's collected state and hands state, content flow, action
 * callback and data source to ShowcaseItemList, which shows either an empty placeholder or a pager
 * with an optional page indicator. ShowcaseContent embeds an Android View through AttachViewHost,
 * which stores the created view in remembered state and attaches dispose and launch effects only
 * once that state holds a view. Each method that opens a restart group folds per-parameter change
 * bits into an int, skips when nothing changed, and registers a restart object that calls it again
 * with the same arguments.
 */
package valvovia;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;


import androidx.compose.runtime.Composer;
import com.belroro.compose.showcases.feature.ShowcaseFeatureState;
import android.os.Build;
import android.view.View;

import androidx.work.impl.model.WorkSpec;

import coil.compose.AsyncImagePainter;

import com.belroro.R;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.logging.Level;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.TimeoutCancellationException;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Only static members are declared, so callers use it as a holder of functions; being abstract, it
 * is not instantiated directly.
 */
public abstract class ShowcaseUiKt {
    public static final int DEFAULT_ALPHA = 0;
    public static final int DEFAULT_ELEVATION = 0;
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_LIMIT = 0;
    public static final int DEFAULT_OFFSET = 0;
    public static final int DEFAULT_PADDING = 0;
    public static final int DEFAULT_RADIUS = 0;
    public static final int DEFAULT_SPACING = 0;
    public static final int DEFAULT_WEIGHT = 0;
    public static Boolean cachedFlag;
    public static String cachedTag;

    /**
     * Embeds a View made by viewFactory and binds it to mediaPlayer2. The created view is written
     * into a remembered state through captureView. Once that state holds a view, a disposable
     * effect built with dispose and a launched effect built with attachEffect and updateEffect are
     * keyed on both the view and the player. i carries the caller's per-parameter change bits, and
     * bit 0x20 of i2 marks onDispose as defaulted.
     */
    public static final void AttachViewHost(MediaPlayer2 mediaPlayer2, Modifier combinable, Function1 viewFactory,
            Function2 attachEffect, Function2 updateEffect, Function1 onDispose, Composer composer, int i, int i2) {
        // The restart group opened here is closed by endRestartGroup below on both the skip path
        // and the emit path, so the two calls must stay paired.
        composer.startRestartGroup(25948461);
        int flags;
        // Each parameter owns a three-bit field in the flags: bits 1-3 for mediaPlayer2, bits 4-6
        // for combinable, and so on. When the caller left a field at zero, the composer compares
        // the argument and writes 4 (changed) or 2 (unchanged) at that field's position, for
        // example 32 or 16 for combinable.
        if ((i & 6) == 0) {
            flags = (composer.changedInstance(mediaPlayer2) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x30) == 0) {
            flags |= composer.changed(combinable) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags |= composer.changedInstance(viewFactory) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            flags |= composer.changedInstance(attachEffect) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            flags |= composer.changedInstance(updateEffect) ? 16384 : 8192;
        }
        // Bit 0x20 of i2 means the caller omitted onDispose. Its field is then forced to 0x30000,
        // so it never counts as changed, and a remembered default callback replaces it inside the
        // emit branch.
        int useDefaultDispose = i2 & 0x20;
        Function1 dispose;
        if (useDefaultDispose != 0) {
            flags |= 0x30000;
            dispose = onDispose;
        } else if ((0x30000 & i) == 0) {
            dispose = onDispose;
            flags |= composer.changedInstance(onDispose) ? 131072 : 65536;
        } else {
            dispose = onDispose;
        }
        // Skips only when bit 0 is clear and every parameter field has its unchanged bit set:
        // 0x12493 selects bit 0 plus the low bit of each of the six fields, and 74898 equals
        // 0x12492. For example, six unchanged comparisons give 2+16+128+1024+8192+65536 = 74898,
        // and with a skipping composer the body is jumped over.
        if ((0x12493 & flags) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // getEmpty() is the sentinel that rememberedValue returns for a slot not yet written,
            // so each test against empty below means the first composition of that slot.
            Object empty = Composer.Companion.getEmpty();
            if (useDefaultDispose != 0) {
                // The default dispose callback gets its own replace group, so its slot exists only
                // while onDispose is defaulted and does not shift the slots that follow.
                composer.startReplaceGroup(-1838626673);
                Object disposeSlot = composer.rememberedValue();
                if (disposeSlot == empty) {
                    disposeSlot = new LambdaSwitch(13);
                    composer.updateRememberedValue(disposeSlot);
                }
                dispose = (Function1) disposeSlot;
                composer.end(false);
            }
            composer.startReplaceGroup(-1838625934);
            Object viewSlot = composer.rememberedValue();
            if (viewSlot == empty) {
                // Starts as null because no view exists until the embedded view has been built;
                // the effects further down wait for it.
                viewSlot = Preconditions.mutableStateOf(null);
                composer.updateRememberedValue(viewSlot);
            }
            MutableValue viewState = (MutableValue) viewSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838622977);
            // True only when the viewFactory field reads 4 (256 at its position), meaning a
            // different factory was seen; the wrapper is then rebuilt around the new factory.
            boolean factoryChanged = (flags & 0x380) == 256;
            Object factorySlot = composer.rememberedValue();
            if (factoryChanged || factorySlot == empty) {
                factorySlot = new WrappingLambda(viewFactory, 1);
                composer.updateRememberedValue(factorySlot);
            }
            Function1 factoryWrapper = (Function1) factorySlot;
            composer.end(false);
            composer.startReplaceGroup(-1838621905);
            Object resetSlot = composer.rememberedValue();
            if (resetSlot == empty) {
                resetSlot = new LambdaSwitch(14);
                composer.updateRememberedValue(resetSlot);
            }
            Function1 onReset = (Function1) resetSlot;
            composer.end(false);
            composer.startReplaceGroup(-1838621350);
            Object captureSlot = composer.rememberedValue();
            if (captureSlot == empty) {
                // Created once and built around viewState; it is the only remembered value here
                // that references the state, and EmbeddedView.render receives it together with the
                // factory wrapper and the reset callback.
                captureSlot = new ViewStateSetter(viewState, 4);
                composer.updateRememberedValue(captureSlot);
            }
            Function1 captureView = (Function1) captureSlot;
            composer.end(false);
            // flags & 0x70 forwards the combinable field in the same position. 0x6180 sets bits
            // 7-8 and 13-14, so the onReset and captureView fields count as settled; the
            // factoryWrapper field stays zero, so render compares it.
            EmbeddedView.render(factoryWrapper, combinable, onReset, null, captureView, composer, flags & 0x70 | 0x6180, 8);
            // On a pass where this is still null, neither effect nor any of their groups is
            // emitted.
            View view = (View) viewState.getValue();
            if (view != null) {
                composer.startReplaceGroup(-898367774);
                // The dispose effect is rebuilt when the player instance or the view instance
                // differs, or when onDispose's field (0x70000 mask) reads 131072, meaning changed.
                // A defaulted onDispose was forced to 0x30000, so it never triggers a rebuild.
                boolean disposeChanged = composer.changedInstance(mediaPlayer2) | (0x70000 & flags) == 131072
                        | composer.changedInstance(view);
                Object disposeEffectSlot = composer.rememberedValue();
                if (disposeChanged || disposeEffectSlot == empty) {
                    disposeEffectSlot = new DisposableViewLambda(6, mediaPlayer2, dispose, view);
                    composer.updateRememberedValue(disposeEffectSlot);
                }
                Function1 disposeEffect = (Function1) disposeEffectSlot;
                composer.end(false);
                // Keyed on view and mediaPlayer2; disposeEffect carries both of them plus the
                // resolved dispose callback.
                CoroutineScopeKt.disposableEffect(view, mediaPlayer2, disposeEffect, composer);
                composer.startReplaceGroup(-898353912);
                // Rebuilt when the player or view instance differs, or when the caller or the
                // composer reported updateEffect (0xe000 field equal to 16384) or attachEffect
                // (0x1c00 field equal to 2048) as changed.
                boolean effectChanged = composer.changedInstance(mediaPlayer2) | composer.changedInstance(view)
                        | (0xe000 & flags) == 16384 | (flags & 0x1c00) == 2048;
                Object effectSlot = composer.rememberedValue();
                if (effectChanged || effectSlot == empty) {
                    effectSlot = new EffectLambda(mediaPlayer2, view, attachEffect, updateEffect, null, 6);
                    composer.updateRememberedValue(effectSlot);
                }
                Function2 viewEffect = (Function2) effectSlot;
                composer.end(false);
                CoroutineScopeKt.launchedEffectPair(view, mediaPlayer2, viewEffect, composer);
            }
        }
        // Null when there is no scope to restart. Otherwise the registered object calls
        // AttachViewHost again with the same arguments and flags, passing the resolved dispose in
        // place of onDispose.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new AttachViewHostRestart(mediaPlayer2, combinable, viewFactory, attachEffect,
                    updateEffect, dispose, i, i2));
        }
    }

    /**
     * Reads the blur source from the composition local on every call, then adds a graphics layer
     * only on API levels above 31; on 31 and lower the modifier is returned as given, so no blur
     * layer is applied.
     */
    public static final Modifier applyBlurEffect(Composer composer, Modifier combinable) {
        BlurSource blurSource = (BlurSource) composer.consume(BlurLocals.LOCAL_BLUR);
        if (Build.VERSION.SDK_INT <= 31) {
            return combinable;
        }
        return CommonKt.graphicsLayer(combinable, new BlurLayerLambda(blurSource, 0));
    }

    /**
     * Hosts a View for mediaPlayer2 through AttachViewHost. A remembered nullable state receives
     * the view through viewSetter. The launcher, built from a remembered coroutine scope and that
     * state, is passed as the dispose callback. The attach and update callbacks are singletons and
     * are stored once.
     */
    public static final void ShowcaseContent(MediaPlayer2 mediaPlayer2, Modifier combinable, Composer composer, int i) {
        composer.startRestartGroup(12998269);
        // Unlike the other parameter, mediaPlayer2 is compared on every call, even when the caller
        // already filled its field; the result is OR-ed over i.
        int flags = (composer.changedInstance(mediaPlayer2) ? 4 : 2) | i;
        if ((i & 0x30) == 0) {
            flags |= composer.changed(combinable) ? 32 : 16;
        }
        // Skips when bit 0 is clear and the tested unchanged bits 1, 4 and 7 are all set (0x93
        // mask, 146 = 0x92).
        if ((flags & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // This outer replace group wraps all remembered slots and is closed by the last end of
            // the branch, after AttachViewHost returns.
            composer.startReplaceGroup(-1232449568);
            composer.startReplaceGroup(-316851119);
            Object viewSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (viewSlot == empty) {
                viewSlot = Preconditions.mutableStateOf(null);
                composer.updateRememberedValue(viewSlot);
            }
            MutableValue viewState = (MutableValue) viewSlot;
            composer.end(false);
            composer.startReplaceGroup(-316847932);
            Object setterSlot = composer.rememberedValue();
            if (setterSlot == empty) {
                setterSlot = new ViewStateSetter(viewState, 5);
                composer.updateRememberedValue(setterSlot);
            }
            Function1 viewSetter = (Function1) setterSlot;
            composer.end(false);
            // The scope slot has no replace group of its own. On the first pass a scope is created
            // and stored in a holder, and later passes read the same scope back from that holder,
            // so the scope lives as long as this slot.
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                CoroutineScope2 rememberedScope = CoroutineScopeKt.rememberScope(kotlin.coroutines.g.b, composer);
                androidx.compose.runtime.b scopeHolder = new androidx.compose.runtime.b(rememberedScope);
                composer.updateRememberedValue(scopeHolder);
                scopeSlot = scopeHolder;
            }
            CoroutineScope2 coroutineScope = ((androidx.compose.runtime.b) scopeSlot).b;
            composer.startReplaceGroup(-316834021);
            // A new scope instance forces a new launcher, which captures both the scope and
            // viewState.
            boolean scopeChanged = composer.changedInstance(coroutineScope);
            Object launcherSlot = composer.rememberedValue();
            if (scopeChanged || launcherSlot == empty) {
                launcherSlot = new com.appsflyer.g(18, coroutineScope, viewState);
                composer.updateRememberedValue(launcherSlot);
            }
            Function1 launcher = (Function1) launcherSlot;
            composer.end(false);
            composer.startReplaceGroup(-316803765);
            Object attachSlot = composer.rememberedValue();
            if (attachSlot == empty) {
                attachSlot = ViewAttachCallback.INSTANCE;
                composer.updateRememberedValue(attachSlot);
            }
            Function2 attachCallback = (Function2) attachSlot;
            composer.end(false);
            composer.startReplaceGroup(-316802035);
            Object updateSlot = composer.rememberedValue();
            if (updateSlot == empty) {
                updateSlot = ViewUpdateCallback.INSTANCE;
                composer.updateRememberedValue(updateSlot);
            }
            Function2 updateCallback = (Function2) updateSlot;
            composer.end(false);
            // flags & 0xe and flags & 0x70 pass the player and modifier fields through unchanged.
            // 0x6d80 sets bits 7-8, 10-11 and 13-14, so the viewFactory, attachEffect and
            // updateEffect fields are treated as settled. The onDispose field stays zero and i2 is
            // 0, so AttachViewHost compares the launcher itself.
            AttachViewHost(mediaPlayer2, combinable, viewSetter, attachCallback, updateCallback, launcher, composer,
                    flags & 0xe | 0x6d80 | flags & 0x70, 0);
            composer.end(false);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new RestartLambda(mediaPlayer2, combinable, i, 10));
        }
    }

    /**
     * Resolves the screen's ChannelPlaybackViewModel from the current view-model store owner,
     * passing str along, and renders ShowcaseItemList with the view model's collected state. When
     * there is no owner, nothing is emitted.
     */
    public static final void ShowcaseFeatureScreen(String str, ShowcaseFeatureType type, List list, Modifier combinable,
            Composer composer, int i) {
        // These calls throw NullPointerException for a null str, type or list before any group is
        // opened.
        str.getClass();
        type.getClass();
        list.getClass();
        composer.startRestartGroup(-815423820);
        // All four parameters are compared on every call, whatever the caller's bits, and the
        // caller's own bits are OR-ed in; type is compared by its ordinal through changedInt.
        int flags = i | (composer.changed(str) ? 4 : 2) | (composer.changedInt(type.ordinal()) ? 32 : 16)
                | (composer.changed(list) ? 256 : 128) | (composer.changed(combinable) ? 2048 : 1024);
        RestartScope restartScope;
        // Runs the body unless bit 0 is clear and all four unchanged bits are set (2+16+128+1024 =
        // 1170 = 0x492); shouldExecute also receives bit 0 directly.
        if (composer.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            Object ownerValue = composer.consume(LocalOwners.VIEW_MODEL_STORE_OWNER);
            ViewModelOwner owner;
            if (ownerValue instanceof ViewModelOwner) {
                owner = (ViewModelOwner) ownerValue;
            } else {
                owner = null;
            }
            // Without an owner no view model can be obtained. The restart group is closed here, a
            // restart object with last argument 0 is registered, and the method returns before any
            // content, so the screen is composed again when that scope restarts.
            if (owner == null) {
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new ComposeContentLambda2(str, type, list, combinable, i, 0));
                    return;
                }
                return;
            }
            PlatformHandler handler = (PlatformHandler) composer.consume(PlatformLocals.HANDLER);
            int shiftedFlags = flags << 3;
            DiScope scope = DelayUtil.resolveScope(Checks.scopeSource(owner), composer);
            ExtrasBundle extras = Checks.creationExtras(owner);
            // The view model is obtained for this owner from its class key, str, the resolved DI
            // scope and the owner's creation extras.
            ChannelPlaybackViewModel channelPlaybackViewModel = (ChannelPlaybackViewModel) androidx.datastore.preferences.protobuf.n
                    .t(ClassHasher.INSTANCE.classOf(ChannelPlaybackViewModel.class), owner, str, scope, extras, composer);
            // The argument effect is rebuilt when the view model or handler instance changes, or
            // when the list field reads changed (0x380 mask equal to 256).
            boolean effectChanged = composer.changedInstance(channelPlaybackViewModel) | composer.changedInstance(handler)
                    | (flags & 0x380) == 256;
            Object effectSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (effectChanged || effectSlot == empty) {
                ScreenArgsEffect argsEffect = new ScreenArgsEffect(channelPlaybackViewModel, handler, list, null, 2);
                composer.updateRememberedValue(argsEffect);
                effectSlot = argsEffect;
            }
            // Keyed on list, so a new list restarts the effect built from the view model, the
            // handler and that list.
            CoroutineScopeKt.launchedEffect(list, (Function2) effectSlot, composer);
            // Reads the current value of the state collected from stateFlow. contentFlow is passed
            // on uncollected; ShowcaseItemList collects it only when the indicator is shown.
            ShowcaseFeatureState showcaseFeatureState = (ShowcaseFeatureState) FontFamilyTokens
                    .collectState(channelPlaybackViewModel.stateFlow, composer).getValue();
            StateFlowHolder contentFlow = channelPlaybackViewModel.contentFlow;
            boolean viewModelChanged = composer.changedInstance(channelPlaybackViewModel);
            Object acceptSlot = composer.rememberedValue();
            if (viewModelChanged || acceptSlot == empty) {
                // A bound reference to the view model's accept method serves as the action
                // callback; it is recreated only when the view model instance changes.
                BoundMethodReference acceptReference = new BoundMethodReference(1, channelPlaybackViewModel,
                        ChannelPlaybackViewModel.class, "accept",
                        "accept(Lcom/belroro/compose/showcases/feature/ShowcaseFeatureAction;)V", 0, 10);
                composer.updateRememberedValue(acceptReference);
                acceptSlot = acceptReference;
            }
            Function1 onAction = (Function1) acceptSlot;
            DefaultDataProvider data = channelPlaybackViewModel.dataSource;
            ShowcaseFeatureState initialState = ShowcaseFeatureState.INITIAL;
            // shiftedFlags & 0x380 moves the type field (bits 4-6) into ShowcaseItemList's third
            // field. flags << 9 & 0x380000 moves the modifier field (bits 10-12) into its seventh
            // field. 0x40008 sets bits 3 and 18, so the state and view-model arguments are
            // compared by instance.
            ShowcaseItemList(showcaseFeatureState, contentFlow, type, onAction, data, channelPlaybackViewModel, combinable,
                    composer, shiftedFlags & 0x380 | 0x40008 | flags << 9 & 0x380000);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        // Registered on both the skip path and the emit path with last argument 1, so a restart
        // runs the screen again with the original arguments and flags.
        restartScope.updateScope(new ComposeContentLambda2(str, type, list, combinable, i, 1));
    }

    /**
     * Draws one catalogue entry as a rounded, clickable surface box. Its single child is a row
     * with an optional icon followed by the title text. Spacing and text style switch between two
     * sizes depending on the theme's compact setting.
     */
    public static final void ShowcaseItemCard(ShowcaseLineItemCatalogue showcaseLineItemCatalogue, Function0 function0,
            Modifier combinable, Composer composer, int i) {
        // Reading icon dereferences the catalogue first, so a null catalogue throws before the
        // group starts, just as the explicit check on function0 does.
        CardIcon icon = showcaseLineItemCatalogue.icon;
        function0.getClass();
        composer.startRestartGroup(-47911707);
        int flags;
        if ((i & 6) == 0) {
            // Bit 3 (value 8) of i chooses the comparison: when set, the catalogue is compared by
            // instance; when clear, it is compared with changed.
            flags = (((i & 8) == 0 ? composer.changed(showcaseLineItemCatalogue)
                    : composer.changedInstance(showcaseLineItemCatalogue)) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x30) == 0) {
            flags |= composer.changedInstance(function0) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags |= composer.changed(combinable) ? 256 : 128;
        }
        if (composer.shouldExecute((flags & 0x93) != 146, flags & 1)) {
            // One shape from the 32dp corner resource is used for both the clip and the
            // background, so they line up; the clickable wraps both and runs function0.
            RoundedShape cornerShape = CornerShapes.rounded(DimenResolver.dimensionResource(R.dimen.corners_32dp, composer));
            Modifier cardModifier = ComposeSupportKt.clickable(
                    ComposeSupportKt.background(ComposeHelpers5.clip(combinable, cornerShape), ColorTokens.SURFACE, cornerShape),
                    false, 0.0F, function0, composer, 7);
            LayoutPolicy boxPolicy = ComposeSupport.boxPolicy(Alignments.CARD_CONTENT, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composer, cardModifier);
            ComposeAppearance.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A reusable layout node is created while the composer is inserting and reused
            // otherwise. The setters below then push the measure policy, composition locals,
            // compound key hash and materialized modifier into it. The inner row reuses the same
            // node factory and setters.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.update(boxPolicy, setMeasurePolicy, composer);
            NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.update(localMap, setLocalMap, composer);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdater.update(keyHash, setKeyHash, composer);
            NodeInitializer applyInit = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdater.applyInit(applyInit, composer);
            NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.update(materialized, setModifier, composer);
            CompositionLocalKey themeLocal = DividerRenderer.LOCAL_THEME;
            // Vertical padding is 12dp when the theme is compact and 16dp otherwise; each branch
            // resolves its dimension under its own group key.
            float verticalPadding = ((ThemeSettings) composer.consume(themeLocal)).compact
                    ? StringFormatter2.groupDimen(composer, 544444224, R.dimen.margin_padding_12dp, composer, false)
                    : StringFormatter2.groupDimen(composer, 544445888, R.dimen.margin_padding_16dp, composer, false);
            Modifier modifier2 = Modifier.Companion;
            // The row's insets combine that vertical padding with further insets from the 16dp and
            // 20dp resources.
            Modifier rowModifier = PaddingModifiers.paddingEach(PaddingModifiers.paddingSymmetric(modifier2, 0.0F, verticalPadding, 1),
                    DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer), 0.0F,
                    DimenResolver.dimensionResource(R.dimen.margin_padding_20dp, composer), 0.0F, 10);
            BoxPolicyHolder rowPolicy = RowPolicies.measurePolicy(AlignmentTokens.START, Alignments.ROW_VERTICAL, composer, 0);
            int rowHashCode = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(rowPolicy, setMeasurePolicy, composer);
            NodeUpdater.update(rowLocalMap, setLocalMap, composer);
            StringFormatter2.setKeyHash(rowHashCode, composer, setKeyHash, composer, applyInit);
            NodeUpdater.update(rowMaterialized, setModifier, composer);
            // CardIcon.NONE draws nothing but still opens and closes an empty group with a
            // different key, which keeps the following slots aligned between the two branches.
            // Otherwise the icon is sized from the 20dp resource with a gap of 4dp when compact or
            // 8dp otherwise.
            if (!icon.equals(CardIcon.NONE)) {
                composer.startReplaceGroup(1990222439);
                IconImages.image(icon.resource,
                        SizeModifiers.size(PaddingModifiers.paddingEach(modifier2, 0.0F, 0.0F,
                        ((ThemeSettings) composer.consume(themeLocal)).compact
                        ? StringFormatter2.groupDimen(composer, -2059633935, R.dimen.margin_padding_4dp, composer, false)
                        : StringFormatter2.groupDimen(composer, -2059632303, R.dimen.margin_padding_8dp, composer, false), 0.0F, 11), DimenResolver.dimensionResource(R.dimen.icon_size_20dp, composer)), null, null, null, null, null, composer, 0, 124);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1567591795);
                composer.end(false);
            }
            String str = showcaseLineItemCatalogue.title;
            TextStyleSpec textStyle;
            // Compact themes use bodySmall and others use bodyMedium; the single end after the
            // if/else closes whichever group was opened.
            if (((ThemeSettings) composer.consume(themeLocal)).compact) {
                composer.startReplaceGroup(-2123758764);
                textStyle = TextStyles2.bodySmall(TypographyTokens.DEFAULT, composer);
            } else {
                composer.startReplaceGroup(-2123758093);
                textStyle = TextStyles2.bodyMedium(TypographyTokens.DEFAULT, composer);
            }
            composer.end(false);
            TextBlock.text(str, PaddingModifiers.paddingEach(modifier2, DimenResolver.dimensionResource(R.dimen.margin_padding_4dp, composer), 0.0F, 0.0F, 0.0F, 14),
                    0L, 0L, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55292);
            // The first end(true) closes the row node and the second closes the outer box node,
            // matching the two startReusableNode calls.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ItemCardRestart(i, 7, showcaseLineItemCatalogue, function0, combinable));
        }
    }

    /**
     * Shows the items in a pager inside a key-handling box, or an empty placeholder when there are
     * no items. A launched effect keyed on the pager captures the pager, view model, state and
     * action callback. Events from dataProvider trigger a scroll action. When the feature type
     * asks for it, a page indicator is drawn from the collected content state.
     */
    public static final void ShowcaseItemList(ShowcaseFeatureState showcaseFeatureState, ShowcaseContent1 showcaseContent1,
            ShowcaseFeatureType showcaseFeatureType, Function1 function1, DataProvider dataProvider,
            ChannelPlaybackViewModel channelPlaybackViewModel, Modifier combinable, Composer composer, int i) {
        composer.startRestartGroup(429329815);
        int flags;
        if ((i & 6) == 0) {
            // Bit 3 (value 8) of i, and the bits 0x40, 0x8000 and 0x40000 for later fields, mark
            // arguments to compare by instance instead of with changed.
            flags = (((i & 8) == 0 ? composer.changed(showcaseFeatureState) : composer.changedInstance(showcaseFeatureState)) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x30) == 0) {
            flags |= ((i & 0x40) == 0 ? composer.changed(showcaseContent1) : composer.changedInstance(showcaseContent1)) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags |= composer.changedInt(showcaseFeatureType.ordinal()) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            flags |= composer.changedInstance(function1) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            flags |= ((0x8000 & i) == 0 ? composer.changed(dataProvider) : composer.changedInstance(dataProvider)) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            flags |= ((i & 0x40000) == 0 ? composer.changed(channelPlaybackViewModel)
                    : composer.changedInstance(channelPlaybackViewModel)) ? 131072 : 65536;
        }
        // The modifier occupies bits 19-21: 1048576 marks it changed and 524288 unchanged.
        int allFlags = (0x180000 & i) == 0 ? flags | (composer.changed(combinable) ? 1048576 : 524288) : flags;
        RestartScope restartScope;
        // 0x92493 selects bit 0 plus the unchanged bit of each of the seven fields; 599186
        // (0x92492) is the value when all seven are unchanged and bit 0 is clear.
        if (composer.shouldExecute((0x92493 & allFlags) != 599186, allFlags & 1)) {
            // With no items only the placeholder is shown. The group is ended and a restart object
            // registered right here, and the method returns before any pager state is remembered.
            // allFlags >> 18 & 0xe moves the modifier field down to bits 1-3 for the placeholder.
            if (showcaseFeatureState.getItems().isEmpty()) {
                composer.startReplaceGroup(-247730492);
                DimenResolver.emptyPlaceholder(allFlags >> 18 & 0xe, composer, combinable);
                composer.end(false);
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope(new ShowcaseItemListRestart(showcaseFeatureState, showcaseContent1,
                            showcaseFeatureType, function1, dataProvider, channelPlaybackViewModel, combinable, i, 0));
                    return;
                }
                return;
            }
            // An empty group marks the non-empty branch, so the two branches leave differently
            // keyed groups in the slot table.
            composer.startReplaceGroup(-247662261);
            composer.end(false);
            int initialPage = showcaseFeatureState.initialPage;
            int stateFlags = allFlags & 0xe;
            // True when the state field reads changed (4), or, for an instance-compared state (bit
            // 3 set), when the composer sees a new instance; the page-count lambda then captures
            // the new state.
            boolean stateChanged = stateFlags == 4 || (allFlags & 8) != 0 && composer.changedInstance(showcaseFeatureState);
            Object pageCountSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stateChanged || pageCountSlot == empty) {
                pageCountSlot = new PageCountLambda(0, showcaseFeatureState);
                composer.updateRememberedValue(pageCountSlot);
            }
            // The pager starts at the state's initialPage and takes its page count from the
            // remembered lambda over the state.
            DefaultPagerModel pagerState = PagerStates.remember(initialPage, (Function0) pageCountSlot, composer, 0, 2);
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                // The scope is remembered once, without a group, and is shared by the scroll
                // action and the key handler below.
                scopeSlot = CoroutineScopeKt.rememberScope(kotlin.coroutines.g.b, composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope2 coroutineScope = (CoroutineScope2) scopeSlot;
            boolean scrollChanged = composer.changedInstance(coroutineScope) | composer.changed(pagerState);
            Object scrollSlot = composer.rememberedValue();
            if (scrollChanged || scrollSlot == empty) {
                scrollSlot = new PagerScrollAction(coroutineScope, pagerState);
                composer.updateRememberedValue(scrollSlot);
            }
            Function0 scrollAction = (Function0) scrollSlot;
            // The pager effect is rebuilt when the pager changes; when the view model or state is
            // reported changed, by field value or, for instance-compared arguments, by identity;
            // or when function1's field reads changed (0x1c00 mask equal to 2048).
            boolean pageEffectChanged = composer.changed(pagerState)
                    | ((allFlags & 0x70000) == 131072 || (allFlags & 0x40000) != 0 && composer.changedInstance(channelPlaybackViewModel))
                    | (stateFlags == 4 || (allFlags & 8) != 0 && composer.changedInstance(showcaseFeatureState))
                    | (allFlags & 0x1c00) == 2048;
            Object pageEffectSlot = composer.rememberedValue();
            PagerModel pager = pagerState;
            if (pageEffectChanged || pageEffectSlot == empty) {
                pageEffectSlot = new EffectLambda(pager, channelPlaybackViewModel, showcaseFeatureState, function1, null, 9);
                composer.updateRememberedValue(pageEffectSlot);
            }
            CoroutineScopeKt.launchedEffect(pager, (Function2) pageEffectSlot, composer);
            boolean wrapperChanged = composer.changed(scrollAction);
            Object wrapperSlot = composer.rememberedValue();
            if (wrapperChanged || wrapperSlot == empty) {
                wrapperSlot = new ActionWrapper(2, scrollAction);
                composer.updateRememberedValue(wrapperSlot);
            }
            // Events from dataProvider are delivered to a wrapper around the scroll action;
            // allFlags >> 12 & 0xe moves the dataProvider field (bits 13-15) down to bits 1-3.
            ComposableLambdas.collectEvents(dataProvider, null, (Function1) wrapperSlot, composer, allFlags >> 12 & 0xe, 2);
            boolean keyHandlerChanged = composer.changedInstance(coroutineScope) | composer.changed(pager);
            Object keyHandlerSlot = composer.rememberedValue();
            if (keyHandlerChanged || keyHandlerSlot == empty) {
                // The key handler captures the scope and the pager and is attached to the caller's
                // modifier for the outer box.
                keyHandlerSlot = new com.appsflyer.g(24, coroutineScope, pager);
                composer.updateRememberedValue(keyHandlerSlot);
            }
            Modifier boxModifier = ComposeSupportKt.withKeyHandler(combinable, (Function1) keyHandlerSlot);
            LayoutPolicy boxPolicy = ComposeSupport.boxPolicy(Alignments.BOX_CONTENT, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            ImmutableTagMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materialize(composer, boxModifier);
            ComposeAppearance.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composer);
            NodeUpdater.update(localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
            NodeUpdater.update(hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
            NodeUpdater.applyInit(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdater.update(materialized, ComposeUiNode.Companion.getSetModifier(), composer);
            // The pager content is a remembered composable lambda with a fixed key. It captures
            // the type, pager, state, action callback and view model, and is shown with
            // ProviderDefaults.DEFAULT given a null value.
            ContentHost.show(ProviderDefaults.DEFAULT.withValue(null), ComposableLambdas.rememberLambda(-330348271,
                    new PagerContentLambda(showcaseFeatureType, pager, showcaseFeatureState, function1, channelPlaybackViewModel, 1),
                    composer), composer, 48);
            // The indicator branch collects contentFlow as state, its field moved down by allFlags
            // >> 3 & 0xe. It passes the page count, the pager's current page and that content
            // state. A type without the indicator opens only an empty group.
            if (showcaseFeatureType.showIndicator) {
                composer.startReplaceGroup(1910325950);
                ObservedState contentState = Checks.collectAsState(showcaseContent1, composer, allFlags >> 3 & 0xe);
                int pageCount = showcaseFeatureState.pageCount;
                int currentPage = pager.currentPage();
                ShowcaseContentState value = (ShowcaseContentState) contentState.getValue();
                float horizontalPadding = DimenResolver.dimensionResource(R.dimen.margin_padding_16dp, composer);
                Modifier modifier2 = Modifier.Companion;
                Modifier padded = PaddingModifiers.paddingSymmetric(modifier2, horizontalPadding, 0.0F, 2);
                AlignmentValue indicatorAlignment = Alignments.INDICATOR;
                Modifier aligned = ChipStyles.INSTANCE.align(padded, indicatorAlignment);
                // Same test as stateChanged; the selection callback passed to the indicator is
                // rebuilt when the state changes, so it refers to the current state.
                boolean stateChangedForSelect = stateFlags == 4
                        || (allFlags & 8) != 0 && composer.changedInstance(showcaseFeatureState);
                Object selectSlot = composer.rememberedValue();
                if (stateChangedForSelect || selectSlot == empty) {
                    selectSlot = new DispatchFunction5(27, showcaseFeatureState);
                    composer.updateRememberedValue(selectSlot);
                }
                ShowcaseItemCatalogue2.pageIndicator(pageCount, currentPage, value, aligned, (Function1) selectSlot, composer, 0);
                // Themes with extraBottomSpace add a full-width spacer of height 16.0 below the
                // indicator; the empty else group keeps both branches keyed.
                if (((ThemeSettings) composer.consume(DividerRenderer.LOCAL_THEME)).extraBottomSpace) {
                    composer.startReplaceGroup(1910899357);
                    ComposeSupport.spacer(6, composer,
                            QualityModifiers.height(SizeKt.fillMaxWidth(modifier2, 1.0F), 16.0F));
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1911072337);
                    composer.end(false);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1911082257);
                composer.end(false);
            }
            // Closes the box node opened by startReusableNode above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        // Registered on both the skip path and the emit path with last argument 1, carrying the
        // original arguments and flags.
        restartScope.updateScope(new ShowcaseItemListRestart(showcaseFeatureState, showcaseContent1, showcaseFeatureType,
                function1, dataProvider, channelPlaybackViewModel, combinable, i, 1));
    }

    // Area of the triangle given as x0, y0, x1, y1, x2, y2.
    public static float triangleArea(float[] fArr) {
        // Fewer than six values give 0; entries past index 5 are ignored.
        if (fArr.length < 6) {
            return 0.0f;
        }
        float f = fArr[0];
        float f2 = fArr[1];
        float f3 = fArr[2];
        float f4 = fArr[3];
        float f5 = fArr[4];
        float f6 = fArr[5];
        // Shoelace formula: half of x1*y2 + x2*y0 + x0*y1 - y1*x2 - y0*x1 - x0*y2. For (0,0),
        // (4,0), (0,3) this gives (12 + 0 + 0 - 0 - 0 - 0) * 0.5 = 6.
        float f7 = (f3 * f6 + (f2 * f5 + f * f4) - f4 * f5 - f2 * f3 - f * f6) * 0.5f;
        // Clockwise vertex order makes the signed value negative; flipping the sign returns the
        // same area for either order.
        return f7 < 0.0f ? -f7 : f7;
    }

    public static final EventPayload2 fromWorkSpec(WorkSpec workSpec) {
        // Throws NullPointerException for a null spec; otherwise passes the spec's fields a and t
        // into a new payload.
        workSpec.getClass();
        return new EventPayload2(workSpec.a, workSpec.t);
    }

    public static ImmutableListWrapper wrapList(ListSource listSource) {
        // An empty source returns the shared EMPTY instance instead of a new wrapper. The size
        // call already dereferences entries, so requireNonNull passes on the non-empty path.
        return listSource.entries.size() == 0 ? ImmutableListWrapper.EMPTY
                : new ImmutableListWrapper(Objects.requireNonNull(listSource.entries));
    }

    public static final AsyncImagePainter rememberAsyncPainter(Integer num, Composer composer) {
        // A replaceable group wraps the remembered painter; the image loader comes from its
        // composition local, and images use the fit scale mode.
        composer.startReplaceableGroup(236159766);
        ScaleMode fitScale = ComposeConstants.FIT_SCALE;
        AsyncImagePainter painter = CommonKt.rememberPainter(num,
                DataLengthDecoder.imageLoader(ImageLocals.LOCAL_IMAGE_LOADER, composer), AsyncImagePainter.v, null, fitScale,
                composer, 0);
        composer.end(false);
        return painter;
    }

    public static final void logAsync(Level level, Executor executor, Exception exc, String str, Object... objArr) {
        // The level, exception, message and arguments are captured in a task at call time. The
        // measurement context is read on the calling thread before the hand-off, and the executor
        // then runs the task wrapped with that context.
        LogTask logTask = new LogTask(level, exc, str, objArr, 1);
        int version = LogConfig.VERSION;
        com.google.android.gms.internal.measurement.e context = MeasurementContexts.current();
        TaskFlag taskFlag = new TaskFlag(0);
        executor.execute(new ContextTask(taskFlag, context, logTask, 4));
    }

    public static final TextNode buildTextRange(Integer num, Integer num2, Integer num3, RangeFormat rangeFormat, String str,
            boolean z) {
        // With z set, start and end are shifted up by one; buildSingleRange removes the shift
        // again in each range node and adds a leading '-' literal.
        int start = num.intValue() + (z ? 1 : 0);
        int end;
        if (num2 != null) {
            end = num2.intValue();
            if (z) {
                end++;
            }
        } else {
            // With no upper bound, end is Integer.MAX_VALUE, so minWidth can never exceed it and
            // the padding branch below is not taken.
            end = Integer.MAX_VALUE;
        }
        int minWidth;
        if (num3 != null) {
            minWidth = num3;
        } else {
            minWidth = 0;
        }
        // The loop below runs start up to limit, the smaller of end and minWidth; if start already
        // reaches limit, one range covering start..end is returned.
        int limit = Math.min(end, minWidth);
        if (start >= limit) {
            return buildSingleRange(z, rangeFormat, str, start, end);
        }
        TextNode result = buildSingleRange(z, rangeFormat, str, start, start);
        // Each pass advances start by one and wraps the result so far: the new node holds the
        // single range for the new start, then a space literal, then the previous result. Example
        // with z false, num 1, num2 3, num3 2: start 1, end 3, minWidth 2, limit 2; the loop runs
        // once and gives [range 2..2, ' ', range 1..1].
        while (start < limit) {
            TextNode[] outer = new TextNode[2];
            TextNode[] inner = new TextNode[2];
            JoinMode joinMode = JoinMode.NONE;
            start++;
            TextNode single = buildSingleRange(z, rangeFormat, str, start, start);
            List spaceList = kotlin.collections.a.c(new LiteralNode(" "));
            inner[0] = new TextNode(spaceList, joinMode);
            inner[1] = result;
            outer[0] = single;
            outer[1] = ShowcaseItemCatalogue2.concat(Lists.of(inner));
            List outerList = Lists.of(outer);
            result = new TextNode(joinMode, outerList);
        }
        // When minWidth exceeds end, a literal built from the difference minWidth - end and a
        // single space is placed before the result.
        if (minWidth > end) {
            TextNode[] parts = new TextNode[2];
            String padding = kotlin.text.c.m(minWidth - end, " ");
            List paddingList = kotlin.collections.a.c(new LiteralNode(padding));
            JoinMode joinMode = JoinMode.NONE;
            parts[0] = new TextNode(paddingList, joinMode);
            parts[1] = result;
            return ShowcaseItemCatalogue2.concat(Lists.of(parts));
        }
        // Equal bounds need no further part.
        if (minWidth == end) {
            return result;
        }
        JoinMode joinMode = JoinMode.NONE;
        TextNode[] parts = new TextNode[2];
        // Here minWidth is below end. Continuing the example, minWidth becomes 3 and the range
        // 3..3 is placed before the loop result, giving [range 3..3, range 2..2, ' ', range 1..1].
        minWidth++;
        parts[0] = buildSingleRange(z, rangeFormat, str, minWidth, end);
        parts[1] = result;
        List list = Lists.of(parts);
        return new TextNode(joinMode, list);
    }

    public static final TextNode buildSingleRange(boolean z, RangeFormat rangeFormat, String str, int i, int i2) {
        // Precondition: i2 must be at least 1, or at least 2 when z is set, which is at least 1
        // once the z shift is removed. Otherwise Errors.checkFailed is called with 'Check
        // failed.', and null is returned if that call comes back.
        if (i2 >= (z ? 1 : 0) + 1) {
            BuildingList parts = kotlin.collections.a.b();
            if (z) {
                parts.add(new LiteralNode("-"));
            }
            // The range node receives both bounds with the z shift removed, plus the format, str
            // and z; with z = true, i = 2 and i2 = 3, it gets 1..2 after a '-' literal.
            parts.add(new GroupNode(kotlin.collections.a.c(new RangeNode(Integer.valueOf(i - (z ? 1 : 0)),
                    Integer.valueOf(i2 - (z ? 1 : 0)), rangeFormat, str, z))));
            BuildingList built = kotlin.collections.a.a(parts);
            JoinMode joinMode = JoinMode.NONE;
            return new TextNode(built, joinMode);
        }
        Errors.checkFailed("Check failed.");
        return null;
    }

    // Runs the block in the current thread; returns its result or COROUTINE_SUSPENDED.
    public static final Object runUndispatched(ScopeCoroutine scopeCoroutine, boolean z, Object obj, Function2 function2) {
        try {
            Object result;
            try {
                if (false) {
                    throw (DispatchException) null;
                }
                // Instances of SuspendLambdaBase are invoked directly on the calling thread after
                // an arity check; any other function goes through
                // CoroutineIntrinsics.startUndispatched.
                if (!(function2 instanceof SuspendLambdaBase)) {
                    result = CoroutineIntrinsics.startUndispatched(function2, obj, scopeCoroutine);
                } else {
                    TypeChecks.checkArity(2, function2);
                    result = ((Function2) function2).invoke(obj, scopeCoroutine);
                }
            } catch (DispatchException e) {
                Throwable cause;
                scopeCoroutine.finishExceptionally(new FailedResult(cause = e.b, false));
                throw cause;
            } catch (Throwable th) {
                result = new FailedResult(th, false);
            }
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            // A suspended block returns the marker untouched. Otherwise the coroutine is completed
            // once with the result; when makeCompletingOnce returns COMPLETING_ALREADY, the method
            // also ends by returning the suspended marker.
            if (result != suspended) {
                Object state = scopeCoroutine.makeCompletingOnce(result);
                if (state != CommonKt.COMPLETING_ALREADY) {
                    scopeCoroutine.afterCompletionUndispatched();
                    // A failed completion is rethrown, except when z is false and the failure is a
                    // TimeoutCancellationException whose b is this same coroutine. In that case
                    // the block's own result is returned, or its failure is thrown if the block
                    // failed.
                    if (state instanceof FailedResult) {
                        if (!z) {
                            Throwable failure = ((FailedResult) state).cause;
                            if (failure instanceof TimeoutCancellationException
                                    && ((TimeoutCancellationException) failure).b == scopeCoroutine) {
                                if (result instanceof FailedResult) {
                                    throw ((FailedResult) result).cause;
                                }
                                return result;
                            }
                        }
                        throw ((FailedResult) state).cause;
                    }
                    // Successful states are unboxed before they are returned.
                    result = CommonKt.unboxState(state);
                    return result;
                }
            }
            return suspended;
        } catch (Throwable thrown) {
            // Any throwable caught here is rethrown unchanged; the throw keyword only satisfies
            // the declared return type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a long system property named str. It returns j when the property is absent or
     * unreadable; a present value must parse in base 10 and lie within j2..j3 inclusive.
     */
    public static final long getLongProperty(String str, long j, long j2, long j3) {
        int loaded = SystemProps.LOADED;
        String str2 = null;
        try {
            // A SecurityException leaves str2 null, so a property hidden by the security policy is
            // treated as absent and yields the default.
            str2 = System.getProperty(str);
        } catch (SecurityException unused) {
        }
        if (str2 == null) {
            // The default is returned without any range check.
            return j;
        }
        Long l = StringsKt.toLongOrNull(str2, 10);
        if (l == null) {
            // A non-numeric value such as 'abc' fails here instead of falling back to the default.
            throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + str2 + "'").toString());
        }
        long jLongValue = l.longValue();
        // Both bounds are inclusive: with range 1..3, a value of 3 is returned, while 5 throws
        // IllegalStateException naming the property, the range and the value.
        if (j2 > jLongValue || jLongValue > j3) {
            StringBuilder builder = Builders.start(j2, "System property '", str, "' should be in range ");
            BuilderAppends.appendPair(builder, "..", j3, ", but is '");
            throw new IllegalStateException(builder.append(jLongValue).append('\'').toString().toString());
        }
        return jLongValue;
    }

    // Multiplies two pairs of floats packed into longs, component by component.
    public static final long multiplyPackedFloats(long j, long j2) {
        // Each long holds two floats as raw IEEE 754 bits, one in the upper 32 bits and one in the
        // lower 32. The two upper halves and the two lower halves are multiplied separately and
        // packed again. The lower product is masked with 0xFFFFFFFF so its sign bit cannot spill
        // into the upper half. Example: (2.0, 3.0) times (4.0, 0.5) gives (8.0, 1.5).
        return ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 >> 32)) * Float.intBitsToFloat((int) (j >> 32))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j2 & 4294967295L)) * Float.intBitsToFloat((int) (j & 4294967295L))) & 4294967295L);
    }

    public static int getIntProperty(int i, int i2, String str) {
        // i is the default and is returned as is when the property is absent. A present value must
        // be at least 1, and at most Integer.MAX_VALUE when i2 has the bit of value 8 set or
        // 2097150 otherwise, so the narrowing cast never truncates.
        return (int) getLongProperty(str, i, 1L, (i2 & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }
}
