/*
 * Moshi adapter that reads and writes NativeConfigs as a JSON object with a single string field,
 * "apiKey". Reading matches names against a prebuilt options table, skips any other keys and
 * requires apiKey to be both present and non-null. Writing emits that one field and rejects a null
 * value.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JsConfigProvider_NativeConfigsJsonAdapter(moshi: Moshi) :
  JsonAdapter<JsConfigProvider.NativeConfigs>() {

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("JsConfigProvider.NativeConfigs").append(')')
    }

  private val options: JsonReader.Options = JsonReader.Options.of("apiKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiKey")

  override fun fromJson(reader: JsonReader): JsConfigProvider.NativeConfigs {
    var apiKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "apiKey" and -1 for any other name. A JSON null for apiKey throws
      // at once.
      when (reader.selectName(options)) {
        0 -> apiKey = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("apiKey", "apiKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object ended without any apiKey entry, a missing-property error is thrown here.
    return JsConfigProvider.NativeConfigs(
        apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsConfigProvider.NativeConfigs?) {
    // Nulls are refused here. A nullable value needs the adapter wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apiKey")
    stringAdapter.toJson(writer, value_.apiKey)
    writer.endObject()
  }
}
