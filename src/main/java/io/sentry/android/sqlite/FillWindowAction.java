/*
 * Wraps one fillWindow call on the traced cursor's delegate as a Function0, so the span manager
 * can run it inside a span. It returns Unit because fillWindow has no result.
 */
package io.sentry.android.sqlite;

import android.database.CursorWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import valvovia.LambdaBase;

public final class FillWindowAction extends LambdaBase implements Function0<Object> {
    public final TracedCursor owner;
    public final int startPosition;
    public final CursorWindow window;

    public FillWindowAction(TracedCursor owner, int i, CursorWindow window) {
        super(0);
        this.owner = owner;
        this.startPosition = i;
        this.window = window;
    }

    @Override
    public final Object invoke() {
        this.owner.delegate.fillWindow(this.startPosition, this.window);
        return Unit.INSTANCE;
    }
}
