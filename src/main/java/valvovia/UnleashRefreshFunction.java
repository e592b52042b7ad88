/*
 * Function reference that calls refreshToggles on its UnleashFetcher receiver, passing the single
 * argument as the continuation.
 */
package valvovia;

import io.getunleash.android.polling.UnleashFetcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class UnleashRefreshFunction extends CallableReference implements Function1<Object, Object> {
    @Override
    public final Object invoke(Object p0) {
        // The receiver must be an UnleashFetcher and p0 a Continuation, or the casts throw
        // ClassCastException; the suspend call's result is returned unchanged.
        return ((UnleashFetcher) getReceiver()).refreshToggles((Continuation) p0);
    }

    public UnleashRefreshFunction(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
