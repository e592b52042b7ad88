/*
 * JSON-serializable value made of an expression and two length values. It computes a combined hash
 * once and caches it. It serializes itself through the serializer held by the built-in parser
 * component.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class CachedHashableJson implements JSONSerializable, Hashable {
    public Integer cachedHash;
    public final LengthValue first;
    public final LengthValue second;
    public final Expression expression;

    public CachedHashableJson(Expression expression, LengthValue first, LengthValue second) {
        this.first = first;
        this.second = second;
        this.expression = expression;
    }

    @Override
    public final int hash() {
        // The first call sums the class hash with the hash of each non-null part, counting a null
        // part as 0, and stores the sum. Later calls return the stored sum without looking at the
        // parts again.
        Number cachedHash = this.cachedHash;
        if (cachedHash != null) {
            return cachedHash.intValue();
        }
        int hashCode = Reflection.getOrCreateKotlinClass(CachedHashableJson.class).hashCode();
        LengthValue first = this.first;
        int hash = hashCode + (first != null ? first.hash() : 0);
        LengthValue second = this.second;
        int hash2 = hash + (second != null ? second.hash() : 0);
        Expression expression = this.expression;
        // Plain addition rather than a multiplier makes the sum order-insensitive, so swapping
        // first and second yields the same hash. An int overflow wraps around.
        int hashCode2 = hash2 + (expression != null ? expression.hashCode() : 0);
        this.cachedHash = Integer.valueOf(hashCode2);
        return hashCode2;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((CachedHashableJsonSerializer) BuiltInParserKt.getBuiltInParserComponent().V4.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
