/*
 * A one-argument function on an AdTagResolver whose kind selects the action. Kind 0 binds the
 * given PlaybackEventListener to the owner and returns Unit. Kind 1 and any other kind launch a
 * SuspendBlock in the owner's scope and return what launch returns. Kind 1 builds the block from
 * the owner and a VastRequest with tag 14; other kinds use a SuspendableSource followed by the
 * owner, with tag 17.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedActionLambda extends LambdaBase implements Function1<Object, Object> {

    public final int kind;
    public final AdTagResolver owner;

    public ScopedActionLambda(AdTagResolver owner, int kind) {
        // The arity 1 matches invoke's single argument, whose expected type depends on kind.
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        AdTagResolver owner = this.owner;
        switch(kind) {
            case 0: {
                PlaybackEventListener listener = (PlaybackEventListener)arg;
                listener.bind(owner);
                return Unit.INSTANCE;
            }
            case 1: {
                VastRequest request = (VastRequest)arg;
                int state = AdTagResolver.stateCode;
                // The owner is passed both as the launch scope and as a captured value of the
                // block.
                return CoroutineBuilders.launch(owner, null, null, new SuspendBlock(owner, request, null, 14), 3);
            }
            default: {
                SuspendableSource source = (SuspendableSource)arg;
                return CoroutineBuilders.launch(owner, null, null, new SuspendBlock(source, owner, null, 17), 3);
            }
        }
    }
}
