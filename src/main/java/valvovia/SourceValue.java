package valvovia;

/**
 * The source value a ValueHolder2 keeps.
 */
public class SourceValue {
}
