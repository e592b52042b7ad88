/*
 * LogSink that forwards log, config and formatter to whichever sink its AtomicReference holds at
 * that moment. It reads the reference once per call, so a replacement set on delegate applies from
 * the next call. DEFAULT starts out forwarding to NoOpProvider.INSTANCE.
 */
package valvovia;

import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class SwappableLogger extends LogSink {
    public static final SwappableLogger DEFAULT = new SwappableLogger(NoOpProvider.INSTANCE);
    public final AtomicReference delegate;

    public SwappableLogger(LogSink initial) {
        delegate = new AtomicReference<>(initial);
    }

    @Override
    public final void log(String message, Level level, boolean includeStack) {
        ((LogSink) delegate.get()).log(message, level, includeStack);
    }

    @Override
    public final LogConfig config() {
        return ((LogSink) delegate.get()).config();
    }

    @Override
    public final AnimationBuilder2 formatter() {
        return ((LogSink) delegate.get()).formatter();
    }
}
