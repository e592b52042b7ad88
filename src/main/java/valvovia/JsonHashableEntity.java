/*
 * Base for the two variant types: it provides a hash that is computed once and cached, plus JSON
 * output. The hash adds the Kotlin class's hashCode to the hash of the wrapped value, so different
 * variants holding equal values still hash differently. writeToJSON delegates to a serializer
 * taken from the built-in parser component.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class JsonHashableEntity implements JSONSerializable, Hashable {
    /**
     * Null until hash() first runs, and then holds the result for all later calls.
     */
    public Integer cachedHash;

    @Override
    public final int hash() {
        Number cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        Class type = getClass();
        int classHash = KClassFactory.instance.getOrCreateKotlinClass(type).hashCode();
        int valueHash;
        if (this instanceof PrimaryVariant) {
            valueHash = ((PrimaryVariant) this).value.hash();
        } else {
            // Any subclass other than the two variants goes to noWhenBranchMatched. Its return of
            // 0 is never cached.
            if (!(this instanceof SecondaryVariant)) {
                WhenErrors.noWhenBranchMatched();
                return 0;
            }
            valueHash = ((SecondaryVariant) this).value.hash();
        }
        int result = classHash + valueHash;
        this.cachedHash = result;
        return result;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((EntityJsonSerializer) BuiltInParserKt.getBuiltInParserComponent().f6.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
