/*
 * An Action3 that holds an integer position supplied when it is constructed.
 */
package valvovia;

public final class PositionedAction implements Action3 {
    public final int position;

    public PositionedAction(int i) {
        this.position = i;
    }

    @Override // valvovia.Action3
    public final void execute() {
        int selectedPosition = this.position;
    }

    private final void releaseFirst() {
    }

    private final void releaseSecond() {
    }

    private final void releaseThird() {
    }
}
