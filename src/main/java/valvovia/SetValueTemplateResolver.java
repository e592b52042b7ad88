/*
 * Turns one JSON object into a PropertyData by reading five keys, each paired with its own slot of
 * the FieldSetTemplate. Entries of the set list are delegated to the ComponentRegistry's action
 * resolver and parser. resolve is the TemplateResolver entry point: it casts its arguments and
 * calls resolveTemplate.
 */
package valvovia;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetValueTemplateResolver implements TemplateResolver {

    public final ComponentRegistry component;

    public SetValueTemplateResolver(ComponentRegistry componentRegistry) {
        this.component = componentRegistry;
    }

    /**
     * "get" is read as a string expression and "name" as a plain string. Only
     * "new_value_variable_name" gets a default here, "new_value". "set" is an optional list parsed
     * through the component's action resolver and parser. "value_type" is read as an enum
     * expression via EvaluableType.FROM_STRING.
     */
    public final PropertyData resolveTemplate(ParsingContext parsingContext, FieldSetTemplate fieldSetTemplate, JSONObject json) throws JSONException {
        Expression getExpression = JsonFieldResolver.resolveExpression(parsingContext, fieldSetTemplate.primaryField, json, "get", TypeHelpersKt.TYPE_HELPER_STRING);
        // name uses resolve rather than resolveOptional, unlike new_value_variable_name.
        String name = (String) JsonFieldResolver.resolve(parsingContext, fieldSetTemplate.secondaryField, json, "name");
        String variableName = (String) JsonFieldResolver.resolveOptional(parsingContext, fieldSetTemplate.tertiaryField, json, "new_value_variable_name");
        if (variableName == null) {
            TypeHelper typeHelper = EnumTypeHelper.enumHelper;
            variableName = "new_value";
        }
        // PropertyData takes its values in this order: get expression, name, variable name, set
        // list and value_type expression.
        return new PropertyData(getExpression, name, variableName, JsonFieldResolver.resolveOptionalList(parsingContext, fieldSetTemplate.quaternaryField, json, "set", this.component.actionTemplateResolver, this.component.actionEntityParser), JsonFieldResolver.resolveExpression(parsingContext, fieldSetTemplate.quinaryField, json, "value_type", EnumTypeHelper.enumHelper, EvaluableType.FROM_STRING));
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // A template that is not a FieldSetTemplate, or data that is not a JSONObject, fails with
        // ClassCastException before any key is read.
        return resolveTemplate(parsingContext, (FieldSetTemplate) entityTemplate, (JSONObject) obj);
    }
}
