package io.sentry;

/**
 * Logging interface: d takes the throwable before the format string, e after it.
 */
public interface LevelLogger {
    boolean i(SentryLevel level);

    void g(SentryLevel level, String message, Object... args);

    void e(SentryLevel level, String message, Throwable throwable);

    void d(SentryLevel level, Throwable throwable, String message, Object... args);
}
