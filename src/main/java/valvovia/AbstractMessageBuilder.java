package valvovia;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

/**
 * Base for message builders; unknownFields starts as the empty value, never null after
 * construction.
 */
public abstract class AbstractMessageBuilder implements Cloneable, MessageOrBuilder {
    public ByteData unknownFields;

    public AbstractMessageBuilder() {
        this.unknownFields = ByteData.EMPTY;
    }

    public abstract Message2 buildMessage();

    public abstract AbstractMessageBuilder mergeFrom(ProtoMessage other);

    public abstract AbstractMessageBuilder parseFrom(CodedInput input, ExtensionRegistry registry) throws InvalidProtocolBufferException;
}
