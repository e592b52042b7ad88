/*
 * A view model that exposes a read-only analytics state and sends a VIEW event with the current
 * session id when its screen reaches the top. It answers true whenever asked whether a URL path is
 * needed.
 */
package valvovia;

import com.belroro.base.BaseViewModel;
import com.belroro.utils.analytics.models.AnalyticsAction;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AnalyticsCard extends BaseViewModel {
    public final TabNavigator tabNavigator;
    public final AnalyticsTracker analyticsTracker;
    public final boolean enabled;
    public final StateFlow<AnalyticsState> state;

    public AnalyticsCard(AnalyticsTracker analyticsTracker, TabNavigator tabNavigator) {
        this.tabNavigator = tabNavigator;
        this.analyticsTracker = analyticsTracker;
        this.enabled = true;
        // Only the read-only view of the MutableStateFlow is stored, so no holder can write to it
        // and the state stays the initial AnalyticsState.
        this.state = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(new AnalyticsState()));
    }

    @Override
    public final boolean needsUrlPath() {
        return this.enabled;
    }

    @Override
    public final void onScreenTop() {
        // The last two parameters are left at their defaults (no base attributes, no extra ones).
        this.analyticsTracker.trackEvent(AnalyticsAction.VIEW, SessionId.current(), "", MapsKt::emptyMap);
    }

    public final StateFlow<AnalyticsState> getState() {
        return this.state;
    }
}
