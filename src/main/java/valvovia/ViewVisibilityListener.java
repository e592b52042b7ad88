/*
 * Shows or hides a program holder's image overlay from image load results: visible on success,
 * GONE on error.
 */
package valvovia;

import android.view.View;

public final class ViewVisibilityListener implements ImageLoadListener {
    public final ProgramAdapter.ProgramViewHolder holder;

    public ViewVisibilityListener(ProgramAdapter.ProgramViewHolder programViewHolder, ProgramAdapter.ProgramViewHolder programViewHolder2) {
        this.holder = programViewHolder;
    }

    @Override
    public final void onError(ErrorResult2 errorResult2) {
        View view = this.holder.imageOverlayView;
        view.getClass();
        // 8 is View.GONE, so the hidden overlay takes no layout space; a null overlay throws at
        // getClass.
        view.setVisibility(8);
    }

    @Override
    public final void onSuccess() {
        View view = this.holder.imageOverlayView;
        view.getClass();
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }
}
