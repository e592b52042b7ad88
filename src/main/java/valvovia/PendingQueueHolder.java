/*
 * Single process-wide ConcurrentLinkedQueue with untyped elements, created once when the class
 * loads.
 */
package valvovia;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class PendingQueueHolder
{
    public static final ConcurrentLinkedQueue queue;
    
    static {
        queue = new ConcurrentLinkedQueue<>();
    }
}
