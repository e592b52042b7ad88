package io.sentry.android.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import io.sentry.SqlSpanManager;

import java.io.IOException;

import valvovia.SupportDatabase;
import valvovia.SupportQuery;
import valvovia.SupportStatement;

/**
 * Only query, execSQL and execInsertPreference run inside traceSql, and compiled statements are
 * wrapped in TracedStatement. All other calls reach the delegate with no span.
 */
public final class TracedDatabase implements SupportDatabase {
    public final SupportDatabase delegate;
    public final SqlSpanManager hub;

    public TracedDatabase(SupportDatabase delegate, SqlSpanManager hub) {
        // A null delegate or hub throws NullPointerException here rather than on first use.
        delegate.getClass();
        hub.getClass();
        this.delegate = delegate;
        this.hub = hub;
    }

    @Override
    public final boolean inTransaction() {
        return this.delegate.inTransaction();
    }

    @Override
    public final void beginTransactionNonExclusive() {
        this.delegate.beginTransactionNonExclusive();
    }

    @Override
    public final Cursor query(SupportQuery query) {
        String sql = query.getSql();
        ActionDispatcher lambda = new ActionDispatcher(2, this, query);
        SqlSpanManager hub = this.hub;
        // The span is labelled with the query's SQL. The delegate query runs inside traceSql, and
        // its result is returned as the Cursor.
        Object result = hub.traceSql(sql, lambda);

        return (Cursor) result;
    }

    @Override
    public final void disableWriteAheadLogging() {
        this.delegate.disableWriteAheadLogging();
    }

    @Override
    public final void beginTransaction() {
        this.delegate.beginTransaction();
    }

    @Override
    public final void execInsertPreference(Object[] objArr) {
        ActionDispatcher lambda = new ActionDispatcher(1, this, objArr);
        SqlSpanManager hub = this.hub;
        // The span text is this fixed statement and is not built from objArr. The values reach the
        // delegate unchanged.
        String arr = "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)";
        hub.traceSql(arr, lambda);
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final SupportStatement compileStatement(String sql) {
        sql.getClass();
        // The statement keeps its SQL so its spans carry the text. A null sql throws before the
        // delegate is called.
        return new TracedStatement(this.delegate.compileStatement(sql), this.hub, sql);
    }

    @Override
    public final void endTransaction() {
        this.delegate.endTransaction();
    }

    @Override
    public final void execSQL(String sql) {
        // The Object cast selects the general constructor. Kind 0 runs delegate.execSQL inside the
        // span.
        ActionDispatcher lambda = new ActionDispatcher(0, this, (Object) sql);
        this.hub.traceSql(sql, lambda);
    }

    @Override
    public final boolean isOpen() {
        return this.delegate.isOpen();
    }

    @Override
    public final boolean isWriteAheadLoggingEnabled() {
        return this.delegate.isWriteAheadLoggingEnabled();
    }

    @Override
    public final int update(ContentValues contentValues, Object[] objArr) {
        return this.delegate.update(contentValues, objArr);
    }

    @Override
    public final void setTransactionSuccessful() {
        this.delegate.setTransactionSuccessful();
    }

    @Override
    public final boolean isDbLockedByCurrentThread() {
        return this.delegate.isDbLockedByCurrentThread();
    }

    @Override
    public final void beginTransactionReadOnly() {
        this.delegate.beginTransactionReadOnly();
    }
}
