package valvovia;

/**
 * Subclasses supply the payload through buildPayload.
 */
public abstract class PayloadHolder implements UrlHolder {
    public abstract ActionPayload buildPayload();
}
