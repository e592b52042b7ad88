/*
 * Reads and writes SignedUrlErrorInfo as a JSON object keyed error_code, error_message and
 * expiration. Because all three properties are nullable, fromJson starts each one at null, fills
 * in whatever keys appear and always calls the constructor directly. No key is required, and a
 * JSON null is accepted for any of them. toJson writes every key, passing null properties to the
 * nullable adapters.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignedUrlErrorInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignedUrlErrorInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error_code", "error_message",
      "expiration")

  /**
   * Shared by both string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "errorCode")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiration")

  override fun fromJson(reader: JsonReader): SignedUrlErrorInfo {
    reader.beginObject()
    var errorCode: String? = null
    var errorMessage: String? = null
    var expiration: Long? = null
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> errorCode = nullableStringAdapter.fromJson(reader)
        1 -> errorMessage = nullableStringAdapter.fromJson(reader)
        2 -> expiration = nullableLongAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignedUrlErrorInfo(
        errorCode = errorCode,
        errorMessage = errorMessage,
        expiration = expiration)
  }

  override fun toJson(writer: JsonWriter, value: SignedUrlErrorInfo?) {
    // Only a null object is rejected here; null properties are written through the nullable
    // adapters.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value.errorCode)

    writer.name("error_message")
    nullableStringAdapter.toJson(writer, value.errorMessage)

    writer.name("expiration")
    nullableLongAdapter.toJson(writer, value.expiration)

    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(SignedUrlErrorInfo)"
  }
}
