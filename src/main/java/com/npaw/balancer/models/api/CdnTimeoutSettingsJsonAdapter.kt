/*
 * Converts CdnTimeoutSettings to and from JSON: four Int timeouts plus a Long wait time stored
 * under the key apiWaitTimeMilliseconds. fromJson clears one mask bit for each key it reads. With
 * all five present it calls the primary constructor. Otherwise a defaults constructor, found by
 * reflection and cached, fills the missing fields from the data class defaults. toJson writes all
 * five keys back.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CdnTimeoutSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CdnTimeoutSettings>() {
  /**
   * The index order of these names drives what selectName returns, which when branch runs and
   * which mask bit is cleared; the last name maps to decisionCallWaitTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connectTimeoutMilliseconds",
      "readTimeoutMilliseconds", "callTimeoutMilliseconds", "totalTimeoutMilliseconds",
      "apiWaitTimeMilliseconds")

  /**
   * One Int adapter serves all four timeout fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "connectTimeoutMilliseconds")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "decisionCallWaitTime")

  /**
   * Volatile cache of the defaults constructor; concurrent first calls may each look it up, and
   * either result is stored.
   */
  @Volatile
  private var constructorRef: Constructor<CdnTimeoutSettings>? = null

  override fun fromJson(reader: JsonReader): CdnTimeoutSettings {
    var connectTimeoutMilliseconds: Int? = 0
    var readTimeoutMilliseconds: Int? = 0
    var callTimeoutMilliseconds: Int? = 0
    var totalTimeoutMilliseconds: Int? = 0
    var decisionCallWaitTime: Long? = 0L
    // Starts with every bit set. Bits 0 to 4 follow the options order and are cleared as each key
    // is read. The starting values above are ignored for any bit left set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their whole value, so extra fields do not fail parsing.
          reader.skipValue()
        }
        0 -> {
          connectTimeoutMilliseconds = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("connectTimeoutMilliseconds", "connectTimeoutMilliseconds",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          readTimeoutMilliseconds = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("readTimeoutMilliseconds", "readTimeoutMilliseconds",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          callTimeoutMilliseconds = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("callTimeoutMilliseconds", "callTimeoutMilliseconds",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          totalTimeoutMilliseconds = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("totalTimeoutMilliseconds", "totalTimeoutMilliseconds",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null throws, and the error names both the property and its JSON key; only an
          // absent key falls back to the default.
          decisionCallWaitTime = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("decisionCallWaitTime", "apiWaitTimeMilliseconds", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 4 of -1 gives 0xffffffe0, so this holds only when all five keys were
    // read. Example: input with only readTimeoutMilliseconds set to 3000 leaves 0xfffffffd. The
    // defaults constructor then yields read 3000, with connect 10000, call 20000, total 35000 and
    // wait 30000.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      CdnTimeoutSettings(
          connectTimeoutMilliseconds = connectTimeoutMilliseconds!!,
          readTimeoutMilliseconds = readTimeoutMilliseconds!!,
          callTimeoutMilliseconds = callTimeoutMilliseconds!!,
          totalTimeoutMilliseconds = totalTimeoutMilliseconds!!,
          decisionCallWaitTime = decisionCallWaitTime!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?: CdnTimeoutSettings::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
          this.constructorRef = it
        }
      // Argument order matches the signature looked up above: the five values, then the mask that
      // selects which of them are replaced by defaults, then null for the marker.
      localConstructorRef.newInstance(
          connectTimeoutMilliseconds,
          readTimeoutMilliseconds,
          callTimeoutMilliseconds,
          totalTimeoutMilliseconds,
          decisionCallWaitTime,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws instead of writing JSON null; wrap the adapter with nullSafe for nullable
   * values.
   */
  override fun toJson(writer: JsonWriter, value_: CdnTimeoutSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("connectTimeoutMilliseconds")
    intAdapter.toJson(writer, value_.connectTimeoutMilliseconds)
    writer.name("readTimeoutMilliseconds")
    intAdapter.toJson(writer, value_.readTimeoutMilliseconds)
    writer.name("callTimeoutMilliseconds")
    intAdapter.toJson(writer, value_.callTimeoutMilliseconds)
    writer.name("totalTimeoutMilliseconds")
    intAdapter.toJson(writer, value_.totalTimeoutMilliseconds)
    // Written under the JSON key rather than the property name, so fromJson reads it back through
    // option index 4.
    writer.name("apiWaitTimeMilliseconds")
    longAdapter.toJson(writer, value_.decisionCallWaitTime)
    writer.endObject()
  }

  /**
   * 40 is the exact length of the built text.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CdnTimeoutSettings").append(')')
    }
}
