/*
 * Wraps one Expression so it can be hashed and written out as JSON. hash adds the expression's
 * hash to the hash of this class's Kotlin class object, caches the sum in cachedHash, and returns
 * the cached value on later calls. writeToJSON looks up the built-in ExpressionSerializer and
 * serializes this wrapper with the built-in parsing context.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class HashableExpression implements JSONSerializable, Hashable {
    public final Expression value;
    /**
     * Null until the first hash call; once set, later changes to the expression's hash are not
     * reflected.
     */
    public Integer cachedHash;

    public HashableExpression(Expression expression) {
        this.value = expression;
    }

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Number number = this.cachedHash;
        if (number != null) {
            return number.intValue();
        }
        int hashCode = this.value.hashCode() + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HashableExpression.class).hashCode();
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        ExpressionSerializer serializer = (ExpressionSerializer) BuiltInParserKt.getBuiltInParserComponent().ja.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        serializer.getClass();
        return ExpressionSerializer.serialize(builtInParsingContext, this);
    }
}
