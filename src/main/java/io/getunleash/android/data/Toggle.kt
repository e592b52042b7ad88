package io.getunleash.android.data

import org.json.JSONArray
import org.json.JSONObject

/** One evaluated toggle as the frontend API returns it. */
public data class Toggle(
    val name: String,
    val enabled: Boolean,
    val impressionData: Boolean = false,
    val variant: Variant = Variant.DISABLED,
)

public data class Variant(
    val name: String,
    val enabled: Boolean,
    val payload: Payload? = null,
) {
    public companion object {
        @JvmField
        public val DISABLED: Variant = Variant("disabled", false)
    }
}

/** A variant payload; [value] is the raw text (JSON text for type "json"). */
public data class Payload(val type: String, val value: String) {
    val valueAsString: String get() = value
}

/** Reads the frontend API body `{"toggles":[...]}` into toggles by name. */
internal fun parseToggles(json: String): Map<String, Toggle> {
    val array = JSONObject(json).optJSONArray("toggles") ?: return emptyMap()
    val toggles = LinkedHashMap<String, Toggle>(array.length())
    for (i in 0 until array.length()) {
        val item = array.getJSONObject(i)
        val variant = item.optJSONObject("variant")?.let { v ->
            Variant(
                name = v.optString("name", "disabled"),
                enabled = v.optBoolean("enabled", false),
                payload = v.optJSONObject("payload")?.let { p -> Payload(p.optString("type"), p.optString("value")) },
            )
        } ?: Variant.DISABLED
        val toggle = Toggle(item.getString("name"), item.optBoolean("enabled", false), item.optBoolean("impressionData", false), variant)
        toggles[toggle.name] = toggle
    }
    return toggles
}

/** Writes toggles back in the frontend API's shape, so [parseToggles] reads them again. */
internal fun togglesToJson(toggles: Collection<Toggle>): String {
    val array = JSONArray()
    for (toggle in toggles) {
        val variant = JSONObject()
            .put("name", toggle.variant.name)
            .put("enabled", toggle.variant.enabled)
        toggle.variant.payload?.let { variant.put("payload", JSONObject().put("type", it.type).put("value", it.value)) }
        array.put(
            JSONObject()
                .put("name", toggle.name)
                .put("enabled", toggle.enabled)
                .put("impressionData", toggle.impressionData)
                .put("variant", variant)
        )
    }
    return JSONObject().put("toggles", array).toString()
}
