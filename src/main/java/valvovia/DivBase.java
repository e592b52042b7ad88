/*
 * Base for a value that is exactly one of two wrapper kinds. Its hash combines the runtime class
 * with the wrapped value's hash and is cached after the first computation. JSON output is
 * delegated to a DivBaseSerializer taken from the built-in parser component.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class DivBase implements JSONSerializable, Hashable {

    public Integer cachedHash;

    @Override
    public final int hash() {
        // Once computed, the cached hash is returned without recomputing, so it reflects the
        // wrapped value at the time of the first call.
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        Class<?> cls = getClass();
        int classHash = ReflectionHelper.INSTANCE.classOf(cls).hashCode();
        int variantHash;
        if (this instanceof PrimaryDivBase) {
            variantHash = ((PrimaryDivBase) this).value.hash();
        } else {
            // A subclass that is neither kind reports the unmatched branch and returns 0 without
            // caching it.
            if (!(this instanceof SecondaryDivBase)) {
                WhenErrors.noBranchMatched();
                return 0;
            }
            variantHash = ((SecondaryDivBase) this).value.hash();
        }
        // Plain int addition wraps on overflow. For example, Integer.MAX_VALUE + 1 yields
        // Integer.MIN_VALUE.
        int result = classHash + variantHash;
        this.cachedHash = Integer.valueOf(result);
        return result;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((DivBaseSerializer) BuiltInParserKt.getBuiltInParserComponent().c0.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
