/*
 * Holds every argument of a TextInputKt.TextInput call so it can be replayed later as a
 * two-argument function taking a Composer. Invoking it calls TextInput again with the stored
 * values and the composer it receives. The two change-flag words and the defaults mask are stored
 * as given and passed back unchanged, except that bit 0 of the first word is set before both words
 * go through ResultUtils.updateChangedFlags. Nothing here is mutable, so each invocation repeats
 * the same call.
 */
package valvovia;


import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentCardLambda implements Function2 {
    public final TextInputValue value;
    public final Function1 callback;
    public final Modifier combinable;
    public final boolean flag;
    public final TextAppearance textAppearance;
    public final InputOptions inputOptions;
    public final InputActions inputActions;
    public final boolean flag2;
    public final int number;
    public final int number2;
    public final VisualTransformation phoneTransformation;
    public final Function1 callback2;
    public final FeedSource feedSource;
    public final FontFamilyHolder fontFamilyHolder;
    public final ContentLambda contentLambda;
    /**
     * Change-flag words and defaults bitmask for the TextInput call, in the order TextInput takes
     * them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ContentCardLambda(TextInputValue textInputValue, Function1 function1, Modifier combinable, boolean z, TextAppearance textAppearance, InputOptions inputOptions, InputActions inputActions, boolean z2, int i, int i2, VisualTransformation phoneTransformation, Function1 function12, FeedSource feedSource, FontFamilyHolder fontFamilyHolder, ContentLambda contentLambda, int i3, int i4, int i5) {
        this.value = textInputValue;
        this.callback = function1;
        this.combinable = combinable;
        this.flag = z;
        this.textAppearance = textAppearance;
        this.inputOptions = inputOptions;
        this.inputActions = inputActions;
        this.flag2 = z2;
        this.number = i;
        this.number2 = i2;
        this.phoneTransformation = phoneTransformation;
        this.callback2 = function12;
        this.feedSource = feedSource;
        this.fontFamilyHolder = fontFamilyHolder;
        this.contentLambda = contentLambda;
        this.changed = i3;
        this.changed1 = i4;
        this.defaults = i5;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument of invoke is an Integer that is unboxed and ignored. Only the first
        // flags word gets bit 0 ORed in; the second word and the defaults go through as stored.
        TextInputKt.TextInput(this.value, this.callback, this.combinable, this.flag, this.textAppearance, this.inputOptions, this.inputActions, this.flag2, this.number, this.number2, this.phoneTransformation, this.callback2, this.feedSource, this.fontFamilyHolder, this.contentLambda, composer, ResultUtils.updateChangedFlags(this.changed | 1), ResultUtils.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
