/*
 * Abstract base for a value that is one of two payload wrappers. value and hash branch on which
 * wrapper the instance is and throw for any other subclass. hash is computed once and cached, and
 * JSON output is delegated to a shared serializer from the built-in parser component.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class DivVariant implements JSONSerializable, Hashable {
    /**
     * Null until the first hash call and never cleared, so later payload changes are not reflected
     * in the hash.
     */
    public Integer cachedHash;

    public final Object value() {
        if (this instanceof PayloadWrapper2) {
            return ((PayloadWrapper2) this).value;
        }
        if (this instanceof PayloadWrapper) {
            return ((PayloadWrapper) this).value;
        }
        ThrowHelper.throwNoWhenBranch();
        return null;
    }

    @Override
    public final int hash() {
        int iHash;
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        Class cls = getClass();
        int iHashCode = ReflectionSupport.factory.getKotlinClass(cls).hashCode();
        if (this instanceof PayloadWrapper2) {
            iHash = ((PayloadWrapper2) this).value.hash();
        } else {
            if (!(this instanceof PayloadWrapper)) {
                ThrowHelper.throwNoWhenBranch();
                return 0;
            }
            iHash = ((PayloadWrapper) this).value.hash();
        }
        // The result is the Kotlin class hash plus the payload hash, so equal payloads in the two
        // wrappers usually hash differently.
        int i = iHashCode + iHash;
        this.cachedHash = Integer.valueOf(i);
        return i;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((DivVariantSerializer) BuiltInParserKt.getBuiltInParserComponent().t5.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
