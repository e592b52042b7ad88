/*
 * Carries a fixed limit and a consumed flag that consume sets and nothing here clears.
 */
package valvovia;

public final class OneShotToken {
    public boolean consumed;
    public final int limit;

    public OneShotToken(int i) {
        this.limit = i;
    }

    public final void consume() {
        this.consumed = true;
    }

    public final int getLimit() {
        return this.limit;
    }
}
