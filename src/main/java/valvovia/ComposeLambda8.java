/*
 * Holds the captured arguments of one of four composable calls and replays that call when Compose
 * invokes it with a Composer and an Integer flag word. Each constructor stores its arguments in
 * the shared generic fields and sets $r8$classId. invoke switches on that id, casts the fields
 * back to their types and runs the matching body: a back-button bar, a checkbox row, a feature
 * banner box or a row of watching tabs. The meaning of number and flag differs by id, so any field
 * read must match the constructor that filled it.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposeLambda8 implements Function2 {
    /**
     * Set only by the constructors: 0 for the InputEmail one, 1 for the String one, 2 for the
     * Modifier-first one and 3 for the boolean-first one, which reaches the default branch.
     */
    public final int $r8$classId;
    public final Object subject;
    public final boolean flag;
    public final Function1 callback;
    public final Object extra;
    public final Object target;
    /**
     * Holds the caller's changed flags for ids 0 and 1, the card index for id 2 and the selected
     * tab index for id 3.
     */
    public final int number;

    /**
     * Builds the checkbox row variant, id 1, where extra is a second Function1 and target is the
     * Modifier.
     */
    public ComposeLambda8(String subject, boolean flag, Function1 callback, Function1 extra, Modifier target, int number) {
        $r8$classId = 1;
        this.subject = subject;
        this.flag = flag;
        this.callback = callback;
        this.extra = extra;
        this.target = target;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Modifier.Companion companion = Modifier.Companion;
        // Sentinel that rememberedValue returns when a slot has never been filled; it is compared
        // below to decide whether a new lambda must be built.
        Object empty = Composer.Companion.getEmpty();
        boolean flag = this.flag;
        int number = this.number;
        Object extra = this.extra;
        Object target = this.target;
        Object subject = this.subject;
        switch (classId) {
            case 0:
                {
                    InputEmail inputEmail = (InputEmail) subject;
                    Modifier modifier = (Modifier) target;
                    BackBarConfig config = (BackBarConfig) extra;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming flag word is ignored here; the saved flags, with bit 1 set, go
                    // through updateChangedFlags and are handed on with the caller's original
                    // arguments.
                    int changedFlags = ResultUtils.updateChangedFlags(number | 1);
                    ComposeHelpers4.BackButtonBar(inputEmail, this.flag, this.callback, modifier, config, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String text = (String) subject;
                    Function1 function = (Function1) extra;
                    Modifier modifier = (Modifier) target;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Same replay as id 0, but for CheckboxRow, with extra carrying its second
                    // Function1.
                    int changedFlags = ResultUtils.updateChangedFlags(number | 1);
                    SharedComposables.CheckboxRow(text, this.flag, this.callback, function, modifier, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) target;
                    ItemState itemState = (ItemState) subject;
                    ShowcaseFeatureBannerEntity entity = (ShowcaseFeatureBannerEntity) extra;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // shouldExecute receives whether the low two bits differ from 2, together with
                    // the lowest bit; when it declines, skipToGroupEnd keeps the previous output.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Modifier stateModifier = ErrorSupport.withState(modifier, itemState.value());
                        Function1 callback = this.callback;
                        boolean changed = composer.changed(callback) | composer.changedInstance(entity);
                        int index = this.number;
                        boolean anyChanged = changed | composer.changed(index);
                        // rememberedValue reads the slot at the composer's current position, so
                        // the reads in this body must keep the same order on every pass.
                        Object remembered = composer.rememberedValue();
                        // The click wrapper is rebuilt only when the callback, the entity instance
                        // or the index has changed, or when the slot is still empty on first
                        // composition; otherwise the stored wrapper is reused.
                        if (anyChanged || remembered == empty) {
                            remembered = new CallbackWrapper(callback, entity, index, 4);
                            composer.updateRememberedValue(remembered);
                        }
                        Modifier clickModifier = AlignmentTokens.clickable(stateModifier, (Function0) remembered);
                        AlignmentBox boxScope$createSpaceComposable$1 = ComposeSupport.stateFor(MultiTypeHelper.TOP_START, false);
                        int hash = Long.hashCode(composer.compoundKeyHash);
                        ImmutableTagMap compositionLocalMap = composer.currentCompositionLocals();
                        Modifier modifierComposed = CloseableUtils.composed(composer, clickModifier);
                        ComposeAppearance.Companion.getClass();
                        DefaultValueFactory constructor = ComposeUiNode.Companion.getConstructor();
                        // startNode must be followed either by createNode, while inserting for the
                        // first time, or by useNode to reuse the existing node, before the setters
                        // below apply to it.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        // These setters push alignment, composition locals, key hash and modifier
                        // onto the node; endGroup(true) below closes the node that startNode
                        // opened.
                        NodeUpdater.set(boxScope$createSpaceComposable$1, ComposeNodeSetters.setAlignment, composer);
                        NodeUpdater.set(compositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer);
                        NodeUpdater.set(hash, ComposeUiNode.Companion.getSetCompositeKeyHash(), composer);
                        NodeUpdater.init(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdater.set(modifierComposed, ComposeUiNode.Companion.getSetModifier(), composer);
                        BannerAssets banner = entity.banner;
                        // getClass throws NullPointerException if banner is null, before its URLs
                        // are read.
                        banner.getClass();
                        PlayerBackground playerBackground = new PlayerBackground(banner.primaryUrl, banner.secondaryUrl);
                        ScaleMode scaleMode = ScaleMode.ORIGINAL;
                        FontFamilyTokens dynamic = EmptyMarker7.defaultTokens;
                        // flag picks between two resource ids for the background image, which is
                        // emitted before FeatureCard inside the same node.
                        TextUnitFactory.dynamicImage(playerBackground, null, MultiTypeHelper.TOP_CENTER, dynamic, scaleMode, flag ? 2131230912 : 2131230910, composer, 224304, 132);
                        ComposeSerialUtils.FeatureCard(entity, itemState, callback, index, SizeKt.fillMaxSize(companion, 1.0F), composer, ShowcaseFeatureBannerEntity.ITEM_SPAN | 0x6000);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    List list = (List) subject;
                    ScreenDensity density = (ScreenDensity) target;
                    SnapshotParcelableList tabsState = (SnapshotParcelableList) extra;
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        int key;
                        int dimenRes;
                        // flag picks the horizontal padding for each tab, the 10dp dimension when
                        // set and the 32dp one otherwise, and each is read under its own group
                        // key.
                        if (flag) {
                            key = -1848865013;
                            dimenRes = com.belroro.R.dimen.margin_padding_10dp;
                        } else {
                            key = -1848862709;
                            dimenRes = com.belroro.R.dimen.margin_padding_32dp;
                        }
                        float padding = StringFormatter2.resolveDimen(composer, key, dimenRes, composer, false);
                        int index = 0;
                        // index counts from 0 alongside the list; it can only turn negative after
                        // integer overflow, which is reported through throwIndexOverflow.
                        for (Object item : list) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsUtils.throwIndexOverflow();
                                throw null;
                            }
                            WatchingTab watchingTab = (WatchingTab) item;
                            // With number 1 and three tabs, only the second tab gets selectedColor
                            // and the others get defaultColor.
                            boolean selected = index == number;
                            String title = TextUnitFactory.stringResource(watchingTab.tabItem.titleRes(), composer);
                            TextStyle2 textStyle = TextStyle2.copy(TextStyles2.bodyStyle(ColorPalette.DEFAULT, composer), selected ? ColorTokens.selectedColor : ColorTokens.defaultColor, 0L, null, null, 0L, 0, 0L, null,
                                    null, 16777214);
                            Modifier tabModifier = SizeModifiers.wrapContentWidth(PaddingModifiers.paddingSymmetric(companion, padding, 0.0F, 2));
                            Function1 callback = this.callback;
                            // The tab click lambda is keyed on callback and index, so each tab
                            // keeps its own IndexedClick across passes.
                            boolean changed = composer.changed(callback) | composer.changed(index);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == empty) {
                                remembered = new IndexedClick(callback, index, 2);
                                composer.updateRememberedValue(remembered);
                            }
                            Modifier clickModifier = PaddingModifiers.paddingEdges(AlignmentTokens.clickable(tabModifier, (Function0) remembered), 0.0F, 0.0F, 0.0F,
                                    DimenResolver.dimensionResource(com.belroro.R.dimen.margin_padding_8dp, composer), 7);
                            BorderSpec borderSpec = new BorderSpec(3);
                            // The layout callback is rebuilt when the tab index or the density
                            // changes; it is given tabsState, the index and the density.
                            boolean layoutChanged = composer.changed(index) | composer.changed(density);
                            Object layoutCallback = composer.rememberedValue();
                            if (layoutChanged || layoutCallback == empty) {
                                layoutCallback = new TabLayoutCallback(tabsState, index, density, 1);
                                composer.updateRememberedValue(layoutCallback);
                            }
                            TextBlock.render(title, clickModifier, 0L, 0L, 0L, borderSpec, 0L, 0, false, 0, 0, (Function1) layoutCallback, textStyle, composer, 0, 0, 32252);
                            index = nextIndex;
                        }
                    } else {
                        // Skipping leaves the whole tab row as it was last composed.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the banner box variant, id 2.
     */
    public ComposeLambda8(Modifier target, ItemState subject, Function1 callback, ShowcaseFeatureBannerEntity extra, int number, boolean flag) {
        $r8$classId = 2;
        this.target = target;
        this.subject = subject;
        this.callback = callback;
        this.extra = extra;
        this.number = number;
        this.flag = flag;
    }

    /**
     * Builds the back-button bar variant, id 0.
     */
    public ComposeLambda8(InputEmail subject, boolean flag, Function1 callback, Modifier target, BackBarConfig extra, int number) {
        $r8$classId = 0;
        this.subject = subject;
        this.flag = flag;
        this.callback = callback;
        this.target = target;
        this.extra = extra;
        this.number = number;
    }

    /**
     * Builds the tab row variant, id 3.
     */
    public ComposeLambda8(boolean flag, List subject, int number, Function1 callback, ScreenDensity target, SnapshotParcelableList extra) {
        $r8$classId = 3;
        this.flag = flag;
        this.subject = subject;
        this.number = number;
        this.callback = callback;
        this.target = target;
        this.extra = extra;
    }
}
