/*
 * Handles dismissal of a live player fragment's quality dialog. It clears the fragment's dialog
 * reference, optionally resets the controls view's dialog-opened flag, and tells the view model
 * the dialog is no longer shown.
 */
package valvovia;

import android.app.Dialog;
import android.content.DialogInterface;

import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView;

public final class QualityDialogDismissListener implements DialogInterface.OnDismissListener {
    public final LivePlayerFragment fragment;
    public final Dialog dialog;
    public final boolean keepControls;

    public QualityDialogDismissListener(LivePlayerFragment fragment, Dialog dialog, boolean enabled) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.keepControls = enabled;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LivePlayerFragment fragment = this.fragment;
        // A dismiss from a dialog other than the fragment's current one is ignored, so state
        // belonging to a newer dialog is left alone.
        if (fragment.qualityDialog != this.dialog) {
            return;
        }
        fragment.qualityDialog = null;
        // The controls flag is reset only when keepControls is set and the controls view exists;
        // the view model is updated either way.
        if (this.keepControls) {
            LiveStreamControlsView liveStreamControlsView = fragment.liveStreamControls;
            if (liveStreamControlsView != null) {
                liveStreamControlsView.setQualityDialogOpened$vitrinatvplayer_release(false);
            }
        }
        fragment.getViewModel().setQualityDialogShown(false);
    }
}
