/*
 * A Condition whose isMet check succeeds unconditionally and returns true on every call.
 */
package valvovia;

public final class AlwaysTrueCondition implements Condition {
    @Override
    public final boolean isMet() {
        return true;
    }
}
