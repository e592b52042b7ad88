@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Decoder

/**
 * Serializer for LayeredAssetsApi with five optional elements, all of type LayeredAsset. Element
 * indices 0..4 follow the addElement order in the companion init.
 */
class LayeredAssetsApiSerializer : GeneratedSerializer {

    override fun childSerializers(): Array<KSerializer> {
        val layeredAssetSerializer: KSerializer = LayeredAssetSerializer.INSTANCE
        // One entry per element, in descriptor order. The array must keep five entries to match
        // the descriptor.
        return arrayOf(layeredAssetSerializer, layeredAssetSerializer, layeredAssetSerializer, layeredAssetSerializer, layeredAssetSerializer)
    }

    override fun deserialize(decoder: Decoder): Any? {
        val serialDescriptor = LayeredAssetsApiSerializer.descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        // Loop flag, cleared when the decoder reports -1, the end of the structure.
        var reading = 1
        // Bit i is set once element i has been read. For example, reading only productCover and
        // promoSubjectCover gives 4 or 16 = 20. The constructor receives this mask, so it can tell
        // read elements from unread ones.
        var mask = 0
        var productCoverSecondary: LayeredAsset? = null
        var promoProductCover: LayeredAsset? = null
        var productCover: LayeredAsset? = null
        var productCoverVideo: LayeredAsset? = null
        var promoSubjectCover: LayeredAsset? = null
        while (reading != 0) {
            val index = compositeDecoder.n(serialDescriptor)
            if (index == -1) {
                reading = 0
            } else if (index == 0) {
                // The previous value is passed back in, so a repeated element is decoded against
                // what was already read.
                productCoverSecondary = compositeDecoder.F(serialDescriptor, 0, LayeredAssetSerializer.INSTANCE, productCoverSecondary) as LayeredAsset?
                mask = mask or 1
            } else if (index == 1) {
                promoProductCover = compositeDecoder.F(serialDescriptor, 1, LayeredAssetSerializer.INSTANCE, promoProductCover) as LayeredAsset?
                mask = mask or 2
            } else if (index == 2) {
                productCover = compositeDecoder.F(serialDescriptor, 2, LayeredAssetSerializer.INSTANCE, productCover) as LayeredAsset?
                mask = mask or 4
            } else if (index == 3) {
                productCoverVideo = compositeDecoder.F(serialDescriptor, 3, LayeredAssetSerializer.INSTANCE, productCoverVideo) as LayeredAsset?
                mask = mask or 8
            } else {
                // Indices other than -1 and 0..4 go to throwUnknownField.
                if (index != 4) {
                    ThrowHelper.throwUnknownField(index)
                    return null
                }
                promoSubjectCover = compositeDecoder.F(serialDescriptor, 4, LayeredAssetSerializer.INSTANCE, promoSubjectCover) as LayeredAsset?
                mask = mask or 16
            }
        }
        // Reached only on the normal exit path, after the loop sees -1.
        compositeDecoder.endStructure(serialDescriptor)
        return LayeredAssetsApi(mask, productCoverSecondary, promoProductCover, productCover, productCoverVideo, promoSubjectCover)
    }

    override fun getDescriptor(): SerialDescriptor {
        return LayeredAssetsApiSerializer.descriptor
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // Any value other than a LayeredAssetsApi fails here with ClassCastException.
        val obj = value as LayeredAssetsApi
        val promoSubjectCover = obj.promoSubjectCover
        val productCoverVideo = obj.productCoverVideo
        val productCover = obj.productCover
        val promoProductCover = obj.promoProductCover
        val productCoverSecondary = obj.productCoverSecondary
        val serialDescriptor = LayeredAssetsApiSerializer.descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        // Default-valued elements are written only when the format asks for defaults.
        if (!compositeEncoder.q(serialDescriptor)) {
            // Uses != (equals), so an asset equal to DEFAULT_INSTANCE is omitted as well, not only
            // that same instance.
            if (productCoverSecondary != LayeredAsset.DEFAULT_INSTANCE) {
                compositeEncoder.u(serialDescriptor, 0, LayeredAssetSerializer.INSTANCE, productCoverSecondary)
            }
        } else {
            compositeEncoder.u(serialDescriptor, 0, LayeredAssetSerializer.INSTANCE, productCoverSecondary)
        }
        if (!compositeEncoder.q(serialDescriptor)) {
            if (promoProductCover != LayeredAsset.DEFAULT_INSTANCE) {
                compositeEncoder.u(serialDescriptor, 1, LayeredAssetSerializer.INSTANCE, promoProductCover)
            }
        } else {
            compositeEncoder.u(serialDescriptor, 1, LayeredAssetSerializer.INSTANCE, promoProductCover)
        }
        if (!compositeEncoder.q(serialDescriptor)) {
            if (productCover != LayeredAsset.DEFAULT_INSTANCE) {
                compositeEncoder.u(serialDescriptor, 2, LayeredAssetSerializer.INSTANCE, productCover)
            }
        } else {
            compositeEncoder.u(serialDescriptor, 2, LayeredAssetSerializer.INSTANCE, productCover)
        }
        if (!compositeEncoder.q(serialDescriptor)) {
            if (productCoverVideo != LayeredAsset.DEFAULT_INSTANCE) {
                compositeEncoder.u(serialDescriptor, 3, LayeredAssetSerializer.INSTANCE, productCoverVideo)
            }
        } else {
            compositeEncoder.u(serialDescriptor, 3, LayeredAssetSerializer.INSTANCE, productCoverVideo)
        }
        if (!compositeEncoder.q(serialDescriptor)) {
            if (promoSubjectCover != LayeredAsset.DEFAULT_INSTANCE) {
                compositeEncoder.u(serialDescriptor, 4, LayeredAssetSerializer.INSTANCE, promoSubjectCover)
            }
        } else {
            compositeEncoder.u(serialDescriptor, 4, LayeredAssetSerializer.INSTANCE, promoSubjectCover)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }

    companion object {
        @JvmField
        val INSTANCE = LayeredAssetsApiSerializer()
        private val descriptor: SerialDescriptor

        init {
            // The count 5 must match the five addElement calls and the index branches in
            // deserialize and serialize.
            val generatedDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.assets.LayeredAssetsApi", INSTANCE, 5)
            // true marks each element optional, so input may leave it out. The mask in deserialize
            // records which elements were present.
            generatedDescriptor.addElement("productCoverSecondary", true)
            generatedDescriptor.addElement("promoProductCover", true)
            generatedDescriptor.addElement("productCover", true)
            generatedDescriptor.addElement("productCoverVideo", true)
            generatedDescriptor.addElement("promoSubjectCover", true)
            descriptor = generatedDescriptor
        }
    }
}
