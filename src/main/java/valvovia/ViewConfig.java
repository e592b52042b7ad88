package valvovia;

/**
 * The source element handed to an ElementFactory together with the class path it builds a view for.
 * ElementFactory only passes it on; no member of it is called.
 */
public interface ViewConfig {
}
