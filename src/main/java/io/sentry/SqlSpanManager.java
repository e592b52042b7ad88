package io.sentry;

import kotlin.jvm.functions.Function0;

/**
 * The span manager that io.sentry.android.sqlite's traced wrappers call: traceSql runs one SQL
 * operation inside a "db.sql.query" child of the current span, labelled with its SQL, and hands
 * back the operation's result. With no current span the operation just runs.
 */
public final class SqlSpanManager {
    private final IScopes scopes;

    public SqlSpanManager(IScopes scopes) {
        this.scopes = scopes;
    }

    public SqlSpanManager() {
        this(ScopesAdapter.getInstance());
    }

    public <T> T traceSql(String sql, Function0<? extends T> operation) {
        ISpan parent = scopes.getSpan();
        ISpan span = parent != null ? parent.startChild("db.sql.query", sql) : null;
        try {
            T result = operation.invoke();
            if (span != null) span.setStatus(SpanStatus.OK);
            return result;
        } catch (RuntimeException e) {
            // A failed statement marks the span and reaches the caller unchanged.
            if (span != null) {
                span.setThrowable(e);
                span.setStatus(SpanStatus.INTERNAL_ERROR);
            }
            throw e;
        } finally {
            if (span != null) span.finish();
        }
    }
}
