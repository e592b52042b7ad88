/*
 * Converts ShowcaseLinePropsApi to and from any kotlinx.serialization format as a structure of ten
 * string elements, all optional. The descriptor is built once in init and fixes each element's
 * serial name and index. deserialize, serialize and childSerializers all address elements by those
 * same indices 0 to 9, so the three must change together. Decoding reads whichever elements the
 * input carries, in any order, and fills the gaps from ShowcaseLinePropsApi.EMPTY. Encoding skips
 * an element whose value equals its literal default, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.obverix.core.network.api.models.common.ShowcaseLinePropsApi


public object ShowcaseLinePropsApiSerializer : GeneratedSerializer<ShowcaseLinePropsApi> {
    /**
     * Set in init rather than inline, because the descriptor's constructor receives this object
     * itself as its generated serializer.
     */
    override val descriptor: SerialDescriptor
    
    init {
        // The last argument is the element count and must equal the number of addElement calls
        // below. The order of those calls assigns the indices 0 to 9 that the other methods use.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.ShowcaseLinePropsApi", ShowcaseLinePropsApiSerializer, 10)
        // The true flag marks each element optional, so a decoder does not reject input that omits
        // it. The names are the keys read and written in the encoded form.
        serialDescriptor.addElement("gradient_start_color", true)
        serialDescriptor.addElement("promo_gradient_start_color", true)
        serialDescriptor.addElement("promo_playback_cover_secondary_start_color", true)
        serialDescriptor.addElement("promo_playback_cover_secondary_end_color", true)
        serialDescriptor.addElement("external_link", true)
        serialDescriptor.addElement("promo_external_link_gradient_end_color", true)
        serialDescriptor.addElement("promo_external_link_gradient_start_color", true)
        serialDescriptor.addElement("promo_external_link_color", true)
        serialDescriptor.addElement("play_context", true)
        serialDescriptor.addElement("buttonText", true)
        descriptor = serialDescriptor
    }
    
    /**
     * Loops on decodeElementIndex until it reports the end of the structure, storing each string
     * by its index. An element that appears twice keeps its last value.
     */
    override fun deserialize(decoder: Decoder): ShowcaseLinePropsApi {
        // Bit mask of the elements that were present in the input
        var seen = 0
        // Each local stays null until its element is decoded, which lets the constructor call
        // below tell an absent element from a present one.
        var gradientStartColor: String? = null
        var promoGradientStartColor: String? = null
        var promoPlaybackCoverSecondaryStartColor: String? = null
        var promoPlaybackCoverSecondaryEndColor: String? = null
        var externalLink: String? = null
        var promoExternalLinkGradientEndColor: String? = null
        var promoExternalLinkGradientStartColor: String? = null
        var promoExternalLinkColor: String? = null
        var playContext: String? = null
        var buttonText: String? = null
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            // -1 is the decoder's end-of-structure signal. Any index outside 0..9 is not defined
            // by the descriptor and ends decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    gradientStartColor = composite.decodeStringElement(descriptor, 0)
                    // Element k sets bit 1 shl k. For input holding only gradient_start_color and
                    // external_link, the mask becomes 1 or 16 = 17.
                    seen = (seen or 1)
                }
                1 -> {
                    promoGradientStartColor = composite.decodeStringElement(descriptor, 1)
                    seen = (seen or 2)
                }
                2 -> {
                    promoPlaybackCoverSecondaryStartColor = composite.decodeStringElement(descriptor, 2)
                    seen = (seen or 4)
                }
                3 -> {
                    promoPlaybackCoverSecondaryEndColor = composite.decodeStringElement(descriptor, 3)
                    seen = (seen or 8)
                }
                4 -> {
                    externalLink = composite.decodeStringElement(descriptor, 4)
                    seen = (seen or 16)
                }
                5 -> {
                    promoExternalLinkGradientEndColor = composite.decodeStringElement(descriptor, 5)
                    seen = (seen or 32)
                }
                6 -> {
                    promoExternalLinkGradientStartColor = composite.decodeStringElement(descriptor, 6)
                    seen = (seen or 64)
                }
                7 -> {
                    promoExternalLinkColor = composite.decodeStringElement(descriptor, 7)
                    seen = (seen or 128)
                }
                8 -> {
                    playContext = composite.decodeStringElement(descriptor, 8)
                    seen = (seen or 256)
                }
                9 -> {
                    buttonText = composite.decodeStringElement(descriptor, 9)
                    seen = (seen or 512)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; the decoder API requires this pairing
        // once all elements have been read.
        composite.endStructure(descriptor)
        // Absent elements arrive here as null and take the model's defaults.
        val defaults = ShowcaseLinePropsApi.EMPTY
        // Arguments are positional, so their order must match the constructor's parameters. A
        // decoded value wins over the default: input with only buttonText yields that text plus
        // EMPTY's other nine values.
        return ShowcaseLinePropsApi(
            gradientStartColor ?: defaults.gradientStartColor,
            promoGradientStartColor ?: defaults.promoGradientStartColor,
            promoPlaybackCoverSecondaryStartColor ?: defaults.promoPlaybackCoverSecondaryStartColor,
            promoPlaybackCoverSecondaryEndColor ?: defaults.promoPlaybackCoverSecondaryEndColor,
            externalLink ?: defaults.externalLink,
            promoExternalLinkGradientEndColor ?: defaults.promoExternalLinkGradientEndColor,
            promoExternalLinkGradientStartColor ?: defaults.promoExternalLinkGradientStartColor,
            promoExternalLinkColor ?: defaults.promoExternalLinkColor,
            playContext ?: defaults.playContext,
            buttonText ?: defaults.buttonText,
        )
    }
    
    /**
     * Returns one StringSerializer per element, in descriptor index order. Formats may look up
     * element serializers in this array, so it must keep one entry for each of the ten elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf<KSerializer<*>>(stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }
    
    /**
     * Writes elements in index order. An element is emitted when shouldEncodeElementDefault says
     * the format wants defaults, or when its value differs from the literal on that line. With
     * defaults off, a gradientStartColor of "#1F2125" is left out and any other value is written.
     */
    override fun serialize(encoder: Encoder, value: ShowcaseLinePropsApi) {
        val composite = encoder.beginStructure(descriptor)
        // The skip test uses these literals, not ShowcaseLinePropsApi.EMPTY. An omitted element
        // therefore decodes back to its original value only while EMPTY holds the same strings.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.gradientStartColor != "#1F2125") {
            composite.encodeStringElement(descriptor, 0, value.gradientStartColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.promoGradientStartColor != "#1F2125") {
            composite.encodeStringElement(descriptor, 1, value.promoGradientStartColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.promoPlaybackCoverSecondaryStartColor != "#00000000") {
            composite.encodeStringElement(descriptor, 2, value.promoPlaybackCoverSecondaryStartColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.promoPlaybackCoverSecondaryEndColor != "#00000000") {
            composite.encodeStringElement(descriptor, 3, value.promoPlaybackCoverSecondaryEndColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.externalLink != "") {
            composite.encodeStringElement(descriptor, 4, value.externalLink)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.promoExternalLinkGradientEndColor != "#00000000") {
            composite.encodeStringElement(descriptor, 5, value.promoExternalLinkGradientEndColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.promoExternalLinkGradientStartColor != "#00000000") {
            composite.encodeStringElement(descriptor, 6, value.promoExternalLinkGradientStartColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.promoExternalLinkColor != "#00000000") {
            composite.encodeStringElement(descriptor, 7, value.promoExternalLinkColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.playContext != "") {
            composite.encodeStringElement(descriptor, 8, value.playContext)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.buttonText != "") {
            composite.encodeStringElement(descriptor, 9, value.buttonText)
        }
        // Closes the structure opened at the start of serialize and must follow the last element
        // write.
        composite.endStructure(descriptor)
    }
}
