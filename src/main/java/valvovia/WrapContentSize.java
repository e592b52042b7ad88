/*
 * Size value for div layouts that carries no data: it writes a JSON object whose only property is
 * type wrap_content, and its hash depends only on its Kotlin class.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class WrapContentSize implements JSONSerializable, Hashable {

    /**
     * Filled by the first hash call and null before then.
     */
    public Integer cachedHash;

    @Override
    public int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // The hash comes only from the class, so every instance gets the same value; there is no
        // lock, but concurrent first calls compute the same number.
        int hashCode = Reflection.getOrCreateKotlinClass(WrapContentSize.class).hashCode();
        this.cachedHash = Integer.valueOf(hashCode);
        return hashCode;
    }

    @Override
    public JSONObject writeToJSON() {
        WrapContentSerializer parser = (WrapContentSerializer) BuiltInParserKt.getBuiltInParserComponent().wrapContentSizeJsonEntityParser.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        parser.getClass();
        JSONObject jSONObject = new JSONObject();
        // The only property written is type set to wrap_content, so the result is
        // {"type":"wrap_content"}.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "wrap_content");
        return jSONObject;
    }
}
