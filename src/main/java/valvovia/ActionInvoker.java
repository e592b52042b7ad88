/*
 * A Kotlin one-argument function whose behaviour is chosen by kind; each branch reads or writes
 * the int held by the shared TransitionHolder. Kind 0 copies that int into a graphics layer's
 * vertical translation. Kind 1 parses text into it. Kind 2 sets it to 1 or 2 from text-layout
 * overflow, but only while it is at most 1. Any other kind stores the low 32 bits of a packed
 * offset. Every branch returns Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ActionInvoker implements Function1 {
    public final int kind;
    public final TransitionHolder session;

    public ActionInvoker(TransitionHolder transitionHolder, int i) {
        this.kind = i;
        this.session = transitionHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = 0;
        int i2 = 1;
        int i3 = this.kind;
        TransitionHolder transitionHolder = this.session;
        switch (i3) {
            case 0:
                GraphicsLayerParams graphicsLayerParams = (GraphicsLayerParams) obj;
                graphicsLayerParams.getClass();
                graphicsLayerParams.setTranslationY(transitionHolder.getIntValue());
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                str.getClass();
                // Digits only, capped at 20; anything else falls back to 20
                if (!StringsKt.isBlank(str)) {
                    int index = 0;
                    while (true) {
                        if (index < str.length()) {
                            if (Character.isDigit(str.charAt(index))) {
                                index++;
                                continue;
                            }
                        } else if (StringsKt.toIntOrNull(str) != null && StringsKt.toIntOrNull(str) <= 20) {
                            i = StringsKt.toIntOrNull(str);
                            break;
                        }
                        i = 20;
                        break;
                    }
                }
                // A blank string never enters the scan, so i keeps its initial 0 and the held
                // value is reset to 0.
                transitionHolder.setIntValue(i);
                return Unit.INSTANCE;
            case 2:
                LayoutResult layoutResult = (LayoutResult) obj;
                layoutResult.getClass();
                // Only values of 1 or less are overwritten, so once this branch has stored 2,
                // later calls here leave it at 2 even when the layout no longer overflows.
                if (transitionHolder.getIntValue() <= 1) {
                    if (layoutResult.hasOverflow()) {
                        i2 = 2;
                    }
                    transitionHolder.setIntValue(i2);
                }
                return Unit.INSTANCE;
            default:
                // The long packedValue is narrowed by an int cast, which keeps its low 32 bits;
                // for example 4294967299 (2^32 + 3) stores 3.
                transitionHolder.setIntValue((int) ((TransitionOffset) obj).packedValue);
                return Unit.INSTANCE;
        }
    }
}
