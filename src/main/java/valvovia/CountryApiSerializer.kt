/*
 * Converts Country4 values to and from a structure with two string fields, name and iconUrl,
 * either of which may be absent. The descriptor is built once in init and fixes index 0 for name
 * and index 1 for iconUrl. deserialize, serialize and childSerializers all depend on that order.
 * Reading records each field it sees in a bitmask and falls back to the empty string for the rest.
 * Writing skips a field that holds the empty string unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CountryApiSerializer : GeneratedSerializer<Any?> {
    override val descriptor: SerialDescriptor

    /**
     * Both elements are registered as optional (second argument true), so input that lacks either
     * one is still accepted.
     */
    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.content.video.FightGroupApi.FighterApi.CountryApi", this, 2)
        pluginGeneratedSerialDescriptor.addElement("name", true)
        pluginGeneratedSerialDescriptor.addElement("iconUrl", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * One string serializer per element, listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): Any? {
        var s: String? = null
        var s2: String? = null
        val descriptor2 = descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        // i keeps the loop running. i2 records which fields were seen: bit 1 for name (index 0)
        // and bit 2 for iconUrl (index 1).
        var i = 1
        var i2 = 0
        while (i != 0) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
            // -1 is the decoder's signal that no elements remain, and it ends the loop.
            if (decodeElementIndex == -1) {
                i = 0
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex == 1) {
                    s2 = beginStructure.decodeStringElement(descriptor2, 1)
                    i2 = i2 or 2
                } else {
                    // Any index other than 0 or 1 throws.
                    throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                s = beginStructure.decodeStringElement(descriptor2, 0)
                i2 = i2 or 1
            }
        }
        // endStructure must follow the last element read. For example, input carrying only iconUrl
        // leaves i2 = 2, so the result gets "" for name and the decoded iconUrl.
        beginStructure.endStructure(descriptor2)
        // Absent fields keep their default, the empty string.
        return Country4(if (i2 and 1 == 0) "" else s!!, if (i2 and 2 == 0) "" else s2!!)
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // The cast throws ClassCastException for any value that is not a Country4.
        val country = value as Country4
        val iconUrl = country.iconUrl
        val name = country.name
        val descriptor2 = descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        // A field equal to its default, the empty string, is written only when the format asks for
        // defaults. So Country4("", "x") writes just iconUrl when defaults are skipped.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || name != "") {
            beginStructure.encodeStringElement(descriptor2, 0, name)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || iconUrl != "") {
            beginStructure.encodeStringElement(descriptor2, 1, iconUrl)
        }
        beginStructure.endStructure(descriptor2)
    }
}
