/*
 * Shared stateless Callable whose call always returns null; reuse INSTANCE.
 */
package valvovia;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable
{
    public static final NullCallable INSTANCE;
    
    static {
        INSTANCE = new NullCallable();
    }
    
    @Override
    public final Object call() {
        return null;
    }
}
