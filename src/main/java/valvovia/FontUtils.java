/*
 * An abstract base declaring six abstract state methods, plus several unrelated static helpers.
 * The helpers pick the most visible callable descriptor, log an error, weight-adjust a typeface,
 * merge style sets by name, map a network sort order to the local enum, mix an int hash,
 * concatenate id parts and escape bytes as text. The helpers share no state, and each works only
 * on its arguments.
 */
package valvovia;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;

public abstract class FontUtils {
    public abstract void collapse();
    public abstract void reset();
    public abstract void setExpanded(boolean expanded);
    public abstract boolean isActive();
    public abstract boolean isVisible();
    public abstract void setEnabled(boolean spoilerOverlay);
    /**
     * Returns null for an empty list and the sole element for a one-element list. A later
     * candidate replaces the current best only when compare returns a negative value. Ties and
     * incomparable visibilities (a null result) keep the earlier element.
     */
    public static final CallableMemberDescriptor findHighestVisibility(LinkedList linkedList) {
        CallableMemberDescriptor best = null;
        linkedList.isEmpty();
        Iterator it = linkedList.iterator();
        while (it.hasNext()) {
            CallableMemberDescriptor candidate = (CallableMemberDescriptor) it.next();
            if (best == null) {
                best = candidate;
            } else {
                Integer iCompare =
                        DescriptorVisibilities.compare(best.getVisibility(), candidate.getVisibility());
                if (iCompare != null && iCompare.intValue() < 0) {
                    best = candidate;
                }
            }
        }
        return best;
    }

    public static final void logError(String str, Throwable th) {
        android.util.Log.e("ComposeInternal", str, th);
    }

    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface unadjustedTypeface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int adj = configuration.fontWeightAdjustment;
            // Integer.MAX_VALUE and 0 both mean no adjustment. The summed weight is clamped to
            // 1..1000, e.g. weight 400 plus adjustment 300 gives 700, while 900 plus 300 is capped
            // at 1000.
            if (adj != Integer.MAX_VALUE && adj != 0 && unadjustedTypeface != null) {
                int weight =
                        kotlin.ranges.RangesKt.coerceIn(
                                adj + unadjustedTypeface.getWeight(), 1, 1000);
                return Typeface.create(
                        unadjustedTypeface, weight, unadjustedTypeface.isItalic());
            }
        }

        // Null signals that no adjusted typeface applies: the API level is below 31, there is no
        // adjustment, or there is no input typeface.
        return null;
    }
    /**
     * With a null fontFamily, a single name returns the mapped StyleSet itself, and several names
     * are merged into a fresh StyleSet. With a non-null fontFamily, the named sets are merged into
     * it and that same object is returned. A null or empty names array returns fontFamily as
     * given, which may be null.
     */
    public static StyleSet resolveFontFamilies(StyleSet fontFamily, String[] names, Map map) {
        StyleSet resultFontFamily = null;
        if (fontFamily == null) {
            if (names != null) {
                if (names.length == 1) {
                    resultFontFamily = (StyleSet) map.get(names[0]);
                } else if (names.length > 1) {
                    resultFontFamily = new StyleSet();
                    for (String str : names) {
                        resultFontFamily.merge((StyleSet) map.get(str));
                    }
                }
            }
        } else {
            resultFontFamily = fontFamily;
            if (names != null) {
                if (names.length == 1) {
                    fontFamily.merge((StyleSet) map.get(names[0]));
                } else if (names.length > 1) {
                    for (String str : names) {
                        fontFamily.merge((StyleSet) map.get(str));
                    }
                }
            }
        }
        return resultFontFamily;
    }

    public static final VideoOrdering mapCategory(com.belroro.repositories.source.network.api.VideoOrdering sortOrder) {
        switch (sortOrder) {
            case TITLE:
                return VideoOrdering.Title;
            case RATING:
                return VideoOrdering.Rating;
            case RELEASE:
                return VideoOrdering.Release;
            case UNKNOWN:
                return VideoOrdering.Unknown;
            default:
                // Any constant other than the four listed goes to throwNoWhenBranch, and the null
                // return is reached only if that call returns. A null sortOrder throws
                // NullPointerException at the switch.
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
    }

    public static int hashMix(int k) {
        // Multiplies by one constant, rotates left by 15 bits, then multiplies by a second
        // constant. Int overflow wraps silently at each step.
        return (int) (Integer.rotateLeft((int) (k * (-862048943)), 15) * 461845907);
    }

    public static String concatWithParts(
            int i,
            int i2,
            byte b,
            String sqcode_type,
            String name) {
        // The capacity is only a sizing hint: the decimal lengths of both ints plus b. The output
        // order is sqcode_type, i2, name, i, e.g. ("ab", i2=7, "-", i=12) gives "ab7-12".
        return new StringBuilder(String.valueOf(i2).length() + b + String.valueOf(i).length())
                .append(sqcode_type)
                .append(i2)
                .append(name)
                .append(i)
                .toString();
    }

    /**
     * Renders each byte as C-style escaped text. Control characters, quotes and backslash get
     * named escapes, printable ASCII is copied as is, and every other byte becomes a backslash
     * followed by three octal digits.
     */
    public static String escapeBytes(androidx.datastore.preferences.protobuf.ByteString bytes) {
        StringBuilder result = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.byteAt(i);
            switch (b) {
                case 7:
                    result.append("\\a");
                    break;
                case 8:
                    result.append("\\b");
                    break;
                case 9:
                    result.append("\\t");
                    break;
                case 10:
                    result.append("\\n");
                    break;
                case 11:
                    result.append("\\v");
                    break;
                case 12:
                    result.append("\\f");
                    break;
                case 13:
                    result.append("\\r");
                    break;
                case 34:
                    result.append("\\\"");
                    break;
                case 39:
                    result.append("\\'");
                    break;
                case 92:
                    result.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so values 128 to 255 arrive negative and take this branch.
                    // Masking after the unsigned shifts yields the octal digits of the low 8 bits,
                    // e.g. byte -1 gives \377 and byte 1 gives \001.
                    if (b < 32 || b > 126) {
                        result.append('\\');
                        result.append((char) (((b >>> 6) & 3) + 48));
                        result.append((char) (((b >>> 3) & 7) + 48));
                        result.append((char) ((b & 7) + 48));
                        break;
                    } else {
                        result.append((char) b);
                        break;
                    }
            }
        }
        return result.toString();
    }
}
