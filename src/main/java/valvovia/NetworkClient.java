/*
 * Builds the network pieces for a context: a Retrofit instance created with two 10000L arguments,
 * a worker coroutine scope, and a mutable state flow that starts from an AllowedFeatures value and
 * is also exposed through stateSnapshot. featureService and pendingTask are not set here and
 * remain null until assigned.
 */
package valvovia;

import android.content.Context;

import retrofit2.Retrofit;

public final class NetworkClient implements FeatureCheckerSource {
    public FeatureService featureService;
    public PendingTask pendingTask;
    public final Retrofit retrofit;
    public final CoroutineScopeHolder coroutineScope;
    public final StateFlowImpl mutableState;
    public final StateFlowHolder stateSnapshot;

    public NetworkClient(Context context) {
        this.retrofit = RetrofitProvider.createRetrofit(context, 10000L, 10000L);
        TaskDispatcher dispatcher = DispatcherRegistry.DEFAULT;
        this.coroutineScope = CoroutineUtils.createScope(DispatcherKey.WORKER.plus(ComposeSerialUtils.createEmptyRle()));
        this.mutableState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new AllowedFeatures(false, false, 3, null));
        this.stateSnapshot = ErrorSupport.readOnly(this.mutableState);
    }
}
