/*
 * Wraps one expression. It serializes through the expression serializer and computes its hash
 * once, then caches it.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class ExpressionValue3 implements JSONSerializable, Hashable {
    public Integer cachedHash;
    public final Expression expression;

    public ExpressionValue3(Expression value) {
        this.expression = value;
    }

    @Override
    public int hash() {
        Integer result = cachedHash;
        if (result != null) {
            return result.intValue();
        }

        // The hash is the Kotlin class object's hash plus the expression's hash. It is stored in
        // cachedHash, and later calls return the stored value even if the expression's own hash
        // would differ.
        int hash = 0 + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ExpressionValue3.class).hashCode() + expression.hashCode();
        cachedHash = hash;
        return hash;
    }

    @Override
    public JSONObject writeToJSON() {
        // initializes the lazily created serializer
        BuiltInParserKt.getBuiltInParserComponent().y.getValue();
        return ExpressionSerializer.writeValue(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
