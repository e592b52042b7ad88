/*
 * Converts SegmentDownloadHandler.SegmentLoadResult to and from a JSON object with a string status
 * and a nested stat object. The nested object goes through whatever adapter Moshi returns for
 * SegmentLoadStat, so its format and errors come from that adapter. Both keys are required and
 * non-null, and unknown keys are skipped.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.handlers.SegmentDownloadHandler.SegmentLoadResult
import com.dorsaren.core.webview.handlers.SegmentDownloadHandler.SegmentLoadStat

internal class SegmentDownloadHandler_SegmentLoadResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentLoadResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "stat")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Because stat is read through Moshi's SegmentLoadStat adapter, its value must be a whole JSON
   * object that meets that adapter's requirements.
   */
  private val statAdapter: JsonAdapter<SegmentLoadStat> = moshi.adapter(SegmentLoadStat::class.java,
      emptySet(), "stat")

  /**
   * 62 is 21 for the prefix, plus 40 for the class name, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("SegmentDownloadHandler.SegmentLoadResult")
      append(')') }

  override fun fromJson(reader: JsonReader): SegmentLoadResult {
    var status: String? = null
    var stat: SegmentLoadStat? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // Any failure inside the nested stat object is thrown from this call during the scan,
        // before the missing-key checks below run.
        1 -> stat = statAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stat", "stat",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // status is checked before stat, so an object lacking both keys reports status as missing.
    return SegmentLoadResult(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        stat = stat ?: throw Util.missingProperty("stat", "stat", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SegmentLoadResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("stat")
    // stat is written as a nested object through statAdapter, not flattened into this object.
    statAdapter.toJson(writer, value_.stat)
    writer.endObject()
  }
}
