package valvovia;

import android.content.Context;

import com.belroro.utils.NetworkState;
import com.belroro.utils.NetworkType;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The current network type as a state flow: an older copy of the live NetworkState, which now does
 * the work (the initial type read from the active network, a connectivity callback while someone
 * collects).
 */
public final class NetworkTypeMonitor implements StateFlow<NetworkType> {
    public final NetworkState state;

    public NetworkTypeMonitor(Context context) {
        this.state = new NetworkState(context);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.state.collect(flowCollector, continuation);
    }

    @Override
    public final NetworkType getValue() {
        return this.state.getValue();
    }

    @Override
    public final List<NetworkType> getReplayCache() {
        return this.state.getReplayCache();
    }
}
