package io.sentry;

/**
 * Logging interface: one log overload takes the throwable before the format string, another after it.
 */
public interface LevelLogger {
    boolean isEnabled(SentryLevel level);

    void log(SentryLevel level, String message, Object... args);

    void log(SentryLevel level, String message, Throwable throwable);

    void log(SentryLevel level, Throwable throwable, String message, Object... args);
}
