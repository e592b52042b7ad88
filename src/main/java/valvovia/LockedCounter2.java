/*
 * Pairs a mutable count, which starts at 0, with a ReentrantLock created for each instance.
 */
package valvovia;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedCounter2 {
    public final ReentrantLock lock;
    public int count;

    public LockedCounter2() {
        this.lock = new ReentrantLock();
    }
}
