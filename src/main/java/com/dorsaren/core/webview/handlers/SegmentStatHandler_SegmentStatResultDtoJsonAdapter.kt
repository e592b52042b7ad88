/*
 * Converts between JSON and SegmentStatHandler.SegmentStatResultDto, reading eight keys with one
 * adapter per value type: a single string adapter serves the three id fields and a single long
 * adapter the three numeric ones. Every key except targetId must be present and non-null. When
 * targetId is absent, the object is built through the class's defaults constructor so its default
 * value applies. A bitmask records whether targetId was read and picks between a direct
 * constructor call and a reflective one whose Constructor is cached in a volatile field. Writing
 * emits all eight keys.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SegmentStatHandler_SegmentStatResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SegmentStatHandler.SegmentStatResultDto>() {
  /**
   * Index 2 here, targetId, is the parameter position whose bit is cleared in mask0 when that key
   * is read.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("segmentId", "sourceId",
      "targetId", "waitTimeout", "downloadTimeout", "size", "connected", "mode")

  /**
   * Reused for segmentId, sourceId and targetId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "segmentId")

  /**
   * Reused for waitTimeout, downloadTimeout and size.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "waitTimeout")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "connected")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "mode")

  /**
   * Filled on the first read that lacks targetId and reused afterwards. Volatile makes a stored
   * reference visible to other threads. Two threads racing on the first lookup would each fetch
   * and store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SegmentStatHandler.SegmentStatResultDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SegmentStatHandler.SegmentStatResultDto)"

  override fun fromJson(reader: JsonReader): SegmentStatHandler.SegmentStatResultDto {
    var segmentId: String? = null
    var sourceId: String? = null
    var targetId: String? = null
    var waitTimeout: Long? = null
    var downloadTimeout: Long? = null
    var size: Long? = null
    var connected: Boolean? = null
    var mode: Int? = null
    // Bit i stands for constructor parameter i, and a set bit means that parameter takes its
    // default. Starting at -1 (every bit set) assumes every defaultable parameter is missing.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> segmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId",
            "segmentId", reader)
        1 -> sourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId",
            "sourceId", reader)
        2 -> {
          targetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId",
            "targetId", reader)
          // 0xfffffffb is 0xffffffff (-1) with bit 2 (value 4) cleared, marking targetId,
          // parameter 2, as supplied.
          mask0 = 0xfffffffb.toInt()
        }
        3 -> waitTimeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waitTimeout",
            "waitTimeout", reader)
        4 -> downloadTimeout = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("downloadTimeout", "downloadTimeout", reader)
        5 -> size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
            reader)
        6 -> connected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connected",
            "connected", reader)
        7 -> mode = nullableIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode",
            "mode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only targetId ever changes the mask, so this equality means it was read and is non-null.
    // That makes the cast to String below hold and no default is needed.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SegmentStatHandler.SegmentStatResultDto(
          segmentId = segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
          sourceId = sourceId ?: throw Util.missingProperty("sourceId", "sourceId", reader),
          targetId = targetId as String,
          waitTimeout = waitTimeout ?: throw Util.missingProperty("waitTimeout", "waitTimeout",
              reader),
          downloadTimeout = downloadTimeout ?: throw Util.missingProperty("downloadTimeout",
              "downloadTimeout", reader),
          size = size ?: throw Util.missingProperty("size", "size", reader),
          connected = connected ?: throw Util.missingProperty("connected", "connected", reader),
          mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SegmentStatHandler.SegmentStatResultDto::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, Long::class.java,
          Long::class.java, Long::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the lookup so later reads skip getDeclaredConstructor. The parameter list above
        // is the eight property types, then an int for the mask, then the marker type.
        this.constructorRef = it
      }
      // Here mask0 is still -1, so targetId, passed as null, takes its default. The other seven
      // values are still checked with missingProperty before the call, and the trailing null fills
      // the marker parameter.
      return localConstructor.newInstance(
          segmentId ?: throw Util.missingProperty("segmentId", "segmentId", reader),
          sourceId ?: throw Util.missingProperty("sourceId", "sourceId", reader),
          targetId,
          waitTimeout ?: throw Util.missingProperty("waitTimeout", "waitTimeout", reader),
          downloadTimeout ?: throw Util.missingProperty("downloadTimeout", "downloadTimeout",
              reader),
          size ?: throw Util.missingProperty("size", "size", reader),
          connected ?: throw Util.missingProperty("connected", "connected", reader),
          mode ?: throw Util.missingProperty("mode", "mode", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Null input is rejected. Otherwise all eight keys are written in options order, including
   * targetId even when it came from the default.
   */
  override fun toJson(writer: JsonWriter, value: SegmentStatHandler.SegmentStatResultDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segmentId")
    stringAdapter.toJson(writer, value.segmentId)
    writer.name("sourceId")
    stringAdapter.toJson(writer, value.sourceId)
    writer.name("targetId")
    stringAdapter.toJson(writer, value.targetId)
    writer.name("waitTimeout")
    longAdapter.toJson(writer, value.waitTimeout)
    writer.name("downloadTimeout")
    longAdapter.toJson(writer, value.downloadTimeout)
    writer.name("size")
    longAdapter.toJson(writer, value.size)
    writer.name("connected")
    booleanAdapter.toJson(writer, value.connected)
    writer.name("mode")
    nullableIntAdapter.toJson(writer, value.mode)
    writer.endObject()
  }
}
