package valvovia;

/**
 * Holds the kind that DefaultRequest passes up.
 */
public abstract class RequestBase {
    public final int kind;

    public RequestBase(int kind) {
        this.kind = kind;
    }
}
