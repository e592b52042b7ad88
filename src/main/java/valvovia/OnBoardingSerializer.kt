/*
 * Serializes OnBoardingApi as a six-element structure and reads it back, using
 * kotlinx.serialization internal classes that the file-level annotations permit. The descriptor
 * fixes the element order (id, type, index, title, description, assets), and childSerializers,
 * deserialize and serialize all depend on it. Deserializing walks whatever elements the decoder
 * reports and gives absent ones defaults. Serializing writes an element only when it differs from
 * that default, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import ru.obverix.core.network.api.models.common.onboarding.OnBoardingTypeApi
import ru.obverix.core.network.api.models.common.onboarding.OnBoardingApi.AssetsApi

object OnBoardingSerializer : GeneratedSerializer<OnBoardingApi> {

    /**
     * Each element is added as optional, so input may leave any of them out; the count 6 must
     * equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.onboarding.OnBoardingApi", this, 6).apply {
            addElement("id", true)
            addElement("type", true)
            addElement("index", true)
            addElement("title", true)
            addElement("description", true)
            addElement("assets", true)
        }

    /**
     * Listed in element-index order, so position n must match the element added at index n in the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        OnBoardingTypeApi.serializer(),
        IntSerializer,
        StringSerializer,
        StringSerializer,
        AssetsApi.serializer()
    )

    /**
     * Elements may arrive in any order; a local never assigned keeps the value it starts with
     * below, and nulls are replaced by defaults when the result is built.
     */
    override fun deserialize(decoder: Decoder): OnBoardingApi {
        val descriptor = descriptor
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set when element n was read. If only id and title arrive, the mask is 1 | 8 =
        // 9. Fields not read keep their defaults.
        var ___init_mask_0___31: Int = 0
        var id: Long = 0L
        var type: OnBoardingTypeApi? = null
        // -1 is the same value serialize treats as the default, so an omitted index round-trips.
        var index: Int = -1
        var title: String? = null
        var description: String? = null
        var assets: AssetsApi? = null
        var loop = true
        while (loop) {
            val elementIndex = dec.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> loop = false
                0 -> {
                    id = dec.decodeLongElement(descriptor, 0)
                    ___init_mask_0___31 = ___init_mask_0___31 or 1
                }
                1 -> {
                    // The previous value is passed so that a repeated element can be merged by the
                    // decoder; on the first read it is null.
                    type = dec.decodeSerializableElement(descriptor, 1, OnBoardingTypeApi.serializer(), type)
                    ___init_mask_0___31 = ___init_mask_0___31 or 2
                }
                2 -> {
                    index = dec.decodeIntElement(descriptor, 2)
                    ___init_mask_0___31 = ___init_mask_0___31 or 4
                }
                3 -> {
                    title = dec.decodeStringElement(descriptor, 3)
                    ___init_mask_0___31 = ___init_mask_0___31 or 8
                }
                4 -> {
                    description = dec.decodeStringElement(descriptor, 4)
                    ___init_mask_0___31 = ___init_mask_0___31 or 16
                }
                5 -> {
                    assets = dec.decodeSerializableElement(descriptor, 5, AssetsApi.serializer(), assets)
                    ___init_mask_0___31 = ___init_mask_0___31 or 32
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure opened by beginStructure; the two calls must be paired.
        dec.endStructure(descriptor)
        // Missing type, title, description and assets become Unknown, empty strings and
        // AssetsApi.EMPTY, while id and index keep 0 and -1. Example: input with only id 5 yields
        // OnBoardingApi(5, Unknown, -1, "", "", AssetsApi.EMPTY).
        return OnBoardingApi(id, type ?: OnBoardingTypeApi.Unknown, index, title ?: "", description ?: "", assets ?: AssetsApi.EMPTY)
    }

    /**
     * Writes elements in index order, so an all-default value yields an empty structure unless the
     * format encodes defaults.
     */
    override fun serialize(encoder: Encoder, value: OnBoardingApi) {
        val assets = value.assets
        val description = value.description
        val title = value.title
        val index = value.index
        val type = value.type
        val id = value.id
        val descriptor = descriptor
        val comp: CompositeEncoder = encoder.beginStructure(descriptor)
        // A field equal to its default is omitted unless the encoder encodes defaults. The
        // defaults are id 0, type Unknown, index -1, empty strings, and AssetsApi.EMPTY.
        if (comp.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            comp.encodeLongElement(descriptor, 0, id)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 1) || type != OnBoardingTypeApi.Unknown) {
            comp.encodeSerializableElement(descriptor, 1, OnBoardingTypeApi.serializer(), type)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 2) || index != -1) {
            comp.encodeIntElement(descriptor, 2, index)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 3) || title != "") {
            comp.encodeStringElement(descriptor, 3, title)
        }
        if (comp.shouldEncodeElementDefault(descriptor, 4) || description != "") {
            comp.encodeStringElement(descriptor, 4, description)
        }
        // Same rule as the other elements written as two branches: assets is written whenever
        // defaults are requested, and otherwise only when unequal to AssetsApi.EMPTY.
        if (!comp.shouldEncodeElementDefault(descriptor, 5)) {
            if (assets != AssetsApi.EMPTY) {
                comp.encodeSerializableElement(descriptor, 5, AssetsApi.serializer(), assets)
            }
        } else {
            comp.encodeSerializableElement(descriptor, 5, AssetsApi.serializer(), assets)
        }
        comp.endStructure(descriptor)
    }
}
