/*
 * Forwards MediaRouter volume requests to the controller of the route record found for the given
 * route info, and ignores requests for routes that have no record.
 */
package valvovia;

import android.media.MediaRouter;

public final class RouteVolumeCallback extends MediaRouter.VolumeCallback {
    @Override
    public final void onVolumeSetRequest(MediaRouter.RouteInfo routeInfo, int i) {
        RouteRecord route = RouteRecordLookup.findRecord(routeInfo);
        if (route != null) {
            route.controller.setVolume(i);
        }
    }

    @Override
    public final void onVolumeUpdateRequest(MediaRouter.RouteInfo routeInfo, int i) {
        // Same lookup as above, but the value goes to updateVolume, since MediaRouter uses this
        // callback for relative volume changes.
        RouteRecord route = RouteRecordLookup.findRecord(routeInfo);
        if (route != null) {
            route.controller.updateVolume(i);
        }
    }
}
