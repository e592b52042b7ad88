/*
 * Div data value wrapping one Expression. It serializes through the built-in parser component. Its
 * hash is computed on first use and then cached.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class ExpressionValue2 implements JSONSerializable, Hashable {
    public Integer cachedHash;
    public final Expression expression;

    public ExpressionValue2(Expression expression) {
        this.expression = expression;
    }

    @Override
    public final int hash() {
        Number cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        }
        // The hash adds the Kotlin class hash to the expression's hashCode.
        int hashCode = Reflection.getOrCreateKotlinClass(ExpressionValue2.class).hashCode();
        int hash = expression.hashCode() + hashCode;
        // Later calls return this cached number, even if the expression's own hashCode would
        // change.
        this.cachedHash = hash;
        return hash;
    }

    @Override
    public final JSONObject writeToJSON() {
        // The parser is taken from the built-in component's value and cast to ExpressionParser.
        ExpressionParser parser = (ExpressionParser) BuiltInParserKt.getBuiltInParserComponent().g.getValue();
        return parser.writeExpression(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
