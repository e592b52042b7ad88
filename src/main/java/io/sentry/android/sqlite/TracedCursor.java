/*
 * Wraps a cross-process cursor so that only the first call to fillWindow, getCount or onMove runs
 * inside an SQL span named by the operation; every later call to any of them goes straight to the
 * delegate. The three methods share one flag, set before the span opens, so calls made while that
 * first one runs are untraced too. getWindow is never traced.
 */
package io.sentry.android.sqlite;

import android.database.CrossProcessCursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import io.sentry.SqlSpanManager;

public final class TracedCursor extends CursorWrapper implements CrossProcessCursor {
    public final CrossProcessCursor delegate;
    // Set on the first traced call; later calls go straight to the delegate.
    public boolean delegating;
    public final SqlSpanManager hub;
    public final String operationName;

    public TracedCursor(CrossProcessCursor cursor, SqlSpanManager hub, String operationName) {
        super(cursor);
        // Throws NullPointerException on a null operation name. The cursor and the hub are not
        // checked here.
        operationName.getClass();
        this.delegate = cursor;
        this.hub = hub;
        this.operationName = operationName;
    }

    @Override
    public final void fillWindow(int position, CursorWindow window) {
        if (this.delegating) {
            this.delegate.fillWindow(position, window);
            return;
        }
        this.delegating = true;
        this.hub.traceSql(this.operationName, new FillWindowAction(this, position, window));
    }

    @Override
    public final int getCount() {
        if (this.delegating) {
            return this.delegate.getCount();
        }
        this.delegating = true;
        return ((Number) this.hub.traceSql(this.operationName, () -> this.delegate.getCount())).intValue();
    }

    @Override
    public final CursorWindow getWindow() {
        return this.delegate.getWindow();
    }

    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        if (this.delegating) {
            return this.delegate.onMove(oldPosition, newPosition);
        }
        this.delegating = true;
        return ((Boolean) this.hub.traceSql(this.operationName, new OnMoveAction(this, oldPosition, newPosition))).booleanValue();
    }
}
