/*
 * Reads and writes BolinaSettings JSON, tracking which keys appeared in a bit mask so that omitted
 * ones fall back to the data class defaults. When both keys are present it calls the constructor
 * directly. Otherwise it reflects on Kotlin's synthetic default-arguments constructor and caches
 * it in constructorRef after the first such parse.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class BolinaSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BolinaSettings>() {

    // initialized on the first parse
    @Volatile
    private var constructorRef: Constructor<BolinaSettings>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "minimumQualityRequired",
        "activationThreshold"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "minimumQualityRequired"
    )

    @Suppress("DuplicatedCode")
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BolinaSettings {
        // These zero placeholders take effect only when the matching mask bit is cleared;
        // otherwise the defaults constructor ignores them.
        var minimumQualityRequired = 0
        var activationThreshold = 0
        // All bits set means every parameter takes its default; bit 0 stands for
        // minimumQualityRequired and bit 1 for activationThreshold.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    minimumQualityRequired = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "minimumQualityRequired", "minimumQualityRequired",
                            reader
                        )
                    // Clearing bit 0 marks the value as supplied; for example, -1 becomes -2.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    activationThreshold = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "activationThreshold", "activationThreshold",
                            reader
                        )
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read; with only
        // activationThreshold present the mask is -3, and the code falls through to the defaults
        // constructor.
        if (mask == -4) {
            // All parameters expected by this constructor are in the stream, just construct
            return BolinaSettings(
                minimumQualityRequired = minimumQualityRequired,
                activationThreshold = activationThreshold
            )
        }
        // The volatile field is read once into a local; two threads may both look up the
        // constructor, which only repeats the reflection.
        val localConstructor: Constructor<BolinaSettings>? = this.constructorRef
        // The third Int is the mask and the marker argument is passed null, matching the synthetic
        // constructor Kotlin generates for default arguments.
        return (localConstructor ?: BolinaSettings::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it })
            .newInstance(
                minimumQualityRequired,
                activationThreshold,
                mask,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value: BolinaSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minimumQualityRequired")
        intAdapter.toJson(writer, value.minimumQualityRequired)
        writer.name("activationThreshold")
        intAdapter.toJson(writer, value.activationThreshold)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BolinaSettings)"
}
