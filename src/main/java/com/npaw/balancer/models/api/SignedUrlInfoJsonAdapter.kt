/*
 * Reads and writes SignedUrlInfo as a JSON object with the keys resource, token, signed_url and
 * expiration. fromJson starts every property at null and overwrites each one when its key appears.
 * It then calls the constructor directly, since no property is required or defaulted. toJson
 * writes all four keys in the same order, with null values going through the nullable string and
 * long adapters.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignedUrlInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SignedUrlInfo>() {
  /**
   * Positions match the when indexes in fromJson; signed_url maps to the signedUrl property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resource", "token", "signed_url",
      "expiration")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "resource")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiration")


  override fun fromJson(reader: JsonReader): SignedUrlInfo {
    reader.beginObject()
    var resource: String? = null
    var token: String? = null
    var signedUrl: String? = null
    var expiration: Long? = null
    while (reader.hasNext()) {
      // Absent keys leave their property null and unknown keys are skipped, so even an empty
      // object yields an instance with every field null.
      when (reader.selectName(options)) {
        0 -> resource = nullableStringAdapter.fromJson(reader)
        1 -> token = nullableStringAdapter.fromJson(reader)
        2 -> signedUrl = nullableStringAdapter.fromJson(reader)
        3 -> expiration = nullableLongAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignedUrlInfo(
        resource = resource,
        token = token,
        signedUrl = signedUrl,
        expiration = expiration)
  }

  override fun toJson(writer: JsonWriter, value: SignedUrlInfo?) {
    // Only a null object is rejected; null properties are still written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resource")
    nullableStringAdapter.toJson(writer, value.resource)

    writer.name("token")
    nullableStringAdapter.toJson(writer, value.token)

    writer.name("signed_url")
    nullableStringAdapter.toJson(writer, value.signedUrl)

    writer.name("expiration")
    nullableLongAdapter.toJson(writer, value.expiration)

    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(SignedUrlInfo)"
  }
}
