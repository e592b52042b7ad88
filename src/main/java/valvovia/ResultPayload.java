package valvovia;

/** The payload that a ResultListener2 receives. */
public interface ResultPayload {
}
