/*
 * Converts a quote made of text and author strings to and from any kotlinx.serialization format,
 * in the shape the serialization plugin generates. The descriptor is built once when the object
 * initializes and lists the two optional fields in index order. deserialize reads indices until
 * the decoder reports the end, and serialize writes the fields back in the same order, leaving out
 * empty strings unless the encoder asks for defaults. Both paths must open the structure before
 * the fields and close it after them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer

public object QuoteApiSerializer : GeneratedSerializer<ShowcaseQuoteApi> {
    override val descriptor: SerialDescriptor

    init {
        // The element order here must match indices 0 and 1 in childSerializers, deserialize and
        // serialize; the true flag marks each element optional, so input may leave it out.
        val across = PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.showcase.feature.ShowcaseFeatureBannerApi.QuoteApi", this, 2)
        across.addElement("text", true)
        across.addElement("author", true)
        descriptor = across
    }


    /**
     * One StringSerializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val byteIterator: Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
        return byteIterator
    }

    override fun deserialize(decoder: Decoder): ShowcaseQuoteApi {
        var error: String? = null
        val desc: SerialDescriptor = descriptor
        val atomicInteger: CompositeDecoder = decoder.beginStructure(desc)
        var lparams: Boolean = true
        var svgAttrs: Int = 0
        var snapshotGeneration: String? = null
        while (lparams) {
            // -1 ends the loop; for example, input holding only an author yields
            // ShowcaseQuoteApi("", author).
            val element: Int = atomicInteger.decodeElementIndex(desc)
            if (element != -1) {
                if (element == 0) {
                    error = atomicInteger.decodeStringElement(desc, 0)
                    // Bit 1 marks "text" as read and bit 2 marks "author"; an unread one keeps its
                    // default "". Reading only "author" gives a mask of 2.
                    svgAttrs = svgAttrs or 1
                } else if (element == 1) {
                    snapshotGeneration = atomicInteger.decodeStringElement(desc, 1)
                    svgAttrs = svgAttrs or 2
                } else throw kotlinx.serialization.UnknownFieldException(element)
            } else lparams = false
        }
        atomicInteger.endStructure(desc)
        return ShowcaseQuoteApi(error ?: "", snapshotGeneration ?: "")
    }

    /**
     * Text goes out at index 0 before author at index 1, matching the descriptor.
     */
    override fun serialize(
        encoder: Encoder,
        value: ShowcaseQuoteApi
    ) {
        val obj: ShowcaseQuoteApi = value
        val str: String = obj.author
        val str1: String = obj.text
        val desc: SerialDescriptor = descriptor
        val mode: CompositeEncoder = encoder.beginStructure(desc)
        // A field whose value is "" is written only when mode.shouldEncodeElementDefault(desc, 0) returns true; any other
        // value is always written.
        if (mode.shouldEncodeElementDefault(desc, 0) || str1 != "") { mode.encodeStringElement(desc, 0, str1) }
        if (mode.shouldEncodeElementDefault(desc, 1) || str != "") { mode.encodeStringElement(desc, 1, str) }
        mode.endStructure(desc)
    }
}
