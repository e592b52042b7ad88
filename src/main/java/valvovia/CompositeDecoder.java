package valvovia;

public interface CompositeDecoder {
    char decodeCharElement(ElementDescriptor descriptor, int i);

    Object decodeSerializableElement(SerialDescriptor serialDescriptor, int i, LazyListSerializer lazyListSerializer, Object obj);

    Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int i, LazyListSerializer lazyListSerializer, Object obj);

    AbstractEventHandler getModule();

    Decoder2 decodeInlineElement(ElementDescriptor descriptor, int i);

    byte decodeByteElement(ElementDescriptor descriptor, int i);

    double decodeDoubleElement(SerialDescriptor serialDescriptor, int i);

    void endStructure(SerialDescriptor serialDescriptor);

    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int i);

    short decodeShortElement(ElementDescriptor descriptor, int i);

    float decodeFloatElement(SerialDescriptor serialDescriptor, int i);

    int decodeElementIndex(SerialDescriptor serialDescriptor);

    long decodeLongElement(SerialDescriptor serialDescriptor, int i);

    int decodeIntElement(SerialDescriptor serialDescriptor, int i);

    String decodeStringElement(SerialDescriptor serialDescriptor, int i);
}
