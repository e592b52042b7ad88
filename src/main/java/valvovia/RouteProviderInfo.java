/*
 * Keeps one media route provider with its metadata, a routing flag, a routes list and a controller
 * slot; toString shows only the package name of the metadata's component.
 */
package valvovia;

import android.content.ComponentName;

import androidx.mediarouter.media.MediaRouteProvider;

import java.util.ArrayList;

public final class RouteProviderInfo {
    public final boolean allowsRouting;
    public final MediaRouteProvider providerDescriptor;
    public final MediaRouteProvider.ProviderMetadata providerComponent;
    /**
     * Starts null, and nothing here assigns it.
     */
    public ProviderDescriptor routeController;
    public final ArrayList routes = new ArrayList();

    public RouteProviderInfo(MediaRouteProvider routeProvider, boolean allowsRouting) {
        this.providerDescriptor = routeProvider;
        // The metadata is read once here, so toString uses the metadata object that the provider
        // returned at construction.
        this.providerComponent = routeProvider.getMetadata();
        this.allowsRouting = allowsRouting;
    }

    @Override
    public final String toString() {
        return "MediaRouter.RouteProviderInfo{ packageName=" + ((ComponentName) this.providerComponent.getComponentName()).getPackageName() + " }";
    }
}
