/*
 * Keeps screen state in a mutable flow that starts from SettingsDevicesState.EMPTY, with the
 * request id set to an empty UUID. reload updates that state and launches a load job in the view
 * model scope. The constructor calls reload first and then launches a second job with mode 0.
 */
package valvovia;

import java.util.List;
import java.util.UUID;

public final class CatalogViewModel2 extends BaseViewModel {
    public static final List PLACEHOLDERS;
    public final AdPlayerRouter model;
    public final DeviceInfo2 deviceItemModelFactory;
    public final DevicesRepository devicesModel;
    public final AnalyticsTracker analyticsTracker;
    public final AnalyticsSender router;
    public final boolean enabled;
    public final MutableValueFlow mutableState;
    public final MutableValueFlow state;
    public UUID requestId;

    static {
        CatalogFlag catalogFlag = CatalogFlag.PLACEHOLDER;
        PLACEHOLDERS = ListUtils.listOf(catalogFlag, catalogFlag, catalogFlag);
    }

    public CatalogViewModel2(AdPlayerRouter model, DeviceInfo2 deviceItemModelFactory, DevicesRepository devicesModel, AnalyticsTracker analyticsTracker, AnalyticsSender router) {
        this.model = model;
        this.deviceItemModelFactory = deviceItemModelFactory;
        this.devicesModel = devicesModel;
        this.analyticsTracker = analyticsTracker;
        this.router = router;
        this.enabled = true;
        this.mutableState = StateFlowFactory.create(SettingsDevicesState.EMPTY);
        // state is the same object as mutableState, not a read-only wrapper, so getState returns
        // the mutable flow itself.
        this.state = this.mutableState;
        this.requestId = DefaultIds.EMPTY_UUID;
        reload();
        CoroutineLauncher2.launch(ComposeHelpers5.getViewModelScope(this), null, null, new CatalogLoadJob(this, null, 0), 3);
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void trackScreen() {
        AnalyticsTracker.trackEventDefaults$default(this.analyticsTracker, EventType4.VIEW, SessionId.current(), null, 12);
    }

    public final ValueFlow getState() {
        return this.state;
    }

    public final void reload() {
        MutableValueFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.mutableState;
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, SettingsDevicesState.copy$default((SettingsDevicesState) value, null, true, ConnectionType.NO_ERROR, 1)));
        CoroutineLauncher2.launch(ComposeHelpers5.getViewModelScope(this), null, null, new CatalogLoadJob(this, null, 2), 3);
    }
}
