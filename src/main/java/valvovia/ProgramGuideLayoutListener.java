/*
 * Holds a guide view and an adapter position and is registered as a layout-change listener; on its
 * first callback it unregisters itself and asks the guide's list for the holder at that position.
 */
package valvovia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.welsavia.channelone.tv1player.ui.ProgramGuideView;

// Focuses the item at the target position once the next layout pass is done.
public final class ProgramGuideLayoutListener implements View.OnLayoutChangeListener {
    public final ProgramGuideView guideView;
    public final int targetPosition;

    public ProgramGuideLayoutListener(ProgramGuideView programGuideView, int i) {
        this.guideView = programGuideView;
        this.targetPosition = i;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing itself first makes the callback run once per registration, so later layouts do
        // not move focus again.
        view.removeOnLayoutChangeListener(this);
        RecyclerView.ViewHolder holder = this.guideView.<RecyclerView>findViewById(com.belroro.R.id.program_guide_list).findViewHolderForAdapterPosition(this.targetPosition);
        // Focus does not change when that position has no laid-out holder, for example when it is
        // off screen.
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.requestFocus();
            }
        }
    }
}
