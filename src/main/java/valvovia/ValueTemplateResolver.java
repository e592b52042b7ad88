/*
 * Turns a parsed value template into a ValueEntity for the TemplateResolver interface. An
 * EmptyValueTemplate yields an EmptyValueEntity, an IntValueTemplate has its value field resolved
 * as an int expression from the JSON data, and any other template type ends in throwNoWhenBranch.
 * resolve is the interface entry point and only casts its arguments before delegating to
 * resolveTemplate.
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

public final class ValueTemplateResolver implements TemplateResolver {
    public final ComponentRegistry provider;

    public ValueTemplateResolver(ComponentRegistry component) {
        this.provider = component;
    }

    public final ValueEntity resolveTemplate(ParsingContext context, JsonSerializableTemplate2 template, JSONObject data) throws JSONException {
        boolean isEmptyTemplate = template instanceof EmptyValueTemplate;
        ComponentRegistry componentRegistry = this.provider;
        if (isEmptyTemplate) {
            ((InsertValueTemplateResolver) componentRegistry.emptyValueParser.getValue()).getClass();
            // The empty branch builds its entity directly and reads nothing from data.
            return new EmptyValueEntity(new EmptyEntity());
        }
        if (!(template instanceof IntValueTemplate)) {
            ThrowHelper.throwNoWhenBranch();
            return null;
        }
        IntTemplateResolver parser = (IntTemplateResolver) componentRegistry.intValueParser.getValue();
        IndexTemplate templateData = ((IntValueTemplate) template).value;
        parser.getClass();
        // Reads the "value" key of data, with templateData.value as the template's own field for
        // it, converts numbers to int and checks them with VALUE_VALIDATOR before the expression
        // is wrapped in an IndexValue.
        Expression readExpression = JsonFieldResolver.resolveExpression(context, templateData.value, data, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, IndexValueSerializer.VALUE_VALIDATOR);
        return new IntValueEntity(new IndexValue(readExpression));
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) throws JSONException {
        // The casts fail with ClassCastException when the caller passes a template or data of
        // another type.
        return resolveTemplate(parsingContext, (JsonSerializableTemplate2) entityTemplate, (JSONObject) obj);
    }
}
