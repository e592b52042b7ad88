/*
 * Converts between a JSON object with the keys timestamp, result, request and timings and a
 * SegmentStatParams value, handing each field to a nested adapter obtained from the Moshi
 * instance. Reading walks the object's names once, holds each value in a local, and builds the
 * result only after the closing brace. So all four keys must appear with non-null values, or the
 * read throws. Writing emits the same four keys in the same order.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.messages.from_js.DownloadRequestDataDto
import com.dorsaren.core.webview.messages.from_js.RequestTimingDto
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams
import com.dorsaren.core.webview.messages.from_js.SegmentStatResultDto

class SegmentStatHandler_SegmentStatDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SegmentStatParams>() {
  /**
   * The position of each name here is the index selectName returns, so this list must stay aligned
   * with the 0 to 3 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "result",
      "request", "timings")

  /**
   * Each nested adapter is looked up once when this adapter is built and reused on every read and
   * write.
   */
  private val timestampAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "timestamp")

  private val resultAdapter: JsonAdapter<SegmentStatResultDto> =
      moshi.adapter(SegmentStatResultDto::class.java, emptySet(), "result")

  private val requestAdapter: JsonAdapter<DownloadRequestDataDto> =
      moshi.adapter(DownloadRequestDataDto::class.java, emptySet(), "request")

  private val timingsAdapter: JsonAdapter<RequestTimingDto> =
      moshi.adapter(RequestTimingDto::class.java, emptySet(), "timings")

  override fun toString(): String = "GeneratedJsonAdapter(SegmentStatHandler.SegmentStatDto)"

  override fun fromJson(reader: JsonReader): SegmentStatParams {
    var timestamp: Long? = null
    var result: SegmentStatResultDto? = null
    var request: DownloadRequestDataDto? = null
    var timings: RequestTimingDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options yields -1 and is skipped instead of failing the read. For example,
      // an extra "id" key is dropped.
      when (reader.selectName(options)) {
        // An explicit JSON null for a key throws right away through unexpectedNull, while a key
        // that never appears is only caught after the loop by missingProperty.
        0 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
        1 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        2 -> request = requestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("request",
            "request", reader)
        3 -> timings = timingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timings",
            "timings", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats in the input, the last value read is used, because each branch simply
    // overwrites its local.
    return SegmentStatParams(
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        result = result ?: throw Util.missingProperty("result", "result", reader),
        request = request ?: throw Util.missingProperty("request", "request", reader),
        timings = timings ?: throw Util.missingProperty("timings", "timings", reader)
    )
  }

  /**
   * Null is rejected rather than written as JSON null, so callers that need nullable output must
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: SegmentStatParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    timestampAdapter.toJson(writer, value.timestamp)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.name("request")
    requestAdapter.toJson(writer, value.request)
    writer.name("timings")
    timingsAdapter.toJson(writer, value.timings)
    writer.endObject()
  }
}
