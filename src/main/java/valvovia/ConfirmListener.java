package valvovia;

/**
 * Told the outcome of a confirmation: ThunkAction calls onConfirm for its confirm action and
 * onCancel for every other one.
 */
public interface ConfirmListener {
    void onConfirm();

    void onCancel();
}
