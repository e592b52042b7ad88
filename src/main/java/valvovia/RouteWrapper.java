/*
 * Pairs a MediaRouter route with a string id; the constructor does not set callback, so it starts
 * as null.
 */
package valvovia;

import android.media.MediaRouter;

public final class RouteWrapper {
	public RouteCallback callback;
	public final MediaRouter.RouteInfo routeInfo;
	public final String id;

	public RouteWrapper(MediaRouter.RouteInfo info, String id) {
		this.routeInfo = info;
		this.id = id;
	}
}
