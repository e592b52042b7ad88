/*
 * Predicate that decides whether a MatchSubject matches within a MatchContext.
 */
package valvovia;

public interface Matcher2 {
    boolean matches(MatchSubject subject, MatchContext context);
}
