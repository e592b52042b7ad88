/*
 * Turns an optional JSON config object and a key-to-label map into a SocioDemographic made of an
 * expiry string, a list of encoded strings and a recheck flag. Each field is read in its own try
 * block, so an absent or unreadable field falls back to its default: recheck to true, expiry to
 * the current time in ISO date-time form, and the list to empty. Any failure outside those blocks
 * returns the fallback record instead, with the current time, a null list and true.
 */
package valvovia;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.welsavia.channelone.tv1player.api.model.SocioDemographic;
import ru.welsavia.channelone.tv1player.util.Loggi;
import ru.welsavia.channelone.tv1player.util.TimeUtils;

public final class ConsentConfigParser {
    public static final ConsentConfigParser INSTANCE = new ConsentConfigParser();

    private ConsentConfigParser() {
    }

    public static SocioDemographic parse(JsonObject jsonObject, Map map) {
        boolean z;
        String string;
        try {
            if (jsonObject != null) {
                try {
                    JsonElement jsonElement = jsonObject.get("recheck_on_channel_change");
                    // An absent key means true. A present value that getAsBoolean rejects throws,
                    // and the catch below also yields true.
                    z = jsonElement != null ? jsonElement.getAsBoolean() : true;
                } catch (Exception e) {
                    try {
                        Loggi adLogger = Loggi.INSTANCE;
                        e.getMessage();
                        adLogger.getClass();
                        z = true;
                    } catch (Exception e2) {
                        Loggi adLogger = Loggi.INSTANCE;
                        e2.getMessage();
                        adLogger.getClass();
                        return new SocioDemographic(TimeUtils.INSTANCE.formatIsoDateTime(new Date(), "yyyy-MM-dd'T'HH:mm:ssZ"), null, true);
                    }
                }
            } else {
                z = true;
            }
            // The expiry starts as the current time and is replaced only when expiry_date is
            // present and getAsString returns non-null.
            String format = TimeUtils.INSTANCE.formatIsoDateTime(new Date(), "yyyy-MM-dd'T'HH:mm:ssZ");
            if (jsonObject != null) {
                try {
                    JsonElement jsonElement2 = jsonObject.get("expiry_date");
                    if (jsonElement2 != null && (string = jsonElement2.getAsString()) != null) {
                        format = string;
                    }
                } catch (Exception e3) {
                    Loggi adLogger = Loggi.INSTANCE;
                    e3.getMessage();
                    adLogger.getClass();
                }
            }
            JsonArray jsonArray = null;
            if (jsonObject != null) {
                try {
                    // Gson returns null for a missing field and throws when the field is not an
                    // array; either way the array stays null and the result list ends up empty
                    // rather than null.
                    jsonArray = jsonObject.getAsJsonArray("socio_demographics");
                } catch (Exception e4) {
                    Loggi adLogger = Loggi.INSTANCE;
                    e4.getMessage();
                    adLogger.getClass();
                }
            }
            ArrayList arrayList2 = new ArrayList();
            if (jsonArray != null) {
                // One string per map pair, in map iteration order: the pair's value, ";", then the
                // elements holding the key, each rendered as its JSON value text and joined with
                // ":". Example: value "x" with matches rendered "a" and "b" gives "x;a:b".
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    List asList = jsonArray.asList();
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = asList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // getAsJsonObject throws on an element that is not an object, and the
                        // outer catch then turns the whole result into the fallback record.
                        if (((JsonElement) next).getAsJsonObject().get((String) entry.getKey()) != null) {
                            arrayList3.add(next);
                        }
                    }
                    // Limit -1 means no truncation, so the "..." marker never appears. An entry
                    // with no matching elements gives just its value and a semicolon, e.g. "x;".
                    String joined = CollectionsKt.joinToString(arrayList3, ":", "", "", -1, "...", (Function1) el -> ((JsonElement) el).getAsJsonObject().get((String) entry.getKey()).toString());
                    arrayList2.add(((String) entry.getValue()) + ";" + joined);
                }
            }
            // z is true unless recheck_on_channel_change held a value that getAsBoolean reads as
            // false.
            return new SocioDemographic(format, arrayList2, z);
        } catch (Exception e5) {
            Loggi adLogger2 = Loggi.INSTANCE;
            e5.getMessage();
            adLogger2.getClass();
            return new SocioDemographic(TimeUtils.INSTANCE.formatIsoDateTime(new Date(), "yyyy-MM-dd'T'HH:mm:ssZ"), null, true);
        }
    }
}
