package valvovia;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter kind that GridDecorator draws for: GridDecorator acts only when the RecyclerView's
 * adapter is a GridAdapter inside a GridLayoutManager. Its only caller checks the type and calls
 * no members.
 */
public abstract class GridAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
