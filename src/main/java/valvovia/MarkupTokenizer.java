/*
 * Splits a byte buffer of markup into tokens. parseNextToken skips whitespace and block comments,
 * then returns a run of identifier characters, a single other character, or null at the end. Each
 * helper advances the shared ParsableByteArray position, and the StringBuilder is cleared and
 * reused.
 */
package valvovia;

import com.google.android.exoplayer2.util.ParsableByteArray;
import java.util.regex.Pattern;

public final class MarkupTokenizer {
    /**
     * Group 1 captures the quoted name, so [voice="narrator"] gives narrator; an empty name also
     * matches.
     */
    public static final Pattern VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /**
     * Matches a whole number-and-unit string: "1.5em" gives groups 1.5 and em, and ".5px" matches,
     * but "5." and "-1px" do not.
     */
    public static final Pattern SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    public final ParsableByteArray reader = new ParsableByteArray();
    public final StringBuilder buffer = new StringBuilder();

    public static String parseIdentifier(ParsableByteArray input, StringBuilder builder) {
        boolean done = false;
        builder.setLength(0);
        int position = input.getPosition();
        int limit = input.limit();
        while (position < limit && !done) {
            char ch = (char) input.getData()[position];
            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9') || ch == '#' || ch == '-'
                    || ch == '.' || ch == '_') {
                position++;
                builder.append(ch);
            } else {
                done = true;
            }
        }
        // Advances only past the consumed characters, so the first non-identifier byte stays
        // unread.
        input.skipBytes(position - input.getPosition());
        return builder.toString();
    }

    public static String parseNextToken(ParsableByteArray input, StringBuilder builder) {
        skipWhitespaceAndComments(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String identifier = parseIdentifier(input, builder);
        if (!identifier.isEmpty()) {
            return identifier;
        }
        // No identifier starts here, so one byte becomes a one-character token; for "a:b"
        // successive calls yield a, :, b, then null.
        return "" + ((char) input.readUnsignedByte());
    }

    public static void skipWhitespaceAndComments(ParsableByteArray input) {
        while (input.bytesLeft() > 0) {
            int position = input.getPosition();
            byte[] data = input.getData();
            byte current = data[position];
            char ch = (char) current;
            if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
                input.skipBytes(1);
                continue;
            }
            int limit = input.limit();
            int index = position + 2;
            // The check index <= limit makes sure data[position + 1] exists before testing for the
            // asterisk.
            if (index <= limit && current == '/' && data[position + 1] == '*') {
                // Skip a block comment up to its closing "*/", or to the limit if it is unterminated.
                while (index + 1 < limit) {
                    if ((char) data[index] == '*' && (char) data[index + 1] == '/') {
                        limit = index + 2;
                        break;
                    }
                    index++;
                }
                input.skipBytes(limit - input.getPosition());
                continue;
            }
            return;
        }
    }
}
