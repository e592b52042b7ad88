/*
 * A ResultSender that consumes the given insets when constructed, ignores applyInsets and passes
 * dispatchResult unchanged to the superclass.
 */
package valvovia;

public class ViewStateBase extends ResultSender {
    public ViewStateBase(iqg insets) {
        super(insets);
        // consume runs after the superclass constructor has already received the insets.
        insets.impl.consume();
    }

    @Override // valvovia.ResultSender
    public void applyInsets(iqg insets) {
    }

    @Override // valvovia.ResultSender
    public void dispatchResult(int i, InsetsValues2 insetsValues2) {
        super.dispatchResult(i, insetsValues2);
    }

    public ViewStateBase() {
    }
}
