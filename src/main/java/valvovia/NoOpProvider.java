/*
 * Singleton LogSink whose only override reports its name as "No-op Provider"; the static block
 * builds the sole instance.
 */
package valvovia;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NoOpProvider extends LogSink {
    public static final NoOpProvider INSTANCE;

    static {
        NoOpProvider provider = new NoOpProvider();
        new AtomicBoolean();
        INSTANCE = provider;
    }

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
