/*
 * Resolves a ValidatorTemplate into a ResolvedValidator for two template kinds. A StateWrapper2
 * yields a ConditionEntry whose boolean expression comes from the condition key. A StateWrapper3
 * yields a PatternEntry whose string expression comes from the pattern key. The parser for each
 * kind is fetched from the shared ComponentRegistry through getValue.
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

public final class PatternTemplateResolver implements TemplateResolver {
    public final ComponentRegistry registry;

    public PatternTemplateResolver(ComponentRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object obj) throws JSONException {
        return resolveEntity(context, (ValidatorTemplate) template, (JSONObject) obj);
    }

    public final ResolvedValidator resolveEntity(ParsingContext parsingContext, ValidatorTemplate template, JSONObject jSONObject) throws JSONException {
        if (template instanceof StateWrapper2) {
            ConditionParser parser = (ConditionParser) this.registry.conditionParser.getValue();
            ConditionData condition = ((StateWrapper2) template).source;

            parser.getClass();
            // ANY_TO_BOOLEAN converts the JSON value read under condition to a boolean, and the
            // template's condition expression is passed in alongside the data.
            Expression<Boolean> expression = JsonFieldResolver.resolveExpression(parsingContext, condition.condition, jSONObject, "condition", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN);
            return new ConditionEntry(new ConditionValue(expression));
        }
        if (template instanceof StateWrapper3) {
            PatternParser parser = (PatternParser) this.registry.patternParser.getValue();
            StateData statePatternTemplate = ((StateWrapper3) template).state;

            parser.getClass();
            // No converter is given for the pattern, so the value is read as a string as it
            // stands.
            Expression<String> expression = JsonFieldResolver.resolveExpression(parsingContext, statePatternTemplate.pattern, jSONObject, "pattern", TypeHelpersKt.TYPE_HELPER_STRING);
            return new PatternEntry(new PatternValue(expression));
        }
        // Any other template type reaches Failures.noBranchMatched; the null return after it is
        // reached only if that call returns normally.
        Failures.noBranchMatched();
        return null;
    }
}
