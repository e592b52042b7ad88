package valvovia;

/** The result of a TextMatcher. */
public interface TextMatch {
}
