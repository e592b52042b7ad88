package valvovia;

import com.belroro.core.network.api.exceptions.AuthApiError;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Serializer for AuthApiError. "message" is element 0 and required; "details" is element 1,
 * optional and nullable.
 */
public final class AuthApiErrorSerializer
implements GeneratedSerializer {
    public static final AuthApiErrorSerializer INSTANCE = new AuthApiErrorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.belroro.core.network.api.exceptions.AuthApiError", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("details", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer detailsSerializer = BuiltinSerializersKt.a(AuthApiErrorDetailsSerializer.INSTANCE);
        // Order must match the element indices: the string serializer for message, then the
        // details serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, detailsSerializer};
    }

    @Override
    public final Object deserialize(Decoder2 decoder2) {
        SerialDescriptor descriptor = AuthApiErrorSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder2.beginStructure(descriptor);
        boolean reading = true;
        // Bit 0 is set when message is read and bit 1 when details is read, so a payload with only
        // message yields 1. The constructor receives this mask.
        int seenElements = 0;
        String message = null;
        AuthApiErrorDetails details = null;
        while (reading) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            // Index -1 means no more elements, which ends the loop.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // The details read so far are passed as the previous value, so a repeated
                        // key is decoded against them.
                        details = (AuthApiErrorDetails) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, AuthApiErrorDetailsSerializer.INSTANCE, details);
                        seenElements |= 2;
                        continue;
                    }
                    // Any index other than 0, 1 or -1 is handed to ThrowHelper.throwUnknownField.
                    ThrowHelper.throwUnknownField(index);
                    return null;
                }
                message = compositeDecoder.decodeStringElement(descriptor, 0);
                seenElements |= 1;
                continue;
            }
            reading = false;
        }
        compositeDecoder.endStructure(descriptor);
        // A missing message is not rejected here; only the presence mask tells the constructor
        // what arrived.
        return new AuthApiError(seenElements, message, details);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AuthApiError authApiError = (AuthApiError) value;
        authApiError.getClass();
        SerialDescriptor descriptor = AuthApiErrorSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        String message = authApiError.getMessage();
        AuthApiErrorDetails details = authApiError.getDetails();
        compositeEncoder.encodeStringElement(descriptor, 0, message);
        // Details are written when non-null or when the encoder asks for defaults. Otherwise a
        // null value is left out.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor) || details != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, AuthApiErrorDetailsSerializer.INSTANCE, details);
        }
        compositeEncoder.endStructure(descriptor);
    }
}
