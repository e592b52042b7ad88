/*
 * Layout cursor for a RecyclerView that hands out item views one at a time. When a list of scrap
 * view holders is set, views come only from that list; otherwise they come from the recycler.
 * nearestPosition is the next layout position to hand out, and step is added to it or used to
 * order offsets. The remaining fields are not read by these two methods.
 */
package valvovia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class RecyclerNearestFinder {
    public boolean active;
    public int startPosition;
    public int toIndex;
    public int nearestPosition;
    public int step;
    public int count;
    public int fromIndex;
    public int lastPosition;
    public int anchor;
    public int visibleCount;
    public List views;
    public boolean reverse;

    /**
     * Among non-removed scrap views other than view, picks the one at or past nearestPosition, in
     * step's sign, that lies closest, and moves nearestPosition to it, or to -1 if none exists.
     * Example: nearestPosition 5, step 1, scrap positions 3, 7 and 9 give offsets -2, 2 and 4, so
     * 7 wins. With step -1 the offsets become 2, -2 and -4, so 3 wins.
     */
    public final void updateNearestPosition(View view) {
        View view2 = null;
        int i = views.size();
        int i2 = Integer.MAX_VALUE;
        for (int i3 = 0; i3 < i; i3++) {
            View view3 = ((RecyclerView.ViewHolder) views.get(i3)).itemView;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view3.getLayoutParams();
            int position = nearestPosition;
            if (view3 == view || layoutParams.isItemRemoved()) {
            } else {
                // Multiplying by step makes positions behind the cursor negative, and those are
                // skipped.
                int offset = (layoutParams.getViewLayoutPosition() - position) * step;
                if (offset >= 0) {
                    if (offset < i2) {
                        view2 = view3;
                        // Offset 0 cannot be beaten, so the scan stops there without updating the
                        // best distance.
                        if (offset == 0) {
                            break;
                        }
                        i2 = offset;
                    }
                }
            }
        }
        if (view2 != null) {
            nearestPosition = ((RecyclerView.LayoutParams) view2.getLayoutParams()).getViewLayoutPosition();
        } else {
            nearestPosition = -1;
        }
    }

    public final View getNextView(RecyclerView.Recycler recycler) {
        int index;
        View view;
        // With a scrap list, only a view already at nearestPosition is returned, and the cursor
        // then jumps to the next-nearest scrap view. Null means no scrap view matched, and the
        // recycler is not consulted.
        if (views != null) {
            int i = views.size();
            index = 0;
            while (index < i) {
                view = ((RecyclerView.ViewHolder) views.get(index)).itemView;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (!layoutParams.isItemRemoved()) {
                    if (nearestPosition == layoutParams.getViewLayoutPosition()) {
                        updateNearestPosition(view);
                        return view;
                    }
                }
                index++;
            }
            return null;
        }
        // Without a scrap list, the recycler supplies the view for nearestPosition, and the cursor
        // then moves by step.
        view = recycler.getViewForPosition(nearestPosition);
        nearestPosition += step;
        return view;
    }
}
