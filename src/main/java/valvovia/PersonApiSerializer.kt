/*
 * Converts PersonApi to and from a structure of five optional elements: id, type, name, role and
 * photo. The descriptor built in init fixes their indices 0 to 4, and childSerializers,
 * deserialize and serialize all depend on that same order. Decoding loops over whatever elements
 * the input provides and fills the rest from defaults, using PersonTypeApi.Unknown for type.
 * Encoding drops fields that are still at those defaults unless the format asks for them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.content.video.PersonTypeApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PersonApiSerializer : GeneratedSerializer<PersonApi> {

    override val descriptor: SerialDescriptor

    init {
        // The element count 5 has to match the addElement calls below; changing one without the
        // other breaks the index lookups.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.content.video.PersonApi", this, 5)
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("type", true)
        serialDescriptor.addElement("name", true)
        serialDescriptor.addElement("role", true)
        serialDescriptor.addElement("photo", true)

        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entries line up with the indices: Long for id, the PersonTypeApi serializer for type,
        // then three Strings for name, role and photo.
        return arrayOf<KSerializer<*>>(Long.serializer(), PersonTypeApi.serializer(), String.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): PersonApi {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        // Bit i is set once element i is decoded; for example, only id and name present gives 1 or
        // 4 = 5. Fields not decoded keep their defaults.
        var seen = 0
        var id = 0L
        var type: PersonTypeApi? = null
        var name: String? = null
        var role: String? = null
        var photo: String? = null
        var reading = true
        // Loops until decodeElementIndex returns -1, so elements can come in any order, and a
        // repeated key keeps its last value.
        while (reading) {
            when (val index = composite.decodeElementIndex(serialDescriptor)) {
                -1 -> reading = false
                0 -> {
                    id = composite.decodeLongElement(serialDescriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The current type is passed as the previous value, which the decoder may use
                    // when the same element appears more than once.
                    type = composite.decodeSerializableElement(serialDescriptor, 1, PersonTypeApi.serializer(), type)
                    seen = seen or 2
                }
                2 -> {
                    name = composite.decodeStringElement(serialDescriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    role = composite.decodeStringElement(serialDescriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    photo = composite.decodeStringElement(serialDescriptor, 4)
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        // Absent fields fall back here; for example, input holding only id 7 and role "host" gives
        // PersonApi(7, Unknown, "", "host", "").
        return PersonApi(id, type ?: PersonTypeApi.Unknown, name ?: "", role ?: "", photo ?: "")
    }

    override fun serialize(encoder: Encoder, value: PersonApi) {
        val photo = value.photo
        val role = value.role
        val name = value.name
        val type = value.type
        val id = value.id
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || id != 0L) {
            composite.encodeLongElement(serialDescriptor, 0, id)
        }
        // Type is compared with Unknown, the same default deserialize uses. Unless defaults are
        // requested, a person of unknown type is written without this element and decodes back to
        // Unknown.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || type != PersonTypeApi.Unknown) {
            composite.encodeSerializableElement(serialDescriptor, 1, PersonTypeApi.serializer(), type)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || name != "") {
            composite.encodeStringElement(serialDescriptor, 2, name)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || role != "") {
            composite.encodeStringElement(serialDescriptor, 3, role)
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || photo != "") {
            composite.encodeStringElement(serialDescriptor, 4, photo)
        }
        composite.endStructure(serialDescriptor)
    }
}
