/*
 * Declares a decoder that reads the elements of one structure, where every call names the
 * structure's descriptor and the element's index. decodeElementIndex chooses which element comes
 * next, the typed methods read it, and endStructure closes the structure.
 */
package valvovia;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface CompositeDecoder {
    char decodeCharElement(SerialDescriptor descriptor, int i);

    /**
     * Reads an element that needs its own DeserializationStrategy; obj is the element's current
     * value, passed in alongside it. The nullable variant below takes the same four arguments.
     */
    Object decodeSerializableElement(SerialDescriptor serialDescriptor, int i, DeserializationStrategy lazyListSerializer, Object obj);

    Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int i, DeserializationStrategy lazyListSerializer, Object obj);

    AbstractEventHandler getModule();

    Decoder decodeInlineElement(SerialDescriptor descriptor, int i);

    byte decodeByteElement(SerialDescriptor descriptor, int i);

    double decodeDoubleElement(SerialDescriptor serialDescriptor, int i);

    void endStructure(SerialDescriptor serialDescriptor);

    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int i);

    short decodeShortElement(SerialDescriptor descriptor, int i);

    float decodeFloatElement(SerialDescriptor serialDescriptor, int i);

    int decodeElementIndex(SerialDescriptor serialDescriptor);

    long decodeLongElement(SerialDescriptor serialDescriptor, int i);

    int decodeIntElement(SerialDescriptor serialDescriptor, int i);

    String decodeStringElement(SerialDescriptor serialDescriptor, int i);
}
