package valvovia;

/**
 * What a Matcher2 tests.
 */
public interface MatchSubject {
}
