/*
 * Serializer for FaqGroupApi with five optional elements, indexed id, logo, number, title,
 * answers. deserialize reads the elements in whatever order the decoder reports them and records
 * which ones arrived in a bitmask. It then fills every missing field with zero, an empty string or
 * an empty list. serialize writes an element only when it differs from that same default, or when
 * the format asks for defaults, so a round trip keeps the values.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.obverix.core.network.api.models.common.FaqListApi.FaqGroupApi.FaqQuestionApi

@OptIn(InternalSerializationApi::class)
object FaqGroupApiSerializer : GeneratedSerializer<FaqGroupApi> {
    /** The answers list: each question through FaqQuestionApiSerializer. */
    private val answersSerializer = ListSerializer(FaqQuestionApiSerializer)

    /**
     * Indices 0..4 here are the ones deserialize and serialize switch on; the true flag marks each
     * element optional, so input may omit any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.common.FaqListApi.FaqGroupApi", this, 5
    ).apply {
        addElement("id", true)
        addElement("logo", true)
        addElement("number", true)
        addElement("title", true)
        addElement("answers", true)
    }

    /**
     * The order must match the descriptor's element indices; the answers entry is the same list
     * serializer used in both directions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(), String.serializer(), Int.serializer(), String.serializer(),
        answersSerializer
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FaqGroupApi {
        // Bit n is set when element n was read (id 1, logo 2, number 4, title 8, answers 16). The
        // fields not read keep their defaults.
        var seenMask = 0
        var id = 0
        var logo: String? = null
        var number = 0
        var title: String? = null
        var answers: List<FaqQuestionApi>? = null
        decoder.beginStructure(descriptor).run {
            var complete = false
            while (!complete) {
                // -1 is the decoder's signal that no elements remain; any index other than 0..4 is
                // rejected with UnknownFieldException.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> complete = true
                    0 -> {
                        id = decodeIntElement(descriptor, 0)
                        seenMask = (seenMask or 1)
                    }
                    1 -> {
                        logo = decodeStringElement(descriptor, 1)
                        seenMask = (seenMask or 2)
                    }
                    2 -> {
                        number = decodeIntElement(descriptor, 2)
                        seenMask = (seenMask or 4)
                    }
                    3 -> {
                        title = decodeStringElement(descriptor, 3)
                        seenMask = (seenMask or 8)
                    }
                    4 -> {
                        // The list read so far is passed in as the previous value, so a repeated
                        // answers element reaches the list serializer together with the earlier
                        // list.
                        answers = decodeSerializableElement(
                            descriptor, 4, answersSerializer, answers
                        )
                        seenMask = (seenMask or 16)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // Example: input holding only title "A" leaves seenMask at 8, giving id 0, logo "", number
        // 0, title "A" and an empty answers list.
        return FaqGroupApi(
            id = if (seenMask and 1 != 0) id else 0,
            logo = if (seenMask and 2 != 0) logo.orEmpty() else "",
            number = if (seenMask and 4 != 0) number else 0,
            title = if (seenMask and 8 != 0) title.orEmpty() else "",
            answers = if (seenMask and 16 != 0) answers.orEmpty() else emptyList(),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FaqGroupApi) {
        encoder.beginStructure(descriptor).run {
            // When defaults are not requested, an id of 0 is skipped; deserialize then restores 0,
            // so leaving out default fields does not change the decoded value.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != 0) encodeIntElement(descriptor, 0, value.id)
            if (shouldEncodeElementDefault(descriptor, 1) || value.logo != "") encodeStringElement(descriptor, 1, value.logo)
            if (shouldEncodeElementDefault(descriptor, 2) || value.number != 0) encodeIntElement(descriptor, 2, value.number)
            if (shouldEncodeElementDefault(descriptor, 3) || value.title != "") encodeStringElement(descriptor, 3, value.title)
            // The list is compared by content, so any empty answers list counts as the default and
            // is skipped.
            if (shouldEncodeElementDefault(descriptor, 4) || value.answers != emptyList<Any>()) encodeSerializableElement(
                descriptor, 4, answersSerializer, value.answers
            )
            endStructure(descriptor)
        }
    }
}
