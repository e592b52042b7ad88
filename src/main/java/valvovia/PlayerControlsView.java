/*
 * Base view for player controls that turns raw touch and key input into ActionsListener callbacks
 * and keeps idle and TV-mode flags. The PlayerControls lifecycle calls only toggle the enabled
 * state or the visibility; most content setters are empty hooks for subclasses to override. Touch
 * handling applies only when isTvPlayer is false, and key handling only when it is true. Touch
 * behaviour is configured in onFinishInflate, so the TV flag has to be set before inflation
 * finishes for the focus and click setup to match it. Every constructor installs the no-op
 * listeners from DefaultControls, so callbacks have a target before any setter runs.
 */
package valvovia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class PlayerControlsView extends RelativeLayout implements PlayerControls {
    public ActionsListener actionsListener;
    public float downX;
    public float downY;
    public boolean isIdle;
    public boolean isRequestFocusEnabled;
    public boolean isTvPlayer;
    public boolean tapCandidate;
    public float touchSlop;
    /**
     * Stays 0 until setupTouchBehavior runs, and any movement satisfies a distance of 0 or more,
     * so every move cancels the tap before then.
     */
    public ToolbarListener toolbarListener;

    public PlayerControlsView(Context context) {
        super(context);
        this.actionsListener = DefaultControls.NO_ACTIONS;
        this.toolbarListener = DefaultControls.NO_TOOLBAR;
    }

    public PlayerControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.actionsListener = DefaultControls.NO_ACTIONS;
        this.toolbarListener = DefaultControls.NO_TOOLBAR;
    }

    public PlayerControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.actionsListener = DefaultControls.NO_ACTIONS;
        this.toolbarListener = DefaultControls.NO_TOOLBAR;
    }

    public PlayerControlsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.actionsListener = DefaultControls.NO_ACTIONS;
        this.toolbarListener = DefaultControls.NO_TOOLBAR;
    }

    @Override
    public void disable() {
        this.setEnabled(false);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // On TV, every key event, both down and up, reports an interaction before normal dispatch.
        if(this.isTvPlayer) {
            this.actionsListener.onKeyInteraction();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if(!this.isTvPlayer) {
            // Actions 0, 2, 1 and 3 are MotionEvent down, move, up and cancel. Raw screen
            // coordinates are used, so the view moving during the gesture does not count as finger
            // travel.
            if(event.getAction() == 0) {
                this.tapCandidate = true;
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.actionsListener.onTouchDown();
            }
            else if(event.getAction() == 2) {
                // Travel is the larger of the x and y distances. For example, down at (100,100)
                // and a move to (105,112) with touchSlop 8 gives max(5,12)=12 >= 8, so the tap is
                // dropped.
                if(Math.max(Math.abs(this.downX - event.getRawX()), Math.abs(this.downY - event.getRawY())) >= this.touchSlop) {
                    this.tapCandidate = false;
                }
            }
            else if(event.getAction() == 1 || event.getAction() == 3) {
                // Up and cancel both report the gesture, so a cancel with no travel still arrives
                // as a tap. The next down resets tapCandidate.
                this.actionsListener.onTouchUp(this.tapCandidate);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void enable() {
        this.setEnabled(true);
    }

    public final ActionsListener getActionsListener() {
        return this.actionsListener;
    }

    @Override
    public void hide() {
        // 8 is View.GONE, so hidden controls also take up no layout space.
        this.setVisibility(8);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Runs once after inflation. Changing the TV flag later does not reapply the focus and
        // click settings.
        this.setupTouchBehavior();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On TV, a key press gives onTouchDown and then always onTouchUp(false), so a key press
        // never counts as a tap.
        if(this.isTvPlayer) {
            if(event.getAction() == 0) {
                this.actionsListener.onTouchDown();
            }
            this.actionsListener.onTouchUp(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onIdle() {
        this.isIdle = true;
        // getClass() has no effect here other than throwing NullPointerException if a null
        // listener was set. The other idle and playback callbacks below do the same.
        this.toolbarListener.getClass();
    }

    @Override
    public void onIdleDetected() {
        PlayerDiagnostics.INSTANCE.getClass();
        this.isIdle = true;
        this.toolbarListener.getClass();
    }

    @Override
    public void onIdleTimeout() {
        this.isIdle = true;
        this.toolbarListener.getClass();
    }

    @Override
    public void onPaused() {
        // Paused is the only state that clears isIdle; playing and the three idle callbacks set
        // it.
        this.isIdle = false;
        this.toolbarListener.getClass();
    }

    @Override
    public void onPlaying() {
        this.isIdle = true;
        this.toolbarListener.getClass();
    }

    @Override
    public void onSeekEnd() {
    }

    @Override
    public void onSeekStart() {
    }

    @Override
    public void release() {
        this.setVisibility(8);
    }

    public final void setActionsListener(ActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    public final void setEnabledRequestFocus(boolean enabled) {
        this.isRequestFocusEnabled = enabled;
    }

    /**
     * Writes the same field as setEnabledRequestFocus.
     */
    public void setIsEnabledRequestFocus(boolean enabled) {
        this.isRequestFocusEnabled = enabled;
    }

    /**
     * Writes the same field as setTvPlayer, and like it does not rerun setupTouchBehavior.
     */
    public void setIsTvPlayer(boolean tvPlayer) {
        this.isTvPlayer = tvPlayer;
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void setBuffering(boolean buffering) {
    }

    @Override
    public void setQualityButtonVisibility(boolean visible) {
    }

    public void setSeekbarMax(int max) {
    }

    public void setSeekbarProgress(int progress) {
    }

    @Override
    public void setSubtitle(Subtitle2 subtitle) {
    }

    public void setToolbarListener(ToolbarListener toolbarListener) {
        this.toolbarListener = toolbarListener;
    }

    public final void setTvPlayer(boolean tvPlayer) {
        this.isTvPlayer = tvPlayer;
    }

    @Override
    public void show() {
        // 0 is View.VISIBLE.
        this.setVisibility(0);
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        // Forwards to setLoading, which is empty here, so this call has an effect only in a
        // subclass that overrides setLoading.
        this.setLoading(enabled);
    }

    public void setupTouchBehavior() {
        if(!this.isTvPlayer) {
            this.setFocusable(true);
            this.setFocusableInTouchMode(true);
            this.setClickable(true);
        }
        // The touch slop scales with screen density and is read even in TV mode, where touch
        // tracking is skipped.
        this.touchSlop = ((float)ViewConfiguration.get(this.getContext()).getScaledTouchSlop());
    }
}
