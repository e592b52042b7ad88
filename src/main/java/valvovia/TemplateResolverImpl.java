/*
 * Turns a parsed template plus its JSON into a concrete value. resolve casts its inputs and hands
 * them to createValue, which branches on the template class. Integer templates go through
 * IntegerValueResolver, and double templates read the value field as a double expression. Any
 * other template ends in ThrowHelper.throwNoWhenBranch.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateResolverImpl implements TemplateResolver {
    public final ComponentRegistry components;

    public TemplateResolverImpl(final ComponentRegistry components) {
        this.components = components;
    }

    public final DimensionPair createValue(final ParsingContext parsingContext, final Template template, final JSONObject jsonObject) throws JSONException {
        if (template instanceof IntegerTemplate) {
            // the resolver is only obtained; the parsing itself is static
            this.components.integerResolver.getValue();
            return new IntegerValue(IntegerValueResolver.resolve(parsingContext, ((IntegerTemplate)template).value, jsonObject));
        }
        if (template instanceof DoubleTemplate) {
            this.components.doubleResolver.getValue();
            // Reads the field named value from jsonObject, typed as a double and converted from
            // any number.
            final Expression expression = JsonFieldResolver.resolveExpression(parsingContext, ((DoubleTemplate)template).value.value, jsonObject, "value",
                    TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE);
            return new DoubleValue(new DoubleValueHolder(expression));
        }
        ThrowHelper.throwNoWhenBranch();
        // Reached only if throwNoWhenBranch returns instead of throwing.
        return null;
    }

    @Override
    public final Object resolve(final ParsingContext parsingContext, final EntityTemplate entityTemplate, final Object o) throws JSONException {
        // An entity template that is not a Template, or an input that is not a JSONObject, fails
        // here with ClassCastException.
        return this.createValue(parsingContext, (Template)entityTemplate, (JSONObject)o);
    }
}
