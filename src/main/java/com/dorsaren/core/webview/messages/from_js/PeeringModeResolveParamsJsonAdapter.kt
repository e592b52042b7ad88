/*
 * Reads and writes PeeringModeResolveParams as a JSON object with a single key, mode, whose value
 * Moshi converts through its adapter for PeeringMode. fromJson ignores other keys, rejects a null
 * value and requires mode to be present. toJson writes only mode.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.PeeringMode

internal class PeeringModeResolveParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PeeringModeResolveParams>() {
    private val options = JsonReader.Options.of("mode")
    /**
     * How a mode looks in JSON depends entirely on the adapter Moshi returns for PeeringMode.
     */
    private val modeAdapter = moshi.adapter<PeeringMode>(PeeringMode::class.java, emptySet(), "mode")

    override fun fromJson(reader: JsonReader): PeeringModeResolveParams {
        var mode: PeeringMode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mode = modeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "mode",
                    "mode",
                    reader,
                )
                -1 -> {
                    // Unknown keys are skipped with their values rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws when no mode key was seen, because {"mode":null} has already failed inside
        // the loop.
        return PeeringModeResolveParams(
            mode = mode ?: throw Util.missingProperty(
                "mode",
                "mode",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PeeringModeResolveParams?) {
        checkNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("mode")
        modeAdapter.toJson(writer, value.mode)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(").append("PeeringModeResolveParams").append(')') }
}
