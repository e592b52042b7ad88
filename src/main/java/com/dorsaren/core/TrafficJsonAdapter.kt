/*
 * Converts Traffic to and from a JSON object of three whole-number values, "size", "count" and
 * "time", plus a float "speed". fromJson gathers the four values in any order, skipping unknown
 * keys, and constructs Traffic only when all are present and non-null. toJson writes them in the
 * order size, count, time, speed, which differs from the constructor's parameter order but matches
 * the class's own toString.
 */
package com.dorsaren.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TrafficJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Traffic>() {
    /**
     * Key order here sets the branch numbers: 0 size, 1 count, 2 time, 3 speed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("size", "count", "time", "speed")
    /**
     * Long::class.java is the primitive long type; this one adapter is shared by size, count and
     * time.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "size")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "speed")
    public override fun fromJson(reader: JsonReader): Traffic {
        reader.beginObject()

        var size: Long? = null
        var count: Long? = null
        var time: Long? = null
        var speed: Float? = null

        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                }
                1 -> {
                    count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                }
                2 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                }
                3 -> {
                    // speed is held as a Float, so a decimal with more digits than a float keeps
                    // is rounded, while 12.5 stays exactly 12.5f.
                    speed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Named arguments let the JSON order differ from the constructor, where speed comes first.
        val result = Traffic(
            size = size ?: throw Util.missingProperty("size", "size", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            speed = speed ?: throw Util.missingProperty("speed", "speed", reader)
        )
        return result
    }


    public override fun toJson(writer: JsonWriter, value_: Traffic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("size")
        longAdapter.toJson(writer, value_.size)
        writer.name("count")
        longAdapter.toJson(writer, value_.count)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("speed")
        floatAdapter.toJson(writer, value_.speed)
        writer.endObject()
    }


    /**
     * Capacity 29 is 21 prefix characters, 7 for the class name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Traffic").append(')')
    }

}
