@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder

/**
 * The descriptor lists four optional elements whose indices 0 to 3 must match deserialize and
 * serialize.
 */
public object DefaultAssetsSerializer : GeneratedSerializer<DefaultAssetsApi> {
    override val descriptor: SerialDescriptor
    init {
        val pluginGeneratedSerialDescriptor0 =
            PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.DefaultAssetsApi", this, 4)
        // Passing true marks an element optional, so a missing key does not fail decoding.
        pluginGeneratedSerialDescriptor0.addElement("default_product_background_assets", true)
        pluginGeneratedSerialDescriptor0.addElement("default_profile_avatar_asset", true)
        pluginGeneratedSerialDescriptor0.addElement("default_custom_asset", true)
        pluginGeneratedSerialDescriptor0.addElement("default_illustration_asset", true)
        descriptor = pluginGeneratedSerialDescriptor0
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ProductBackgroundAssetsSerializer,
            ProfileAvatarAssetsSerializer,
            CustomAssetsApiSerializer,
            IllustrationAssetsSerializer
        )
    }

    override fun deserialize(decoder: Decoder): DefaultAssetsApi {
        var productBackgroundAssets: ProductBackgroundAssets? = null
        var profileAvatarAssetsApi: ProfileAvatarAssetsApi? = null
        var customAssetsApi: CustomAssetsApi? = null
        var illustrationAssetsApi: IllustrationAssetsApi? = null
        // Bit i is set when element i was read. For example, with only elements 0 and 3 present
        // the mask is 1 or 8 = 9.
        var bitmask0 = 0
        val serialDesc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(serialDesc)
        while (true) {
            // An index of -1 ends the loop, and an index outside 0 to 3 throws
            // UnknownFieldException.
            val i = input.decodeElementIndex(serialDesc)
            when (i) {
                0 -> {
                    // The value read so far is passed back in, so a repeated key is decoded with
                    // it as the previous value.
                    productBackgroundAssets =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ProductBackgroundAssetsSerializer,
                            productBackgroundAssets
                        ) as ProductBackgroundAssets?
                    bitmask0 = bitmask0 or 1
                }

                1 -> {
                    profileAvatarAssetsApi =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            ProfileAvatarAssetsSerializer,
                            profileAvatarAssetsApi
                        ) as ProfileAvatarAssetsApi?
                    bitmask0 = bitmask0 or 2
                }

                2 -> {
                    customAssetsApi =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            CustomAssetsApiSerializer,
                            customAssetsApi
                        ) as CustomAssetsApi?
                    bitmask0 = bitmask0 or 4
                }

                3 -> {
                    illustrationAssetsApi =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            IllustrationAssetsSerializer,
                            illustrationAssetsApi
                        ) as IllustrationAssetsApi?
                    bitmask0 = bitmask0 or 8
                }

                -1 -> {
                    break
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // endStructure has to come after the loop so the decoder can close the object.
        input.endStructure(serialDesc)
        // The mask goes along with the values, so an absent element can be told apart from a
        // decoded null.
        return DefaultAssetsApi(
            bitmask0,
            productBackgroundAssets,
            profileAvatarAssetsApi,
            customAssetsApi,
            illustrationAssetsApi
        )
    }

    /**
     * Elements are written in index order 0 to 3, whatever order the locals are read in.
     */
    override fun serialize(encoder: Encoder, value: DefaultAssetsApi) {
        val illustration = value.illustration
        val custom = value.custom
        val profileAvatar = value.profileAvatar
        val productBackground = value.productBackground
        val serialDesc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        // Unless q returns true, a value equal to its default is left out of the output.
        if (output.q(serialDesc) || productBackground != ProductBackgroundAssets.DEFAULT) {
            output.encodeNullableSerializableElement(
                serialDesc,
                0,
                ProductBackgroundAssetsSerializer,
                productBackground
            )
        }
        if (output.q(serialDesc) || profileAvatar != ProfileAvatarAssetsApi.DEFAULT) {
            output.encodeNullableSerializableElement(
                serialDesc,
                1,
                ProfileAvatarAssetsSerializer,
                profileAvatar
            )
        }
        // custom is compared with EMPTY, while the other three are compared with DEFAULT.
        if (output.q(serialDesc) || custom != CustomAssetsApi.EMPTY) {
            output.encodeNullableSerializableElement(
                serialDesc,
                2,
                CustomAssetsApiSerializer,
                custom
            )
        }
        if (output.q(serialDesc) || illustration != IllustrationAssetsApi.DEFAULT) {
            output.encodeNullableSerializableElement(
                serialDesc,
                3,
                IllustrationAssetsSerializer,
                illustration
            )
        }
        output.endStructure(serialDesc)
    }
}
