/*
 * Small list helpers: copying a list without nulls, joining a list into text with mask-chosen
 * defaults, and throwing the standard NoSuchElement and UnsupportedOperation exceptions.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

public abstract class ListUtilsKt
{
    /**
     * Keeps order and preallocates for the full input size; for [a, null, b] it returns [a, b].
     */
    public static final ArrayList filterNotNull(final ArrayList list) {
        final ArrayList result = new ArrayList(((Collection)list).size());
        for (int size = ((Collection)list).size(), i = 0; i < size; ++i) {
            final Object value = list.get(i);
            if (value != null) {
                result.add(value);
            }
        }
        return result;
    }
    
    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public static String joinToString(final List list, final String separator, final Function1 transform, final int defaultsMask) {
        String actualSeparator;
        if ((defaultsMask & 0x1) != 0x0) {
            actualSeparator = ", ";
        }
        else {
            actualSeparator = separator;
        }
        // prefix and postfix are not parameters: a clear bit gives "[\n\t" and "\n]", and a set
        // bit gives "". With mask 0x26, separator "; " and list [a, b] the result is "a; b"; with
        // mask 0 and separator "," it is "[\n\ta,b\n]".
        String prefix;
        if ((defaultsMask & 0x2) != 0x0) {
            prefix = "";
        }
        else {
            prefix = "[\n\t";
        }
        String postfix;
        if ((defaultsMask & 0x4) != 0x0) {
            postfix = "";
        }
        else {
            postfix = "\n]";
        }
        Function1 actualTransform;
        if ((defaultsMask & 0x20) != 0x0) {
            actualTransform = null;
        }
        else {
            actualTransform = transform;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        final int size = ((Collection)list).size();
        int count = 0;
        for (int i = 0; i < size; ++i) {
            final Object value = list.get(i);
            ++count;
            // The separator goes before every element except the first.
            if (count > 1) {
                sb.append(actualSeparator);
            }
            if (actualTransform != null) {
                sb.append((CharSequence)actualTransform.invoke(value));
            }
            else {
                // Without a transform, null appends "null", a Character appends its char, and
                // anything else appends its toString.
                if (value instanceof CharSequence || value == null) {
                    sb.append((CharSequence)value);
                }
                else if (value instanceof java.lang.Character) {
                    sb.append(((java.lang.Character)value).charValue());
                }
                else {
                    sb.append((CharSequence)value.toString());
                }
            }
        }
        sb.append(postfix);
        return sb.toString();
    }
    
    /**
     * Declared to return Void so it can stand where a value is expected, but it always throws.
     */
    public static final Void throwNoSuchElement(final String message) {
        throw new NoSuchElementException(message);
    }
    
    public static final void throwUnsupported(final String message) {
        throw new UnsupportedOperationException(message);
    }
}
