/*
 * Converts AssetGradientColorApi to and from a kotlinx.serialization structure of three string
 * elements, with indices 0 to 2 shared by the descriptor, childSerializers, deserialize and
 * serialize. Every element is optional and defaults to "#000000", so decoding fills in that value
 * for anything missing and encoding leaves out anything equal to it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Decoder

/**
 * Serializer for AssetGradientColorApi. A field equal to its default "#000000" is
 * skipped unless the format asks for default values to be encoded.
 */
object AssetGradientColorApiSerializer : GeneratedSerializer<AssetGradientColorApi> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.assets.AssetGradientColorApi", this, 3
    ).apply {
        addElement("shadow", true)
        // The serialized name corner_shadow differs from the property name cornerShadow, so the
        // wire name is set only here; renaming the property does not change it.
        addElement("corner_shadow", true)
        addElement("accent", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, StringSerializer, StringSerializer,
        )
    }

    /**
     * Example: {"accent":"#ff0000"} decodes to AssetGradientColorApi("#000000", "#000000",
     * "#ff0000"). A repeated index keeps the last value read.
     */
    override fun deserialize(decoder: Decoder): AssetGradientColorApi {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var reading = 1
        var seenMask = 0
        var shadow: String? = null
        var cornerShadow: String? = null
        var accent: String? = null
        while (reading != 0) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = 0
                0 -> {
                    shadow = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    cornerShadow = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    accent = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // An absent field is still null and takes its default, "#000000".
        composite.endStructure(descriptor)
        return AssetGradientColorApi(
            shadow ?: "#000000",
            cornerShadow ?: "#000000",
            accent ?: "#000000"
        )
    }

    override fun serialize(encoder: Encoder, value: AssetGradientColorApi) {
        val shadow = value.shadow
        val cornerShadow = value.cornerShadow
        val accent = value.accent
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // The test is exact string equality, so any other spelling such as "#000" counts as
        // non-default and is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || shadow != "#000000") {
            composite.encodeStringElement(descriptor, 0, shadow)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || cornerShadow != "#000000") {
            composite.encodeStringElement(descriptor, 1, cornerShadow)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || accent != "#000000") {
            composite.encodeStringElement(descriptor, 2, accent)
        }
        composite.endStructure(descriptor)
    }
}
