/*
 * Runnable posted to refresh a holder's StateController later, with kind choosing the guard. Kind
 * 0 refreshes whenever the controller has an active holder. Any other kind also needs bit 0 or bit
 * 1 of flags to be set.
 */
package valvovia;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final ControllerHolder controllerHolder;

    public DeferredActionRunnable(ControllerHolder controllerHolder, int i) {
        this.kind = i;
        this.controllerHolder = controllerHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 1;
        switch (this.kind) {
            case 0:
                StateController stateController = this.controllerHolder.stateController;
                Object obj = stateController.active;
                if (((ControllerHolder) obj) != null) {
                    stateController.refresh();
                    break;
                }
                break;
            default:
                StateController stateController2 = this.controllerHolder.stateController;
                Object obj2 = stateController2.active;
                // flags & 3 is non-zero when either low bit is set: flags 2 refreshes, while flags
                // 4 does not.
                if (((ControllerHolder) obj2) == null || (stateController2.flags & 3) == 0) {
                    i = 0;
                }
                if (i != 0) {
                    stateController2.refresh();
                    break;
                }
                break;
        }
    }
}
