/*
 * Creates sessions that all carry one fixed value supplied at construction.
 */
package valvovia;

import kotlin.jvm.functions.Function0;

public final class PersistentSession extends SessionFactory {
    public final Object value;

    public PersistentSession(SessionRegistry registry, Function0 function0, Object value) {
        super(registry, function0);
        this.value = value;
    }

    @Override // valvovia.SessionFactory
    public final io.sentry.android.core.s0 createSession(boolean flag) {
        return new io.sentry.android.core.s0(this.value, false);
    }
}
