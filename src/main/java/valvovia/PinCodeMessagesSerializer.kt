/*
 * Reads and writes the pin code messages model with kotlinx.serialization, as a structure of three
 * string elements: message, message2 and value. deserialize loops over element indexes until the
 * decoder reports the end, keeping the last string read for each element. It then builds the
 * model, using empty strings for any element never seen. serialize writes each element only when
 * it is non-empty or the encoder asks for defaults, so both directions rely on the same empty
 * default.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.parent.PinCodeApiMessagesApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("unused")
@OptIn(InternalSerializationApi::class)
internal object PinCodeMessagesSerializer : GeneratedSerializer<PinCodeApiMessagesApi> {

    @OptIn(InternalSerializationApi::class)
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.parent.PinCodeApiMessagesApi", this, 3).apply {
            // Each element is marked optional, which lets a decoder accept input that omits the
            // key.
            addElement("message", true)
            addElement("message2", true)
            addElement("value", true)
        }

    /**
     * Serializers are listed in element index order, one String serializer per element.
     */
    public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		String.serializer(),
		String.serializer(),
	)

    public override fun deserialize(decoder: Decoder): PinCodeApiMessagesApi {
        val descriptor = this.descriptor
        val inputcompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element read. For example, message plus value gives 1 | 4 = 5. Fields whose
        // bit is clear get their default.
        var bitMask0: Int = 0
		var decoding: Boolean = true
		var message: String? = null
		var message2: String? = null
		var messageValue: String? = null
        while (decoding) {
            // The decoder returns the next element index, or -1 once the structure is exhausted;
            // any index outside 0..2 throws UnknownFieldException.
            val inputindex = inputcompositeDecoder.decodeElementIndex(descriptor)
            when (inputindex) {
			    0 -> {
			        run {
						message = inputcompositeDecoder.decodeStringElement(descriptor, 0)
						(bitMask0.or(1).also { bitMask0 = it })
			        }
			    }
			    1 -> {
			        run {
						message2 = inputcompositeDecoder.decodeStringElement(descriptor, 1)
						(bitMask0.or(2).also { bitMask0 = it })
			        }
			    }
			    2 -> {
			        run {
						messageValue = inputcompositeDecoder.decodeStringElement(descriptor, 2)
						(bitMask0.or(4).also { bitMask0 = it })
			        }
			    }
			    -1 -> decoding = false
				else -> throw UnknownFieldException(inputindex)
            }
        }
        // Closes the structure opened by beginStructure; it runs after the loop and before the
        // model is built.
        inputcompositeDecoder.endStructure(descriptor)
        // Fields that were not read get their defaults.
        return PinCodeApiMessagesApi(
			message ?: "",
			message2 ?: "",
			messageValue ?: "",
        )
    }

    public override fun serialize(encoder: Encoder, value: PinCodeApiMessagesApi) {
        val serialDescriptor = this.descriptor
        val outputcompositeEncoder = encoder.beginStructure(serialDescriptor)
        // For example, with defaults not encoded, message2 = "" is omitted, while message = "hi"
        // is written.
        if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) ||
			value.message != "") {
			outputcompositeEncoder.encodeStringElement(serialDescriptor, 0, value.message)
		}
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) ||
			value.message2 != "") {
			outputcompositeEncoder.encodeStringElement(serialDescriptor, 1, value.message2)
		}
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) ||
			value.value != "") {
			outputcompositeEncoder.encodeStringElement(serialDescriptor, 2, value.value)
		}
        outputcompositeEncoder.endStructure(serialDescriptor)
    }
}
