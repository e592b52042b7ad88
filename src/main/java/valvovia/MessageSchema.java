/*
 * Contract for schema objects that work on message instances passed in as arguments: they compare,
 * hash, size and write them, and fill them by merging from a reader, from another message or from
 * a byte range. They can also check a message's initialization and make it immutable.
 */
package valvovia;

import com.google.android.gms.internal.measurement.zzagl;

import java.io.IOException;

public interface MessageSchema {
    boolean equalsUnknownFields(ProtoMessage arg1, ProtoMessage arg2);

    int getSerializedSize(ProtoMessage arg1);

    ProtoMessage getUnknownFields();

    int hashCode(ProtoMessage arg1);

    boolean isInitialized(Object arg1);

    void makeImmutable(Object arg1);

    void mergeFrom(Object arg1, ProtoReader arg2, ProtoExtensionRegistry arg3) throws IOException;

    void mergeFrom(Object arg1, Object arg2);

    /**
     * Parse failures are declared as the checked zzagl, while the reader-based mergeFrom and
     * writeTo declare IOException.
     */
    void parseFrom(Object arg1, byte[] arg2, int arg3, int arg4, DecoderRegisters arg5) throws zzagl;

    void writeTo(Object arg1, ProtoWriter arg2) throws IOException;
}
