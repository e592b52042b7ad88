/*
 * Holds a coroutine Waiter and prints it as WaiterEB(...); nothing else is done with it here.
 */
package valvovia;

import kotlinx.coroutines.Waiter;

public final class WaiterEventBox {
    public final Waiter waiter;

    public WaiterEventBox(Waiter waiter) {
        this.waiter = waiter;
    }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.waiter + ")";
    }
}
