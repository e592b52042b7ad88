/*
 * Holds a protobuf message with two int32 fields, a bool, a variance enum, a repeated message
 * list, a repeated int32 list, extensions and preserved unknown fields. The stream constructor
 * parses wire tags into the fields and records presence in bitField0. getSerializedSize computes
 * and caches sizes that writeTo relies on, so writeTo calls it first. isInitialized caches whether
 * both int32 fields are present and every item and extension is initialized.
 */
package valvovia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class FilterMessage extends ExtendableProtoMessage {
    public static final MessageParser PARSER;
    public static final FilterMessage defaultInstance;
    /**
     * Presence bits are 1 for intValue_, 2 for secondValue_, 4 for value_ and 8 for variant_. Only
     * fields whose bit is set are counted and written.
     */
    public int bitField0;
    public int intValue_;
    public List items_;
    /**
     * Holds the cached total serialized size, which is -1 until getSerializedSize computes it.
     */
    public int memoizedHashCode;
    /**
     * A value of -1 means not yet checked, 0 means not initialized and 1 means initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * Holds the byte length of the packed number_ payload, which writeTo emits as the length
     * prefix.
     */
    public int memoizedSerializedSize;
    public List number_;
    public int secondValue_;
    public final ByteData unknownFields;
    public boolean value_;
    public VarianceKind variant_;

    static {
        // The default instance has no presence bits set and shares the empty lists, so none of its
        // fields are written.
        MessageParser parser = new MessageParser(21);
        PARSER = parser;
        FilterMessage filterMessage = new FilterMessage();
        defaultInstance = filterMessage;
        filterMessage.intValue_ = 0;
        filterMessage.secondValue_ = 0;
        filterMessage.value_ = false;
        filterMessage.variant_ = VarianceKind.INV;
        List list = Collections.EMPTY_LIST;
        filterMessage.items_ = list;
        filterMessage.number_ = list;
    }

    /**
     * Resets the caches to -1 and takes the builder's unknown fields.
     */
    public FilterMessage(FilterMessageBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.memoizedHashCode = -1;
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Parses until tag 0 appears or parseUnknownField returns false. A tag is the field number
     * shifted left by 3 plus the wire type. Tags 8, 16, 24 and 32 are varints for fields 1 to 4,
     * 42 is the length-delimited field 5, and 48 and 50 are field 6 unpacked and packed.
     */
    public FilterMessage(CodedInput codedInput, ExtensionLookup extensionLookup) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        // Bits 16 and 32 record that items_ and number_ were replaced by a private ArrayList, so
        // the shared empty list is never added to.
        int mutableBits = 0;
        this.memoizedHashCode = -1;
        this.intValue_ = 0;
        this.secondValue_ = 0;
        this.value_ = false;
        this.variant_ = VarianceKind.INV;
        this.items_ = Collections.EMPTY_LIST;
        this.number_ = Collections.EMPTY_LIST;
        ByteOutput unknownFieldsOutput = new ByteOutput();
        CodedOutput unknownFieldsWriter = CodedOutput.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInput.readTag();
                    if (tag != 0) {
                        if (tag == 8) {
                            this.bitField0 |= 1;
                            this.intValue_ = codedInput.readInt32();
                        } else if (tag == 16) {
                            this.bitField0 |= 2;
                            this.secondValue_ = codedInput.readInt32();
                        } else if (tag == 24) {
                            this.bitField0 |= 4;
                            // The bool is read as a 64-bit varint, and any nonzero value counts as
                            // true.
                            this.value_ = codedInput.readInt64() != 0;
                        } else if (tag != 32) {
                            if (tag == 42) {
                                if ((mutableBits & 16) != 16) {
                                    this.items_ = new ArrayList();
                                    mutableBits |= 16;
                                }
                                this.items_.add(codedInput.readMessage(ProtoValue.PARSER, extensionLookup));
                            } else if (tag == 48) {
                                if ((mutableBits & 32) != 32) {
                                    this.number_ = new ArrayList();
                                    mutableBits |= 32;
                                }
                                this.number_.add(Integer.valueOf(codedInput.readInt32()));
                            } else if (tag != 50) {
                                // Unrecognised tags are copied into unknownFieldsWriter, and a
                                // false return ends parsing.
                                if (!parseUnknownField(codedInput, unknownFieldsWriter, extensionLookup, tag)) {
                                    done = true;
                                }
                            } else {
                                // Packed encoding works in three steps: the length prefix sets a
                                // read limit, every varint inside it is appended, and the old
                                // limit is restored. An empty packed run leaves number_ untouched.
                                int oldLimit = codedInput.pushLimit(codedInput.readInt32());
                                if ((mutableBits & 32) != 32 && codedInput.bytesUntilLimit() > 0) {
                                    this.number_ = new ArrayList();
                                    mutableBits |= 32;
                                }
                                while (codedInput.bytesUntilLimit() > 0) {
                                    this.number_.add(Integer.valueOf(codedInput.readInt32()));
                                }
                                codedInput.popLimit(oldLimit);
                            }
                        } else {
                            // Values 0, 1 and 2 map to IN, OUT and INV. Any other value is kept as
                            // a raw tag and varint in the unknown fields and its presence bit
                            // stays clear, so re-serializing still emits it.
                            int rawValue = codedInput.readInt32();
                            VarianceKind variance = null;
                            if (rawValue == 0) {
                                variance = VarianceKind.IN;
                            } else if (rawValue == 1) {
                                variance = VarianceKind.OUT;
                            } else if (rawValue == 2) {
                                variance = VarianceKind.INV;
                            }
                            if (variance == null) {
                                unknownFieldsWriter.writeRawVarint32(tag);
                                unknownFieldsWriter.writeRawVarint32(rawValue);
                            } else {
                                this.bitField0 |= 8;
                                this.variant_ = variance;
                            }
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The error carries this partly parsed message in field b. Plain IOExceptions
                    // are wrapped first so they carry it too.
                    e.b = this;
                    throw e;
                } catch (IOException e2) {
                    InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                    invalidProtocolBufferException.b = this;
                    throw invalidProtocolBufferException;
                }
            } catch (Throwable th) {
                // On any failure the same finishing steps run as on success: the lists are sealed,
                // the unknown bytes captured and the extensions frozen. The original error is then
                // rethrown.
                if ((mutableBits & 16) == 16) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                }
                if ((mutableBits & 32) == 32) {
                    this.number_ = Collections.unmodifiableList(this.number_);
                }
                try {
                    unknownFieldsWriter.flush();
                } catch (IOException ignored) {
                } catch (Throwable th2) {
                    this.unknownFields = unknownFieldsOutput.toByteData();
                    throw th2;
                }
                this.unknownFields = unknownFieldsOutput.toByteData();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Sealing the lists keeps callers from changing a parsed message.
        if ((mutableBits & 16) == 16) {
            this.items_ = Collections.unmodifiableList(this.items_);
        }
        if ((mutableBits & 32) == 32) {
            this.number_ = Collections.unmodifiableList(this.number_);
        }
        try {
            unknownFieldsWriter.flush();
        } catch (IOException ignored) {
        } catch (Throwable th3) {
            this.unknownFields = unknownFieldsOutput.toByteData();
            throw th3;
        }
        this.unknownFields = unknownFieldsOutput.toByteData();
        makeExtensionsImmutable();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final int getSerializedSize() {
        // Example: for number_ = [1, 300] the packed payload is 1 + 2 = 3 bytes, so field 6 adds 1
        // tag byte + 1 length byte + 3 = 5 bytes.
        int cachedSize = this.memoizedHashCode;
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = (this.bitField0 & 1) == 1 ? CodedOutput.computeInt32Size(1, this.intValue_) : 0;
        if ((this.bitField0 & 2) == 2) {
            size += CodedOutput.computeInt32Size(2, this.secondValue_);
        }
        if ((this.bitField0 & 4) == 4) {
            // A bool always takes one byte after its tag.
            size += CodedOutput.computeTagSize(3) + 1;
        }
        if ((this.bitField0 & 8) == 8) {
            size += CodedOutput.computeEnumSize(4, this.variant_.number);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            size += CodedOutput.computeMessageSize(5, (ProtoMessage) this.items_.get(i));
        }
        int packedSize = 0;
        for (int i = 0; i < this.number_.size(); i++) {
            packedSize += CodedOutput.computeInt32SizeNoTag(((Integer) this.number_.get(i)).intValue());
        }
        int withPacked = size + packedSize;
        int total;
        if (!this.number_.isEmpty()) {
            // The extra single byte is tag 50, which fits in one varint byte.
            total = withPacked + 1 + CodedOutput.computeInt32SizeNoTag(packedSize);
        } else {
            total = withPacked;
        }
        // Stored for writeTo, so the length prefix it writes matches what was counted here.
        this.memoizedSerializedSize = packedSize;
        int withExtensions = extensionsSerializedSize() + total;
        int result = this.unknownFields.size() + withExtensions;
        this.memoizedHashCode = result;
        return result;
    }

    @Override
    public final MessageBuilder toBuilder() {
        FilterMessageBuilder builder = FilterMessageBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Called for its side effect of filling memoizedSerializedSize before the packed length is
        // written.
        getSerializedSize();
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.intValue_);
        }
        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(2, this.secondValue_);
        }
        if ((this.bitField0 & 4) == 4) {
            boolean flag = this.value_;
            output.writeTag(3, 0);
            output.writeRawByte(flag ? 1 : 0);
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeEnum(4, this.variant_.number);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(5, (ProtoMessage) this.items_.get(i));
        }
        if (this.number_.size() > 0) {
            // 50 is field 6 with wire type 2, the same packed tag that getSerializedSize counts as
            // one byte.
            output.writeRawVarint32(50);
            output.writeRawVarint32(this.memoizedSerializedSize);
        }
        for (int i = 0; i < this.number_.size(); i++) {
            output.writeInt32NoTag(((Integer) this.number_.get(i)).intValue());
        }
        // Extensions with field numbers below 1000 are written after the regular fields, and the
        // unknown bytes are then appended unchanged.
        extensionWriter.writeFieldsUntil(1000, output);
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // Fields 1 and 2 are required, so missing either makes the message uninitialized whatever
        // else it holds.
        if ((this.bitField0 & 1) != 1 || (this.bitField0 & 2) != 2) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < this.items_.size(); i++) {
            if (!((ProtoValue) this.items_.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Used for the default instance, whose fields keep Java defaults until the static block sets
     * them.
     */
    public FilterMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.memoizedHashCode = -1;
        this.unknownFields = ByteData.EMPTY;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return FilterMessageBuilder.create();
    }
}
