package valvovia

/**
 * Serializes CountryApi as two optional strings: name at index 0 and iconUrl at index 1.
 */
object CountryApiSerializer : ModelSerializer {
    override val descriptor: ElementDescriptor

    init {
        // The serial name and element order must match CountryApi. true marks each element as
        // optional, so either may be absent.
        val pluginGeneratedSerialDescriptor = DescriptorBuilder("com.belroro.core.network.api.models.content.video.FightGroupApi.FighterApi.CountryApi", this, 2)
        pluginGeneratedSerialDescriptor.addElement("name", true)
        pluginGeneratedSerialDescriptor.addElement("iconUrl", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<ValueSerializer> {
        return arrayOf<ValueSerializer>(StringValueSerializer.instance, StringValueSerializer.instance)
    }

    override fun deserialize(decoder: ValueDecoder): Any? {
        var s: String? = null
        var s2: String? = null
        val descriptor2 = descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        var i = 1
        var i2 = 0
        // Reads elements in any order until decodeElementIndex returns -1 at the end of the
        // structure.
        while (i != 0) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
            if (decodeElementIndex == -1) {
                i = 0
            } else if (decodeElementIndex != 0) {
                if (decodeElementIndex == 1) {
                    s2 = beginStructure.decodeStringElement(descriptor2, 1)
                    // Tracks which fields were present in a mask. Bit 1 is name and bit 2 is
                    // iconUrl, so both present gives 3.
                    i2 = i2 or 2
                } else {
                    // Any index other than 0 or 1 throws, so the null return is never reached.
                    ThrowHelper.throwUnknownField(decodeElementIndex)
                    return null
                }
            } else {
                s = beginStructure.decodeStringElement(descriptor2, 0)
                i2 = i2 or 1
            }
        }
        beginStructure.endStructure(descriptor2)
        // Absent fields are passed as null alongside the mask.
        return CountryApi(i2, s, s2)
    }

    override fun serialize(encoder: ValueEncoder, value: Any?) {
        val country = value as CountryApi
        val iconUrl = country.iconUrl
        val name = country.name
        val descriptor2 = descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        // A field equal to "" is written only when shouldEncodeElementDefault is true.
        if (beginStructure.shouldEncodeElementDefault(descriptor2) || name != "") {
            beginStructure.encodeStringElement(descriptor2, 0, name)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2) || iconUrl != "") {
            beginStructure.encodeStringElement(descriptor2, 1, iconUrl)
        }
        beginStructure.endStructure(descriptor2)
    }
}
