/*
 * Moshi JSON adapter for NodrSegmentDownloadParams that reads and writes an object with the keys
 * type, segmentId, url and timeout. Decoding gathers each recognised key into a nullable local
 * through the String, SegmentId and primitive long adapters obtained from the supplied Moshi
 * instance. It skips any other key and, only after the closing brace, requires all four to be
 * present. Encoding emits the same keys in that fixed order and wraps the plain segment id back
 * into SegmentId, so its JSON form matches what fromJson accepts.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.from_js.NodrSegmentDownloadParams

internal class
    SegmentDownloadHandler_NodrSegmentDownloadParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NodrSegmentDownloadParams>() {
  // The positions give the when indices: 0 type, 1 segmentId, 2 url, 3 timeout; reordering this
  // list requires reordering the branches.
  private val options: JsonReader.Options = JsonReader.Options.of("type", "segmentId", "url",
      "timeout")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val segmentIdAdapter: JsonAdapter<SegmentId> =
      moshi.adapter<SegmentId>(SegmentId::class.java, emptySet(), "segmentId")

  // Requested for Kotlin's primitive long, so timeout is read as a JSON number into a Long; no
  // range or sign check is applied here.
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "timeout")

  override fun fromJson(reader: JsonReader): NodrSegmentDownloadParams {
    var type: String? = null
    var segmentId: SegmentId? = null
    var url: String? = null
    var timeout: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId",
            "segmentId", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        3 -> timeout = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
            "timeout", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // timeout has no default, so an object that lacks it fails with missingProperty just like the
    // other three keys.
    return NodrSegmentDownloadParams(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        segmentId = segmentId?.value ?: throw Util.missingProperty("segmentId", "segmentId", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        timeout = timeout ?: throw Util.missingProperty("timeout", "timeout", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NodrSegmentDownloadParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("segmentId")
    segmentIdAdapter.toJson(writer, SegmentId(value.segmentId))
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("timeout")
    longAdapter.toJson(writer, value.timeout)
    writer.endObject()
  }

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("SegmentDownloadHandler.NodrSegmentDownloadParams")
      append(')') }
}
