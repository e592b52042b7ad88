/*
 * Captures the arguments of one image composable call and replays that call when invoked with a
 * composer and an Integer, forcing the low changed bit on each replay. Kinds 0 and 1 run the same
 * code.
 */
package valvovia;


import androidx.compose.ui.Modifier;
import com.belroro.repositories.models.ContentAssets;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for image composables. kind 0 and 1 call imageOrPlaceholder with a String and a
 * content slot; any other kind calls dynamicImage with an ContentAssets and an Integer.
 */
public final class ContentLambda implements Function2 {
    public final int kind;
    /**
     * A String for kinds 0 and 1 and a ContentAssets for any other kind; extra is likewise a
     * ComposableContent or an Integer, and a mismatch throws ClassCastException in invoke.
     */
    public final Object source;
    public final Modifier modifier;
    public final TransitionHost host;
    public final LongCombiner combiner;
    public final ScaleMode scaleMode;
    public final Object extra;
    public final int changed;
    public final int defaults;

    /**
     * Argument order differs from field order: i is changed, i5 is defaults, and i6, the last, is
     * kind.
     */
    public ContentLambda(Object obj, Modifier combinable, TransitionHost transitionHost, LongCombiner longCombiner, ScaleMode scaleMode, Object obj2, int i, int i5, int i6) {
        this.kind = i6;
        this.source = obj;
        this.modifier = combinable;
        this.host = transitionHost;
        this.combiner = longCombiner;
        this.scaleMode = scaleMode;
        this.extra = obj2;
        this.changed = i;
        this.defaults = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int i5 = this.changed;
        Object obj3 = this.extra;
        Object obj4 = this.source;
        switch (i) {
            case 0:
                String str = (String) obj4;
                ComposableContent composableContent = (ComposableContent) obj3;
                GroupComposer composer = (GroupComposer) obj;
                ((Integer) obj2).getClass();
                // The captured flags are ORed with 1 before updateChangedFlags, so changed 4
                // becomes 5 and changed 5 stays 5.
                int iChangedFlags = ResultUtils.updateChangedFlags(i5 | 1);
                ComposeSupportKt.imageOrPlaceholder(str, this.modifier, this.host, this.combiner, this.scaleMode, composableContent, composer, iChangedFlags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj4;
                ComposableContent composableContent2 = (ComposableContent) obj3;
                GroupComposer composer2 = (GroupComposer) obj;
                ((Integer) obj2).getClass();
                int iChangedFlags2 = ResultUtils.updateChangedFlags(i5 | 1);
                ComposeSupportKt.imageOrPlaceholder(str2, this.modifier, this.host, this.combiner, this.scaleMode, composableContent2, composer2, iChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            default:
                ContentAssets assetList3 = (ContentAssets) obj4;
                Integer num = (Integer) obj3;
                GroupComposer composer3 = (GroupComposer) obj;
                ((Integer) obj2).getClass();
                int iChangedFlags3 = ResultUtils.updateChangedFlags(i5 | 1);
                // The Integer extra fills dynamicImage's sixth slot, where the String kinds pass
                // their content.
                ComposeSupportKt.dynamicImage(assetList3, this.modifier, this.host, this.combiner, this.scaleMode, num, composer3, iChangedFlags3, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
