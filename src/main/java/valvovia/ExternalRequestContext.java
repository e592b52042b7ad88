package valvovia;

/**
 * Supertype of ExternalProductRequestContext; it declares no members.
 */
public abstract class ExternalRequestContext {
}
