/*
 * Base for a value in one of three forms, literal, reference or expression, each holding its own
 * value field. getValue picks the field by subtype. writeToJSON serializes the value through a
 * ParsedValueSerializer from the built-in parser component, using the built-in parsing context.
 */
package valvovia;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class ParsedValue implements JSONSerializable, JsonTemplate {
    public final Object getValue() {
        if (this instanceof ParsedLiteral) {
            return ((ParsedLiteral) this).value;
        }
        if (this instanceof ParsedReference) {
            return ((ParsedReference) this).value;
        }
        if (this instanceof ParsedExpression) {
            return ((ParsedExpression) this).value;
        }
        // Any other subtype reaches throwNoWhenBranch.
        ThrowHelper.throwNoWhenBranch();
        return null;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((ParsedValueSerializer) BuiltInParserKt.getBuiltInParserComponent().Z6.getValue())
                .serializeValue(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
