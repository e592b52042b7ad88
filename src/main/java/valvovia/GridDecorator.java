/*
 * A RecyclerView item decoration whose onDraw acts only when the adapter is a GridAdapter and the
 * layout manager is a GridLayoutManager.
 */
package valvovia;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridDecorator extends RecyclerView.ItemDecoration {
    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // Both instance checks must pass; with any other adapter or layout manager the method
        // draws nothing and returns normally.
        if ((recyclerView.getAdapter() instanceof GridAdapter) && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            GridAdapter adapter = (GridAdapter) recyclerView.getAdapter();
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            throw null;
        }
    }
}
