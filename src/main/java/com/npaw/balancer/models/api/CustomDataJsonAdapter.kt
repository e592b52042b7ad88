/*
 * Converts CustomData to and from JSON with Moshi, handing each nested settings object to an
 * adapter obtained from the Moshi instance at construction. Reading walks the object's keys,
 * stores each value in a local and records in a bit mask which constructor parameters were
 * supplied. When all five keys were seen it calls the constructor directly; otherwise it calls
 * Kotlin's default-argument constructor through reflection, cached in a field, so absent keys get
 * the class's defaults. Writing emits all five keys in a fixed order.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

internal class CustomDataJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<CustomData>() {
    /**
     * The key order here fixes the indexes that selectName returns in fromJson, so it must stay
     * aligned with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "latencyProbe",
        "cdnBWEstimation",
        "bolina",
        "cdnTimeout",
        "options"
    )

    private val latencyProbeSettingsAdapter: JsonAdapter<LatencyProbeSettings> =
        moshi.adapter(LatencyProbeSettings::class.java, emptySet(), "latencyProbeSettings")

    private val cdnBandwidthEstimationSettingsAdapter: JsonAdapter<CdnBandwidthEstimationSettings> =
        moshi.adapter(
            CdnBandwidthEstimationSettings::class.java,
            emptySet(),
            "cdnBandwidthEstimationSettings"
        )

    private val bolinaSettingsAdapter: JsonAdapter<BolinaSettings> =
        moshi.adapter(BolinaSettings::class.java, emptySet(), "bolinaSettings")

    private val cdnTimeoutSettingsAdapter: JsonAdapter<CdnTimeoutSettings> =
        moshi.adapter(CdnTimeoutSettings::class.java, emptySet(), "cdnTimeoutSettings")

    /**
     * Decodes options as a map of arbitrary values; Moshi's standard adapter for Any yields nested
     * maps, lists, strings, doubles, booleans or null.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java, String::class.java, Any::class.java
            ), emptySet(), "options"
        )

    /**
     * Holds the reflected default-argument constructor after first use; volatile so a value
     * written by one thread becomes visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<CustomData>? = null


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CustomData {
        var latencyProbeSettings: LatencyProbeSettings? = null
        var cdnBandwidthEstimationSettings: CdnBandwidthEstimationSettings? = null
        var bolinaSettings: BolinaSettings? = null
        var cdnTimeoutSettings: CdnTimeoutSettings? = null
        var options: Map<String, Any?>? = null
        // Bit i set means parameter i was not read and should take its default; starting at -1
        // marks every parameter as absent.
        var localMask: Int = -1

        reader.beginObject()
        // A repeated key overwrites its earlier value, and unknown keys are skipped so extra
        // fields do not fail parsing.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    latencyProbeSettings =
                        latencyProbeSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "latencyProbeSettings", "latencyProbe", reader
                        )
                    // Clearing bit 0 marks latencyProbe as supplied; an explicit JSON null for it
                    // throws rather than falling back to the default.
                    localMask = localMask and 1.inv()
                }

                1 -> {
                    cdnBandwidthEstimationSettings = cdnBandwidthEstimationSettingsAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull(
                        "cdnBandwidthEstimationSettings",
                        "cdnBWEstimation",
                        reader
                    )
                    localMask = localMask and 2.inv()
                }

                2 -> {
                    bolinaSettings = bolinaSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bolinaSettings", "bolina", reader)
                    localMask = localMask and 4.inv()
                }

                3 -> {
                    cdnTimeoutSettings = cdnTimeoutSettingsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cdnTimeoutSettings", "cdnTimeout", reader)
                    localMask = localMask and 8.inv()
                }

                4 -> {
                    // Unlike the other keys, options accepts null; an explicit null still clears
                    // bit 4 and passes null, which equals its default.
                    options = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    localMask = localMask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, reached only when all five keys were read, so the
        // four settings locals are non-null here.
        if (localMask == -32) {
            // All parameters present in the constructor order
            return CustomData(
                latencyProbeSettings!!,
                cdnBandwidthEstimationSettings!!,
                bolinaSettings!!,
                cdnTimeoutSettings!!,
                options
            )
        }
        // Reflection fallback
        val constructorLocal = this.constructorRef
        // Reading the field once into a local gives one consistent value; threads racing on first
        // use may each look up and store the constructor.
        val repCtor =
            if (constructorLocal == null) {
                // The synthetic constructor takes the five values, then the Int mask and a marker
                // argument; set mask bits make it use the declared defaults in place of the passed
                // nulls.
                val declaredConstructor = CustomData::class.java.getDeclaredConstructor(
                    LatencyProbeSettings::class.java,
                    CdnBandwidthEstimationSettings::class.java,
                    BolinaSettings::class.java,
                    CdnTimeoutSettings::class.java,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = declaredConstructor
                declaredConstructor
            } else {
                constructorLocal
            }
        // For example, JSON holding only bolina leaves the mask at -5, so the other three settings
        // get their defaults and options stays null.
        return repCtor.newInstance(
            latencyProbeSettings,
            cdnBandwidthEstimationSettings,
            bolinaSettings,
            cdnTimeoutSettings,
            options,
            localMask,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CustomData?) {
        // A null value throws IllegalArgumentException; callers that need null output must wrap
        // the adapter with nullSafe().
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("latencyProbe")
        latencyProbeSettingsAdapter.toJson(writer, value.latencyProbeSettings)
        writer.name("cdnBWEstimation")
        cdnBandwidthEstimationSettingsAdapter.toJson(writer, value.cdnBandwidthEstimationSettings)
        writer.name("bolina")
        bolinaSettingsAdapter.toJson(writer, value.bolinaSettings)
        writer.name("cdnTimeout")
        cdnTimeoutSettingsAdapter.toJson(writer, value.cdnTimeoutSettings)
        writer.name("options")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(CustomData)") }
}
