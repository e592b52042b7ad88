/*
 * Turns an in-app event into JSON only when invoke() runs, using the toJson of the holder's field
 * a. The id and element map given at construction are wrapped in a click request or a targeting
 * request. The matching typed class supplies the Type that is passed to toJson.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.inapp.data.managers.InAppSerializationManagerImpl$serializeToInAppClickActionString$1$invoke$$inlined$toJsonTyped$1;
import cloud.galvenor.mobile_sdk.inapp.data.managers.InAppSerializationManagerImpl$serializeToInAppTargetingString$1$invoke$$inlined$toJsonTyped$1;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class InAppSerializeFunction extends LambdaBase implements Function0<Object> {
    /**
     * 0 selects the click-action request; every other value, including negatives, selects the
     * targeting request.
     */
    public final int classId;
    public final GsonHolder $type;
    public final String $valueId;
    public final Map $elementsMap;

    public InAppSerializeFunction(GsonHolder gsonHolder, String str, Map map, int i) {
        super(0);
        this.classId = i;
        this.$type = gsonHolder;
        this.$valueId = str;
        this.$elementsMap = map;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // classId selects whether a click action or a targeting payload is serialized
        switch (this.classId) {
            case 0:
                String json = this.$type.a.toJson(new InAppClickRequest(this.$valueId, this.$elementsMap), new InAppSerializationManagerImpl$serializeToInAppClickActionString$1$invoke$$inlined$toJsonTyped$1().getType());
                // getClass() throws NullPointerException if toJson returned null, so invoke()
                // never returns null.
                json.getClass();
                return json;
            default:
                String json2 = this.$type.a.toJson(new InAppTargetingRequest(this.$valueId, this.$elementsMap), new InAppSerializationManagerImpl$serializeToInAppTargetingString$1$invoke$$inlined$toJsonTyped$1().getType());
                json2.getClass();
                return json2;
        }
    }
}
