/*
 * Converts DiagnosticConfigSettings to and from JSON with Moshi, mapping
 * reportTriggerTimeoutMilliseconds to the key "timeout". Parsing records which keys were present
 * in a bitmask. When all five appear, the data class constructor is called directly. Otherwise the
 * Kotlin defaults constructor is looked up by reflection, cached and given the mask, so absent
 * fields take their declared defaults.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class DiagnosticConfigSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<DiagnosticConfigSettings>() {
  /**
   * Key order matches the indices 0 to 4 that selectName returns in fromJson, so reordering it
   * would put values into the wrong fields.
   */
  private val options: JsonReader.Options

  private val booleanAdapter: JsonAdapter<Boolean>

  private val longAdapter: JsonAdapter<Long>

  /**
   * Defaults constructor looked up on the first parse that lacks a key and reused afterwards;
   * volatile makes the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<DiagnosticConfigSettings>? = null

  init {
    options = JsonReader.Options.of("balancerEnabled", "videoAnalyticsEnabled", "adAnalyticsEnabled",
        "appAnalyticsEnabled", "timeout")
    booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "balancerEnabled")
    longAdapter = moshi.adapter(Long::class.java, emptySet(), "reportTriggerTimeoutMilliseconds")
  }

  override fun fromJson(reader: JsonReader): DiagnosticConfigSettings {
    // These starting values are placeholders: a field that is never read keeps its mask bit set,
    // so the defaults constructor ignores the placeholder and uses the declared default.
    var balancerEnabled: Boolean? = false

    var videoAnalyticsEnabled: Boolean? = false

    var adAnalyticsEnabled: Boolean? = false

    var appAnalyticsEnabled: Boolean? = false

    var reportTriggerTimeoutMilliseconds: Long? = 0L
    // One bit per field, from bit 0 for balancerEnabled to bit 4 for the timeout; all bits start
    // set, meaning absent.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of falling back to the default, and a repeated key
          // overwrites the earlier value.
          balancerEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("balancerEnabled", "balancerEnabled", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          videoAnalyticsEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("videoAnalyticsEnabled", "videoAnalyticsEnabled", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          adAnalyticsEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("adAnalyticsEnabled", "adAnalyticsEnabled", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          appAnalyticsEnabled = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("appAnalyticsEnabled", "appAnalyticsEnabled", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          reportTriggerTimeoutMilliseconds = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reportTriggerTimeoutMilliseconds", "timeout", reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with bits 0 to 4 cleared, so this holds only when all five keys were read.
    // Example: JSON with only "timeout" leaves the mask at 0xffffffef, so the reflective path runs
    // and the four flags default to false.
    if (mask == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DiagnosticConfigSettings(
          balancerEnabled = balancerEnabled!!,
          videoAnalyticsEnabled = videoAnalyticsEnabled!!,
          adAnalyticsEnabled = adAnalyticsEnabled!!,
          appAnalyticsEnabled = appAnalyticsEnabled!!,
          reportTriggerTimeoutMilliseconds = reportTriggerTimeoutMilliseconds!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<DiagnosticConfigSettings> = this.constructorRef ?:
        DiagnosticConfigSettings::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the DefaultConstructorMarker parameter.
    return localConstructor.newInstance(
            balancerEnabled,
            videoAnalyticsEnabled,
            adAnalyticsEnabled,
            appAnalyticsEnabled,
            reportTriggerTimeoutMilliseconds,
            mask,
        null
    )
  }

  /**
   * Writes every field, including those equal to their defaults, so the output always has all five
   * keys.
   */
  override fun toJson(writer: JsonWriter, value_: DiagnosticConfigSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balancerEnabled")
    this.booleanAdapter.toJson(writer, value_.balancerEnabled)
    writer.name("videoAnalyticsEnabled")
    this.booleanAdapter.toJson(writer, value_.videoAnalyticsEnabled)
    writer.name("adAnalyticsEnabled")
    this.booleanAdapter.toJson(writer, value_.adAnalyticsEnabled)
    writer.name("appAnalyticsEnabled")
    this.booleanAdapter.toJson(writer, value_.appAnalyticsEnabled)
    writer.name("timeout")
    this.longAdapter.toJson(writer, value_.reportTriggerTimeoutMilliseconds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DiagnosticConfigSettings").append(')')
  }
}
