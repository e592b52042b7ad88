/*
 * Places measured children in a grid: it splits the list into rows of the column count and moves
 * down a fixed row height after each row.
 */
package valvovia;

import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class GridLayoutDrawer implements Function1 {
    public final ArrayList items;
    public final int columns;
    public final int cellWidth;
    public final int totalWidth;
    public final int rowHeight;

    public GridLayoutDrawer(ArrayList items, int columns, int cellWidth, int totalWidth, int rowHeight) {
        this.items = items;
        this.columns = columns;
        this.cellWidth = cellWidth;
        this.totalWidth = totalWidth;
        this.rowHeight = rowHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope listLayout = (Placeable.PlacementScope) obj;
        listLayout.getClass();
        int y = 0;
        // each row is centred horizontally, each item is centred within its cell
        for (List row : (ArrayList<List>) CollectionsKt.chunked(this.items, this.columns)) {
            int size = row.size();
            int cellWidth = this.cellWidth;
            // Centring uses the actual row size, so a short last row is centred too; for example,
            // totalWidth 300, cellWidth 100 and a two-item row start at x = (300 - 200) / 2 = 50,
            // with integer division dropping odd halves.
            int x = (this.totalWidth - (size * cellWidth)) / 2;
            for (Iterator it = row.iterator(); it.hasNext(); ) {
                Placeable listItemInfo = (Placeable) it.next();
                // An item wider or taller than its cell gets a negative offset and overflows both
                // sides equally.
                listLayout.place(listItemInfo, ((cellWidth - listItemInfo.getWidth()) / 2) + x, ((this.rowHeight - listItemInfo.getHeight()) / 2) + y, 0.0f);
                x += cellWidth;
            }
            y += this.rowHeight;
        }
        return Unit.INSTANCE;
    }
}
