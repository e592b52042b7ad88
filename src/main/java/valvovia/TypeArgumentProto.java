/*
 * Lite protobuf message with three optional fields: a variance enum, a nested projected type and
 * an int32 type parameter, with presence bits 1, 2 and 4 in bitField0_. The parsing constructor
 * fills them from a coded stream and keeps unrecognised data in unknownFields. getSerializedSize
 * and writeTo emit only fields whose bit is set, in field order, followed by the unknown bytes.
 * Size and the initialized check are memoized, so fields must not change after those run.
 */
package valvovia;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class TypeArgumentProto
extends MessageLite {
    public static final IndexedParser PARSER = new IndexedParser(20);
    public static final TypeArgumentProto defaultInstance;
    public int bitField0_;
    public Projection variance_;
    public TypeProto projectedType_;
    public int typeParameter_;
    public final ByteSequence unknownFields;
    /**
     * -1 means not yet computed, 0 false and 1 true.
     */
    public byte memoizedIsInitialized = (byte)-1;
    public int memoizedSerializedSize = -1;

    public TypeArgumentProto(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        // Defaults are set first, so absent fields read as INV, the default TypeProto and 0.
        this.variance_ = Projection.INV;
        this.projectedType_ = TypeProto.defaultInstance;
        this.typeParameter_ = 0;
        ByteSequenceOutput unknownFieldsOutput = new ByteSequenceOutput();
        CodedOutput unknownFieldsCodedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        try {
            while (!done) {
                // A tag is the field number shifted left 3 plus the wire type: 8 is field 1
                // varint, 18 is field 2 length-delimited and 24 is field 3 varint. 0 means end of
                // input.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    case 8: {
                        int rawValue = input.readInt32();
                        Projection projection;
                        switch (rawValue) {
                            case 0:
                                projection = Projection.IN;
                                break;
                            case 1:
                                projection = Projection.OUT;
                                break;
                            case 2:
                                projection = Projection.INV;
                                break;
                            case 3:
                                projection = Projection.STAR;
                                break;
                            default:
                                projection = null;
                        }
                        // An unrecognised enum number is kept, not dropped: its tag and raw value
                        // go to unknownFields and are re-emitted on write, and bit 1 stays clear.
                        if (projection == null) {
                            unknownFieldsCodedOutput.writeVarint(tag);
                            unknownFieldsCodedOutput.writeVarint(rawValue);
                            continue;
                        }
                        this.bitField0_ |= 1;
                        this.variance_ = projection;
                        continue;
                    }
                    case 18: {
                        TypeProtoBuilder builder = null;
                        // A repeated field 2 is merged into the earlier value rather than
                        // replacing it.
                        if ((this.bitField0_ & 2) == 2) {
                            builder = TypeProto.newBuilder(this.projectedType_);
                        }
                        this.projectedType_ = (TypeProto)input.readMessage(TypeProto.PARSER, extensionRegistry);
                        if (builder != null) {
                            builder.mergeFrom(this.projectedType_);
                            this.projectedType_ = builder.buildPartial();
                        }
                        this.bitField0_ |= 2;
                        continue;
                    }
                    case 24: {
                        this.bitField0_ |= 4;
                        this.typeParameter_ = input.readInt32();
                        continue;
                    }
                }
                // Unmatched tags are copied to unknownFields. skipField returning false, for
                // example at an end-group tag, stops the loop.
                if (input.skipField(tag, unknownFieldsCodedOutput)) continue;
                done = true;
            }
        }
        catch (InvalidProtocolBufferException e) {
            // The partly parsed message is attached to the exception, and plain I/O errors are
            // wrapped into the same exception type.
            e.b = this;
            throw e;
        }
        catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.b = this;
            throw wrapped;
        }
        finally {
            // Runs even on failure, so unknownFields is always assigned; a flush error is ignored.
            try {
                unknownFieldsCodedOutput.flush();
            }
            catch (IOException iOException) {
            }
            finally {
                this.unknownFields = unknownFieldsOutput.toByteSequence();
            }
        }
    }

    public TypeArgumentProto() {
        // Used for the default instance, whose field values the static block then sets.
        this.unknownFields = ByteSequence.EMPTY;
    }

    public TypeArgumentProto(TypeArgumentBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final int getSerializedSize() {
        int n = this.memoizedSerializedSize;
        if (n != -1) {
            return n;
        }
        // Example: a variance below 128 plus typeParameter 5, with no nested type and no unknown
        // data, gives 2 + 2 = 4 bytes, one tag byte and one varint byte each.
        n = 0;
        if ((this.bitField0_ & 1) == 1) {
            n = 0 + CodedOutput.computeEnumSize(1, this.variance_.number);
        }
        int n2 = n;
        if ((this.bitField0_ & 2) == 2) {
            n2 = n + CodedOutput.computeMessageSize(2, this.projectedType_);
        }
        n = n2;
        if ((this.bitField0_ & 4) == 4) {
            n = n2 + CodedOutput.computeInt32Size(3, this.typeParameter_);
        }
        this.memoizedSerializedSize = n += this.unknownFields.size();
        return n;
    }

    @Override
    public final AbstractMessageBuilder newBuilderForType() {
        return TypeArgumentBuilder.create();
    }

    @Override
    public final AbstractMessageBuilder toBuilder() {
        TypeArgumentBuilder builder = TypeArgumentBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called for its side effect of memoizing sizes before any field is written.
        this.getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.variance_.number);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeMessage(2, this.projectedType_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeInt32(3, this.typeParameter_);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte by = this.memoizedIsInitialized;
        if (by == 1) {
            return true;
        }
        if (by == 0) {
            return false;
        }
        // Only a present nested type can make the message uninitialized; the answer is cached for
        // later calls.
        if ((this.bitField0_ & 2) == 2 && !this.projectedType_.isInitialized()) {
            this.memoizedIsInitialized = (byte)0;
            return false;
        }
        this.memoizedIsInitialized = (byte)1;
        return true;
    }

    static {
        // No presence bits are set, so none of these fields are serialized.
        defaultInstance = new TypeArgumentProto();
        TypeArgumentProto.defaultInstance.variance_ = Projection.INV;
        TypeArgumentProto.defaultInstance.projectedType_ = TypeProto.defaultInstance;
        TypeArgumentProto.defaultInstance.typeParameter_ = 0;
    }
}
