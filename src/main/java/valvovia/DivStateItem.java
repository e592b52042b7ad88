/*
 * A serializable pair of a state id and its div. Its hash is computed lazily, and its JSON form is
 * built with the shared built-in parser component.
 */
package valvovia;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class DivStateItem implements JSONSerializable, Hashable {

    public Integer cachedHash;
    public final ShadowState div;
    public final long stateId;

    public DivStateItem(long stateId, ShadowState div) {
        this.div = div;
        this.stateId = stateId;
    }

    @Override
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int hashCode = ReflectionHelper.factory.kotlinClassOf(DivStateItem.class).hashCode();
        int hash = this.div.hash() + hashCode;
        int hashCode2 = Long.hashCode(this.stateId) + hash;
        this.cachedHash = Integer.valueOf(hashCode2);
        return hashCode2;
    }

    @Override
    public final JSONObject writeToJSON() {
        StateItemParser parser = (StateItemParser) BuiltInParserKt.getBuiltInParserComponent().G2.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        parser.getClass();
        JSONObject json = new JSONObject();
        SynchronizedLazy synchronizedLazy = parser.component.z9;
        JsonPropertyParser.write(builtInParsingContext, json, "div", this.div, synchronizedLazy);
        JsonPropertyParser.write(builtInParsingContext, json, "state_id", Long.valueOf(this.stateId));
        return json;
    }
}
