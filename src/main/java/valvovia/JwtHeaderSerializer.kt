package valvovia

/**
 * Serializer for the JWT header object with string elements "alg" and "typ", both optional.
 */
public object JwtHeaderSerializer : GeneratedSerializer<JwtHeader> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.token.models.JWTToken.JWTHeader", JwtHeaderSerializer, 2).apply {
            this.addElement("alg", true)
            this.addElement("typ", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): JwtHeader {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        // Bit mask of elements read: alg=1, typ=2. A header with both present gives 3, and one
        // with only typ gives 2.
        var seen = 0
        var alg: String? = null
        var typ: String? = null
        while (decoding) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = false

                0 -> {
                    alg = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    typ = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        return JwtHeader(seen, alg, typ)
    }

    override fun serialize(encoder: Encoder, value: JwtHeader) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Empty strings count as defaults and are skipped unless the format forces defaults. A
        // header with both fields empty encodes as an empty object.
        if (composite.shouldEncodeDefaults(descriptor) || value.alg != "") {
            composite.encodeStringElement(descriptor, 0, value.alg)
        }
        if (composite.shouldEncodeDefaults(descriptor) || value.typ != "") {
            composite.encodeStringElement(descriptor, 1, value.typ)
        }
        composite.endStructure(descriptor)
    }
}
