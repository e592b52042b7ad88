@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder

object FightGroupApiSerializer: GeneratedSerializer<FightGroupApi> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.content.video.FightGroupApi", this@FightGroupApiSerializer, 2).apply {
            addElement("left", true)
            addElement("right", true)
        }

    override fun deserialize(decoder: Decoder): FightGroupApi {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        var left: Fighter? = null
        var right: Fighter? = null
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    left = composite.decodeNullableSerializableElement<Fighter>(descriptor, index, FighterSerializer, left)
                    seen = seen or 1
                }
                1 -> {
                    right = composite.decodeNullableSerializableElement<Fighter>(descriptor, index, FighterSerializer, right)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask tells FightGroupApi which sides were present. Input with only right gives 2.
        return FightGroupApi(seen, left, right)
    }

    override fun serialize(encoder: Encoder, value: FightGroupApi) {
        val output = encoder.beginStructure(descriptor)
        // A side equal to Fighter.DEFAULT is left out unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor) || value.left != Fighter.DEFAULT) output.encodeNullableSerializableElement(descriptor, 0, FighterSerializer, value.left)
        if (output.shouldEncodeElementDefault(descriptor) || value.right != Fighter.DEFAULT) output.encodeNullableSerializableElement(descriptor, 1, FighterSerializer, value.right)
        output.endStructure(descriptor)
    }

    /**
     * Order must match the descriptor: left first, then right.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FighterSerializer, FighterSerializer)
}
