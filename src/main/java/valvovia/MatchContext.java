package valvovia;

/**
 * The context a Matcher2 tests its subject in.
 */
public class MatchContext {
}
