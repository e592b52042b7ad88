/*
 * Decorates a SupportSQLiteDatabase so that SQL work is reported to a span manager. Each traced
 * call hands a lambda to traceSql, labelled with the SQL text, and returns what that lambda
 * returns. compileStatement returns a TracedStatement holding the same manager and SQL, so
 * statement execution is handled there.
 */
package io.sentry.android.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.SqlSpanManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

/**
 * Only query and execSQL run inside traceSql, and compiled statements are wrapped in
 * TracedStatement. All other calls reach the delegate with no span.
 */
public final class TracedDatabase implements SupportSQLiteDatabase {
    public final SupportSQLiteDatabase delegate;
    public final SqlSpanManager hub;

    public TracedDatabase(SupportSQLiteDatabase delegate, SqlSpanManager hub) {
        // Both constructor arguments are null-checked via getClass, so a null fails at
        // construction rather than on first use.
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
    public final Cursor query(SupportSQLiteQuery query) {
        // The span label is the query's SQL text, read before the delegate runs.
        String sql = query.getSql();
        SqlSpanManager hub = this.hub;
        Object result = hub.traceSql(sql, () -> this.delegate.query(query));

        // The delegate's result is passed back through traceSql and then cast to Cursor.
        return (Cursor) result;
    }

    @Override
    public final Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        // Labelled like the one-argument form. The cancellation signal is passed to the delegate
        // untouched.
        return this.hub.traceSql(query.getSql(), () -> this.delegate.query(query, cancellationSignal));
    }

    @Override
    public final Cursor query(String sql) {
        // A raw SQL string labels the span directly.
        return this.hub.traceSql(sql, () -> this.delegate.query(sql));
    }

    @Override
    public final Cursor query(String sql, Object[] bindArgs) {
        // Bind arguments go to the delegate but are not part of the span label.
        return this.hub.traceSql(sql, () -> this.delegate.query(sql, bindArgs));
    }

    @Override
    public final void disableWriteAheadLogging() {
        this.delegate.disableWriteAheadLogging();
    }

    @Override
    public final void beginTransaction() {
        // Transaction calls pass straight through and open no span of their own.
        this.delegate.beginTransaction();
    }

    @Override
    public final void execSQL(String sql, Object[] objArr) {
        SqlSpanManager hub = this.hub;
        // The span is labelled with the statement's SQL. The values reach the delegate unchanged.
        hub.traceSql(sql, () -> {
            this.delegate.execSQL(sql, objArr);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final SupportSQLiteStatement compileStatement(String sql) {
        // A null SQL string fails here, before the delegate compiles it. The wrapper keeps the SQL
        // for its own span labels.
        sql.getClass();
        return new TracedStatement(this.delegate.compileStatement(sql), this.hub, sql);
    }

    @Override
    public final void endTransaction() {
        this.delegate.endTransaction();
    }

    @Override
    public final void execSQL(String sql) {
        // delegate.execSQL runs inside the span.
        this.hub.traceSql(sql, () -> {
            this.delegate.execSQL(sql);
            return Unit.INSTANCE;
        });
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
    public final int update(String table, int conflictAlgorithm, ContentValues contentValues, String whereClause, Object[] objArr) {
        // Updates run SQL but bypass tracing, so they produce no span here.
        return this.delegate.update(table, conflictAlgorithm, contentValues, whereClause, objArr);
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

    @Override
    public final void beginTransactionWithListener(SQLiteTransactionListener listener) {
        this.delegate.beginTransactionWithListener(listener);
    }

    @Override
    public final void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        this.delegate.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public final boolean yieldIfContendedSafely() {
        return this.delegate.yieldIfContendedSafely();
    }

    @Override
    public final boolean yieldIfContendedSafely(long sleepAfterYieldDelayMillis) {
        return this.delegate.yieldIfContendedSafely(sleepAfterYieldDelayMillis);
    }

    @Override
    public final int getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public final void setVersion(int version) {
        this.delegate.setVersion(version);
    }

    @Override
    public final long getMaximumSize() {
        return this.delegate.getMaximumSize();
    }

    @Override
    public final long setMaximumSize(long numBytes) {
        return this.delegate.setMaximumSize(numBytes);
    }

    @Override
    public final long getPageSize() {
        return this.delegate.getPageSize();
    }

    @Override
    public final void setPageSize(long numBytes) {
        this.delegate.setPageSize(numBytes);
    }

    @Override
    public final long insert(String table, int conflictAlgorithm, ContentValues values) {
        // Inserts likewise reach the delegate with no span.
        return this.delegate.insert(table, conflictAlgorithm, values);
    }

    @Override
    public final int delete(String table, String whereClause, Object[] whereArgs) {
        // Deletes likewise reach the delegate with no span.
        return this.delegate.delete(table, whereClause, whereArgs);
    }

    @Override
    public final boolean isReadOnly() {
        return this.delegate.isReadOnly();
    }

    @Override
    public final boolean needUpgrade(int newVersion) {
        return this.delegate.needUpgrade(newVersion);
    }

    @Override
    public final String getPath() {
        return this.delegate.getPath();
    }

    @Override
    public final void setLocale(Locale locale) {
        this.delegate.setLocale(locale);
    }

    @Override
    public final void setMaxSqlCacheSize(int cacheSize) {
        this.delegate.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public final void setForeignKeyConstraintsEnabled(boolean enabled) {
        this.delegate.setForeignKeyConstraintsEnabled(enabled);
    }

    @Override
    public final boolean enableWriteAheadLogging() {
        // Enabling write-ahead logging passes straight through and returns the delegate's result.
        return this.delegate.enableWriteAheadLogging();
    }

    @Override
    public final List<Pair<String, String>> getAttachedDbs() {
        return this.delegate.getAttachedDbs();
    }

    @Override
    public final boolean isDatabaseIntegrityOk() {
        return this.delegate.isDatabaseIntegrityOk();
    }
}
