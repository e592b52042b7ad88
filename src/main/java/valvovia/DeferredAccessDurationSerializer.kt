/*
 * Converts DeferredAccessDurationApi values to and from kotlinx.serialization structures with two
 * optional fields, an int "days" and a string "iso". The descriptor fixes their indices as 0 and
 * 1, and childSerializers lists the Int and String serializers in that same order. Both
 * deserialize and serialize address elements by these indices, so all three must change together.
 * When decoding, an absent field takes its default; when encoding, a field equal to its default
 * may be left out.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi.DeferredAccessDurationApi

import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.encoding.Decoder

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor

object DeferredAccessDurationSerializer : GeneratedSerializer<DeferredAccessDurationApi> {

    override val descriptor: SerialDescriptor = run {
        val elementsCount = 2
        // Both elements are added with isOptional true, so a format may omit them, and the order
        // of these calls sets the indices 0 and 1 used below.
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.purchase.ProductTariffApi.DeferredAccessDurationApi", this, elementsCount).apply {
            addElement("days", true)
            addElement("iso", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(IntSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): DeferredAccessDurationApi {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var flag = true
        // Bit 1 marks days as read and bit 2 marks iso; a missing field keeps its default. With
        // only "iso" present, seen1 is 2.
        var seen1 = 0
        var days = 0
        var iso: String? = null
        while(flag) {
            // decodeElementIndex returns the index of the next field present in the input, or -1
            // once the structure is exhausted.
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

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the loop, so the decoder has seen every field before
        // the object is built.
        compositeDecoder.endStructure(descriptor)
        // The !! runs only when bit 2 is set, and then iso holds a decoded string; days needs no
        // check because its initial 0 is already its default. For the input {"days":3}, seen1 is 1
        // and the result is days 3 with an empty iso.
        return DeferredAccessDurationApi(days, if (seen1 and 2 == 0) "" else iso!!)
    }

    override fun serialize(encoder: Encoder, value: DeferredAccessDurationApi) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val days = value.days
        // Fields equal to their defaults (days 0, empty iso) are written only when
        // shouldEncodeElementDefault returns true.
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || days != 0) {
            compositeEncoder.encodeIntElement(descriptor, 0, days)
        }
        val iso = value.iso
        if(compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || iso != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, iso)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
