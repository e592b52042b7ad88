/*
 * Abstract matcher that holds a nullable integer code and some text; subclasses search the range
 * from start to end of a character sequence.
 */
package valvovia;

public abstract class TextMatcher {
    public final Integer code;
    public final String text;

    public TextMatcher(Integer num, String str) {
        this.code = num;
        this.text = str;
    }

    public abstract TextMatch match(Object source, CharSequence charSequence, int start, int end);
}
