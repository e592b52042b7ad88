/*
 * Finds the earliest index at or after a start index where any of a list of delimiter strings
 * occurs in a character sequence. It returns a pair of that index and the matched delimiter's
 * length, or null if none occurs. invoke takes the sequence and the start index as its two
 * arguments. A case-sensitive search for a single delimiter goes straight to indexOf. Every other
 * case tries each position in turn and tests the delimiters in list order at each one.
 */
package kotlin.text;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DelimiterFinder implements Function2 {
    public final List delimiters;
    public final boolean ignoreCase;

    public DelimiterFinder(List delimiters, boolean ignoreCase) {
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object receiver, Object index) {
        Pair pair;
        CharSequence source = (CharSequence) receiver;
        int startIndex = (Integer) index;
        Collection listToSearch = this.delimiters;
        boolean z = this.ignoreCase;
        search: {
            // This path runs only when case matters and exactly one delimiter is given. With
            // ignoreCase true, even a single delimiter goes through the position scan below.
            if (!z && listToSearch.size() == 1) {
                String str6 = (String) CollectionsKt.single((Iterable) listToSearch);
                int foundIndex = StringsKt.indexOf(source, str6, startIndex, false);
                if (foundIndex >= 0) {
                    pair = new Pair(Integer.valueOf(foundIndex), str6);
                } else {
                    pair = null;
                }
            } else {
                // A negative start is clamped to 0. The range ends at source.length() inclusive,
                // so the last position tested is just past the end, where only an empty delimiter
                // can match.
                int first = startIndex < 0 ? 0 : startIndex;
                IntRange intRange = new IntRange(first, source.length());
                // Both branches run the same scan; the String branch only swaps in the String
                // overload of regionMatches.
                boolean z2 = source instanceof String;
                int last = intRange.getLast();
                int step = intRange.getStep();
                if (z2) {
                    if (step > 0 && first <= last || step < 0 && last <= first) {
                        while (true) {
                            Iterator it = listToSearch.iterator();
                            String str3 = null;
                            while (it.hasNext()) {
                                String str2 = (String) it.next();
                                // The first delimiter in list order that matches here wins, even
                                // if a later one is longer. For source "a,b" with delimiters ["a",
                                // "a,"] and start 0, position 0 matches "a", so the result is (0,
                                // 1).
                                if (StringsKt.regionMatches(str2, 0, (String) source, first, str2.length(), z)) {
                                    str3 = str2;
                                    break;
                                }
                            }
                            if (str3 != null) {
                                pair = new Pair(Integer.valueOf(first), str3);
                                break search;
                            }
                            if (first == last) {
                                break;
                            }
                            first += step;
                        }
                    }
                    pair = null;
                } else if (step > 0 && first <= last || step < 0 && last <= first) {
                    while (true) {
                        Iterator it2 = listToSearch.iterator();
                        String str5 = null;
                        while (it2.hasNext()) {
                            String str4 = (String) it2.next();
                            if (StringsKt.regionMatches((CharSequence) str4, 0, source, first, str4.length(), z)) {
                                str5 = str4;
                                break;
                            }
                        }
                        if (str5 != null) {
                            pair = new Pair(Integer.valueOf(first), str5);
                            break search;
                        }
                        if (first == last) {
                            break;
                        }
                        first += step;
                    }
                    pair = null;
                } else {
                    pair = null;
                }
            }
        }
        // The result carries the delimiter's length, not the delimiter itself, e.g. (4, 2) for ",
        // " found at index 4.
        if (pair != null) {
            return new Pair(pair.getFirst(), Integer.valueOf(((String) pair.getSecond()).length()));
        }
        return null;
    }
}
