@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder

public object CharacterApiSerializer : GeneratedSerializer<Any?> {
    /**
     * Six elements, all marked optional. A field absent from input keeps the local default set in
     * deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.content.video.CharacterApi",
        this,
        6
    ).apply {
            k("id", true)
            k("person", true)
            k("fullName", true)
            k("slug", true)
            k("description", true)
            k("photo", true)
        }

    /**
     * Order must match the descriptor indices 0 to 5. Index 1 is the person, and the last four are
     * strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            CharacterPersonSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Any {
        val serialDesc = descriptor
        val reader = decoder.d(serialDesc)
        var id = 0
        var person: CharacterPersonApi? = null
        var fullName = ""
        var slug = ""
        var description = ""
        var photo = ""
        // Bit n is set when index n was read. For example, input with only id and slug gives 1 | 8
        // = 9, which is handed to CharacterApi2.
        var bitMask = 0

        loop@ while (true) {
            // -1 signals that no elements remain.
            val index = reader.n(serialDesc)

            when (index) {
                -1 -> break@loop
                0 -> {
                    id = reader.q(serialDesc, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The current person value is passed along as the previous value for this
                    // element.
                    person = reader.F(
                        serialDesc,
                        1,
                        CharacterPersonSerializer,
                        person
                    ) as CharacterPersonApi?
                    bitMask = bitMask or 2
                }
                2 -> {
                    fullName = reader.u(serialDesc, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    slug = reader.u(serialDesc, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    description = reader.u(serialDesc, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    photo = reader.u(serialDesc, 5)
                    bitMask = bitMask or 32
                }
                else -> {
                    // Any index outside 0 to 5 aborts decoding.
                    throw UnknownFieldException(index)
                }
            }
        }

        // Closes the structure opened above. It must run after the loop.
        reader.f(serialDesc)
        return CharacterApi2(
            bitMask,
            id,
            person,
            fullName,
            slug,
            description,
            photo
        )
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // Values that are not a CharacterApi2 throw ClassCastException.
        val character = value as CharacterApi2
        val enc = value.photo
        val desc = value.description
        val slug = value.slug
        val fullName = value.fullName
        val person = value.person
        val id = value.id
        val serialDesc = descriptor
        val writer = encoder.d(serialDesc)

        // Each field is written when the writer asks for defaults, or when it differs from its
        // default: 0, CharacterPersonApi.DEFAULT or the empty string.
        if (writer.q(serialDesc as SerialDescriptor) || id != 0) {
            writer.D(0, id, serialDesc)
        }

        val should = writer.q(serialDesc)
        if (should || person != CharacterPersonApi.DEFAULT) {
            writer.u(
                serialDesc,
                1,
                CharacterPersonSerializer,
                person
            )
        }

        if (writer.q(serialDesc) || fullName != "") {
            writer.x(serialDesc, 2, fullName)
        }

        if (writer.q(serialDesc) || slug != "") {
            writer.x(serialDesc, 3, slug)
        }

        if (writer.q(serialDesc) || desc != "") {
            writer.x(serialDesc, 4, desc)
        }

        if (writer.q(serialDesc) || enc != "") {
            writer.x(serialDesc, 5, enc)
        }

        // Closes the structure opened by encoder.d.
        writer.f(serialDesc)
    }
}
