package valvovia;

/**
 * The owner of a show/hide animation that VisibilityAnimatorListener reports to: the animation
 * state (3 while running, 1 or 2 once it ended) and a runnable that was asked for while the
 * animation ran and is posted to the view when it ends.
 */
public class VisibilityController {
    public int state;
    public boolean postPending;
    public Runnable pendingRunnable;

    public void setState(int state) {
        this.state = state;
    }
}
