/*
 * Maps PeeringMode to its ordinal and back.
 */
package com.dorsaren.core.utils.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.dorsaren.core.PeeringMode

internal class PeeringModeJsonAdapter : JsonAdapter<PeeringMode>() {
    private val modes = PeeringMode.entries.toTypedArray()

    override fun fromJson(reader: JsonReader): PeeringMode? {
        // Clamping sends negative numbers to the first mode, and any number at or past the count
        // to index size, where getOrNull returns null.
        val index = reader.nextInt().coerceIn(0, modes.size)
        return modes.getOrNull(index)
    }

    override fun toJson(writer: JsonWriter, value: PeeringMode?) {
        writer.value(value?.ordinal)
    }
}
