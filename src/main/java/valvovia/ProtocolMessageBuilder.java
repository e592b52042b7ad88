/*
 * Builds ProtocolMessage instances from three optional sub-messages and a repeated item list, and
 * merges parsed or existing messages into the builder. presenceBits records which sub-messages
 * were set and whether the item list is a private mutable copy. buildPartial hands the current
 * values to a new message and freezes the list. mergeFrom combines sub-messages field by field and
 * appends items, copying the list before the first append so that no list shared with a message is
 * ever changed.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ProtocolMessageBuilder extends AbstractMessageBuilder2 {
    /**
     * Bit 1 firstPart, bit 2 secondPart, bit 4 thirdPart; bit 8 means items is a mutable ArrayList
     * owned by this builder and may be appended to in place.
     */
    public int presenceBits;

    public FirstPart firstPart;
    public SecondPart secondPart;
    public ThirdPart thirdPart;
    public List items;

    /**
     * Starts with every part at its default instance and an empty immutable list, so all presence
     * bits are clear.
     */
    public static ProtocolMessageBuilder newBuilder() {
        ProtocolMessageBuilder builder = new ProtocolMessageBuilder();
        builder.firstPart = FirstPart.DEFAULT_INSTANCE;
        builder.secondPart = SecondPart.DEFAULT_INSTANCE;
        builder.thirdPart = ThirdPart.DEFAULT_INSTANCE;
        builder.items = Collections.emptyList();
        return builder;
    }

    @Override
    public final Object clone() {
        ProtocolMessageBuilder builder = new ProtocolMessageBuilder();
        builder.firstPart = FirstPart.DEFAULT_INSTANCE;
        builder.secondPart = SecondPart.DEFAULT_INSTANCE;
        builder.thirdPart = ThirdPart.DEFAULT_INSTANCE;
        builder.items = Collections.emptyList();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final BaseMessage build() {
        ProtocolMessage result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw new UninitializedMessageException();
    }

    /**
     * Sub-message fields are copied whether or not their bit is set, but only the set bits (1, 2,
     * 4) are carried into the message's bitField.
     */
    public final ProtocolMessage buildPartial() {
        ProtocolMessage result = new ProtocolMessage(this);
        int from_bitField_ = presenceBits;
        int to_bitField_ = 0;
        if (((from_bitField_ & 1) == 1)) {
            to_bitField_ |= 1;
        }
        result.firstPart = firstPart;
        if (((from_bitField_ & 2) == 2)) {
            to_bitField_ |= 2;
        }
        result.secondPart = secondPart;
        if (((from_bitField_ & 4) == 4)) {
            to_bitField_ |= 4;
        }
        result.thirdPart = thirdPart;
        // Wrapping the list and clearing bit 8 stops later builder appends from changing a list
        // the built message now holds; the next append then copies first.
        if (((presenceBits & 8) == 8)) {
            items = Collections.unmodifiableList(items);
            presenceBits = (presenceBits & ~8);
        }
        result.items = items;
        result.bitField = to_bitField_;
        return result;
    }

    public final void mergeFrom(ProtocolMessage other) {
        // Merging the default instance changes nothing, so it returns before touching the unknown
        // fields.
        if (other == ProtocolMessage.DEFAULT_INSTANCE) { return; }
        if ((other.bitField & 1) == 1) {
            mergeField0(other.firstPart);
        }
        if ((other.bitField & 2) == 2) {
            mergeField1(other.secondPart);
        }
        if ((other.bitField & 4) == 4) {
            mergeField2(other.thirdPart);
        }
        if (!other.items.isEmpty()) {
            // An empty builder adopts the other message's list without copying and clears bit 8,
            // so that shared list is copied before any later append.
            if (items.isEmpty()) {
                items = other.items;
                presenceBits = (presenceBits & ~8);
            } else {
                // Example: builder holds frozen [a] with bit 8 clear and other holds [b, c]; [a]
                // is copied into a new ArrayList, bit 8 is set, and the result is [a, b, c].
                if (!((presenceBits & 8) == 8)) {
                    items = new ArrayList(items);
                    presenceBits |= 8;
                }
                items.addAll(other.items);
            }

        }
        mergeExtensionFields(other);
        unknownFields = unknownFields.concat(other.unknownFields);
    }

    /**
     * If the builder already holds a non-default firstPart, the two are combined field-wise with
     * the incoming values merged last; otherwise the incoming part replaces it. Either way bit 1
     * ends up set.
     */
    private void mergeField0(FirstPart other) {
        if (((presenceBits & 1) == 1)
                && (firstPart != FirstPart.DEFAULT_INSTANCE)) {
            MergeBuilder merged = MergeBuilder.newBuilder();
            merged.mergeFirstPart(firstPart);
            merged.mergeFirstPart(other);
            firstPart = merged.buildFirstPart();
        } else {
            firstPart = other;
        }
        presenceBits |= 1;
    }

    /**
     * Same rule as for firstPart, applied to secondPart and bit 2.
     */
    private void mergeField1(SecondPart other) {
        if (((presenceBits & 2) == 2)
                && (secondPart != SecondPart.DEFAULT_INSTANCE)) {
            MergeBuilder merged = MergeBuilder.newSecondPartBuilder();
            merged.mergeSecondPart(secondPart);
            merged.mergeSecondPart(other);
            secondPart = merged.buildSecondPart();
        } else {
            secondPart = other;
        }
        presenceBits |= 2;
    }

    /**
     * Same rule for thirdPart and bit 4, except the combined value comes from buildPartial, so it
     * is not checked for initialization.
     */
    private void mergeField2(ThirdPart other) {
        if (((presenceBits & 4) == 4)
                && (thirdPart != ThirdPart.DEFAULT_INSTANCE)) {
            ThirdPartBuilder merged = ThirdPartBuilder.newBuilder();
            merged.mergeFrom(thirdPart);
            merged.mergeFrom(other);
            thirdPart = merged.buildPartial();
        } else {
            thirdPart = other;
        }
        presenceBits |= 4;
    }

    /**
     * Parses a message from the stream and merges it in. On a parse error, the partially parsed
     * message carried by the exception is still merged in the finally block before the exception
     * propagates.
     */
    @Override
    public final AbstractMessageBuilder mergeFrom(
            CodedInput coded_input,
            ExtensionRegistry registry)
            throws InvalidProtocolBufferException {
        ProtocolMessage parsed_partial = null;
        try {
            ProtocolMessage.PARSER.getClass();
            parsed_partial = new ProtocolMessage(coded_input, registry);
        } catch (InvalidProtocolBufferException ex) {
            parsed_partial = (ProtocolMessage) ex.b;
            throw ex;
        } finally {
            if (parsed_partial != null) {
                mergeFrom(parsed_partial);
            }
        }
        return this;
    }

    /**
     * Only ProtocolMessage is accepted; any other MessageLite fails the cast with
     * ClassCastException.
     */
    @Override
    public final AbstractMessageBuilder mergeFrom(MessageLite other) {
        mergeFrom((ProtocolMessage) other);
        return this;
    }
}
