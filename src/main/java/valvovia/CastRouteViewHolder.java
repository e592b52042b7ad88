/*
 * Row view holder for a cast route, extending VolumeViewHolder with the row's mute button and
 * volume slider. The constructor binds the row's views, tints the checkbox on light themes and
 * reads the disabled alpha and row height from resources once. isConnecting decides from the
 * router's selected group whether a route counts. setCheckedState locks the row, shows progress
 * when checked and, through the owning adapter, animates the volume area open or shut.
 */
package valvovia;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteVolumeSlider;

import com.belroro.R;

public final class CastRouteViewHolder extends VolumeViewHolder {
    public final CheckBox checkBox;
    public final ImageView iconView;
    public final RouteListAdapter owner;
    public final ProgressBar progressBar;
    /**
     * Disabled alpha read from the theme when the holder is built.
     */
    public final float sliderScale;
    /**
     * Row height in whole pixels, used as the open height of the volume layout in setCheckedState.
     */
    public final int rowHeight;
    public final IndexedRunnable updateRunnable = new IndexedRunnable(6, this);
    public final View view;
    public final TextView nameView;
    public final RelativeLayout volumeLayout;

    public CastRouteViewHolder(RouteListAdapter adapter, View view) {
        super(adapter.state, view, (ImageButton) view.findViewById(R.id.mr_cast_mute_button), (MediaRouteVolumeSlider) view.findViewById(R.id.mr_cast_volume_slider));

        this.owner = adapter;
        this.view = view;
        this.iconView = (ImageView) view.findViewById(R.id.mr_cast_route_icon);
        this.progressBar = (ProgressBar) view.findViewById(R.id.mr_cast_route_progress_bar);
        this.nameView = (TextView) view.findViewById(R.id.mr_cast_route_name);
        this.volumeLayout = (RelativeLayout) view.findViewById(R.id.mr_cast_volume_layout);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.mr_cast_checkbox);
        this.checkBox = checkBox;
        RouteControllerDialog dialog = adapter.state;
        Context context = dialog.context;
        Drawable drawable = UiHelpers.getDrawable(context, R.drawable.mr_cast_checkbox);
        if (RouteThemeHelper.isLightTheme(context)) {
            drawable.setTint(context.getColor(R.color.mr_dynamic_dialog_icon_light));
        }
        checkBox.setButtonDrawable(drawable);
        RouteThemeHelper.tintIndeterminateProgress(context, this.progressBar);
        this.sliderScale = RouteThemeHelper.getDisabledAlpha(context);
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        TypedValue value = new TypedValue();
        // resolveRefs is true, so a dimension defined by reference still resolves. getDimension
        // converts to pixels with the display metrics, and the cast truncates: 50dp at density
        // 2.625 gives 131.25, stored as 131.
        resources.getValue(R.dimen.mr_dynamic_dialog_row_height, value, true);
        this.rowHeight = (int) value.getDimension(displayMetrics);
    }

    public final boolean isConnecting(MediaRouteInfo route) {
        // A selected route returns true without consulting the group.
        if (route.isSelected()) {
            return true;
        }
        RouteGroup group = this.owner.state.router.getSelectedRoute();
        if (group == null) {
            return false;
        }
        MemberState memberState = (MemberState) group.memberStates.get(route.id);
        // A route missing from the group's member states defaults to 4, so only an explicit
        // selectionState of 3 yields true.
        return (memberState != null ? memberState.selectionState : 4) == 3;
    }

    public final void setCheckedState(boolean isChecked, boolean shouldAnimate) {
        CheckBox checkBox = this.checkBox;
        // The checkbox and the whole row are disabled before the state changes, and nothing in
        // this method enables them again.
        checkBox.setEnabled(false);
        this.view.setEnabled(false);
        checkBox.setChecked(isChecked);
        if (isChecked) {
            // The icon becomes INVISIBLE (4) and keeps its space, while the progress bar becomes
            // VISIBLE (0); unchecking leaves both as they were.
            this.iconView.setVisibility(4);
            this.progressBar.setVisibility(0);
        }
        if (shouldAnimate) {
            RouteListAdapter adapter = this.owner;
            RelativeLayout relativeLayout = this.volumeLayout;
            // Checked opens the volume layout to rowHeight, unchecked collapses it to 0.
            int i = isChecked ? this.rowHeight : 0;
            adapter.animateLayoutHeight(relativeLayout, i);
        }
    }
}
