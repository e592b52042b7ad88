package valvovia;

/**
 * Matches exactly two characters. toString lists them in constructor order inside anyOf.
 */
public final class AnyOfCharMatcher extends FastMatcher {
    public final char match1;
    public final char match2;

    public AnyOfCharMatcher(char c, char c2) {
        this.match1 = c;
        this.match2 = c2;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.match1 || c == this.match2;
    }

    @Override
    public final String toString() {
        return "CharMatcher.anyOf(\"" + CharMatcher.showCharacter(this.match1) + CharMatcher.showCharacter(this.match2) + "\")";
    }
}
