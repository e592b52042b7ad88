/*
 * Stores every argument of one HtmlText call and replays that call each time it is invoked with a
 * Composer. Along with the call's own arguments it keeps two changed masks and a defaults mask,
 * which control how HtmlText treats its parameters.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class RenderLambda extends Lambda implements Function2 {
    /**
     * Bit masks passed through to HtmlText: two changed masks and a defaults mask.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final Modifier $action;
    public final boolean $clickable;
    public long $color;
    public final Map $context;
    public final String $contextCardId;
    public final BorderSpec $contextEntityId;
    public final long $disconnected;
    public final Function1 $failed;
    public final TextStyle $html;
    public final Map $properties;
    public long $status;
    public final int $style;
    public long $success;
    public final long $text;
    public final TextStyle2 $textAction;
    public final Function1 $urgent;
    public final long $url;
    public final int $values;
    public final long $zoomed;

    /**
     * Parameters land in fields whose names differ from their own, such as type going to $action
     * and textStyle to $html. invoke passes the fields in the same order as these parameters, so
     * that order must stay in step with HtmlText's parameter list.
     */
    public RenderLambda(Modifier type, String contextCardId, TextStyle textStyle, Map properties, long text, long url, long zoomed, BorderSpec contextEntityId, long disconnected, int values, boolean clickable, int style, Map context, Function1 urgent, TextStyle2 textAction, Function1 failed, int changed, int changed1, int defaultMask) {
        // Arity 2 matches the two Function2 arguments, the Composer and the flags integer.
        super(2);
        this.$action = type;
        this.$contextCardId = contextCardId;
        this.$html = textStyle;
        this.$properties = properties;
        this.$text = text;
        this.$url = url;
        this.$zoomed = zoomed;
        this.$contextEntityId = contextEntityId;
        this.$disconnected = disconnected;
        this.$values = values;
        this.$clickable = clickable;
        this.$style = style;
        this.$context = context;
        this.$urgent = urgent;
        this.$textAction = textAction;
        this.$failed = failed;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composeComposer = (Composer) composer;
        ((Number) flags).intValue();
        // The first changed mask is ORed with 1 before updateChangedFlags, which sets its lowest
        // bit; for example, 6 becomes 7. The second mask goes through updateChangedFlags without
        // that bit, and the defaults mask is passed unchanged.
        ComposablesKt.HtmlText(this.$action, this.$contextCardId, this.$html, this.$properties, this.$text, this.$url, this.$zoomed, this.$contextEntityId, this.$disconnected, this.$values, this.$clickable, this.$style, this.$context, this.$urgent, this.$textAction, this.$failed, composeComposer, ResultUtils.updateChangedFlags(this.$$changed | 1), ResultUtils.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
