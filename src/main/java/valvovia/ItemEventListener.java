/*
 * Callbacks for items being added, changed, moved or removed, each given a DataSource and a
 * DataSpec; changes also carry an index.
 */
package valvovia;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

public interface ItemEventListener {
    void onItemAdded(DataSource type, DataSpec item);

    void onItemChanged(DataSource type, DataSpec item, boolean selected, int index);

    void onItemMoved(DataSource type, DataSpec item, boolean selected);

    void onItemRemoved(DataSource type, DataSpec item, boolean selected);
}
