/*
 * Wraps a SupportSQLiteStatement so that each of its five execution methods runs through
 * SqlSpanManager.traceSql under the SQL text given at construction. The binding methods,
 * clearBindings and close call the delegate directly. The caller binds values on this wrapper and
 * then executes; both reach the same delegate, so the bindings apply to the traced execution.
 */
package io.sentry.android.sqlite;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.SqlSpanManager;

import java.io.IOException;

import kotlin.Unit;

/**
 * The statement TracedDatabase.compileStatement hands out: each execution runs inside traceSql,
 * labelled with the statement's SQL; bindings and close reach the delegate with no span.
 */
public final class TracedStatement implements SupportSQLiteStatement {
    public final SupportSQLiteStatement delegate;
    public final SqlSpanManager hub;
    /**
     * Used only as the span label passed to traceSql; it is never sent to the delegate.
     */
    public final String sql;

    public TracedStatement(SupportSQLiteStatement delegate, SqlSpanManager hub, String sql) {
        this.delegate = delegate;
        this.hub = hub;
        this.sql = sql;
    }

    @Override
    public void execute() {
        // execute has no result, so the lambda returns Unit.INSTANCE to give traceSql's block a
        // value.
        this.hub.traceSql(this.sql, () -> {
            this.delegate.execute();
            return Unit.INSTANCE;
        });
    }

    @Override
    public int executeUpdateDelete() {
        // The row count comes back as traceSql's return value, unboxed to int.
        return this.hub.traceSql(this.sql, this.delegate::executeUpdateDelete);
    }

    @Override
    public long executeInsert() {
        return this.hub.traceSql(this.sql, this.delegate::executeInsert);
    }

    @Override
    public long simpleQueryForLong() {
        return this.hub.traceSql(this.sql, this.delegate::simpleQueryForLong);
    }

    @Override
    public String simpleQueryForString() {
        return this.hub.traceSql(this.sql, this.delegate::simpleQueryForString);
    }

    @Override
    public void bindNull(int index) {
        // Binding is not traced: an exception from the delegate reaches the caller with no span
        // recorded.
        this.delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        this.delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override
    public void close() throws IOException {
        // An IOException from the delegate's close propagates unchanged, with no span.
        this.delegate.close();
    }
}
