/*
 * Converts JsConfigProvider.DebugConfigs to and from a JSON object with six keys, all required and
 * non-null when read. Reading walks the object once. It matches each name against a fixed option
 * list and holds each field in a nullable local. Only after the object closes does it build
 * DebugConfigs, throwing if any key was absent. Writing emits all six keys in one fixed order,
 * using the same per-type adapters.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.JsConfigProvider.DebugConfigs

class JsConfigProvider_DebugConfigsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DebugConfigs>() {
    /**
     * The order here fixes the indices selectName returns in fromJson, from 0 for apiKey through 5
     * for version, so any reordering needs the when branches changed too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "webSocketUrl",
        "isNeedSegmentStats", "useFakeP2PForAndroid", "features", "version")

    /**
     * One String adapter serves apiKey, webSocketUrl and version.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apiKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isNeedSegmentStats")

    /**
     * useFakeP2PForAndroid is carried as an Int, so a JSON boolean in that field fails to read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "useFakeP2PForAndroid")

    private val stringArrayAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "features")

    override fun fromJson(reader: JsonReader): DebugConfigs {
        // A null local means the key has not been seen yet; a repeated key simply overwrites the
        // earlier value.
        var apiKey: String? = null
        var webSocketUrl: String? = null
        var isNeedSegmentStats: Boolean? = null
        var useFakeP2PForAndroid: Int? = null
        var features: Array<String>? = null
        var version: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null throws unexpectedNull here, unlike a missing key,
                // which is caught after the loop.
                0 -> apiKey = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apiKey", "apiKey", reader)

                1 -> webSocketUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("webSocketUrl", "webSocketUrl", reader)

                2 -> isNeedSegmentStats = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isNeedSegmentStats", "isNeedSegmentStats", reader)

                3 -> useFakeP2PForAndroid = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("useFakeP2PForAndroid", "useFakeP2PForAndroid", reader)

                4 -> features = stringArrayAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("features", "features", reader)

                5 -> version = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("version", "version", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, name and value, so extra fields in the input
                    // do not fail the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key never seen throws missingProperty; for example, an object lacking "version"
        // reads its other five keys and then fails here.
        return DebugConfigs(
            apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
            webSocketUrl = webSocketUrl ?: throw Util.missingProperty("webSocketUrl",
                "webSocketUrl", reader),
            isNeedSegmentStats = isNeedSegmentStats ?: throw
                    Util.missingProperty("isNeedSegmentStats", "isNeedSegmentStats", reader),
            useFakeP2PForAndroid = useFakeP2PForAndroid ?: throw
                    Util.missingProperty("useFakeP2PForAndroid", "useFakeP2PForAndroid", reader),
            features = features ?: throw Util.missingProperty("features", "features", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DebugConfigs?) {
        // This adapter rejects a null value outright; callers that want null written must wrap it
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiKey")
        stringAdapter.toJson(writer, value.apiKey)
        writer.name("webSocketUrl")
        stringAdapter.toJson(writer, value.webSocketUrl)
        writer.name("isNeedSegmentStats")
        booleanAdapter.toJson(writer, value.isNeedSegmentStats)
        writer.name("useFakeP2PForAndroid")
        intAdapter.toJson(writer, value.useFakeP2PForAndroid)
        writer.name("features")
        stringArrayAdapter.toJson(writer, value.features)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(JsConfigProvider.DebugConfigs)"
}
