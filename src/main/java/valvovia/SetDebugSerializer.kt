/*
 * Decodes and encodes SetDebugMessage with kotlinx.serialization as a two-element structure: an
 * optional string "action" at index 0 and a required boolean "value" at index 1. The init block
 * must build the descriptor before any call, because both directions look up elements by those
 * indices. childSerializers lists the string and boolean serializers in the same order. Decoding
 * accepts keys in any order and rejects unknown ones, while encoding can leave out action when it
 * holds its default.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException

public object SetDebugSerializer : GeneratedSerializer<SetDebugMessage> {
    override val descriptor: SerialDescriptor
    
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.belroro.utils.player.messaging.SenderMessage.SetDebug", this, 2);
        serialDesc.addElement("action", true)
        // Passing false makes "value" required in the descriptor, and deserialize enforces this
        // itself after the loop.
        serialDesc.addElement("value", false)
        descriptor = serialDesc
    }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BooleanSerializer)
    override fun deserialize(decoder: Decoder): SetDebugMessage {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var action: String? = null
        var value = false
        // Bit 1 is set when action is read and bit 2 when value is read; only bit 2 is checked
        // afterwards.
        var input: Int = 0
        loop@while(true) {
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    action = composite.decodeStringElement(descriptor, 0)
                    input = input or 1
                }
                1 -> {
                    value = composite.decodeBooleanElement(descriptor, 1)
                    input = input or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // "value" is required; "action" is always "setDebugPanel", which the message's public
        // constructor sets.
        if (input and 2 == 0) {
            throw MissingFieldException("value", descriptor.serialName)
        }
        return SetDebugMessage(value)
    }
    
    override fun serialize(encoder: Encoder, value: SetDebugMessage) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // action is skipped unless the format encodes defaults or action differs from
        // "setDebugPanel". With defaults off, SetDebugMessage(true) encodes to just the value
        // element.
        if(composite.shouldEncodeElementDefault(descriptor, 0) || value.action != "setDebugPanel") {
            composite.encodeStringElement(descriptor, 0, value.action)
        }
        // value has no default, so it is always written.
        composite.encodeBooleanElement(descriptor, 1, value.value)
        composite.endStructure(descriptor)
    }
}
