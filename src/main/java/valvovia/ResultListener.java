/*
 * Listener told either of an error or that items from a source are ready, with a shared default
 * LogKey.
 */
package valvovia;

import java.util.ArrayList;

public interface ResultListener {
    public static final LogKey DEFAULT_INSTANCE = new LogKey(2);

    void onError(ErrorInfo errorInfo);

    void onItemsReady(ItemSource itemSource, ArrayList arrayList);
}
