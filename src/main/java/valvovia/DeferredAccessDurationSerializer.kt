@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

object DeferredAccessDurationSerializer : GeneratedSerializer<WindowDto> {

    /**
     * Both elements are optional, so either may be missing from the input.
     */
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 2
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.purchase.ProductTariffApi.DeferredAccessDurationApi", this, elementsCount).apply {
            addElement("days", true)
            addElement("iso", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(IntSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): WindowDto {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // Bit 1 marks days as read and bit 2 marks iso. WindowDto receives the mask, so it can
        // tell a missing field from a default. With only "iso" present, seen1 is 2.
        var seen1 = 0
        var days = 0
        var iso: String? = null
        while(flag) {
            // Index -1 ends the object, and an unknown index throws.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    flag = false
                }

                0 -> {
                    days = compositeDecoder.decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 1
                }

                1 -> {
                    iso = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 2
                }

                else -> throwUnknownField(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return WindowDto(seen1, days, iso)
    }

    override fun serialize(encoder: Encoder, value: WindowDto) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val days = value.days
        // Fields equal to their defaults (days 0, empty iso) are written only when q(descriptor)
        // returns true.
        if(compositeEncoder.q(descriptor) || days != 0) {
            compositeEncoder.D(0, days, descriptor)
        }
        val iso = value.iso
        if(compositeEncoder.q(descriptor) || iso != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, iso)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
