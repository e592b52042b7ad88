/*
 * Runs as a coroutine body that fires one tracking request and returns at once. create copies the
 * captured URL and payload into a fresh instance for each continuation. invoke builds that
 * instance and runs invokeSuspend, which takes the lazily built Retrofit, creates the API client
 * and enqueues the call.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import retrofit2.Retrofit;

import ru.welsavia.channelone.tv1player.tracker.internal.api.ValvoroApiClient;

public final class SendEventsAction extends SuspendBlock implements Function2 {
    final EventPayload $request;
    final String $trackingUrl;

    public SendEventsAction(String str, EventPayload eventPayload, Continuation<? super SendEventsAction> continuation) {
        super(2, continuation);
        this.$trackingUrl = str;
        this.$request = eventPayload;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendEventsAction(this.$trackingUrl, this.$request, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SendEventsAction) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any request is made.
        ResultUtils.throwOnFailure(obj);
        LazyDefaults.INSTANCE.getClass();
        Object value = LazyDefaults.retrofit.getValue();
        value.getClass();
        Object create = ((Retrofit) value).create(ValvoroApiClient.class);
        // enqueue runs the call asynchronously, so Unit is returned without waiting;
        // TrackRequestCallback receives the same payload for the response.
        EventPayload eventPayload = this.$request;
        ((ValvoroApiClient) create).trackRequest(this.$trackingUrl, eventPayload.trackingUrl).enqueue(new TrackRequestCallback(eventPayload));
        return Unit.INSTANCE;
    }
}
