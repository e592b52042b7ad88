/*
 * Converts SegmentDownloadHandler.SegmentLoadStat to and from a JSON object of three long numbers:
 * payloadSize, ttfb and ttlb. All three are required and non-null on input, and unknown keys are
 * skipped. Output always writes them in that order.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.handlers.SegmentDownloadHandler.SegmentLoadStat

internal class SegmentDownloadHandler_SegmentLoadStatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentLoadStat>() {
  private val options: JsonReader.Options = JsonReader.Options.of("payloadSize", "ttfb",
      "ttlb")

  /**
   * One long adapter is shared by all three fields, even though its name argument names only
   * payloadSize.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "payloadSize")

  /**
   * 60 is 21 for the prefix, plus 38 for the class name, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("SegmentDownloadHandler.SegmentLoadStat")
      append(')') }

  override fun fromJson(reader: JsonReader): SegmentLoadStat {
    var payloadSize: Long? = null
    var ttfb: Long? = null
    var ttlb: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> payloadSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payloadSize",
            "payloadSize", reader)
        // Each value is stored as read; nothing here compares ttfb with ttlb or checks the sign of
        // any value.
        1 -> ttfb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttfb", "ttfb",
            reader)
        2 -> ttlb = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttlb", "ttlb",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"payloadSize":1024,"ttfb":30,"ttlb":120} gives those three values, while
    // dropping "ttlb" throws a missing-property error that names ttlb.
    return SegmentLoadStat(
        payloadSize = payloadSize ?: throw Util.missingProperty("payloadSize", "payloadSize",
            reader),
        ttfb = ttfb ?: throw Util.missingProperty("ttfb", "ttfb", reader),
        ttlb = ttlb ?: throw Util.missingProperty("ttlb", "ttlb", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SegmentLoadStat?) {
    // Passing null throws; wrap this adapter with nullSafe() for nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payloadSize")
    longAdapter.toJson(writer, value_.payloadSize)
    writer.name("ttfb")
    longAdapter.toJson(writer, value_.ttfb)
    writer.name("ttlb")
    longAdapter.toJson(writer, value_.ttlb)
    writer.endObject()
  }
}
