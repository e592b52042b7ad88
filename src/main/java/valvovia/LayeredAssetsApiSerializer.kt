/*
 * Converts LayeredAssetsApi to and from a kotlinx.serialization structure of five LayeredAssetApi
 * elements. The descriptor built in init fixes the element names and indices, and deserialize and
 * serialize address elements by those same indices, so reordering the addElement calls would
 * change which property each index reads or writes. Decoding asks the decoder for element indices
 * until it returns -1 and fills any element it did not read with LayeredAssetApi.EMPTY. Encoding
 * writes each element unless it equals EMPTY and the format does not want defaults. Both methods
 * wrap their element calls in one beginStructure/endStructure pair.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.models.assets.LayeredAssetApi
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi

/**
 * Serializer for LayeredAssetsApi with five optional elements, all of type LayeredAsset. Element
 * indices 0..4 follow the addElement order in the init block.
 */
object LayeredAssetsApiSerializer : GeneratedSerializer<LayeredAssetsApi> {

    /**
     * Index order matters: position i in this array is the serializer for element i, and all five
     * positions use the same LayeredAssetApi serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val layeredAssetSerializer: KSerializer<LayeredAssetApi> = LayeredAssetApi.serializer()
        return arrayOf(layeredAssetSerializer, layeredAssetSerializer, layeredAssetSerializer, layeredAssetSerializer, layeredAssetSerializer)
    }

    override fun deserialize(decoder: Decoder): LayeredAssetsApi {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        // A nonzero value keeps the loop running; it becomes 0 only when the decoder signals the
        // end with index -1.
        var reading = 1
        // Bit i is set once element i has been read. For example, reading only productCover and
        // promoSubjectCover gives 4 or 16 = 20. Unread elements take their defaults.
        var mask = 0
        // Null means the element has not been seen yet. If the same index comes again, the current
        // value is passed back as the previous value, and any element still null at the end is
        // replaced by EMPTY.
        var productCoverSecondary: LayeredAssetApi? = null
        var promoProductCover: LayeredAssetApi? = null
        var productCover: LayeredAssetApi? = null
        var productCoverVideo: LayeredAssetApi? = null
        var promoSubjectCover: LayeredAssetApi? = null
        while (reading != 0) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                reading = 0
            } else if (index == 0) {
                // A repeated index 0 hands the value already decoded to decodeSerializableElement
                // as its old value.
                productCoverSecondary = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, LayeredAssetApi.serializer(), productCoverSecondary)
                mask = mask or 1
            } else if (index == 1) {
                promoProductCover = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, LayeredAssetApi.serializer(), promoProductCover)
                mask = mask or 2
            } else if (index == 2) {
                productCover = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, LayeredAssetApi.serializer(), productCover)
                mask = mask or 4
            } else if (index == 3) {
                productCoverVideo = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, LayeredAssetApi.serializer(), productCoverVideo)
                mask = mask or 8
            } else {
                // Indices other than -1 and 0..4 fail the decode.
                if (index != 4) {
                    throw UnknownFieldException(index)
                }
                promoSubjectCover = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, LayeredAssetApi.serializer(), promoSubjectCover)
                mask = mask or 16
            }
        }
        // Runs only after the loop ends normally; an UnknownFieldException thrown in the loop
        // skips it.
        compositeDecoder.endStructure(serialDescriptor)
        // Argument order matches element indices 0..4; for example, input that holds only
        // productCover yields EMPTY for the other four.
        return LayeredAssetsApi(
            productCoverSecondary ?: LayeredAssetApi.EMPTY,
            promoProductCover ?: LayeredAssetApi.EMPTY,
            productCover ?: LayeredAssetApi.EMPTY,
            productCoverVideo ?: LayeredAssetApi.EMPTY,
            promoSubjectCover ?: LayeredAssetApi.EMPTY,
        )
    }

    override fun serialize(encoder: Encoder, value: LayeredAssetsApi) {
        val obj = value
        val promoSubjectCover = obj.promoSubjectCover
        val productCoverVideo = obj.productCoverVideo
        val productCover = obj.productCover
        val promoProductCover = obj.promoProductCover
        val productCoverSecondary = obj.productCoverSecondary
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        // Default-valued elements are written only when the format asks for defaults.
        if (!compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)) {
            // Uses != (equals), so an asset equal to EMPTY is omitted as well, not only
            // that same instance.
            if (productCoverSecondary != LayeredAssetApi.EMPTY) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, LayeredAssetApi.serializer(), productCoverSecondary)
            }
        } else {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, LayeredAssetApi.serializer(), productCoverSecondary)
        }
        // The same rule applies to each remaining element, and each block must use the index its
        // name was given in init.
        if (!compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1)) {
            if (promoProductCover != LayeredAssetApi.EMPTY) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 1, LayeredAssetApi.serializer(), promoProductCover)
            }
        } else {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 1, LayeredAssetApi.serializer(), promoProductCover)
        }
        if (!compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2)) {
            if (productCover != LayeredAssetApi.EMPTY) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 2, LayeredAssetApi.serializer(), productCover)
            }
        } else {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, LayeredAssetApi.serializer(), productCover)
        }
        if (!compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3)) {
            if (productCoverVideo != LayeredAssetApi.EMPTY) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 3, LayeredAssetApi.serializer(), productCoverVideo)
            }
        } else {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, LayeredAssetApi.serializer(), productCoverVideo)
        }
        if (!compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4)) {
            if (promoSubjectCover != LayeredAssetApi.EMPTY) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 4, LayeredAssetApi.serializer(), promoSubjectCover)
            }
        } else {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, LayeredAssetApi.serializer(), promoSubjectCover)
        }
        // Closes the structure opened above; every element write must happen between
        // beginStructure and this call.
        compositeEncoder.endStructure(serialDescriptor)
    }

    /**
     * Assigned once in init, with this object passed to the descriptor as its serializer.
     */
    override val descriptor: SerialDescriptor

    init {
        // The serial name is this string, not the Kotlin class path, and 5 is the element count,
        // which must match the five addElement calls below.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.assets.LayeredAssetsApi", this, 5)
        // The true flag marks the element optional, so decoding input that lacks it does not fail.
        generatedDescriptor.addElement("productCoverSecondary", true)
        generatedDescriptor.addElement("promoProductCover", true)
        generatedDescriptor.addElement("productCover", true)
        generatedDescriptor.addElement("productCoverVideo", true)
        generatedDescriptor.addElement("promoSubjectCover", true)
        descriptor = generatedDescriptor
    }
}
