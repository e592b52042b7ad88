/*
 * Holds the single value it is given at construction, unchanged.
 */
package valvovia;

public final class SentryHolder {

    public final io.sentry.c8 options;

    public SentryHolder(io.sentry.c8 options) {
        this.options = options;
    }
}
