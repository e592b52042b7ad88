/*
 * Models a protobuf-style message with four fields: a behavior enum (field 1), a repeated list of
 * ArgumentSpec attributes (field 2), an optional ArgumentSpec header (field 3) and a delivery-mode
 * enum (field 4). Presence of the three singular fields is tracked in bitField0, and writeTo and
 * getSerializedSize emit only the fields whose bit is set. The parsing constructor fills the
 * fields from a CodedInput and keeps anything it does not recognise as raw unknown-field bytes.
 * Those bytes are written back verbatim, so they round-trip. Validity and serialized size are both
 * computed once and then cached on the instance.
 */
package valvovia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

public final class FunctionCallSpec extends ProtoMessage
{
    public static final MessageParser PARSER;
    public static final FunctionCallSpec DEFAULT_INSTANCE;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 0 means invalid and 1 means
     * valid.
     */
    public byte memoizedIsInitialized;
    /**
     * Holds -1 until getSerializedSize first runs, then the cached byte count. It is never
     * recomputed, so fields must not change after the size has been taken.
     */
    public int memoizedSerializedSize;
    public final ByteData unknownFields;
    public CallBehavior behavior_;
    public List attribute_;
    public ArgumentSpec header_;
    public DeliveryMode deliveryMode_;
    /**
     * Presence bits: 0x1 marks behavior_, 0x2 marks header_ and 0x4 marks deliveryMode_ as
     * explicitly set. The repeated attribute_ list has no bit.
     */
    public int bitField0;
    
