/*
 * Suspend lambda that runs source.checkUrl(key). invoke ignores the scope argument, creates a
 * fresh copy bound to the same source and key, and runs it with Unit.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LookupSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UrlChecker source;
    public final String key;

    public LookupSuspendFunction(UrlChecker thisRef, String str, Continuation<Object> continuation) {
        super(2, continuation);
        this.source = thisRef;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a new instance that carries only source and key.
        return new LookupSuspendFunction(source, this.key, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LookupSuspendFunction) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption value is rethrown before checkUrl runs.
        ResultUtils.throwOnFailure(obj);
        return this.source.checkUrl(this.key);
    }
}
