/*
 * Builder for a protocol-buffer message with four scalar fields, two nested values and three
 * repeated lists. In bitField the builder tracks which fields were set and which lists it owns as
 * mutable copies. buildPartial turns those bits into the message's own presence bits. mergeMessage
 * is the single merge path, and mergeFrom, mergeFromMessage and clone all feed messages into it. A
 * list is shared between builder and message until a merge has to append to it; at that point the
 * builder copies the list first.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class MessageBuilder extends AbstractMessageBuilder {
    /**
     * Builder bits: 1 kind, 2 flags, 4 items owned, 8 primary, 16 index, 32 secondary, 64 size,
     * 128 extras owned, 256 extraItems owned.
     */
    public int bitField;
    public int kind;
    public int flags;
    public List items;
    public ProtoValue primary;
    public int index;
    public ProtoValue secondary;
    public int size;
    public List extras;
    public List extraItems;

    public static MessageBuilder create() {
        MessageBuilder messageBuilder = new MessageBuilder();
        // A fresh builder starts with kind 6 and empty immutable lists. These lists are not
        // appended to, because their owned bits are clear.
        messageBuilder.kind = 6;
        messageBuilder.items = Collections.emptyList();
        messageBuilder.primary = ProtoValue.defaultInstance;
        messageBuilder.secondary = ProtoValue.defaultInstance;
        messageBuilder.extras = Collections.emptyList();
        messageBuilder.extraItems = Collections.emptyList();
        return messageBuilder;
    }

    @Override
    public final BaseMessage build() {
        ProtoMessage5 result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        // build rejects a message whose isInitialized check fails; buildPartial does no such
        // check.
        throw new UninitializedMessageException();
    }

    @Override
    public final MessageBuilderBase mergeFrom(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        ProtoMessage5 unfinished = null;
        ProtoMessage5 parsed;
        try {
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                ProtoMessage5.parser.getClass();
                parsed = new ProtoMessage5(codedInput, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure so it can still be merged.
                unfinished = (ProtoMessage5) e.b;
                throw e;
            }
        } catch (Throwable th) {
            // Data read before a parse failure is merged into this builder before the exception
            // propagates, so a failed parse can still change the builder.
            if (unfinished != null) {
                mergeMessage(unfinished);
            }
            throw th;
        }
        mergeMessage(parsed);
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFromMessage(ProtoMessage message) {
        mergeMessage((ProtoMessage5) message);
        return this;
    }

    @Override
    public final Object clone() {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.kind = 6;
        messageBuilder.items = Collections.emptyList();
        messageBuilder.primary = ProtoValue.defaultInstance;
        messageBuilder.secondary = ProtoValue.defaultInstance;
        messageBuilder.extras = Collections.emptyList();
        messageBuilder.extraItems = Collections.emptyList();
        // buildPartial freezes this builder's owned lists. After it, the clone and the original
        // share those lists until either one appends.
        messageBuilder.mergeMessage(buildPartial());
        return messageBuilder;
    }

    public final ProtoMessage5 buildPartial() {
        ProtoMessage5 protoMessage5 = new ProtoMessage5(this);
        int i = this.bitField;
        // Message presence bits are packed tighter than the builder's: builder bits 1, 2, 8, 16,
        // 32 and 64 become message bits 1, 2, 4, 8, 16 and 32. For example, builder bitField 11
        // (kind, flags, primary) gives message bitField 7.
        int i2 = (i & 1) != 1 ? 0 : 1;
        protoMessage5.kind = this.kind;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        protoMessage5.flags = this.flags;
        if ((i & 4) == 4) {
            // An owned list is wrapped as unmodifiable and its owned bit is cleared. The message
            // and the builder then share it, and a later merge copies it before appending.
            this.items = Collections.unmodifiableList(this.items);
            i &= -5;
            this.bitField = i;
        }
        protoMessage5.items = this.items;
        if ((i & 8) == 8) {
            i2 |= 4;
        }
        protoMessage5.primary = this.primary;
        if ((i & 16) == 16) {
            i2 |= 8;
        }
        protoMessage5.index = this.index;
        if ((i & 32) == 32) {
            i2 |= 16;
        }
        protoMessage5.secondary = this.secondary;
        if ((i & 64) == 64) {
            i2 |= 32;
        }
        protoMessage5.size = this.size;
        if ((i & 128) == 128) {
            this.extras = Collections.unmodifiableList(this.extras);
            i &= -129;
            this.bitField = i;
        }
        protoMessage5.extras = this.extras;
        if ((i & 256) == 256) {
            this.extraItems = Collections.unmodifiableList(this.extraItems);
            this.bitField &= -257;
        }
        protoMessage5.extraItems = this.extraItems;
        protoMessage5.bitField = i2;
        return protoMessage5;
    }

    public final void mergeMessage(ProtoMessage5 protoMessage5) {
        ProtoValue protoValue;
        ProtoValue protoValue2;
        // The default instance carries nothing, so merging it is skipped.
        if (protoMessage5 == ProtoMessage5.defaultInstance) {
            return;
        }
        int i = protoMessage5.bitField;
        if ((i & 1) == 1) {
            int i2 = protoMessage5.kind;
            this.bitField |= 1;
            this.kind = i2;
        }
        if ((i & 2) == 2) {
            int i3 = protoMessage5.flags;
            this.bitField |= 2;
            this.flags = i3;
        }
        // Repeated fields append. An empty builder list simply adopts the incoming list without
        // owning it. Otherwise the builder makes its own ArrayList once and adds to it, so merging
        // lists of 2 and 3 items gives 5.
        if (!protoMessage5.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = protoMessage5.items;
                this.bitField &= -5;
            } else {
                if ((this.bitField & 4) != 4) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 4;
                }
                this.items.addAll(protoMessage5.items);
            }
        }
        if ((protoMessage5.bitField & 4) == 4) {
            ProtoValue protoValue3 = protoMessage5.primary;
            // If the nested value is unset here or still the default, it is replaced; otherwise
            // the two are merged field by field through a ProtoValue builder.
            if ((this.bitField & 8) != 8 || (protoValue2 = this.primary) == ProtoValue.defaultInstance) {
                this.primary = protoValue3;
            } else {
                ProtoValueBuilder builder = ProtoValue.newBuilder(protoValue2);
                builder.mergeFrom(protoValue3);
                this.primary = builder.build();
            }
            this.bitField |= 8;
        }
        int i4 = protoMessage5.bitField;
        if ((i4 & 8) == 8) {
            int i5 = protoMessage5.index;
            this.bitField |= 16;
            this.index = i5;
        }
        if ((i4 & 16) == 16) {
            ProtoValue protoValue4 = protoMessage5.secondary;
            if ((this.bitField & 32) != 32 || (protoValue = this.secondary) == ProtoValue.defaultInstance) {
                this.secondary = protoValue4;
            } else {
                ProtoValueBuilder builder2 = ProtoValue.newBuilder(protoValue);
                builder2.mergeFrom(protoValue4);
                this.secondary = builder2.build();
            }
            this.bitField |= 32;
        }
        if ((protoMessage5.bitField & 32) == 32) {
            int i6 = protoMessage5.size;
            this.bitField |= 64;
            this.size = i6;
        }
        if (!protoMessage5.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = protoMessage5.extras;
                this.bitField &= -129;
            } else {
                if ((this.bitField & 128) != 128) {
                    this.extras = new ArrayList(this.extras);
                    this.bitField |= 128;
                }
                this.extras.addAll(protoMessage5.extras);
            }
        }
        if (!protoMessage5.extraItems.isEmpty()) {
            if (this.extraItems.isEmpty()) {
                this.extraItems = protoMessage5.extraItems;
                this.bitField &= -257;
            } else {
                if ((this.bitField & 256) != 256) {
                    this.extraItems = new ArrayList(this.extraItems);
                    this.bitField |= 256;
                }
                this.extraItems.addAll(protoMessage5.extraItems);
            }
        }
        mergeExtensions(protoMessage5);
        // Extensions and unknown fields are combined after the known fields.
        this.unknownFields = this.unknownFields.concat(protoMessage5.unknownFields);
    }
}
