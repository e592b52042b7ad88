/*
 * Converts a FightGroupApi with a left and a right FighterApi to and from kotlinx.serialization
 * formats. deserialize takes elements in whatever order the decoder reports them, marks each one
 * seen, and puts FighterApi.EMPTY in any side that was not read. serialize writes the two sides
 * back. The descriptor's element order, the index branches, the mask bits and childSerializers all
 * use index 0 for left and 1 for right, and they must stay aligned.
 */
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
import ru.obverix.core.network.api.models.content.video.FightGroupApi
import ru.obverix.core.network.api.models.content.video.FightGroupApi.FighterApi

object FightGroupApiSerializer: GeneratedSerializer<FightGroupApi> {
    /** Both sides go through the fighter's serializer. */
    private val fighterSerializer: KSerializer<FighterApi> = FighterApi.serializer()

    /**
     * Both elements are optional, so input may omit either side without a missing-field error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.content.video.FightGroupApi", this@FightGroupApiSerializer, 2).apply {
            addElement("left", true)
            addElement("right", true)
        }

    override fun deserialize(decoder: Decoder): FightGroupApi {
        val composite = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        var left: FighterApi? = null
        var right: FighterApi? = null
        loop@ while (true) {
            // -1 ends the structure; an index past 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    // The earlier left value is passed along, which a decoder may use if the key
                    // appears twice; the right side below works the same way.
                    left = composite.decodeSerializableElement(descriptor, index, fighterSerializer, left)
                    seen = seen or 1
                }
                1 -> {
                    right = composite.decodeSerializableElement(descriptor, index, fighterSerializer, right)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes what beginStructure opened; the decoder expects the two calls as a pair.
        composite.endStructure(descriptor)
        // The mask tells which sides were present (input with only right gives 2); a missing side
        // is the shared empty fighter.
        return FightGroupApi(
            leftFighter = if (seen and 1 != 0 && left != null) left else FighterApi.EMPTY,
            rightFighter = if (seen and 2 != 0 && right != null) right else FighterApi.EMPTY,
        )
    }

    override fun serialize(encoder: Encoder, value: FightGroupApi) {
        val output = encoder.beginStructure(descriptor)
        // A side equal to FighterApi.EMPTY is left out unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.leftFighter != FighterApi.EMPTY) output.encodeSerializableElement(descriptor, 0, fighterSerializer, value.leftFighter)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.rightFighter != FighterApi.EMPTY) output.encodeSerializableElement(descriptor, 1, fighterSerializer, value.rightFighter)
        output.endStructure(descriptor)
    }

    /**
     * Indexed like the descriptor: left first, then right.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(fighterSerializer, fighterSerializer)
}
