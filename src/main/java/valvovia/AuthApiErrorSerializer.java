/*
 * Converts AuthApiError to and from a two-element structure through kotlinx.serialization. The
 * elements are a required string "message" at index 0 and an optional, nullable
 * AuthApiErrorDetails "details" at index 1. The shared static descriptor fixes those indices,
 * childSerializers supplies one serializer per index in the same order, and deserialize and
 * serialize walk the elements by those indices. Details go through AuthApiErrorDetailsSerializer
 * wrapped as nullable, so a null or absent details value comes back as null.
 */
package valvovia;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import ru.obverix.core.network.api.exceptions.AuthApiError;
import ru.obverix.core.network.api.exceptions.AuthApiErrorDetails;

public final class AuthApiErrorSerializer
implements GeneratedSerializer {
    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor is built
     * with it.
     */
    public static final AuthApiErrorSerializer INSTANCE = new AuthApiErrorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor has two elements. The boolean on each addElement marks the element as
        // optional, so a payload may leave out details but not message.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.belroro.core.network.api.exceptions.AuthApiError", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("details", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 1 uses the nullable wrapper so a null details decodes to null instead of failing.
        // The array order must match the descriptor indices.
        KSerializer detailsSerializer = BuiltinSerializersKt.getNullable(AuthApiErrorDetailsSerializer.INSTANCE);
        return new KSerializer[]{StringSerializer.INSTANCE, detailsSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder2) {
        SerialDescriptor descriptor = AuthApiErrorSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder2.beginStructure(descriptor);
        boolean reading = true;
        // Bit 0 is set when message is read and bit 1 when details is read, so a payload with only
        // message yields 1; a missing message fails below.
        int seenElements = 0;
        String message = null;
        AuthApiErrorDetails details = null;
        while (reading) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // The details read so far is passed as the old value, so a repeated key is
                        // decoded with the earlier value at hand.
                        details = (AuthApiErrorDetails) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, AuthApiErrorDetailsSerializer.INSTANCE, details);
                        seenElements |= 2;
                        continue;
                    }
                    // Any index other than 0, 1 or -1 is an unknown field.
                    throw new UnknownFieldException(index);
                }
                message = compositeDecoder.decodeStringElement(descriptor, 0);
                seenElements |= 1;
                continue;
            }
            reading = false;
        }
        // The structure is closed before the required-field check, so a missing message fails only
        // after every element has been consumed.
        compositeDecoder.endStructure(descriptor);
        // message is required: without bit 0 decoding fails; details keeps its default, null.
        if ((seenElements & 1) == 0) {
            throw new MissingFieldException("message", descriptor.getSerialName());
        }
        return new AuthApiError(message, details);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AuthApiError authApiError = (AuthApiError) value;
        // getClass throws NullPointerException when value is null, so a null error fails before
        // anything is written.
        authApiError.getClass();
        SerialDescriptor descriptor = AuthApiErrorSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        String message = authApiError.getMessage();
        AuthApiErrorDetails details = authApiError.getDetails();
        // message is always written, which matches its required status on decode.
        compositeEncoder.encodeStringElement(descriptor, 0, message);
        // A null details is skipped unless the encoder is set to write defaults. Decoding then
        // restores the same null, so leaving it out loses nothing.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || details != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, AuthApiErrorDetailsSerializer.INSTANCE, details);
        }
        compositeEncoder.endStructure(descriptor);
    }
}
