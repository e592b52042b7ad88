package valvovia;

/**
 * The payload that a PayloadHolder carries.
 */
public interface PayloadData {
}
