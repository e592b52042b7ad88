package valvovia;

/**
 * Serializer with two fields: index 0 is the long id and index 1 is type.
 */
public final class ShowcaseLineItemEmptyApiSerializer implements ModelSerializer {
    public static final ShowcaseLineItemEmptyApiSerializer INSTANCE = new ShowcaseLineItemEmptyApiSerializer();
    private static final TypeDescriptor descriptor;

    static {
        // The field count of 2 must match the addField calls. The serial name must stay the same
        // for stored data to decode.
        GeneratedTypeDescriptor generatedDescriptor = new GeneratedTypeDescriptor("com.belroro.core.network.api.models.showcase.lineitems.ShowcaseLineItemEmptyApi", INSTANCE, 2);
        generatedDescriptor.addField("id", true);
        generatedDescriptor.addField("type", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        LazyRef[] serializers = ShowcaseLineItemEmptyApi.serializers;
        // Array positions must follow the field indices: id first, then type.
        return new ValueSerializer[]{LongValueSerializer.INSTANCE, (ValueSerializer) serializers[1].getValue()};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor serialDescriptor = descriptor;
        StructureDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        LazyRef[] serializers = ShowcaseLineItemEmptyApi.serializers;
        long id = 0L;
        int reading = 1;
        int seen = 0;
        LineItemType type = null;
        // Fields are read in whatever order the decoder gives them until it returns -1. Bit 1
        // records id and bit 2 records type.
        while (reading != 0) {
            int index = structureDecoder.nextFieldIndex(serialDescriptor);
            if (index == -1) {
                reading = 0;
            } else if (index == 0) {
                id = structureDecoder.readLong(serialDescriptor, 0);
                seen |= 1;
            } else {
                if (index != 1) {
                    // Any index other than -1, 0 or 1 goes to unknownField.
                    SerializationErrors.unknownField(index);
                    return null;
                }
                // The previous type is passed in, so a duplicated key is read again and the last
                // one wins.
                type = (LineItemType) structureDecoder.readField(serialDescriptor, 1, (ValueReader) serializers[1].getValue(), type);
                seen |= 2;
            }
        }
        structureDecoder.endStructure(serialDescriptor);
        return new ShowcaseLineItemEmptyApi(seen, id, type);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        ShowcaseLineItemEmptyApi value = (ShowcaseLineItemEmptyApi) obj;
        value.getClass();
        LineItemType type = value.type;
        long id = value.id;
        TypeDescriptor serialDescriptor = descriptor;
        StructureEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        LazyRef[] serializers = ShowcaseLineItemEmptyApi.serializers;
        // Unless the encoder asks for defaults, id 0 and type Unknown are left out. Decoding then
        // relies on the constructor defaults.
        if (structureEncoder.shouldEncodeDefaults(serialDescriptor) || id != 0L) {
            structureEncoder.writeLong(serialDescriptor, 0, id);
        }
        if (structureEncoder.shouldEncodeDefaults(serialDescriptor) || type != LineItemType.Unknown) {
            structureEncoder.writeField(serialDescriptor, 1, (ValueWriter) serializers[1].getValue(), type);
        }
        structureEncoder.endStructure(serialDescriptor);
    }
}
