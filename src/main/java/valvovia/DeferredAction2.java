/*
 * Zero-argument action bound to a coroutine scope and an ad state holder, with the constructor
 * overload fixing kind. Kind 0, built from a PlaybackHook, launches a page-step coroutine only
 * when the target is ready. Kind 1 hands the target to ComposeScreens2.launchInScope with true.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Function0 {

    public final int kind;
    public final AdStateHolder target;
    public final CoroutineScope2 this$0;

    public DeferredAction2(CoroutineScope2 coroutineScope2, PlaybackHook playbackHook) {
        this.kind = 0;
        this.target = playbackHook;
        this.this$0 = coroutineScope2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AdStateHolder adStateHolder = this.target;
                // A target that is not ready makes the action a no-op that returns Unit.
                if (adStateHolder.isReady()) {
                    CoroutineLauncher2.launch(this.this$0, null, null, new PageStepCoroutine(0, null, adStateHolder), 3);
                }
                return Unit.INSTANCE;
            default:
                ComposeScreens2.launchInScope(this.this$0, this.target, true);
                return Unit.INSTANCE;
        }
    }

    public DeferredAction2(CoroutineScope2 coroutineScope2, AdStateHolder adStateHolder) {
        this.kind = 1;
        this.this$0 = coroutineScope2;
        this.target = adStateHolder;
    }
}