    /**
     * Leaves behavior_, attribute_, header_ and deliveryMode_ null. The static block fills them in
     * for DEFAULT_INSTANCE.
     */
    public FunctionCallSpec() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteData.EMPTY;
    }
    
    /**
     * Copies only the unknown fields from the builder. The other fields are not assigned in this
     * constructor.
     */
    public FunctionCallSpec(final FunctionCallSpecBuilder builder) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }
    
    @Override
    public final AbstractMessageBuilder newBuilderForType() {
        return FunctionCallSpecBuilder.create();
    }
    
    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // Every attribute must be initialized, and header_ is checked only when its presence bit
        // 0x2 is set. The first failure caches 0, so later calls return false immediately.
        for (int i = 0; i < this.attribute_.size(); ++i) {
            if (!((ArgumentSpec)this.attribute_.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if ((this.bitField0 & 0x2) == 0x2 && !this.header_.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public final void writeTo(final CodedOutput output) {
        // Makes sure the size of this message and its nested messages is computed and cached
        // before any bytes are written.
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeEnum(1, this.behavior_.number);
        }
        for (int i = 0; i < this.attribute_.size(); ++i) {
            output.writeMessage(2, (MessageBase)this.attribute_.get(i));
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeMessage(3, this.header_);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeEnum(4, this.deliveryMode_.number);
        }
        // Unknown bytes go last and unchanged, so unrecognised enum values and skipped fields
        // survive a parse-and-write cycle.
        output.writeRawBytes(this.unknownFields);
    }
    
    @Override
    public final int getSerializedSize() {
        final int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            // This is a plain assignment rather than += because size is still 0 at this point.
            size = CodedOutput.computeEnumSize(1, this.behavior_.number);
        }
        for (int i = 0; i < this.attribute_.size(); ++i) {
            size += CodedOutput.computeMessageSize(2, (MessageBase)this.attribute_.get(i));
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += CodedOutput.computeMessageSize(3, this.header_);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += CodedOutput.computeEnumSize(4, this.deliveryMode_.number);
        }
        // Example: with only behavior_ = CALLS (number 1) set and no unknown bytes, the enum
        // contributes one tag byte plus one varint byte. The cached size is therefore 2.
        return this.memoizedSerializedSize = this.unknownFields.size() + size;
    }
    
    @Override
    public final AbstractMessageBuilder toBuilder() {
        final FunctionCallSpecBuilder builder = FunctionCallSpecBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }
    
    static {
        PARSER = new MessageParser(0);
        (DEFAULT_INSTANCE = new FunctionCallSpec()).behavior_ = CallBehavior.RETURNS_CONSTANT;
        FunctionCallSpec.DEFAULT_INSTANCE.attribute_ = Collections.emptyList();
        FunctionCallSpec.DEFAULT_INSTANCE.header_ = ArgumentSpec.DEFAULT_INSTANCE;
        FunctionCallSpec.DEFAULT_INSTANCE.deliveryMode_ = DeliveryMode.AT_MOST_ONCE;
    }
    
    public FunctionCallSpec(final CodedInput codedInput, final ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are assigned before reading, so any field absent from the input reads as its
        // default value.
        this.behavior_ = CallBehavior.RETURNS_CONSTANT;
        this.attribute_ = Collections.emptyList();
        this.header_ = ArgumentSpec.DEFAULT_INSTANCE;
        this.deliveryMode_ = DeliveryMode.AT_MOST_ONCE;
        // Unknown tags and unrecognised enum values are re-encoded into this buffer, which becomes
        // unknownFields when parsing ends.
        final ByteDataOutput unknownFieldsOutput = new ByteDataOutput();
        final CodedOutput codedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        // Bit 0x2 records that attribute_ has been swapped from the shared empty list to a private
        // ArrayList.
        int mutableBits = 0;
        try {
            while (!done) {
                // A tag is the field number shifted left by 3, OR'd with the wire type. So 8 is
                // field 1 varint, 18 is field 2 length-delimited, 26 is field 3 length-delimited
                // and 32 is field 4 varint. A tag of 0 signals end of input.
                final int tag = codedInput.readTag();
                if (tag == 0) {
                    done = true;
                }
                else if (tag == 8) {
                    final int value = codedInput.readEnum();
                    CallBehavior behavior_;
                    // Enum numbers 0, 1 and 2 map to RETURNS_CONSTANT, CALLS and RETURNS_NOT_NULL.
                    // Any other number yields null.
                    if (value != 0) {
                        if (value != 1) {
                            if (value != 2) {
                                behavior_ = null;
                            }
                            else {
                                behavior_ = CallBehavior.RETURNS_NOT_NULL;
                            }
                        }
                        else {
                            behavior_ = CallBehavior.CALLS;
                        }
                    }
                    else {
                        behavior_ = CallBehavior.RETURNS_CONSTANT;
                    }
                    // Unknown enum values are kept as unknown fields
                    if (behavior_ == null) {
                        // The original tag and value are re-encoded, and the presence bit stays
                        // clear, so behavior_ keeps its default.
                        codedOutput.writeRawVarint(tag);
                        codedOutput.writeRawVarint(value);
                    }
                    else {
                        this.bitField0 |= 0x1;
                        this.behavior_ = behavior_;
                    }
                }
                else if (tag == 18) {
                    // On the first attribute a fresh ArrayList replaces the shared immutable empty
                    // list. Adding to that shared list would throw.
                    if ((mutableBits & 0x2) != 0x2) {
                        this.attribute_ = new ArrayList();
                        mutableBits |= 2;
                    }
                    this.attribute_.add(codedInput.readMessage(ArgumentSpec.PARSER, extensionRegistry));
                }
                else if (tag == 26) {
                    ArgumentSpecBuilder subBuilder = null;
                    // If a header was already read, the new occurrence is merged into it through a
                    // builder rather than replacing it.
                    if ((this.bitField0 & 0x2) == 0x2) {
                        final ArgumentSpec current = this.header_;
                        // Fails fast with a NullPointerException if header_ is null.
                        current.getClass();
                        subBuilder = ArgumentSpecBuilder.create();
                        subBuilder.mergeFrom(current);
                    }
                    final ArgumentSpec header_ = (ArgumentSpec)codedInput.readMessage(ArgumentSpec.PARSER, extensionRegistry);
                    this.header_ = header_;
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(header_);
                        this.header_ = subBuilder.build();
                    }
                    this.bitField0 |= 0x2;
                }
                else if (tag == 32) {
                    // Enum numbers 0, 1 and 2 map to AT_MOST_ONCE, EXACTLY_ONCE and AT_LEAST_ONCE.
                    // Other numbers are stored as unknown bytes, as with field 1.
                    final int value = codedInput.readEnum();
                    DeliveryMode deliveryMode_;
                    if (value != 0) {
                        if (value != 1) {
                            if (value != 2) {
                                deliveryMode_ = null;
                            }
                            else {
                                deliveryMode_ = DeliveryMode.AT_LEAST_ONCE;
                            }
                        }
                        else {
                            deliveryMode_ = DeliveryMode.EXACTLY_ONCE;
                        }
                    }
                    else {
                        deliveryMode_ = DeliveryMode.AT_MOST_ONCE;
                    }
                    if (deliveryMode_ == null) {
                        codedOutput.writeRawVarint(tag);
                        codedOutput.writeRawVarint(value);
                    }
                    else {
                        this.bitField0 |= 0x4;
                        this.deliveryMode_ = deliveryMode_;
                    }
                }
                else if (!codedInput.skipField(tag, codedOutput)) {
                    done = true;
                }
            }
        }
        catch (final InvalidProtocolBufferException ex) {
            // Attaches the partially filled message to the exception before rethrowing it.
            ex.unfinishedMessage = this;
            throw ex;
        }
        catch (final IOException ex) {
            // Any other IOException is rewrapped as InvalidProtocolBufferException with the same
            // message and the partial message attached.
            final InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(ex.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        }
        finally {
            // Runs on success and on failure alike. A list built during parsing is frozen, so the
            // message never exposes a mutable list.
            if ((mutableBits & 0x2) == 0x2) {
                this.attribute_ = Collections.unmodifiableList((List<?>)this.attribute_);
            }
            try {
                codedOutput.flush();
            }
            catch (final IOException ignored) {
            }
            finally {
                // Captures the collected unknown bytes even when parsing failed or the flush
                // threw.
                this.unknownFields = unknownFieldsOutput.toByteData();
            }
        }
    }
}
