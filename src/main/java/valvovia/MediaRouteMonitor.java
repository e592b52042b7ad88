/*
 * Tracks MediaRouter2 routing for a q2c player. b registers a transfer callback and a route
 * callback, both run through executors built on a main-looper Handler; c unregisters both and
 * clears that Handler's queue, so b must precede c. a reports the current routing.
 */
package valvovia;

import android.content.Context;
import android.media.MediaRouter2;
import android.media.RouteDiscoveryPreference;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Objects;

public final class MediaRouteMonitor {
    public final Handler d;
    public final l2c c;
    public final q2c e;
    public final MediaRouter2 a;
    public final v49 b;

    public MediaRouteMonitor(q2c player, Context context) {
        this.e = player;
        this.a = MediaRouter2.getInstance(context);
        this.b = new v49(1, this);
        this.c = new l2c();
        this.d = new Handler(Looper.getMainLooper());
    }

    public final qn3 a() {
        List<MediaRouter2.RoutingController> controllers = this.a.getControllers();
        // MediaRouter2 lists the system controller first, so index 1 is the other one; one
        // controller, or three or more, gives q2c.L.
        if (controllers.size() == 2) {
            MediaRouter2.RoutingController routingController = controllers.get(1);
            j builder = new j(1);
            builder.b = 20;
            builder.c = routingController.getId();
            return builder.a();
        }
        return q2c.L;
    }

    public final void b() {
        MediaRouter2 mediaRouter2 = this.a;
        Handler handler = this.d;
        Objects.requireNonNull(handler);
        mediaRouter2.registerTransferCallback(new k2c(0, handler), this.b);
        k2c routeExecutor = new k2c(0, handler);
        mb7 unused = qb7.c;
        // Discovery uses j1c.f as the preferred features with active scanning off.
        this.a.registerRouteCallback(routeExecutor, this.c, new RouteDiscoveryPreference.Builder(j1c.f, false).build());
    }

    public final void c() {
        this.a.unregisterTransferCallback(this.b);
        this.a.unregisterRouteCallback(this.c);
        // A null token removes every queued callback and message on this Handler.
        this.d.removeCallbacksAndMessages(null);
    }
}
