/*
 * A DivKit action value with no fields besides a cached hash. It serializes to a JSON object whose
 * only property is type set to "start". Its hash comes from its Kotlin class, so all instances
 * hash alike.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class StartAction implements JSONSerializable, Hashable {
    public Integer cachedHash;

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        // Computed on the first call and reused afterwards; every instance gets the same value
        // because it comes from the class object.
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int iHashCode = Reflection.getOrCreateKotlinClass(StartAction.class).hashCode();
        this.cachedHash = Integer.valueOf(iHashCode);
        return iHashCode;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // The parser comes from the built-in parser component's aa value; the getClass() call that
        // follows only checks that it is non-null.
        StartActionParser parser = (StartActionParser) BuiltInParserKt.getBuiltInParserComponent().aa.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        parser.getClass();
        JSONObject jSONObject = new JSONObject();
        // Only the type discriminator is written, since the action carries no other data.
        JsonPropertyParser.write(builtInParsingContext, jSONObject, "type", "start");
        return jSONObject;
    }
}
