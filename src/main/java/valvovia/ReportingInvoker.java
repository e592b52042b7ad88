/*
 * Adapts a two-argument composable call to one of two renderers, picked by kind, passing the
 * target block and enabled flag.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportingInvoker implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final ContentBlock target;

    public ReportingInvoker(boolean enabled, ContentBlock target, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object context, Object changed) {
        // The first argument is the composition context that both renderers draw into.
        RenderContext composer = (RenderContext) context;
        ((Number) changed).intValue();
        switch (this.kind) {
            // Kind 0 draws with DividerRenderer; any other kind uses AlternateRenderer with the
            // same arguments.
            case 0:
                DividerRenderer.render(ResultUtils.updateChangedFlags(49), this.target, composer, this.enabled);
                return Unit.INSTANCE;
            default:
                AlternateRenderer.render(ResultUtils.updateChangedFlags(49), this.target, composer, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
