package valvovia;

/**
 * The value a SubRange (one interval of a lazy list's content) carries for its items.
 */
public class RangeSource {
}
