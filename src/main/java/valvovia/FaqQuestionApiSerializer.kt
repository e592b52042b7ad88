/*
 * Encodes and decodes FaqQuestionApi as four elements, id, number, question and answer, of which
 * only answer must be present. The descriptor built in init fixes the element indices that
 * childSerializers, deserialize and serialize all share, so their order must stay in step.
 * Decoding loops over the element indices the decoder reports and records each field read in a bit
 * mask. Encoding writes a field only when it differs from its default or the encoder asks for
 * defaults, and it always writes answer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.models.common.FaqListApi.FaqGroupApi.FaqQuestionApi

public object FaqQuestionApiSerializer : GeneratedSerializer<FaqQuestionApi> {
    public override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.common.FaqListApi.FaqGroupApi.FaqQuestionApi", this, 4)
        // The second argument marks an element optional; answer is the only element passed false.
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("number", true)
        serialDescriptor.addElement("question", true)
        serialDescriptor.addElement("answer", false)
        descriptor = serialDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Listed by descriptor index: two Int serializers, then two String serializers.
        return arrayOf(IntSerializer, IntSerializer, StringSerializer, StringSerializer)
    }

    public override fun deserialize(decoder: Decoder): FaqQuestionApi {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // Bit 1 marks id, 2 number, 4 question and 8 answer. For input {"answer":"A","id":5} the
        // mask ends as 9, so number falls back to 0 and question to an empty string.
        var seen = 0
        var id = 0
        var number = 0
        var question: String? = null
        var answer: String? = null
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    id = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    number = composite.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    question = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    answer = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // answer is required: without it the whole question fails to decode. Fields not read keep
        // their defaults.
        if (seen and 8 == 0) {
            throw MissingFieldException("answer", descriptor.serialName)
        }
        return FaqQuestionApi(
            id = if (seen and 1 != 0) id else 0,
            number = if (seen and 2 != 0) number else 0,
            question = if (seen and 4 != 0) question.orEmpty() else "",
            answer = answer.orEmpty(),
        )
    }

    public override fun serialize(encoder: Encoder, value: FaqQuestionApi) {
        val question = value.question
        val number = value.number
        val id = value.id
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // With default encoding off, id 0, number 3 and an empty question write only number and
        // answer.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || id != 0) {
            composite.encodeIntElement(descriptor, 0, id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || number != 0) {
            composite.encodeIntElement(descriptor, 1, number)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || question != "") {
            composite.encodeStringElement(descriptor, 2, question)
        }
        composite.encodeStringElement(descriptor, 3, value.answer)
        composite.endStructure(descriptor)
    }
}
