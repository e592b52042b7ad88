/*
 * Turns an entity template plus its JSON into a hashable entity by dispatching on the template
 * kind. A fixed-value template goes to a resolver obtained from the component registry. A
 * relative-value template has its "value" field resolved as an expression, using the VALUE_TYPE
 * check and FROM_STRING converter, and the result is wrapped in RelativeValue.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateParserResolver implements TemplateResolver {
    public final ComponentRegistry component;

    public TemplateParserResolver(ComponentRegistry componentRegistry) {
        this.component = componentRegistry;
    }

    public final JsonHashableEntity parseTemplate(ParsingContext parsingContext, TemplateEntity template, JSONObject jSONObject) throws JSONException {
        if (template instanceof FixedValueTemplateRef) {
            // Resolvers come from the registry's lazy holders via getValue.
            FixedValueTemplateResolver resolver = (FixedValueTemplateResolver) this.component.fixedValueResolver.getValue();
            FixedValueTemplate fixedTemplate = ((FixedValueTemplateRef) template).template;
            // getClass() throws a NullPointerException if the holder yielded null, even though the
            // static resolve call does not use the instance.
            resolver.getClass();
            FixedValue fixedValue = FixedValueTemplateResolver.resolve(parsingContext, fixedTemplate, jSONObject);
            return new FixedValueEntity(fixedValue);
        }
        if (template instanceof RelativeValueTemplateRef) {
            RelativeValueTemplateResolver resolver = (RelativeValueTemplateResolver) this.component.relativeValueResolver.getValue();
            RelativeValueTemplate relativeTemplate = ((RelativeValueTemplateRef) template).template;
            resolver.getClass();
            Expression expression = JsonFieldResolver.resolveExpression(parsingContext, relativeTemplate.value, jSONObject, "value",
                    RelativeValueTypes.VALUE_TYPE, NumberConverters.FROM_STRING);
            RelativeValue relativeValue = new RelativeValue(expression);
            return new RelativeValueEntity(relativeValue);
        }
        // Any other template kind goes to noBranchMatched, and null is returned only if that call
        // returns.
        WhenErrors.noBranchMatched();
        return null;
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // Both casts are unchecked: a template that is not a TemplateEntity, or data that is not a
        // JSONObject, throws ClassCastException.
        return parseTemplate(parsingContext, (TemplateEntity) entityTemplate, (JSONObject) obj);
    }
}
