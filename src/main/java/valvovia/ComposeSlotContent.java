/*
 * Supplies the composable content for one LineItem, with the branch chosen by kind. Kind 0 draws
 * the item's logo and passes a kind-1 instance as a nested composable. Any other kind draws the
 * item's title. Each call receives a Composer and an int of change flags, and returns Unit.
 */
package valvovia;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import com.belroro.repositories.models.LineItem;
import com.belroro.widget.compose.theme.TypeStylesKt;
import com.belroro.widget.compose.widget.UtilsKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotContent implements Function2 {
    public final int kind;
    public final LineItem state;

    /**
     * The item is kept as state so that both branches, and the nested instance built from it, read
     * the same LineItem.
     */
    public ComposeSlotContent(LineItem lineItem, int i) {
        this.kind = i;
        this.state = lineItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the flags, compared with 2, tell shouldExecute whether this
                // group may be skipped. When it returns false, skipToGroupEnd moves past the group
                // without drawing.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    LineItem lineItem = this.state;
                    String str = lineItem.getNoTrimLogo();
                    // Falls back to the small logo when no untrimmed logo is set
                    UtilsKtKt.UrlImageWithPlaceholder(str.length() == 0 ? lineItem.getSmallLogo() : str, null, null, null, null,
                            (Function2) ComposableLambdaKt.composableLambda(composer, 400221485, true, new ComposeSlotContent(lineItem, 1)),
                            composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // This is the same skip test as in the logo branch.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    String str2 = this.state.getTitle();
                    // The body text style is read from the theme through the current composer.
                    TextStyle textStyle = TypeStylesKt.bodyStyle(kotlin.text.Typography.INSTANCE, composer2, 0);
                    // Centred, at most two lines, cut with an ellipsis.
                    ComposeTextsKt.CenteredEllipsizedText(str2, SizeModifiers.wrapContentSize(Modifier.Companion, null, 1), false, 2, textStyle, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
