package valvovia;

/**
 * Implemented by types that expose an HttpRequest through getType.
 */
public interface HasType {
    HttpRequest getType();
}
