/*
 * Reads and writes BadgeApi as a seven-element structure through the kotlinx.serialization encoder
 * and decoder API. The descriptor, childSerializers, the decode loop and the encode steps all use
 * one index order: text, textColor, backgroundColor, backgroundOpacity, borderColor,
 * borderOpacity, date. Reordering one of them without the others mismatches fields. Decoding
 * records which indices arrived in a bitmask and builds the model after the loop, while encoding
 * skips values equal to their defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, ExperimentalTime::class)
package valvovia

import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.time.ExperimentalTime

import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder

internal object BadgeApiSerializer : GeneratedSerializer<BadgeApi> {
    /**
     * Every element is added as optional, so input may leave any of them out; the serial name
     * given here is the name formats see for this type.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.common.BadgeApi", this, 7
    ).apply {
        addElement("text", true)
        addElement("textColor", true)
        addElement("backgroundColor", true)
        addElement("backgroundOpacity", true)
        addElement("borderColor", true)
        addElement("borderOpacity", true)
        addElement("date", true)
    }

    /**
     * Indexed like the descriptor: the two opacities use IntSerializer, the date uses
     * InstantSerializer and the other four use StringSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val intSerializer = IntSerializer
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            intSerializer,
            stringSerializer,
            intSerializer,
            InstantSerializer
        )
    }

    override fun deserialize(decoder: Decoder): BadgeApi {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read; for example, input holding only text and
        // borderOpacity leaves mask0 at 1 or 32, which is 33.
        var mask0 = 0
        var text: String? = null
        var textColor: String? = null
        var backgroundColor: String? = null
        // The primitive slots start at 0 and only carry input when their mask bit is set.
        var backgroundOpacity = 0
        var borderColor: String? = null
        var borderOpacity = 0
        var date: Instant? = null
        var finished = false
        while (!finished) {
            val index = composite.decodeElementIndex(descriptor)
            // An index of -1 ends the loop; any index other than 0 to 6 throws
            // UnknownFieldException, because the descriptor declares only seven elements.
            when (index) {
                -1 -> finished = true
                0 -> {
                    text = composite.decodeStringElement(descriptor, 0)
                    mask0 = mask0 or 1
                }
                1 -> {
                    textColor = composite.decodeStringElement(descriptor, 1)
                    mask0 = mask0 or 2
                }
                2 -> {
                    backgroundColor = composite.decodeStringElement(descriptor, 2)
                    mask0 = mask0 or 4
                }
                3 -> {
                    backgroundOpacity = composite.decodeIntElement(descriptor, 3)
                    mask0 = mask0 or 8
                }
                4 -> {
                    borderColor = composite.decodeStringElement(descriptor, 4)
                    mask0 = mask0 or 16
                }
                5 -> {
                    borderOpacity = composite.decodeIntElement(descriptor, 5)
                    mask0 = mask0 or 32
                }
                6 -> {
                    // The date read so far is passed in, so a repeated date key is decoded with
                    // the earlier instant available to the serializer.
                    date = composite.decodeSerializableElement(descriptor, 6, InstantSerializer, date)
                    mask0 = mask0 or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to follow the loop so the decoder can finish this object before the
        // caller goes on.
        composite.endStructure(descriptor)
        return BadgeApi(
            text = if (mask0 and 1 == 0) "" else text!!,
            textColor = if (mask0 and 2 == 0) "#000000" else textColor!!,
            backgroundColor = if (mask0 and 4 == 0) "#000000" else backgroundColor!!,
            backgroundOpacity = if (mask0 and 8 == 0) 100 else backgroundOpacity!!,
            borderColor = if (mask0 and 16 == 0) "#000000" else borderColor!!,
            borderOpacity = if (mask0 and 32 == 0) 100 else borderOpacity!!,
            date = if (mask0 and 64 == 0) Clock.System.now() else date!!,
        )
    }

    /**
     * Each element is written when the format asks for defaults or the value differs from its
     * default, so with defaults off a badge whose text is "" and whose opacities are 100 writes
     * none of those three.
     */
    override fun serialize(encoder: Encoder, value: BadgeApi) {
        val model = value
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || model.text != "") {
            composite.encodeStringElement(descriptor, 0, model.text)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || model.textColor != "#000000") {
            composite.encodeStringElement(descriptor, 1, model.textColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || model.backgroundColor != "#000000") {
            composite.encodeStringElement(descriptor, 2, model.backgroundColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || model.backgroundOpacity != 100) {
            composite.encodeIntElement(descriptor, 3, model.backgroundOpacity)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || model.borderColor != "#000000") {
            composite.encodeStringElement(descriptor, 4, model.borderColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || model.borderOpacity != 100) {
            composite.encodeIntElement(descriptor, 5, model.borderOpacity)
        }
        // The date is compared with the clock instant read at this call rather than with a fixed
        // value.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || model.date != Clock.System.now()) {
            composite.encodeSerializableElement(descriptor, 6, InstantSerializer, model.date)
        }
        composite.endStructure(descriptor)
    }
}
