/*
 * Renders one of several Compose bodies for a title screen. The `kind` field picks the body, and
 * every body draws from the same `TitleScreenState` and `Function1` callback. Kinds 0 and 1 draw
 * the full or compact content sections. Kind 2 wraps a nested kind-3 instance in a refresh
 * container. Any other kind either shows a promo layout until the state is loaded or builds the
 * title page. That page is a scrolling column holding a header box, which in turn holds a
 * background host, an inner column of details and a back button.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import android.graphics.Color;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import com.belroro.repositories.models.VideoType;

/**
 * Each instance is a Compose lambda taking (Composer, changed flags) and returning Unit.
 */
public final class ComposeLambda3 implements Function2 {
    /**
     * Chooses the branch in invoke: 0, 1 and 2 have their own bodies, and every other value (kind
     * 3 included) runs the default title page.
     */
    public final int kind;
    public final TitleScreenState state;
    public final Function1 callback;

    /**
     * Takes kind first; the other constructor takes the state first and kind last.
     */
    public ComposeLambda3(int i, Function1 function1, TitleScreenState titleScreenState) {
        this.kind = i;
        this.state = titleScreenState;
        this.callback = function1;
    }

    /**
     * `o` is always the Composer; `o1` is the changed-flags Integer, read only by kind 2 and the
     * default branch.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        EmptyMarker empty = ComposeDefaults.EMPTY;
        Function1 callback = this.callback;
        TitleScreenState state = this.state;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // Kinds 0 and 1 make no shouldExecute check; they call the child on every
                    // invocation with a change mask built from 9.
                    ShowcaseScreenKt.ContentSections(state, callback, composer, ResultUtils.updateChangedFlags(9));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ShowcaseScreenKt.ContentSectionsCompact(state, callback, composer, ResultUtils.updateChangedFlags(9));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    int changedFlags = (Integer) o1;
                    // Runs the body unless the low two flag bits equal 2. For flags 6, 6 & 3 = 2,
                    // so the composer may skip to the group end; for flags 1 the body runs.
                    if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                        Modifier fillModifier = SizeKt.fillMaxSize(BaseModifier.INSTANCE, 1.0F);
                        boolean isRefreshing = state.isRefreshing;
                        // Keeps one Function0 across recompositions: a new ProxyFunction is stored
                        // only when the callback changed or the slot still holds the EMPTY marker.
                        boolean changed = composer.changed(callback);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ProxyFunction(callback, 29);
                            composer.updateRememberedValue(remembered);
                        }
                        // The refresh container gets the state's refreshing flag, the remembered
                        // refresh action and a nested lambda of kind 3, so its content is the
                        // default branch below; the fixed composableLambda key ties that lambda to
                        // this call site.
                        RefreshContainer.show(3078, 0, (Function0) remembered,
                                ComposableLambdaKt.composableLambda(composer, -901213060, true, new ComposeLambda3(3, callback, state)),
                                composer, fillModifier, isRefreshing);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changedFlags = (Integer) o1;
                    if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                        boolean isLoaded = state.isLoaded;
                        Video video = state.video;
                        // Until the state is loaded, only the promo layout is drawn, and the
                        // method returns before any layout node is emitted.
                        if (!isLoaded) {
                            composer.startReplaceGroup(-197665931);
                            PromoScreenComposables.drawPromoLayout(0, composer);
                            composer.endGroup(false);
                            return Unit.INSTANCE;
                        }
                        // This empty group with its own key stands for the loaded case, so the two
                        // outcomes occupy differently keyed groups.
                        composer.startReplaceGroup(-197588090);
                        composer.endGroup(false);
                        Modifier modifier = BaseModifier.INSTANCE;
                        // The outer column fills the screen and scrolls vertically with a
                        // remembered scroll state.
                        Modifier scrollModifier = ScrollHelpers.verticalScroll(
                                SizeKt.fillMaxSize(modifier, 1.0F),
                                ScrollHelpers.rememberScrollState(composer), true, true);
                        VerticalArrangement verticalTop = ColumnArrangements.TOP;
                        HorizontalBias horizontalStart = AlignmentValues.START;
                        ColumnPolicy measurePolicy = BoxLayoutFactory.createMeasurePolicy(verticalTop, horizontalStart, composer, 0);
                        // Emitting a layout node follows a fixed order: read the key hash, local
                        // map and materialized modifier; start a reusable node; then set the
                        // measure policy, locals, key hash, apply action and modifier.
                        int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.currentLocalMap();
                        Modifier materialize = ComposedModifierKt.materialize(composer, scrollModifier);
                        NodeConstructor constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // A node is created only while inserting; on recomposition the existing
                        // node is reused and updated by the setters below.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        LayoutNodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(measurePolicy, setMeasurePolicy, composer);
                        LayoutNodeSetter setLocalScope = ComposeNodeSetters.SET_LOCAL_SCOPE;
                        NodeUpdater.set(localMap, setLocalScope, composer);
                        Integer keyHashValue = compositeKeyHash;
                        LayoutNodeSetter setCompositionKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        NodeUpdater.set(keyHashValue, setCompositionKey, composer);
                        NodeApplyAction applyAction = ComposeNodeSetters.SET_APPLY;
                        NodeUpdater.apply(applyAction, composer);
                        LayoutNodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(materialize, setModifier, composer);
                        // The header box is full width with content-wrapped height and aligns
                        // children top-start; it holds the background host, the inner column and
                        // the back button.
                        Modifier headerModifier = SizeModifiers.wrapContentHeight(SizeKt.fillMaxWidth(modifier, 1.0F));
                        BoxMeasurePolicy boxMeasurePolicy = ComposeSupport.stateFor(AlignmentValues.TOP_START, false);
                        int compositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap2 = composer.currentLocalMap();
                        Modifier materialize2 = ComposedModifierKt.materialize(composer, headerModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(boxMeasurePolicy, setMeasurePolicy, composer);
                        NodeUpdater.set(localMap2, setLocalScope, composer);
                        // Gets the key hash, the key-hash setter and the apply action that the
                        // outer column set one step at a time.
                        StringBuilderUtils.setCompositionKey(compositeKeyHash2, composer, setCompositionKey, composer, applyAction);
                        NodeUpdater.set(materialize2, setModifier, composer);
                        VideoAssets assets = video.assets;
                        VideoType type = video.type;
                        String labelText = video.labelText;
                        // The background host gets the four background and promo-title assets, a
                        // color parsed from the video's backgroundColor string, and a full-width
                        // height from video_info_background_height. Color.parseColor throws
                        // IllegalArgumentException on a string it cannot parse.
                        ShowcaseScreenKt.ContentStateHost(
                                new AssetWithVideoEntity(assets.hProductBackground, assets.vProductBackground,
                                        assets.videoPromoTitleH, assets.videoPromoTitleV),
                                ColorConverters.toComposeColor(Color.parseColor(video.backgroundColor)),
                                SizeModifiers.height(SizeKt.fillMaxWidth(modifier, 1.0F), DimenResolver.dimensionResource(com.belroro.R.dimen.video_info_background_height, composer)),
                                composer, 0);
                        // The inner column, also top-start, stacks the info header, label,
                        // seasons, episodes, sections and loading indicator.
                        ColumnPolicy measurePolicy2 = BoxLayoutFactory.createMeasurePolicy(verticalTop, horizontalStart, composer, 0);
                        int compositeKeyHash3 = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap3 = composer.currentLocalMap();
                        Modifier materialize3 = ComposedModifierKt.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(measurePolicy2, setMeasurePolicy, composer);
                        NodeUpdater.set(localMap3, setLocalScope, composer);
                        StringBuilderUtils.setCompositionKey(compositeKeyHash3, composer, setCompositionKey, composer, applyAction);
                        NodeUpdater.set(materialize3, setModifier, composer);
                        Function1 listener = this.callback;
                        VideoInfoScreens.VideoInfoHeader(null, state, listener, composer, 64);
                        // The label is drawn only when labelText is non-empty; an empty label gets
                        // an empty group instead.
                        int length = labelText.length();
                        int padding32 = com.belroro.R.dimen.margin_padding_32dp;
                        int padding20 = com.belroro.R.dimen.margin_padding_20dp;
                        if (length > 0) {
                            composer.startReplaceGroup(-1191919497);
                            CompositionLocalKey screenLocal = ScreenLocals.SCREEN_SIZE;
                            // The label's padding takes its sizes from SCREEN_SIZE: 16dp or 20dp
                            // in the inner call and 24dp or 32dp in the outer one, the smaller of
                            // each when the screen is compact.
                            Modifier labelModifier = PaddingModifiers.padding(PaddingModifiers.padding(modifier,
                                    DimenResolver.dimensionResource(((ScreenSize) composer.consume(screenLocal)).isCompact ? com.belroro.R.dimen.margin_padding_16dp
                                    : com.belroro.R.dimen.margin_padding_20dp, composer), 0.0F, 2), 0.0F,
                                    DimenResolver.dimensionResource(((ScreenSize) composer.consume(screenLocal)).isCompact ? com.belroro.R.dimen.margin_padding_24dp
                                    : com.belroro.R.dimen.margin_padding_32dp, composer), 1);
                            VideoMapper videoMapper = Video.INSTANCE;
                            MediaUtils.ShowVideoInfo(labelModifier, video, composer, 64);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1705521272);
                            composer.endGroup(false);
                        }
                        Modifier baseModifier;
                        // Videos that are neither SERIES nor SEASON get no seasons row and leave
                        // the modifier unchanged.
                        if (type != VideoType.SERIES && type != VideoType.SEASON) {
                            composer.startReplaceGroup(1706280152);
                            composer.endGroup(false);
                            baseModifier = modifier;
                        } else {
                            composer.startReplaceGroup(1705648775);
                            composer.startReplaceGroup(-1191900912);
                            // Only when no label was drawn does `modifier` gain top padding: 32dp
                            // when compact, otherwise 40dp. baseModifier keeps the unpadded base,
                            // so this padding reaches only the seasons row.
                            if (labelText.length() == 0) {
                                float topPadding = DimenResolver.dimensionResource(((ScreenSize) composer.consume(ScreenLocals.SCREEN_SIZE)).isCompact ? com.belroro.R.dimen.margin_padding_32dp
                                        : com.belroro.R.dimen.margin_padding_40dp, composer);
                                baseModifier = modifier;
                                modifier = PaddingModifiers.paddingEdges(baseModifier, 0.0F, topPadding, 0.0F, 0.0F, 13);
                            } else {
                                baseModifier = modifier;
                            }
                            composer.endGroup(false);
                            // The seasons row adds 16dp (compact) or 20dp padding and receives the
                            // selected season number, the season list and the callback.
                            Modifier seasonsModifier = PaddingModifiers.padding(modifier,
                                    DimenResolver.dimensionResource(((ScreenSize) composer.consume(ScreenLocals.SCREEN_SIZE)).isCompact ? com.belroro.R.dimen.margin_padding_16dp
                                    : com.belroro.R.dimen.margin_padding_20dp, composer), 0.0F, 2);
                            List seasons = video.seasons;
                            UiUtils.SeasonsRow(video.seasonNumber, 0, seasons, listener, composer, seasonsModifier);
                            composer.endGroup(false);
                        }
                        // The episodes header appears only for TV_MOVIE with at least two
                        // episodes; a TV_MOVIE with one episode gets the empty group.
                        if (type == VideoType.TV_MOVIE && ((Collection) video.episodes).size() > 1) {
                            composer.startReplaceGroup(1706397611);
                            CompositionLocalKey screenLocal = ScreenLocals.SCREEN_SIZE;
                            // The header starts from the unpadded baseModifier, with a top padding
                            // of 40dp when not compact or 32dp when compact, plus 16dp or 20dp
                            // from the outer padding call.
                            MediaUtilsKt.EpisodesHeader(0, listener, composer,
                                    PaddingModifiers.padding(PaddingModifiers.paddingEdges(baseModifier, 0.0F,
                                    DimenResolver.dimensionResource(!((ScreenSize) composer.consume(screenLocal)).isCompact ? com.belroro.R.dimen.margin_padding_40dp : padding32, composer), 0.0F,
                                    0.0F, 13),
                                    DimenResolver.dimensionResource(((ScreenSize) composer.consume(screenLocal)).isCompact ? com.belroro.R.dimen.margin_padding_16dp
                                    : com.belroro.R.dimen.margin_padding_20dp, composer), 0.0F, 2));
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1706779128);
                            composer.endGroup(false);
                        }
                        // A video with a live broadcast gets the compact sections, and any other
                        // video gets the full sections.
                        if (video.hasLiveBroadcast()) {
                            composer.startReplaceGroup(-1191865685);
                            ShowcaseScreenKt.ContentSectionsCompact(state, listener, composer, 8);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1191862772);
                            ShowcaseScreenKt.ContentSections(state, listener, composer, 8);
                            composer.endGroup(false);
                        }
                        LoadingIndicator.show(0, composer, null);
                        // Closes the inner column; the back button that follows becomes the next
                        // child of the header box.
                        composer.endGroup(true);
                        // The back button sits below the status-bar inset and is inset from the
                        // start by 16dp when compact, otherwise 20dp.
                        Modifier paddingStart = PaddingModifiers.paddingStart(InsetsModifiers.statusBarPadding(composer, baseModifier),
                                DimenResolver.dimensionResource(((ScreenSize) composer.consume(ScreenLocals.SCREEN_SIZE)).isCompact ? com.belroro.R.dimen.margin_padding_16dp : padding20, composer));
                        // Same remember rule as in kind 2, so the button's click action keeps its
                        // identity until the callback changes.
                        boolean changed = composer.changed(listener);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            remembered = new ProxyFunction(listener, 26);
                            composer.updateRememberedValue(remembered);
                        }
                        SharedHelpers.IconButton(com.belroro.R.drawable.ic_arrow_back, paddingStart, false, 0.0F, null, null, null, 0L,
                                (Function0) remembered, composer, 0, 252);
                        // Closes the header box and then the outer column; these two calls and the
                        // one before the back button must match the three startReusableNode calls
                        // in reverse order.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Same fields as the first constructor, with the arguments in a different order.
     */
    public ComposeLambda3(TitleScreenState titleScreenState, Function1 function1, int i, int kind) {
        this.kind = kind;
        this.state = titleScreenState;
        this.callback = function1;
    }
}
