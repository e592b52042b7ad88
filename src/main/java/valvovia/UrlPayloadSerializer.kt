/*
 * Encodes and decodes an analytics URL payload with kotlinx.serialization, as three optional
 * string elements: base, path and params. deserialize keeps the last string read for each element
 * until the decoder reports the end, then builds the payload with empty strings for unread
 * elements. serialize omits empty strings unless defaults are requested, relying on that same
 * empty default when reading back.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import com.belroro.utils.analytics.models.UrlPayload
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
public object UrlPayloadSerializer : GeneratedSerializer<UrlPayload> {

    @OptIn(InternalSerializationApi::class)
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.amedia_analytics.impl.models.UrlPayload", this, 3).apply {
            addElement("base", true)
            addElement("path", true)
            addElement("params", true)
        }

    /**
     * One String serializer per element, in index order.
     */
    public override fun childSerializers(): kotlin.Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		String.serializer(),
		String.serializer(),
	)

    public override fun deserialize(decoder: Decoder): UrlPayload {
        val descriptor = this.descriptor
        val inputcompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0: Int = 0
		var decoding: Boolean = true
		var base: String? = null
		var path: String? = null
		var params: String? = null
        while (decoding) {
            // The next element present in the input, or -1 at the end; indexes other than 0..2
            // throw UnknownFieldException.
            val inputindex = inputcompositeDecoder.decodeElementIndex(descriptor)
            when (inputindex) {
			    0 -> {
			        run {
						base = inputcompositeDecoder.decodeStringElement(descriptor, 0)
						(bitMask0.or(1).also { bitMask0 = it })
			        }
			    }
			    1 -> {
			        run {
						path = inputcompositeDecoder.decodeStringElement(descriptor, 1)
						(bitMask0.or(2).also { bitMask0 = it })
			        }
			    }
			    2 -> {
			        run {
						params = inputcompositeDecoder.decodeStringElement(descriptor, 2)
						(bitMask0.or(4).also { bitMask0 = it })
			        }
			    }
			    -1 -> decoding = false
				else -> throw UnknownFieldException(inputindex)
            }
        }
        // Follows the loop so the decoder sees the structure closed before the payload is built.
        inputcompositeDecoder.endStructure(descriptor)
        // Unread fields stay null here and take the empty default.
        return UrlPayload(
			base ?: "",
			path ?: "",
			params ?: "",
        )
    }

    public override fun serialize(encoder: Encoder, value: UrlPayload) {
        val serialDescriptor = this.descriptor
        val outputcompositeEncoder = encoder.beginStructure(serialDescriptor)
        // An empty string is skipped unless the format asks for defaults to be encoded. Reading it
        // back then relies on the default "".
        if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) ||
			value.base != "") {
			outputcompositeEncoder.encodeStringElement(serialDescriptor, 0, value.base)
		}
		// For example, UrlPayload("a", "", "x") without encoded defaults writes only base and
		// params, and decoding that output yields path "" again.
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) ||
			value.path != "") {
			outputcompositeEncoder.encodeStringElement(serialDescriptor, 1, value.path)
		}
		if (outputcompositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) ||
			value.params != "") {
			outputcompositeEncoder.encodeStringElement(serialDescriptor, 2, value.params)
		}
        // Ends the structure once all three elements have been considered.
        outputcompositeEncoder.endStructure(serialDescriptor)
    }
}
