/*
 * Click handler for a playback speed row, shared by two adapter types chosen by kind. Kind 0 casts
 * owner to SpeedOptionsAdapter, and any other kind casts it to the player UI class g. When index
 * matches the selected index (for g, its field e), only the settings window is dismissed.
 * Otherwise the speed at that index is applied first. The window is dismissed on every path.
 */
package valvovia;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.recyclerview.widget.g owner;
    public final int index;

    public TrackSelectionClickListener(androidx.recyclerview.widget.g owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int index = this.index;
        androidx.recyclerview.widget.g owner = this.owner;
        // owner must match kind, since each branch casts it; a mismatched pair throws
        // ClassCastException.
        switch (kind) {
            case 0:
                SpeedOptionsAdapter adapter = (SpeedOptionsAdapter) owner;
                PlayerControlPanel window = adapter.controlView;
                if (index == adapter.selectedIndex) {
                    window.settingsWindow.dismiss();
                    return;
                }
                PlayerControlPanel.setPlaybackSpeed(window, adapter.speeds[index]);
                window.settingsWindow.dismiss();
                return;
            default:
                com.google.android.exoplayer2.ui.g settings = (com.google.android.exoplayer2.ui.g) owner;
                StyledPlayerControlView playerView = settings.f;
                if (index == settings.e) {
                    playerView.settingsWindow.dismiss();
                    return;
                }
                playerView.setPlaybackSpeed(settings.d[index]);
                playerView.settingsWindow.dismiss();
                return;
        }
    }
}
