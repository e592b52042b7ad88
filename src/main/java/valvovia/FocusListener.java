/*
 * A single focus-change listener serving four kinds of target, chosen by variant; target must be
 * of the matching type or the cast throws.
 */
package valvovia;

import android.content.Context;
import android.view.View;

import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView;

public final class FocusListener implements View.OnFocusChangeListener {
    public final int variant;
    public final Object target;

    public FocusListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.variant) {
            case 0:
                // Re-applies the view's current focus state, ignoring hasFocus, so the view
                // refreshes from its own state.
                FocusStateView focusStateView = (FocusStateView) this.target;
                focusStateView.setFocusState(focusStateView.getFocusState());
                break;
            case 1:
                FocusableItem focusableItem = (FocusableItem) this.target;
                // The focus flag is stored before updateAppearance runs, so the refresh sees the
                // new value.
                focusableItem.hasFocus = hasFocus;
                focusableItem.updateAppearance();
                if (!hasFocus) {
                    // Losing focus also deactivates the item, both through the setter and directly
                    // on the field.
                    focusableItem.setActive(false);
                    focusableItem.active = false;
                }
                break;
            case 2:
                LiveStreamControlsView.u((LiveStreamControlsView) this.target, hasFocus);
                break;
            // Any variant other than 0 to 2 treats the target as a program view holder.
            default:
                ProgramListAdapter.ProgramViewHolder programViewHolder = (ProgramListAdapter.ProgramViewHolder) this.target;
                int viewType = ProgramListAdapter.ProgramViewHolder.viewTypeVersion;
                View itemView = programViewHolder.itemView;
                View playButton = programViewHolder.vodPlayButton;
                Context context = itemView.getContext();
                // These getClass calls throw NullPointerException when the value is null, before
                // it is used.
                context.getClass();
                // The stroke and play button change only on devices that support focus
                // highlighting. Otherwise their visibility is left untouched.
                if (DeviceUi.supportsFocusHighlight(context)) {
                    View strokeView = programViewHolder.imageStrokeView;
                    if (hasFocus) {
                        strokeView.getClass();
                        // 0 is View.VISIBLE and 8 is View.GONE, so the stroke and play button are
                        // shown on focus and removed from layout without it.
                        strokeView.setVisibility(0);
                        playButton.getClass();
                        playButton.setVisibility(0);
                    } else {
                        strokeView.getClass();
                        strokeView.setVisibility(8);
                        playButton.getClass();
                        playButton.setVisibility(8);
                    }
                }
                break;
        }
    }
}
