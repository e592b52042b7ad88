package valvovia;

/**
 * The source of session ids that EventIdFactory is built with.
 */
public interface UuidSource {
}
