/*
 * Turns a Kotlin regex MatchResult into a string. Mode 0, used by SIMPLE_MAPPER, returns group 1;
 * any other mode, as in NAME_MAPPER, joins groups 1 to 4.
 */
package nsk.ads.sdk.library.adsmanagment.loader;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import valvovia.LambdaBase;

public final class MatchResultMapper extends LambdaBase implements Function1<Object, Object> {
    public final int mode;

    public static final MatchResultMapper SIMPLE_MAPPER = new MatchResultMapper(1, 0);
    public static final MatchResultMapper NAME_MAPPER = new MatchResultMapper(1, 1);
    @Override
    public final Object invoke(Object p1) {
        switch (this.mode) {
            case 0: {
                final MatchResult matchResult = (MatchResult)p1;
                matchResult.getClass();
                return matchResult.getGroupValues().get(1);
            }
            default: {
                final MatchResult matchResult = (MatchResult)p1;
                matchResult.getClass();
                // Unmatched groups read as empty strings, but a regex with fewer than four groups
                // throws IndexOutOfBoundsException here.
                final String value = matchResult.getGroupValues().get(4);
                final String obj = matchResult.getGroupValues().get(1);
                final String obj2 = StringsKt.trim(matchResult.getGroupValues().get(2)).toString();
                final String obj3 = StringsKt.trim(matchResult.getGroupValues().get(3)).toString();
                String str = obj2;
                // Groups 2 and 3 are trimmed and joined by a space when both are non-empty.
                // Example: groups A, " B ", C and ! give "A B C!", and empty middle groups give
                // "A!".
                if (obj2.length() > 0 && obj3.length() > 0) {
                    str = obj2 + " " + obj3;
                }
                else if (obj3.length() > 0) {
                    str = obj3;
                }
                if (str.length() > 0) {
                    return obj + " " + str + value;
                }
                return obj + value;
            }
        }
    }

    public MatchResultMapper(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }
}
