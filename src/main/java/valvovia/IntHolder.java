package valvovia;

/** A mutable int, as its callers read and write it through value. */
public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
