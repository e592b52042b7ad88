/*
 * Converts the category assets model to and from a two-element structure with
 * kotlinx.serialization. The descriptor built once in init fixes the element names and their index
 * order. serialize writes the elements by those indexes, and deserialize reads indexes back until
 * the decoder signals the end. Both elements are optional strings whose default is an empty
 * string, so an absent element and an empty one decode to the same model.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemCatalogueCategoryApi.AssetsApi as CategoryAssetsApi

import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

object AssetsApiSerializer : GeneratedSerializer<CategoryAssetsApi> {

    override val descriptor: SerialDescriptor

    init {
        // The descriptor is built in init so that it can name this serializer as its owner. The
        // count 2 must match the number of addElement calls below.
        val descriptor =
            PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemCatalogueCategoryApi.AssetsApi", this, 2)
        // The true flag marks the element optional, so input without it still decodes. Element 0
        // is written from and read into the poster field, and element 1 the posterWide field.
        descriptor.addElement("category", true)
        descriptor.addElement("categoryWide", true)
        this.descriptor = descriptor
    }

    override fun serialize(encoder: Encoder, value: CategoryAssetsApi) {
        val descriptor = descriptor

        val compositeEncoder = encoder.beginStructure(descriptor)

        // An element is written when shouldEncodeElementDefault is true or when its value differs from the
        // default. Otherwise it is omitted.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.poster != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.poster)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.posterWide != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.posterWide)
        }

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Lists one serializer per element in descriptor index order. Both elements use
     * StringSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, // category
            StringSerializer  // categoryWide
        )
    }

    override fun deserialize(decoder: Decoder): CategoryAssetsApi {
        val descriptor = descriptor
        val compositeDecoder  = decoder.beginStructure(descriptor)

        // Records which elements were read: bit value 1 for element 0 and 2 for element 1, so
        // reading both gives 3.
        var bitMask = 0
        var category: String? = null
        var categoryWide: String? = null

        var isReading = true
        while(isReading) {
            // decodeElementIndex returns -1 once the structure has no more elements. Any index
            // other than 0 or 1 aborts with UnknownFieldException. A repeated element overwrites
            // the value read earlier.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when(index) {

                -1 -> isReading = false

                0 -> {
                    category = compositeDecoder.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    categoryWide = compositeDecoder.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop has seen the end marker, so the decoder finishes
        // the whole structure before the model is built.
        compositeDecoder.endStructure(descriptor)
        // A field whose bit is unset takes the model's default, an empty string.
        return CategoryAssetsApi(category ?: "", categoryWide ?: "")
    }

}
