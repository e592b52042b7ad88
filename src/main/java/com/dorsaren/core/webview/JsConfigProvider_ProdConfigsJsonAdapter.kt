/*
 * Converts JsConfigProvider.ProdConfigs to and from a JSON object with eight keys, passing each
 * value through a Moshi adapter shared by every field of the same type. fromJson scans the
 * object's keys in any order into nullable locals and builds the instance only after the object is
 * closed, so all eight keys must be present and non-null. toJson writes all eight keys in the same
 * fixed order as the options table.
 */
package com.dorsaren.core.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JsConfigProvider_ProdConfigsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsConfigProvider.ProdConfigs>() {
  /**
   * selectName returns a matched key's position in this list, so "apiKey" is 0 and
   * "isNeedPeerClose" is 7. The when branches in fromJson rely on this exact order, so adding or
   * reordering a name means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apiKey", "webSocketUrl",
      "isNeedSegmentStats", "features", "version", "isNeedSegmentUploadStat", "isNeedPeerOpen",
      "isNeedPeerClose")

  /**
   * This one String adapter is used for apiKey, webSocketUrl and version alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "apiKey")

  /**
   * This primitive boolean adapter is reused for all four isNeed flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isNeedSegmentStats")

  /**
   * Types.arrayOf asks Moshi for an Array<String> adapter, so "features" must be a JSON array of
   * strings.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "features")

  /**
   * The capacity of 50 equals the result's length: 21 characters for the prefix, 28 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("JsConfigProvider.ProdConfigs").append(')') }

  override fun fromJson(reader: JsonReader): JsConfigProvider.ProdConfigs {
    // A local that is still null after the loop means its key never appeared, because an explicit
    // JSON null throws inside the loop instead of being stored.
    var apiKey: String? = null
    var webSocketUrl: String? = null
    var isNeedSegmentStats: Boolean? = null
    var features: Array<String>? = null
    var version: String? = null
    var isNeedSegmentUploadStat: Boolean? = null
    var isNeedPeerOpen: Boolean? = null
    var isNeedPeerClose: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice in the object, the later value overwrites the earlier one, so the
      // last occurrence wins.
      when (reader.selectName(options)) {
        0 -> apiKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiKey",
            "apiKey", reader)
        1 -> webSocketUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webSocketUrl",
            "webSocketUrl", reader)
        2 -> isNeedSegmentStats = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedSegmentStats",
            "isNeedSegmentStats", reader)
        3 -> features = stringArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features",
            "features", reader)
        4 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        5 -> isNeedSegmentUploadStat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedSegmentUploadStat",
            "isNeedSegmentUploadStat", reader)
        6 -> isNeedPeerOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedPeerOpen",
            "isNeedPeerOpen", reader)
        7 -> isNeedPeerClose = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNeedPeerClose",
            "isNeedPeerClose", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched key, and skipValue then discards its value, including
          // any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in parameter order, so if both apiKey and features are absent, the
    // error names apiKey.
    return JsConfigProvider.ProdConfigs(
        apiKey = apiKey ?: throw Util.missingProperty("apiKey", "apiKey", reader),
        webSocketUrl = webSocketUrl ?: throw Util.missingProperty("webSocketUrl",
            "webSocketUrl", reader),
        isNeedSegmentStats = isNeedSegmentStats ?: throw Util.missingProperty("isNeedSegmentStats",
            "isNeedSegmentStats", reader),
        features = features ?: throw Util.missingProperty("features", "features", reader),
        version = version ?: throw Util.missingProperty("version", "version", reader),
        isNeedSegmentUploadStat = isNeedSegmentUploadStat ?: throw Util.missingProperty("isNeedSegmentUploadStat",
            "isNeedSegmentUploadStat", reader),
        isNeedPeerOpen = isNeedPeerOpen ?: throw Util.missingProperty("isNeedPeerOpen",
            "isNeedPeerOpen", reader),
        isNeedPeerClose = isNeedPeerClose ?: throw Util.missingProperty("isNeedPeerClose",
            "isNeedPeerClose", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JsConfigProvider.ProdConfigs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written whatever its value, so false flags and an empty features array still
    // appear in the output.
    writer.beginObject()
    writer.name("apiKey")
    stringAdapter.toJson(writer, value_.apiKey)
    writer.name("webSocketUrl")
    stringAdapter.toJson(writer, value_.webSocketUrl)
    writer.name("isNeedSegmentStats")
    booleanAdapter.toJson(writer, value_.isNeedSegmentStats)
    writer.name("features")
    stringArrayAdapter.toJson(writer, value_.features)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("isNeedSegmentUploadStat")
    booleanAdapter.toJson(writer, value_.isNeedSegmentUploadStat)
    writer.name("isNeedPeerOpen")
    booleanAdapter.toJson(writer, value_.isNeedPeerOpen)
    writer.name("isNeedPeerClose")
    booleanAdapter.toJson(writer, value_.isNeedPeerClose)
    writer.endObject()
  }
}
