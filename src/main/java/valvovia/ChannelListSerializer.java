package valvovia;

public final class ChannelListSerializer implements GeneratedSerializer {
    public static final ChannelListSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ChannelListSerializer();
        // Serial name "channels" with one element, content, at index 0; false marks it as
        // required.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("channels", INSTANCE, 1);
        generatedDescriptor.addElement("content", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Must list one serializer per element, in index order.
        return new KSerializer[]{(KSerializer)ChannelResult.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder2 decoder) {
        SerialDescriptor descriptor = ChannelListSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        KSerializer2[] serializers = ChannelResult.serializers;
        boolean decoding = true;
        int seenMask = 0;
        CollectionDto content = null;
        while(decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            // -1 ends the object. Index 0 decodes content, passing the previous value, and sets
            // bit 0 of seenMask; any other index is rejected.
            if(index != -1) {
                if(index == 0) {
                    content = (CollectionDto)compositeDecoder.decodeSerializableElement(descriptor, 0, ((LazyListSerializer)serializers[0].getValue()), content);
                    seenMask = 1;
                    continue;
                }
                ThrowHelper.throwUnknownField(index);
                return null;
            }
            decoding = false;
        }
        compositeDecoder.endStructure(descriptor);
        // seenMask is 1 only if content appeared in the input.
        return new ChannelResult(seenMask, content);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ChannelListSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        ChannelResult channelResult = (ChannelResult)object;
        SerialDescriptor descriptor = ChannelListSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // content is always written; default values are never skipped.
        compositeEncoder.encodeSerializableElement(descriptor, 0, ((ListSerializer2)ChannelResult.serializers[0].getValue()), channelResult.content);
        compositeEncoder.endStructure(descriptor);
    }
}
