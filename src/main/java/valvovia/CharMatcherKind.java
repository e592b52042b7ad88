/*
 * A Guava CharMatcher whose behaviour depends on type. Type 0 matches every char, type 1 matches
 * chars up to 127, and any other type matches the ISO control ranges 0–31 and 127–159.
 */
package valvovia;

import com.google.common.base.CharMatcher;

public final class CharMatcherKind extends CharMatcher {
    public static final CharMatcherKind ANY = new CharMatcherKind("CharMatcher.any()", 0);
    public static final CharMatcherKind ASCII = new CharMatcherKind("CharMatcher.ascii()", 1);
    public static final CharMatcherKind JAVA_ISO_CONTROL = new CharMatcherKind("CharMatcher.javaIsoControl()", 2);
    public final int type;
    public final String description;

    public CharMatcherKind(String str, int i) {
        this.description = str;
        this.type = i;
    }

    @Override
    public final String toString() {
        return this.description;
    }

    @Override
    public CharMatcher negate() {
        // Negating the match-everything type gives CharMatcher.none(); the other types use Guava's
        // default negation.
        switch (this.type) {
            case 0:
                return CharMatcher.none();
            default:
                return super.negate();
        }
    }

    @Override
    public final boolean matches(char c) {
        int i = this.type;
        if (i != 0) {
            // Example for type 2: chars 127 and 133 match, while 65 ('A') does not.
            return i != 1 ? c <= 31 || (c >= 127 && c <= 159) : c <= 127;
        }
        return true;
    }
}
