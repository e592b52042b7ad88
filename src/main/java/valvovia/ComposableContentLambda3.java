/*
 * Compose content callback that runs one of three bodies, chosen by kind. Kind 0 renders a title
 * through UiHelpers.titleContent. Kind 1 emits a full-width column node containing a lazy list of
 * season downloads. Any other kind renders a promo through ComposeScreensKt.promoContent. The
 * fields first and second hold kind-specific arguments and are cast only inside invoke, so a
 * mismatched pairing of kind and objects fails only when the callback runs. The changed and
 * defaults values captured at construction are passed on to the rendering calls.
 */
package valvovia;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.runtime.Composer;
import com.belroro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ComposableContentLambda3 implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the title, 1 is the season list, and any other value is
     * the promo.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    /**
     * This constructor always sets kind 1 and stores the downloads state as first and the callback
     * as second, matching the casts in branch 1.
     */
    public ComposableContentLambda3(int i, int i2, Function1 function1, SeasonDownloadsState seasonDownloadsState, boolean z) {
        this.kind = 1;
        this.flag = z;
        this.first = seasonDownloadsState;
        this.second = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) this.first;
                TitleOptions titleOptions = (TitleOptions) this.second;
                Composer composeComposer = (Composer) obj;
                // The stored changed flags are ORed with 1 and adjusted before being passed on,
                // together with the stored defaults.
                int iP2 = ResultUtils.updateChangedFlags(this.changed | 1);
                UiHelpers.titleContent(str, titleOptions, this.flag, composeComposer, iP2, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                SeasonDownloadsState seasonDownloadsState = (SeasonDownloadsState) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composeComposer2 = (Composer) obj;
                int iIntValue2 = (Integer) obj2;
                // The first argument is true unless the low two bits of the incoming int equal 2.
                // For example, 6 gives false and 3 gives true. The composer's answer decides
                // between emitting the column and skipping to the group end.
                if (composeComposer2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    ColumnMeasurePolicy columnMeasurePolicyA = BoxLayoutFactory.columnMeasurePolicy(AlignmentTokens.top, MultiTypeHelper.VERTICAL_TOP, composeComposer2, 0);
                    int i = Long.hashCode(composeComposer2.compoundKeyHash);
                    ImmutableTagMap immutableTagMapM = composeComposer2.currentLocalMap();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier modifier2C = CloseableUtils.materializeModifier(composeComposer2, modifierCompanion);
                    DefaultValueFactory defaultValueFactory = ComposeUiNode.Companion.getConstructor();
                    // A reusable node is started here. During first insertion a new node is
                    // created from the factory; during recomposition the existing node is reused.
                    composeComposer2.startReusableNode();
                    if (composeComposer2.inserting) {
                        composeComposer2.createNode(defaultValueFactory);
                    } else {
                        composeComposer2.useNode();
                    }
                    // The measure policy, composition locals, key hash, ready callback and
                    // modifier are applied to the node before any children are emitted.
                    Updater2.set(columnMeasurePolicyA, ComposeUiNode.Companion.getSetMeasurePolicy(), composeComposer2);
                    Updater2.set(immutableTagMapM, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composeComposer2);
                    Updater2.set(i, ComposeUiNode.Companion.getSetCompositeKeyHash(), composeComposer2);
                    Updater2.apply(ComposeNodeSetters.onNodeReady, composeComposer2);
                    Updater2.set(modifier2C, ComposeUiNode.Companion.getSetModifier(), composeComposer2);
                    Modifier modifier2D = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    boolean z = this.flag;
                    // The padding dimension depends on flag: the 16dp resource when true,
                    // otherwise the 24dp resource.
                    Modifier paddedModifier = PaddingModifiers.symmetricPadding(modifier2D,
                            DimenResolver.dimension(z ? R.dimen.margin_padding_16dp
                            : R.dimen.margin_padding_24dp, composeComposer2), 0.0f, 2);
                    ListScrollState listState = ComposeHelpers.rememberListState(0.0f, composeComposer2, 1);
                    // Bitwise OR is used so that all three change checks are evaluated on every
                    // pass, rather than stopping at the first true result.
                    boolean zI = composeComposer2.changedInstance(seasonDownloadsState) | composeComposer2.changedFlag(z) | composeComposer2.changedObject(function1);
                    Object objN = composeComposer2.rememberedValue();
                    // The list content lambda is rebuilt only when an input has changed or nothing
                    // has been remembered yet. Otherwise the remembered instance is reused across
                    // recompositions.
                    if (zI || objN == Composer.Companion.getEmpty()) {
                        SeasonListContentLambda contentLambda = new SeasonListContentLambda(this.changed, this.defaults, function1, seasonDownloadsState, z);
                        composeComposer2.updateRememberedValue(contentLambda);
                        objN = contentLambda;
                    }
                    // The remembered lambda supplies the lazy column's items. The padded modifier
                    // and the remembered list state are passed in, and the remaining optional
                    // slots are left as null or false.
                    ErrorSupport.lazyColumn(paddedModifier, null, listState, null, null, null, false, null, (Function1) objN, composeComposer2, 0, 506);
                    // Closes the node opened by startReusableNode above; the two calls must stay
                    // paired.
                    composeComposer2.endNode(true);
                } else {
                    composeComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ShowcaseLinePromoExternal showcaseLinePromoExternal = (ShowcaseLinePromoExternal) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composeComposer3 = (Composer) obj;
                int iP3 = ResultUtils.updateChangedFlags(this.changed | 1);
                ComposeScreensKt.promoContent(showcaseLinePromoExternal, function0, this.flag, composeComposer3, iP3, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor in which the caller chooses kind. Only 0, 1 and all other values lead to
     * distinct branches.
     */
    public ComposableContentLambda3(Object obj, Object obj2, boolean z, int i, int i2, int i3) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.changed = i;
        this.defaults = i2;
    }
}
