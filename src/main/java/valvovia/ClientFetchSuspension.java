/*
 * Continuation frame for the suspending ClientFetcher.fetch, keeping the client, saved state,
 * result and label between suspensions; invokeSuspend re-enters fetch with this frame.
 */
package valvovia;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;

public final class ClientFetchSuspension extends ContinuationImpl {

    public Object savedState;

    public OkHttpClient client;
    public Object result;
    public int label;

    public ClientFetchSuspension(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the flag Kotlin's generated state machines check to tell a
        // resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return ClientFetcher.fetch(null, null, null, this);
    }
}
