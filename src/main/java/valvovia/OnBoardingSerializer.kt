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

/**
 * All six elements are optional, and fields that are absent keep their constructor defaults.
 */
object OnBoardingSerializer : GeneratedSerializer<OnBoardingApi> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.onboarding.OnBoardingApi", this, 6).apply {
            addElement("id", true)
            addElement("type", true)
            addElement("index", true)
            addElement("title", true)
            addElement("description", true)
            addElement("assets", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        MediaKindSerializer.serializer,
        IntSerializer,
        StringSerializer,
        StringSerializer,
        AssetsApi5Serializer
    )

    override fun deserialize(decoder: Decoder): OnBoardingApi {
        val descriptor = descriptor
        val dec: StructureDecoder = decoder.open(descriptor)
        // Bit n is set when element n was read. If only id and title arrive, the mask is 1 | 8 =
        // 9. The mask is passed to the constructor along with the values.
        var ___init_mask_0___31: Int = 0
        var id: Long = 0L
        var type: MediaKind? = null
        var index: Int = 0
        var title: String? = null
        var description: String? = null
        var assets: AssetsApi5? = null
        var loop = true
        while (loop) {
            // -1 ends the object. Any index outside 0..5 throws.
            val elementIndex = dec.nextIndex(descriptor)
            when (elementIndex) {
                -1 -> loop = false
                0 -> {
                    id = dec.readLong(descriptor, 0)
                    ___init_mask_0___31 = ___init_mask_0___31 or 1
                }
                1 -> {
                    // The value read so far is passed in as the previous value.
                    type = dec.readSerializable(descriptor, 1, MediaKindSerializer.serializer, type) as MediaKind?
                    ___init_mask_0___31 = ___init_mask_0___31 or 2
                }
                2 -> {
                    index = dec.readInt(descriptor, 2)
                    ___init_mask_0___31 = ___init_mask_0___31 or 4
                }
                3 -> {
                    title = dec.readString(descriptor, 3)
                    ___init_mask_0___31 = ___init_mask_0___31 or 8
                }
                4 -> {
                    description = dec.readString(descriptor, 4)
                    ___init_mask_0___31 = ___init_mask_0___31 or 16
                }
                5 -> {
                    assets = dec.readSerializable(descriptor, 5, AssetsApi5Serializer, assets) as AssetsApi5?
                    ___init_mask_0___31 = ___init_mask_0___31 or 32
                }
                else -> ErrorUtils.throwUnknownField(elementIndex)
            }
        }
        dec.close(descriptor)
        return OnBoardingApi(___init_mask_0___31, id, type, index, title, description, assets)
    }

    override fun serialize(encoder: Encoder, value: OnBoardingApi) {
        val assets = value.assets
        val description = value.description
        val title = value.title
        val index = value.index
        val type = value.type
        val id = value.id
        val descriptor = descriptor
        val comp: StructureEncoder = encoder.open(descriptor)
        // A field equal to its default is omitted unless the encoder encodes defaults. The
        // defaults are id 0, type Unknown, index -1, empty strings, and AssetsApi5 EMPTY.
        if (comp.encodesDefaults(descriptor) || id != 0L) {
            comp.writeLong(descriptor, 0, id)
        }
        if (comp.encodesDefaults(descriptor) || type != MediaKind.Unknown) {
            comp.writeSerializable(descriptor, 1, MediaKindSerializer.serializer, type)
        }
        if (comp.encodesDefaults(descriptor) || index != -1) {
            // This call takes the index first and the descriptor last.
            comp.writeInt(2, index, descriptor)
        }
        if (comp.encodesDefaults(descriptor) || title != "") {
            comp.writeString(descriptor, 3, title)
        }
        if (comp.encodesDefaults(descriptor) || description != "") {
            comp.writeString(descriptor, 4, description)
        }
        // This applies the same default-skipping rule, written as two branches.
        if (!comp.encodesDefaults(descriptor)) {
            if (assets != AssetsApi5.Companion.EMPTY) {
                comp.writeSerializable(descriptor, 5, AssetsApi5Serializer, assets)
            }
        } else {
            comp.writeSerializable(descriptor, 5, AssetsApi5Serializer, assets)
        }
        comp.close(descriptor)
    }
}
