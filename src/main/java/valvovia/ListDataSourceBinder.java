/*
 * Binds an ArrayList as a data source; each createDataSource call wraps the same list in a new
 * ListItemSource.
 */
package valvovia;

import java.util.ArrayList;
import java.util.List;

public final class ListDataSourceBinder extends DataSourceBinder {
    public ListDataSourceBinder(ArrayList items) {
        super(2, items);
    }

    @Override
    public final ItemSource createDataSource() {
        return new ListItemSource((List) this.items);
    }
}
