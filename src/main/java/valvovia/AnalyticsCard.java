package valvovia;

public final class AnalyticsCard extends BaseViewModel {
    public final TabNavigator tabNavigator;
    public final AnalyticsTracker analyticsTracker;
    public final boolean enabled;
    public final StateFlowHolder state;

    public AnalyticsCard(AnalyticsTracker analyticsTracker, TabNavigator tabNavigator) {
        this.tabNavigator = tabNavigator;
        this.analyticsTracker = analyticsTracker;
        this.enabled = true;
        // The state starts from a fresh AnalyticsState and is exposed read-only.
        this.state = ErrorSupport.asReadOnly(StateFlowFactory.create(new AnalyticsState()));
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void trackScreen() {
        // 12 is the mask of parameters left at their defaults.
        AnalyticsTracker.trackEventDefaults$default(this.analyticsTracker, EventType4.VIEW, SessionId.current(), null, 12);
    }

    public final ValueFlow getState() {
        return this.state;
    }
}
