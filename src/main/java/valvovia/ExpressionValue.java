/*
 * Pairs a label with an expression, serializes itself to JSON through the built-in parser
 * component, and caches a hash computed from its class, label and expression.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionValue implements JSONSerializable, Hashable {

    public final String label;

    public final Expression expression;

    /**
     * Null until hash() first runs; after that it holds the computed value, and later calls return
     * it without recomputing.
     */
    public Integer cachedHash;

    public ExpressionValue(Expression expression, String label) {
        this.label = label;
        this.expression = expression;
    }

    @Override
    public final int hash() {
        Integer cached = cachedHash;
        if (cached != null) {
            return cached;
        }
        // Sum of three hash codes; a null label or expression throws NullPointerException here.
        int resultHash = Reflection.getOrCreateKotlinClass(ExpressionValue.class).hashCode() + label.hashCode() + expression.hashCode();
        cachedHash = resultHash;
        return resultHash;
    }

    @Override
    public final JSONObject writeToJSON() {
        ExpressionValueJsonParser componentParser = (ExpressionValueJsonParser) BuiltInParserKt.getBuiltInParserComponent().expressionValueParser.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        componentParser.getClass();
        return ExpressionValueJsonParser.serialize(context, this);
    }
}
