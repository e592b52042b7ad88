/*
 * Converts LatencyProbeSettings to and from a JSON object with Moshi. fromJson reads the four keys
 * through shared long and nullable-int adapters and records in a bitmask which ones arrived. It
 * then calls the primary constructor directly, or, when any key was absent, the Kotlin
 * default-arguments constructor found by reflection, which is stored and reused on later reads.
 * toJson always writes all four keys in a fixed order.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LatencyProbeSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LatencyProbeSettings>() {
  /**
   * The index of each name here is the selectName result matched by the when branches below, so
   * reordering names requires renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("callTimeoutMilliseconds",
      "timeBetweenCallsMilliseconds", "timeBetweenBurstsMilliseconds", "chunkExpirationProbingMs")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "callTimeoutMilliseconds")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "chunkExpirationProbingMs")

  @Volatile
  private var constructorRef: Constructor<LatencyProbeSettings>? = null

  override fun fromJson(reader: JsonReader): LatencyProbeSettings {
    // Bitmask of missing parameters: it starts with every bit set and each branch clears its own
    // bit (0 to 3). For JSON lacking only chunkExpirationProbingMs it ends at 0xFFFFFFF8, with bit
    // 3 still set.
    var i1 = -1
    var l0: Long = 0 // callTimeoutMilliseconds
    var l1: Long = 0 // timeBetweenCallsMilliseconds
    var l2: Long  = 0 // timeBetweenBurstsMilliseconds
    var i3: Int? = null // chunkExpirationProbingMs
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a Long key fails the read rather than falling back to 0.
          l0 = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("callTimeoutMilliseconds", "callTimeoutMilliseconds", reader)
          i1 = i1 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          l1 = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timeBetweenCallsMilliseconds", "timeBetweenCallsMilliseconds",
                reader)
          i1 = i1 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          l2 = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("timeBetweenBurstsMilliseconds", "timeBetweenBurstsMilliseconds",
                      reader)
          i1 = i1 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          // An explicit null still clears bit 3, so it reaches the constructor as null instead of
          // the default.
          i3 = nullableIntAdapter.fromJson(reader)
          i1 = i1 and 0xFFFFFFF7.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xFFFFFFF0 only when all four low bits were cleared, meaning every key was present.
    return if (i1 == 0xFFFFFFF0.toInt()) {
      LatencyProbeSettings(
          callTimeoutMilliseconds = l0,
          timeBetweenCallsMilliseconds = l1,
          timeBetweenBurstsMilliseconds = l2,
          chunkExpirationProbingMs = i3,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: LatencyProbeSettings::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The set bits in i1 tell the constructor which arguments to replace with their defaults;
      // the zeros or null passed in those slots are ignored.
      localConstructor.newInstance(l0, l1, l2, i3, i1, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: LatencyProbeSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("callTimeoutMilliseconds")
    longAdapter.toJson(writer, value.callTimeoutMilliseconds)

    writer.name("timeBetweenCallsMilliseconds")
    longAdapter.toJson(writer, value.timeBetweenCallsMilliseconds)
    writer.name("timeBetweenBurstsMilliseconds")
    longAdapter.toJson(writer, value.timeBetweenBurstsMilliseconds)
    writer.name("chunkExpirationProbingMs")
    nullableIntAdapter.toJson(writer, value.chunkExpirationProbingMs)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(LatencyProbeSettings)"
  }
}
