/*
 * Moshi JSON adapter for CdnSegmentDownloadParams that maps the keys type, segmentId and url to
 * the constructor arguments of the same names. fromJson collects each key into a nullable local
 * and skips unrecognised keys. Only after endObject does it check that all three were seen, so key
 * order does not matter and a repeated key keeps its last value. toJson writes the same three keys
 * in a fixed order and wraps the segment id in SegmentId again, so its output can be read back by
 * fromJson.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.SegmentId
import com.dorsaren.core.webview.messages.from_js.CdnSegmentDownloadParams

internal class SegmentDownloadHandler_CdnSegmentDownloadParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CdnSegmentDownloadParams>() {
  /**
   * Index order matters: selectName gives 0 for type, 1 for segmentId and 2 for url, matching the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "segmentId", "url")

  /**
   * One String adapter serves both type and url; the "type" argument is only the field name passed
   * with the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val segmentIdAdapter: JsonAdapter<SegmentId> =
      moshi.adapter<SegmentId>(SegmentId::class.java, emptySet(), "segmentId")

  override fun fromJson(reader: JsonReader): CdnSegmentDownloadParams {
    var type: String? = null
    var segmentId: SegmentId? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> segmentId = segmentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segmentId",
            "segmentId", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CdnSegmentDownloadParams(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        segmentId = segmentId?.value ?: throw Util.missingProperty("segmentId", "segmentId", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CdnSegmentDownloadParams?) {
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
    writer.endObject()
  }

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("SegmentDownloadHandler.CdnSegmentDownloadParams")
      append(')') }
}
