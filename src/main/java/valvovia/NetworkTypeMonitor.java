package valvovia;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NetworkTypeMonitor implements NetworkState, LifecycleSubscriber {
    public final StateFlowHolder state;

    public NetworkTypeMonitor(Context context) {
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        CoroutineTask callbackTask = new CoroutineTask(connectivityManager, null, 24);
        cd1 channelFlow = new cd1(callbackTask, EmptyCoroutineContext.INSTANCE, -2, m51.SUSPEND);
        ac3 coroutineDispatcher = ns3.a;
        CoroutineScopeHolder coroutineScopeHolder = gbi.l(DispatcherKey.dispatcher.plus(ComposeSerialUtils.createEmptyRle()));
        NetworkState2 networkState;
        BackoffPolicy backoffPolicy = new BackoffPolicy(5000L, Long.MAX_VALUE);
        connectivityManager.getClass();
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities networkCapabilities = activeNetwork == null ? null : connectivityManager.getNetworkCapabilities(activeNetwork);
        if (activeNetwork == null) {
            networkState = NetworkState2.NO_NETWORK;
        } else if (networkCapabilities == null) {
            networkState = NetworkState2.NO_NETWORK;
        } else if (networkCapabilities.hasTransport(1)) {
            networkState = NetworkState2.WIFI;
        } else if (networkCapabilities.hasTransport(0)) {
            networkState = NetworkState2.CELLULAR;
        } else if (networkCapabilities.hasTransport(3)) {
            networkState = NetworkState2.ETHERNET;
        } else {
            networkState = NetworkState2.NO_NETWORK;
        }
        this.state = ErrorSupport.stateIn(channelFlow, coroutineScopeHolder, backoffPolicy, networkState);
    }

    @Override
    public final Object collect(FlowCollector2 flowCollector, Continuation continuation) {
        return this.state.flow.fetch(flowCollector, continuation);
    }

    @Override
    public final Object getValue() {
        return (NetworkState2) this.state.flow.getValue();
    }
}
