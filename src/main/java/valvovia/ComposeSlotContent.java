package valvovia;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 serves two composable slots. kind 0 draws the item logo, and any other kind draws
 * the item title.
 */
public final class ComposeSlotContent implements Function2 {
    public final int kind;
    public final LineItem state;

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
                // The body runs unless the lower two change-flag bits equal 2 and the composer
                // allows skipping. Skipping must still close the group.
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    LineItem lineItem = this.state;
                    String str = lineItem.noTrimLogo;
                    // Falls back to the small logo when no untrimmed logo is set
                    ComposeSupportKt.imageOrPlaceholder(str.length() == 0 ? lineItem.smallLogo : str, null, null, null, null,
                            ComposableLambdaKt.composableLambda(composer, 400221485, true, new ComposeSlotContent(lineItem, 1)),
                            composer, 196608, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 1, which the logo branch creates and passes to imageOrPlaceholder.
            // It renders the title in the default body style.
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(1 & intValue2, (intValue2 & 3) != 2)) {
                    String str2 = this.state.title;
                    TextStyle textStyle = TextStyles.bodyStyle(ColorPalette.defaultPalette, composer2);
                    TextBlock.render(str2, SizeModifiers.wrapContentSize(ModifierCompanion.DEFAULT_INSTANCE, null, 3), 0L, 0L, 0L,
                            new TextAlignValue(3), 0L, 2, false, 2, 0, null, textStyle, composer2, 48, 3120, 54780);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
