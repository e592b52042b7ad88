/*
 * Converts ProductBackgroundAssetsApi values to and from kotlinx.serialization formats as a
 * structure of two optional string elements. serialize writes a string only when it is non-empty
 * or the format asks for defaults. deserialize accepts the elements in any order and fills in an
 * empty string for any that are missing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.models.common.DefaultAssetsApi.ProductBackgroundAssetsApi

object ProductBackgroundAssetsSerializer :
    GeneratedSerializer<ProductBackgroundAssetsApi?> {

    /**
     * Both elements are registered with the optional flag set to true, so a decoder accepts input
     * in which either one or both are missing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.common.DefaultAssetsApi.ProductBackgroundAssetsApi",
            this,
            2
        ).apply {
            addElement("DefaultHproductBackground", true)
            addElement("DefaultVproductBackground", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer)

    /**
     * Writes hProductBackground at index 0 and vProductBackground at index 1. deserialize passes
     * index 0 as the first constructor argument and index 1 as the second.
     */
    override fun serialize(encoder: Encoder, value: ProductBackgroundAssetsApi?) {
        // A null value throws a NullPointerException here, even though the declared type allows
        // null.
        val assets = value!!
        val vProductBackground = assets.vProductBackground
        val hProductBackground = assets.hProductBackground
        val output = encoder.beginStructure(descriptor)
        // An empty string is omitted unless output.shouldEncodeElementDefault(descriptor, 0) returns true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || hProductBackground != "") {
            output.encodeStringElement(descriptor, 0, hProductBackground)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || vProductBackground != "") {
            output.encodeStringElement(descriptor, 1, vProductBackground)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProductBackgroundAssetsApi? {
        val input = decoder.beginStructure(descriptor)
        var decoding = true
        var seen1 = 0
        var field1: String? = null
        var field2: String? = null
        // Loops until decodeElementIndex returns -1. A repeated index overwrites the value read
        // earlier.
        while (decoding) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> decoding = false
                0 -> {
                    field1 = input.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 1
                }

                1 -> {
                    field2 = input.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 2
                }

                else -> {
                    // Any index other than -1, 0 or 1 fails the decode.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // A missing element becomes "". For example, input with only element 1 yields an empty
        // first argument and the decoded text as the second.
        return ProductBackgroundAssetsApi(field1 ?: "", field2 ?: "")
    }
}
