/*
 * Immutable pair of a value and a boolean flag. It is exposed through the two FlaggedValueSource
 * getters, which return the fields as stored.
 */
package valvovia;

public final class FlaggedValue implements FlaggedValueSource {
    public final Object value;
    public final boolean flag;

    public FlaggedValue(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean isFlagged() {
        return flag;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
