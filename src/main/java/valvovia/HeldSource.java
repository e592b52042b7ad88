package valvovia;

/**
 * The source a SourceHolder3 keeps.
 */
public class HeldSource {
}
