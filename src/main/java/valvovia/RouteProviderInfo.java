package valvovia;

import android.content.ComponentName;

import java.util.ArrayList;

public final class RouteProviderInfo {
    public final boolean allowsRouting;
    public final RouteProvider providerDescriptor;
    public final PlayerHolder providerComponent;
    public ProviderDescriptor routeController;
    public final ArrayList routes = new ArrayList();

    public RouteProviderInfo(RouteProvider routeProvider, boolean allowsRouting) {
        this.providerDescriptor = routeProvider;
        this.providerComponent = routeProvider.componentHolder;
        this.allowsRouting = allowsRouting;
    }

    @Override
    public final String toString() {
        return "MediaRouter.RouteProviderInfo{ packageName=" + ((ComponentName) this.providerComponent.component).getPackageName() + " }";
    }
}
