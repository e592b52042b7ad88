/*
 * Turns CharacterApi values into kotlinx.serialization output and back, typed as Any? at its
 * surface. The descriptor lists six optional elements, and childSerializers, deserialize and
 * serialize all address them by the same indices 0 to 5. Adding or reordering a field therefore
 * means changing all four places together. Decoding accepts elements in any order and fills absent
 * ones with defaults. Encoding leaves out fields that equal those defaults unless the encoder asks
 * for defaults, so a value written and read back keeps its fields.
 */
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
     * The 6 must match the number of addElement calls. The true flag marks each element optional,
     * so input that lacks it is not rejected.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.content.video.CharacterApi",
        this,
        6
    ).apply {
            addElement("id", true)
            addElement("person", true)
            addElement("fullName", true)
            addElement("slug", true)
            addElement("description", true)
            addElement("photo", true)
        }

    /**
     * Position in this array is the element index: id as Int, person through
     * CharacterPersonSerializer, then the four strings.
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
        val reader = decoder.beginStructure(serialDesc)
        var id = 0
        // person starts null and is passed back as the previous value to
        // decodeSerializableElement, so a repeated person element is decoded with the earlier
        // result available.
        var person: CharacterPersonApi? = null
        var fullName = ""
        var slug = ""
        var description = ""
        var photo = ""
        // Bit n is set when index n was read. For example, input with only id and slug gives 1 | 8
        // = 9; unread fields take their defaults.
        var bitMask = 0

        // decodeElementIndex returns -1 when the structure ends. Any index other than -1 to 5
        // throws UnknownFieldException. A repeated key simply overwrites the earlier value.
        loop@ while (true) {
            val index = reader.decodeElementIndex(serialDesc)

            when (index) {
                -1 -> break@loop
                0 -> {
                    id = reader.decodeIntElement(serialDesc, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    person = reader.decodeSerializableElement(
                        serialDesc,
                        1,
                        CharacterPersonSerializer,
                        person
                    )
                    bitMask = bitMask or 2
                }
                2 -> {
                    fullName = reader.decodeStringElement(serialDesc, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    slug = reader.decodeStringElement(serialDesc, 3)
                    bitMask = bitMask or 8
                }
                4 -> {
                    description = reader.decodeStringElement(serialDesc, 4)
                    bitMask = bitMask or 16
                }
                5 -> {
                    photo = reader.decodeStringElement(serialDesc, 5)
                    bitMask = bitMask or 32
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }

        // endStructure must run after the loop and before the result is built, so the decoder
        // finishes consuming the object.
        reader.endStructure(serialDesc)
        // With the mask 9 from the example above, id and slug come from the input, person becomes
        // a fresh CharacterPersonApi() and the other strings are empty.
        return CharacterApi(
            id = if (bitMask and 1 == 0) 0 else id!!,
            person = if (bitMask and 2 == 0) CharacterPersonApi() else person!!,
            fullName = if (bitMask and 4 == 0) "" else fullName!!,
            slug = if (bitMask and 8 == 0) "" else slug!!,
            description = if (bitMask and 16 == 0) "" else description!!,
            photo = if (bitMask and 32 == 0) "" else photo!!,
        )
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        // Values that are not a CharacterApi throw ClassCastException.
        val character = value as CharacterApi
        // The cast above smart-casts value, so these reads use CharacterApi's properties directly.
        val enc = value.photo
        val desc = value.description
        val slug = value.slug
        val fullName = value.fullName
        val person = value.person
        val id = value.id
        val serialDesc = descriptor
        val writer = encoder.beginStructure(serialDesc)

        // Each field is written when the writer asks for defaults, or when it differs from its
        // default: 0, CharacterPersonApi() or the empty string.
        if (writer.shouldEncodeElementDefault(serialDesc, 0) || id != 0) {
            writer.encodeIntElement(serialDesc, 0, id)
        }

        // person is skipped only when it equals a freshly built CharacterPersonApi() and the
        // writer does not request defaults.
        val should = writer.shouldEncodeElementDefault(serialDesc, 1)
        if (should || person != CharacterPersonApi()) {
            writer.encodeSerializableElement(
                serialDesc,
                1,
                CharacterPersonSerializer,
                person
            )
        }

        if (writer.shouldEncodeElementDefault(serialDesc, 2) || fullName != "") {
            writer.encodeStringElement(serialDesc, 2, fullName)
        }

        if (writer.shouldEncodeElementDefault(serialDesc, 3) || slug != "") {
            writer.encodeStringElement(serialDesc, 3, slug)
        }

        if (writer.shouldEncodeElementDefault(serialDesc, 4) || desc != "") {
            writer.encodeStringElement(serialDesc, 4, desc)
        }

        if (writer.shouldEncodeElementDefault(serialDesc, 5) || enc != "") {
            writer.encodeStringElement(serialDesc, 5, enc)
        }

        // Elements left out here are read back as their defaults by deserialize, which keeps a
        // write-then-read round trip unchanged.
        writer.endStructure(serialDesc)
    }
}
