/*
 * Converts SetPeeringModeMessage.PeeringRequestModeParams to and from a JSON object with a single
 * mode key. The PeeringMode value itself is handed to whatever adapter the Moshi instance supplies
 * for that type. fromJson skips unknown keys, rejects an explicit null and, once the object is
 * closed, fails if mode never appeared; toJson writes just that one key.
 */
package com.dorsaren.core.webview.messages.to_js

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.dorsaren.core.PeeringMode

class SetPeeringModeMessage_PeeringRequestModeParamsJsonAdapter(moshi: Moshi) : JsonAdapter<SetPeeringModeMessage.PeeringRequestModeParams>() {
    /**
     * The capacity of 68 is 21 characters for the prefix, plus 46 for the type name, plus 1 for
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(68) {
            append("GeneratedJsonAdapter(").append("SetPeeringModeMessage.PeeringRequestModeParams").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("mode")

    /**
     * How a PeeringMode is spelled in JSON is decided by this delegate, not by this class.
     */
    private val modeAdapter: JsonAdapter<PeeringMode> = moshi.adapter(PeeringMode::class.java, emptySet(), "mode")

    public override fun fromJson(reader: JsonReader): SetPeeringModeMessage.PeeringRequestModeParams {
        reader.beginObject()
        var mode: PeeringMode? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            when (selectName) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If mode appears more than once, the last value read is kept.
                    mode = modeAdapter.fromJson(reader)
                    if (mode == null) {
                        throw Util.unexpectedNull("mode", "mode", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An empty object {} or one holding only unknown keys reaches this point with mode still
        // null and fails here.
        if (mode == null) {
            throw Util.missingProperty("mode", "mode", reader)
        }
        return SetPeeringModeMessage.PeeringRequestModeParams(mode = mode)
    }

    public override fun toJson(writer: JsonWriter, value_: SetPeeringModeMessage.PeeringRequestModeParams?) {
        // Null is refused instead of being written; wrap this adapter with nullSafe() when null
        // must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mode")
        modeAdapter.toJson(writer, value_.mode)
        writer.endObject()
    }
}
