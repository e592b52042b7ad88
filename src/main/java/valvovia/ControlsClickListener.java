/*
 * Routes a click on one of the live-stream control buttons to the matching callback on the
 * controls view's actions listener. Each listener instance is bound to one controls view and a
 * fixed action id, so one class can serve every button. The id given at construction picks the
 * branch in onClick, and each branch fetches the actions listener again from the view at click
 * time.
 */
package valvovia;

import android.view.View;

import ru.welsavia.channelone.tv1player.widget.LiveStreamControlsView;

public final class ControlsClickListener implements View.OnClickListener {

    /**
     * Selects the callback: 0 play, 1 pause, 2 fullscreen, 3 settings, 4 quality, 5 subtitles, 6
     * rewind, 7 forward, 8 live; any other value falls to onMoreClick.
     */
    public final int actionId;
    public final LiveStreamControlsView controlsView;

    /**
     * Note the argument order: the view comes first and the action id second.
     */
    public ControlsClickListener(LiveStreamControlsView liveStreamControlsView, int i) {
        this.actionId = i;
        this.controlsView = liveStreamControlsView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        LiveStreamControlsView liveStreamControlsView = this.controlsView;
        switch (i) {
            case 0:
                // The play branch is the only one that changes view state, marking playClicked
                // before it notifies the listener.
                liveStreamControlsView.playClicked = true;
                liveStreamControlsView.getActionsListener().onPlayClick();
                return;
            case 1: {
                int flags = LiveStreamControlsView.NO_FLAGS;
                liveStreamControlsView.getActionsListener().onPauseClick();
                return;
            }
            case 2: {
                int flags = LiveStreamControlsView.NO_FLAGS;
                liveStreamControlsView.getActionsListener().onFullscreenClick();
                return;
            }
            case 3: {
                int flags = LiveStreamControlsView.NO_FLAGS;
                liveStreamControlsView.getActionsListener().onSettingsClick();
                return;
            }
            case 4: {
                int flags = LiveStreamControlsView.NO_FLAGS;
                liveStreamControlsView.getActionsListener().onQualityClick();
                return;
            }
            case 5: {
                int flags = LiveStreamControlsView.NO_FLAGS;
                liveStreamControlsView.getActionsListener().onSubtitlesClick();
                return;
            }
            case 6: {
                int flags = LiveStreamControlsView.NO_FLAGS;
                liveStreamControlsView.getActionsListener().onRewindClick();
                return;
            }
            case 7: {
                int flags = LiveStreamControlsView.NO_FLAGS;
                liveStreamControlsView.getActionsListener().onForwardClick();
                return;
            }
            case 8: {
                int flags = LiveStreamControlsView.NO_FLAGS;
                liveStreamControlsView.getActionsListener().onLiveClick();
                return;
            }
            // Any id outside 0–8, including negative ones, ends up here rather than being
            // rejected.
            default: {
                int flags = LiveStreamControlsView.NO_FLAGS;
                liveStreamControlsView.getActionsListener().onMoreClick();
                return;
            }
        }
    }
}
