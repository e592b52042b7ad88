/*
 * Converts AccountDataApi to and from any kotlinx.serialization format as a structure of seven
 * string elements. The descriptor fixes each element's name and its index from 0 to 6.
 * childSerializers, deserialize and serialize all rely on that same order, so adding, removing or
 * reordering an element means changing all four places together. Decoding fills nullable locals in
 * whatever order the decoder reports indices and then builds the object. Encoding writes elements
 * by index between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.encoding.Decoder

/**
 * Serializer for AccountDataApi. A field equal to its default empty string is
 * skipped unless the format asks for default values to be encoded.
 */
object AccountDataApiSerializer : GeneratedSerializer<AccountDataApi> {
    /**
     * The serial name string is used as given, and the count 7 must equal the number of addElement
     * calls below, because indices 0 to 6 are assigned in call order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.auth.AccountDataApi", this, 7
    ).apply {
        // The true flag marks the element as optional, so input may leave it out; deserialize then
        // fills in the empty string.
        addElement("email", true)
        addElement("phone", true)
        addElement("fbUrl", true)
        addElement("vkUrl", true)
        addElement("okUrl", true)
        addElement("yaUrl", true)
        addElement("gpUrl", true)
    }

    /**
     * Returns one serializer per element, in index order; all are StringSerializer because every
     * property is a String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer,
            StringSerializer,
        )
    }

    /**
     * Example: the input {"phone":"123"} reports index 1 and then -1, which yields
     * AccountDataApi("", "123", "", "", "", "", ""). If an index is reported twice, the later
     * assignment overwrites the earlier value.
     */
    override fun deserialize(decoder: Decoder): AccountDataApi {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var reading = 1
        var seenMask = 0
        // A nullable local tells a field that was never read apart from one that was read as an
        // empty string; both end up as "" after the loop.
        var email: String? = null
        var phone: String? = null
        var fbUrl: String? = null
        var vkUrl: String? = null
        var okUrl: String? = null
        var yaUrl: String? = null
        var gpUrl: String? = null
        while (reading != 0) {
            // -1 is the only way out of the loop. Any index outside 0..6 throws
            // UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = 0
                0 -> {
                    email = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }

                1 -> {
                    phone = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }

                2 -> {
                    fbUrl = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }

                3 -> {
                    vkUrl = composite.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }

                4 -> {
                    okUrl = composite.decodeStringElement(descriptor, 4)
                    seenMask = seenMask or 16
                }

                5 -> {
                    yaUrl = composite.decodeStringElement(descriptor, 5)
                    seenMask = seenMask or 32
                }

                6 -> {
                    gpUrl = composite.decodeStringElement(descriptor, 6)
                    seenMask = seenMask or 64
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // A field that was never read is still null and takes its default, the empty string.
        composite.endStructure(descriptor)
        // Arguments are positional, so their order must match AccountDataApi's constructor
        // parameters.
        return AccountDataApi(
            email ?: "",
            phone ?: "",
            fbUrl ?: "",
            vkUrl ?: "",
            okUrl ?: "",
            yaUrl ?: "",
            gpUrl ?: ""
        )
    }

    /**
     * Example: with email "a@b" and every other field "", and defaults not requested, only element
     * 0 is written; if the format does request defaults, all seven elements are written, including
     * the empty ones.
     */
    override fun serialize(encoder: Encoder, value: AccountDataApi) {
        val email = value.email
        val phone = value.phone
        val fbUrl = value.fbUrl
        val vkUrl = value.vkUrl
        val okUrl = value.okUrl
        val yaUrl = value.yaUrl
        val gpUrl = value.gpUrl
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Skipping an empty field loses nothing on a round trip, because deserialize turns a
        // missing element back into the same empty string.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || email != "") {
            composite.encodeStringElement(descriptor, 0, email)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || phone != "") {
            composite.encodeStringElement(descriptor, 1, phone)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || fbUrl != "") {
            composite.encodeStringElement(descriptor, 2, fbUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || vkUrl != "") {
            composite.encodeStringElement(descriptor, 3, vkUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || okUrl != "") {
            composite.encodeStringElement(descriptor, 4, okUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || yaUrl != "") {
            composite.encodeStringElement(descriptor, 5, yaUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || gpUrl != "") {
            composite.encodeStringElement(descriptor, 6, gpUrl)
        }
        // Must follow every element write and pairs with beginStructure above.
        composite.endStructure(descriptor)
    }
}
