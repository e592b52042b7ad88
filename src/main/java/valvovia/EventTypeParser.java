/*
 * Turns a "code;json" string into an EventType. The code picks the target type token, and a lazily
 * held Gson reads the JSON part.
 */
package valvovia;

import cloud.galvenor.mobile_sdk.models.EventType;

import com.google.gson.Gson;

import kotlin.text.StringsKt;

public abstract class EventTypeParser {

    public static final SynchronizedLazy gsonHolder = LazyFactory.create(DefaultValues.secondGson);

    public static final EventType parseEventType(String str) {
        // With no ";" the code becomes -1 and the JSON part is empty. A non-numeric code throws
        // NumberFormatException.
        int parseInt = Integer.parseInt(StringsKt.substringBefore(str, ";", "-1"));
        String substring = StringsKt.substringAfter(str, ";", "");
        Object value = ((Gson) gsonHolder.getValue()).fromJson(substring, EventType.Companion.typeToken(parseInt).getType());
        return (EventType) value;
    }
}
