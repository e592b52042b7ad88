/*
 * Reads and writes BufferSizeGetHandler.BufferSizeResult as the one-key object {"bufferSize": n}.
 * Other keys are ignored on input, and bufferSize must be present and non-null.
 */
package com.dorsaren.core.webview.handlers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.dorsaren.core.webview.handlers.BufferSizeGetHandler.BufferSizeResult

internal class BufferSizeGetHandler_BufferSizeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BufferSizeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bufferSize")

  /**
   * bufferSize is read and written through Moshi's primitive long adapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "bufferSize")

  /**
   * 59 is 21 for the prefix, plus 37 for the class name, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("BufferSizeGetHandler.BufferSizeResult").append(')') }

  override fun fromJson(reader: JsonReader): BufferSizeResult {
    // Null after the loop means the key was absent; an explicit JSON null throws inside the loop
    // instead.
    var bufferSize: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bufferSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferSize",
            "bufferSize", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"bufferSize":4096,"x":1} gives bufferSize 4096, while {} throws a
    // missing-property error.
    return BufferSizeResult(
        bufferSize = bufferSize ?: throw Util.missingProperty("bufferSize", "bufferSize", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BufferSizeResult?) {
    // Passing null throws; wrap this adapter with nullSafe() to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bufferSize")
    longAdapter.toJson(writer, value_.bufferSize)
    writer.endObject()
  }
}
