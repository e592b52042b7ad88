/*
 * Converts CdnBandwidthEstimationSettings to and from a JSON object with three numeric keys, using
 * Moshi's double and long adapters for the values. fromJson records in a bit mask which keys it
 * read. If all three appeared, it calls the primary constructor. Otherwise it calls the Kotlin
 * defaults constructor, found once by reflection and then cached, so absent keys take the class's
 * declared defaults. toJson always writes all three keys.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CdnBandwidthEstimationSettingsJsonAdapter(moshi: Moshi) :
    JsonAdapter<CdnBandwidthEstimationSettings>() {
  /**
   * The order of these keys fixes the indices selectName returns, so the when branches and mask
   * bits below must be kept in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastMeasurementWeight",
      "minimumDurationSinceLastUsedForTrialMilliseconds", "maximumRelativeDeltaForTrial")

  /**
   * Shared by both Double fields, lastMeasurementWeight and maximumRelativeDeltaForTrial.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "lastMeasurementWeight")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "minimumDurationSinceLastUsedForTrialMilliseconds")

  /**
   * Volatile so a constructor stored by one thread is seen by others; if two threads race on the
   * first call, the lookup just runs twice and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<CdnBandwidthEstimationSettings>? = null

  override fun fromJson(reader: JsonReader): CdnBandwidthEstimationSettings {
    // These starting values are passed on but ignored by the defaults constructor for any
    // parameter whose mask bit is still set.
    var lastMeasurementWeight: Double? = 0.0
    var minimumDurationSinceLastUsedForTrialMilliseconds: Long? = 0L
    var maximumRelativeDeltaForTrial: Double? = 0.0
    // All bits set means no key has been seen yet; bits 0, 1 and 2 belong to the three keys in
    // options order and are cleared as each is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their whole value, nested or not, so extra
          // fields do not fail parsing.
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a null value throws instead of falling back to the default;
          // only a missing key uses the default.
          lastMeasurementWeight = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastMeasurementWeight", "lastMeasurementWeight", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          minimumDurationSinceLastUsedForTrialMilliseconds = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("minimumDurationSinceLastUsedForTrialMilliseconds",
                  "minimumDurationSinceLastUsedForTrialMilliseconds", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          maximumRelativeDeltaForTrial = doubleAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("maximumRelativeDeltaForTrial",
                  "maximumRelativeDeltaForTrial", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 of -1 gives 0xfffffff8, so this holds only when all three keys were
    // read. Example: JSON with just lastMeasurementWeight leaves 0xfffffffe, so the else branch
    // runs and the other two parameters take their defaults.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      CdnBandwidthEstimationSettings(
          lastMeasurementWeight = lastMeasurementWeight!!,
          minimumDurationSinceLastUsedForTrialMilliseconds =
              minimumDurationSinceLastUsedForTrialMilliseconds!!,
          maximumRelativeDeltaForTrial = maximumRelativeDeltaForTrial!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef ?: CdnBandwidthEstimationSettings::class.java.getDeclaredConstructor(
          Double::class.javaPrimitiveType,
          Long::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
          this.constructorRef = it
        }
      // The mask tells the defaults constructor which arguments to replace with declared defaults,
      // and the trailing null fills the marker parameter.
      localConstructorRef.newInstance(
          lastMeasurementWeight,
          minimumDurationSinceLastUsedForTrialMilliseconds,
          maximumRelativeDeltaForTrial,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every field in a fixed order; null input throws, so nullable values need the nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: CdnBandwidthEstimationSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastMeasurementWeight")
    doubleAdapter.toJson(writer, value_.lastMeasurementWeight)
    writer.name("minimumDurationSinceLastUsedForTrialMilliseconds")
    longAdapter.toJson(writer, value_.minimumDurationSinceLastUsedForTrialMilliseconds)
    writer.name("maximumRelativeDeltaForTrial")
    doubleAdapter.toJson(writer, value_.maximumRelativeDeltaForTrial)
    writer.endObject()
  }

  /**
   * A capacity of 52 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CdnBandwidthEstimationSettings").append(')')
    }
}
