/*
 * Abstract base for protobuf-lite message builders: it keeps the unknown-field bytes and leaves
 * building, merging from another generated message and parsing from a coded stream to subclasses.
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;

public abstract class AbstractMessageBuilder implements Cloneable, MessageOrBuilder {
    public ByteString unknownFields;

    public AbstractMessageBuilder() {
        // Starts from the empty byte string rather than null, so readers of unknownFields see an
        // empty value before any parse.
        this.unknownFields = ByteString.EMPTY;
    }

    public abstract MessageLite buildMessage();

    public abstract AbstractMessageBuilder mergeFrom(GeneratedMessageLite other);

    public abstract AbstractMessageBuilder parseFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException;
}
