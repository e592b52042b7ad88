/*
 * Wraps one onMove call on the traced cursor's delegate as a Function0 that returns the boxed
 * boolean, so traceSql can run it in a span and hand the result back.
 */
package io.sentry.android.sqlite;

import kotlin.jvm.functions.Function0;

import valvovia.LambdaBase;

public final class OnMoveAction extends LambdaBase implements Function0<Object> {
    public final TracedCursor owner;
    public final int oldPosition;
    public final int newPosition;

    public OnMoveAction(TracedCursor owner, int i, int i2) {
        super(0);
        this.owner = owner;
        this.oldPosition = i;
        this.newPosition = i2;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(this.owner.delegate.onMove(this.oldPosition, this.newPosition));
    }
}
