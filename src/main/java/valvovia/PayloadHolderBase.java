package valvovia;

/**
 * Base of the payload holders (PayloadHolder holds one PayloadData).
 */
public abstract class PayloadHolderBase {
}
