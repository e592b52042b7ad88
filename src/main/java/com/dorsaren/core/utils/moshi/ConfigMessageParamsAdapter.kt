/*
 * Reads a JSON array of small arrays into ConfigMessageParams, keeping as ints only the entries
 * whose first element is one of three listed keys; writing throws UnsupportedOperationException.
 */
package com.dorsaren.core.utils.moshi

import android.util.SparseIntArray
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.webview.messages.from_js.ConfigMessageParams

internal class ConfigMessageParamsAdapter : JsonAdapter<ConfigMessageParams>() {

    override fun fromJson(reader: JsonReader): ConfigMessageParams {
        // only these config keys are taken from the message
        val requiredKeys = arrayOf(
            98,
            100,
            102,
        ).toSet()
        val sparseArray = SparseIntArray()
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginArray()
            reader.nextInt().let { key ->
                if (key in requiredKeys) {
                    // SparseIntArray.append falls back to put for out-of-order keys, so a repeated
                    // key keeps its last value.
                    sparseArray.append(key, reader.nextInt())
                } else {
                    reader.skipValue()
                }
                // Skips a third element, so each entry must hold exactly three items; [[98, 5, 0]]
                // yields 98 → 5.
                reader.skipValue()
            }
            reader.endArray()
        }
        reader.endArray()
        return ConfigMessageParams(sparseArray)
    }

    override fun toJson(writer: JsonWriter, value: ConfigMessageParams?) {
        throw UnsupportedOperationException()
    }
}
