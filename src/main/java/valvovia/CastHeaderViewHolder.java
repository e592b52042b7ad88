/*
 * View holder for a cast header row that finds its name TextView once, at construction, so binding
 * avoids repeated lookups.
 */
package valvovia;

import android.view.View;
import android.widget.TextView;

import com.belroro.R;

public final class CastHeaderViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView headerName;

    public CastHeaderViewHolder(View view) {
        super(view);
        this.headerName = (TextView) view.findViewById(R.id.mr_cast_header_name);
    }
}
