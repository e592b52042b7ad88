/*
 * Click handler for a trailer entity. If the shared boolean state is true, it calls the action
 * with the trailer and the captured int. Otherwise it launches the playback hook in the captured
 * scope with true. The two switch branches are identical, so the kind never changes the outcome.
 */
package valvovia;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalInvokeLambda implements Function1 {
    public final int kind;
    public final Function2 action;
    public final int argument;
    public final CoroutineScope2 scope;
    public final PlaybackHook hook;
    public final MutableBooleanState flag;

    public ConditionalInvokeLambda(Function2 function2, int i, CoroutineScope2 coroutineScope2, PlaybackHook playbackHook, MutableBooleanState mutableBooleanState, int type) {
        this.kind = type;
        this.action = function2;
        this.argument = i;
        this.scope = coroutineScope2;
        this.hook = playbackHook;
        this.flag = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object object) {
        int type = this.kind;
        MutableBooleanState flag = this.flag;
        PlaybackHook hook = this.hook;
        CoroutineScope2 scope = this.scope;
        int code = this.argument;
        Function2 action = this.action;
        // A non-ShowcaseTrailerEntity argument throws ClassCastException. A null argument passes
        // the cast and then throws NullPointerException at getClass().
        ShowcaseTrailerEntity clip = (ShowcaseTrailerEntity) object;
        switch (type) {
            case 0:
                clip.getClass();
                // The flag is read at click time, not at construction, so a change to the state
                // takes effect on the next click.
                if (((Boolean) flag.getValue()).booleanValue()) {
                    action.invoke(clip, Integer.valueOf(code));
                } else {
                    ComposeScreens2.launchInScope(scope, hook, true);
                }
                return Unit.INSTANCE;
            default:
                clip.getClass();
                if (((Boolean) flag.getValue()).booleanValue()) {
                    action.invoke(clip, Integer.valueOf(code));
                } else {
                    ComposeScreens2.launchInScope(scope, hook, true);
                }
                return Unit.INSTANCE;
        }
    }
}
