/*
 * Encodes and decodes ProfileApi as a four-element structure of userId, userName, avatarUrl and
 * isKid, each marked optional. deserialize loops over element indexes reported by the decoder,
 * filling locals until it sees -1, then builds the object with defaults for any field that was
 * absent. serialize writes each field only when it differs from that default or the encoder asks
 * for defaults. The descriptor, childSerializers and both methods all rely on the same index
 * order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import java.util.UUID
import ru.obverix.core.network.api.models.auth.ProfileApi

object ProfileApiSerializer : GeneratedSerializer<ProfileApi> {

    /**
     * The order of addElement calls fixes indexes 0 to 3, which the when branches and encode calls
     * below use directly.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.auth.ProfileApi",
        this,
        4,
    ).apply {
        // The true flag marks each element optional, so input lacking it still decodes.
        addElement("userId", true)
        addElement("userName", true)
        addElement("avatarUrl", true)
        addElement("isKid", true)
    }

    /**
     * Entries must line up with the descriptor indexes: UUID for 0, strings for 1 and 2, boolean
     * for 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UuidSerializer, StringSerializer, StringSerializer, BooleanSerializer)

    override fun deserialize(decoder: Decoder): ProfileApi {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        var userId: UUID? = null
        var userName: String? = null
        var avatarUrl: String? = null
        // mask gets bit 1 shl index for each element read; for example, userId plus isKid gives 9.
        var mask = 0
        var isKid = false
        var decoding = true
        while (decoding) {
            // -1 ends the structure; any index other than 0 to 3 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                0 -> {
                    // The current userId is passed as the previous value in case the key appears
                    // more than once.
                    userId = composite.decodeSerializableElement(
                        serialDesc,
                        0,
                        UuidSerializer,
                        userId,
                    )
                    mask = mask or 1
                }
                1 -> {
                    userName = composite.decodeStringElement(serialDesc, 1)
                    mask = mask or 2
                }
                2 -> {
                    avatarUrl = composite.decodeStringElement(serialDesc, 2)
                    mask = mask or 4
                }
                3 -> {
                    isKid = composite.decodeBooleanElement(serialDesc, 3)
                    mask = mask or 8
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // endStructure must come after the loop so the decoder can close the object before the
        // result is built.
        composite.endStructure(serialDesc)
        // Fields that were not present keep their defaults.
        return ProfileApi(userId ?: AppIdentifier.EMPTY, userName ?: "", avatarUrl ?: "", isKid)
    }

    override fun serialize(encoder: Encoder, value: ProfileApi) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // Each field is written only if the encoder asks for defaults or the value differs from
        // its default: AppIdentifier.EMPTY, "", "" or false.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) ||
            value.id != AppIdentifier.EMPTY) {
            // Uses UuidSerializer, the same serializer childSerializers lists for index 0.
            compositeEncoder.encodeSerializableElement(
                serialDesc,
                0,
                UuidSerializer,
                value.id,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.name != "") {
            compositeEncoder.encodeStringElement(serialDesc, 1, value.name)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.avatarUrl != "") {
            compositeEncoder.encodeStringElement(serialDesc, 2, value.avatarUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.isKid) {
            compositeEncoder.encodeBooleanElement(serialDesc, 3, value.isKid)
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
