package io.sentry;

/**
 * Logging interface: d takes the throwable before the format string, e after it.
 */
public interface e1 {
    boolean i(g6 level);

    void g(g6 level, String message, Object... args);

    void e(g6 level, String message, Throwable throwable);

    void d(g6 level, Throwable throwable, String message, Object... args);
}
