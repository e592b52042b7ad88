/*
 * A Guava CharMatcher that accepts exactly two given characters, and whose toString reproduces the
 * CharMatcher.anyOf form with both characters written as unicode escapes.
 */
package valvovia;

import com.google.common.base.CharMatcher;

public final class AnyOfCharMatcher extends CharMatcher {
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
        return "CharMatcher.anyOf(\"" + showCharacter(this.match1) + showCharacter(this.match2) + "\")";
    }

    /**
     * The character as Guava's CharMatcher shows it: a Java unicode escape (backslash, u, four hex digits).
     */
    private static String showCharacter(char c) {
        String hex = "0123456789ABCDEF";
        char[] tmp = {'\\', 'u', '\0', '\0', '\0', '\0'};
        // Writes the four hex slots right to left, taking the low nibble on each pass; for 'A'
        // (0x41) the slots end as 0, 0, 4, 1.
        for (int i = 0; i < 4; i++) {
            tmp[5 - i] = hex.charAt(c & 0xF);
            c = (char) (c >> 4);
        }
        return String.copyValueOf(tmp);
    }
}
