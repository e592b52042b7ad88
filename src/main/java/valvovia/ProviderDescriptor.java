/*
 * Holds a list of media route descriptors and a dynamic-group flag, with a mode fixed by the
 * constructor used. Mode 0 keeps the given list as is, and mode 1 stores an unmodifiable copy;
 * fromBundle builds mode 1. Mode 2 leaves routes null, and only mode 1 gets the descriptive
 * toString.
 */
package valvovia;

import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProviderDescriptor {
    public final int mode;

    public List routes;
    public boolean supportsDynamicGroupRoute;

    public ProviderDescriptor(List list, boolean supportsDynamicGroupRoute) {
        this.mode = 0;
        // getClass throws NullPointerException on a null list; the given list itself is stored, so
        // later changes to it show through.
        list.getClass();
        this.routes = list;
        this.supportsDynamicGroupRoute = supportsDynamicGroupRoute;
    }

    public static ProviderDescriptor fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // A missing routes entry yields an empty list, and null entries inside it become null
        // routes.
        ArrayList parcelableArrayList = bundle.getParcelableArrayList("routes");
        if (parcelableArrayList != null) {
            for (int i = 0; i < parcelableArrayList.size(); i++) {
                Bundle routeBundle = (Bundle) parcelableArrayList.get(i);
                arrayList.add(routeBundle != null ? MediaRouteDescriptor.fromBundle(routeBundle) : null);
            }
        }
        // Passing an ArrayList picks the mode 1 constructor at compile time; a caller holding a
        // List-typed value reaches mode 0 instead.
        return new ProviderDescriptor(arrayList, bundle.getBoolean("supportsDynamicGroupRoute", false));
    }

    public List getRoutes() {
        return this.routes;
    }

    public boolean isSupportsDynamicGroupRoute() {
        return this.supportsDynamicGroupRoute;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 1: {
                StringBuilder builder = new StringBuilder("MediaRouteProviderDescriptor{ routes=");
                List routeList = this.routes;
                builder.append(Arrays.toString(routeList.toArray())).append(", isValid=");
                // valid only when every route is present and valid
                boolean valid = true;
                // An empty route list reports isValid=true, since the loop has nothing to reject.
                int size = routeList.size();
                for (int i = 0; i < size; i++) {
                    MediaRouteDescriptor route = (MediaRouteDescriptor) routeList.get(i);
                    if (route == null || !route.isValid()) {
                        valid = false;
                        break;
                    }
                }
                builder.append(valid);
                builder.append(" }");
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    public ProviderDescriptor() {
        this.mode = 2;
    }

    public ProviderDescriptor(ArrayList arrayList, boolean supportsDynamicGroupRoute) {
        this.mode = 1;
        // An empty input maps to the shared immutable empty list instead of a new copy.
        if (arrayList.isEmpty()) {
            this.routes = Collections.EMPTY_LIST;
        } else {
            this.routes = Collections.unmodifiableList(new ArrayList(arrayList));
        }
        this.supportsDynamicGroupRoute = supportsDynamicGroupRoute;
    }
}
