/*
 * A Compose modifier node that leaves its semantics entirely to handler, which sets whatever
 * properties it needs on the receiver the framework passes in.
 */
package valvovia;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function1;

/**
 * Passes each event to handler unchanged and ignores the handler's return value.
 */
public final class SemanticsPropertiesNode extends Modifier.Node implements SemanticsModifierNode {
    /**
     * Fixed at construction; a new handler needs a new node.
     */
    public final Function1 handler;

    public SemanticsPropertiesNode(Function1 function1) {
        this.handler = function1;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver progressWriter) {
        this.handler.invoke(progressWriter);
    }
}
