/*
 * A MutableInteractionSource that drops every interaction: tryEmit reports success, emit returns
 * at once without suspending, and interactions is an empty flow, so collectors never see any
 * interaction.
 */
package valvovia;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class NoOpInteractionSource implements MutableInteractionSource {

    @Override
    public final boolean tryEmit(Interaction iconSpec) {
        return true;
    }

    @Override
    public final Object emit(Interaction iconSpec, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Flow getInteractions() {
        return FlowKt.emptyFlow();
    }
}
