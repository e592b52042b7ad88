/*
 * Hand-written kotlinx.serialization serializer for ProfileAvatarAssetsApi with one optional
 * string element, DefaultProfileAvatar. deserialize reads element indices until DECODE_DONE and
 * uses an empty string when the element is absent. serialize writes the element unless it equals
 * that empty default and the encoder does not ask for defaults. Element index 0 in the descriptor
 * must match the index used by decodeStringElement and encodeStringElement.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlin.jvm.internal.Intrinsics
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

object ProfileAvatarAssetsSerializer : GeneratedSerializer<ProfileAvatarAssetsApi> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.belroro.core.network.api.models.common.DefaultAssetsApi.ProfileAvatarAssetsApi",
            generatedSerializer = this,
            elementsCount = 1
        ).apply {
            // Marking the element optional lets input omit the key without a missing-field error.
            addElement("DefaultProfileAvatar", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): ProfileAvatarAssetsApi {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var index: Int
        var profileAvatar: String?
        index = 0
        profileAvatar = null
        var isDecodeFinished = true
        // The loop runs while isDecodeFinished is true and stops when DECODE_DONE sets it false;
        // any index other than 0 throws.
        while (isDecodeFinished) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> isDecodeFinished = false
                0 -> {
                    profileAvatar = composite.decodeStringElement(descriptor, 0)
                    index = 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        // An absent element decodes as an empty string.
        return ProfileAvatarAssetsApi(profileAvatar ?: "")
    }

    override fun serialize(encoder: Encoder, value: ProfileAvatarAssetsApi) {
        value.profileAvatar.let { profileAvatar ->
            val descriptor: SerialDescriptor = this.descriptor
            val output: CompositeEncoder = encoder.beginStructure(descriptor)
            // An empty avatar is skipped unless defaults are requested, while "a.png" is always
            // written.
            if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(profileAvatar, "")) {
                output.encodeStringElement(descriptor, 0, profileAvatar)
            }
            output.endStructure(descriptor)
        }
    }
}
