/*
 * Contract for resolving a resource id by name within a Context.
 */
package valvovia;

import android.content.Context;

public interface ResourceIdLookup {
    int findResourceId(Context context, String name, boolean z);

    int findResourceIdOrDefault(Context context, String name);
}
