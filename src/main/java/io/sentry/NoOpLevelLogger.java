package io.sentry;

/**
 * Logger that discards everything. isEnabled always returns false, and INSTANCE is the shared instance.
 */
public final class NoOpLevelLogger implements LevelLogger {
    public static final NoOpLevelLogger INSTANCE = new NoOpLevelLogger();

    @Override
    public final void log(SentryLevel level, String message, Object... args) {
    }

    @Override
    public final void log(SentryLevel level, String message, Throwable throwable) {
    }

    @Override
    public final void log(SentryLevel level, Throwable throwable, String message, Object... args) {
    }

    @Override
    public final boolean isEnabled(SentryLevel level) {
        return false;
    }
}
