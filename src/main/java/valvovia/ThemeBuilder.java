/*
 * A protocol-buffer builder for a ResourceRecord that carries one color and four side styles:
 * left, top, right and bottom. bitField0 records which fields are present, one bit each from 1 for
 * color to 16 for bottom. buildPartial copies the fields and bits into a new record, and
 * buildMessage also requires that record to be initialised. mergeFrom combines another record
 * field by field. Builders come from newBuilder, which fills every field with its default
 * instance.
 */
package valvovia;

import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ThemeBuilder extends AbstractMessageBuilder implements MessageOrBuilder {
    /**
     * Bit 1 is color, 2 left, 4 top, 8 right and 16 bottom; mergeFrom sets these bits.
     */
    public int bitField0;
    public ColorValue color;
    public StyleValue bottomStyle;
    public StyleValue leftStyle;
    public StyleValue rightStyle;
    public StyleValue topStyle;

    public static ThemeBuilder newBuilder() {
        ThemeBuilder themeBuilder = new ThemeBuilder();
        // Fields start as default instances rather than null, so buildPartial copies non-null
        // values and mergeFrom can compare them with DEFAULT_INSTANCE.
        themeBuilder.color = ColorValue.DEFAULT_INSTANCE;
        StyleValue defaultStyle = StyleValue.DEFAULT_INSTANCE;
        themeBuilder.leftStyle = defaultStyle;
        themeBuilder.topStyle = defaultStyle;
        themeBuilder.rightStyle = defaultStyle;
        themeBuilder.bottomStyle = defaultStyle;
        return themeBuilder;
    }

    @Override
    public final Message2 buildMessage() {
        ResourceRecord buildPartial = buildPartial();
        // ResourceRecord decides initialisation; when it fails, this method throws instead of
        // returning the partial message.
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    @Override
    public final Object clone() {
        ThemeBuilder newBuilder = newBuilder();
        // mergeFrom copies only the fields whose bits are set, so the clone ends up with the same
        // present fields and defaults for the rest.
        newBuilder.mergeFrom(buildPartial());
        return newBuilder;
    }

    public final ResourceRecord buildPartial() {
        ResourceRecord resourceRecord = new ResourceRecord(this);
        int i = this.bitField0;
        // Every field is copied whether or not its bit is set; the bits only say which fields
        // count as present. Example: a bitField0 of 5 (color and top) gives a record with bits 5
        // and all five fields copied.
        int i2 = (i & 1) != 1 ? 0 : 1;
        resourceRecord.color = this.color;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        resourceRecord.leftStyle = this.leftStyle;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        resourceRecord.topStyle = this.topStyle;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        resourceRecord.rightStyle = this.rightStyle;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        resourceRecord.bottomStyle = this.bottomStyle;
        resourceRecord.bitField0 = i2;
        return resourceRecord;
    }

    @Override
    public final AbstractMessageBuilder mergeFrom(MessageLite messageLite) {
        // The cast requires a ResourceRecord; any other MessageLite type throws
        // ClassCastException.
        mergeFrom((ResourceRecord) messageLite);
        return this;
    }

    @Override
    public final AbstractMessageBuilder parseFrom(CodedInput codedInput, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        ResourceRecord partial = null;
        ResourceRecord parsed;
        try {
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                ResourceRecord.PARSER.getClass();
                // The record's parsing constructor reads the whole message from the input.
                parsed = new ResourceRecord(codedInput, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a protobuf error, the partially read record is kept so the outer handler can
                // merge it before the error propagates.
                partial = (ResourceRecord) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // Keep whatever was read before the failure
            if (partial != null) {
                mergeFrom(partial);
            }
            // Every failure is rethrown, so callers still see the error.
            throw th;
        }
        mergeFrom(parsed);
        return this;
    }

    public final void mergeFrom(ResourceRecord resourceRecord) {
        // Merging the shared default record does nothing; the comparison is by identity.
        if (resourceRecord == ResourceRecord.DEFAULT_INSTANCE) {
            return;
        }
        if ((resourceRecord.bitField0 & 1) == 1) {
            ColorValue newColor = resourceRecord.color;
            ColorValue currentColor = this.color;
            // The incoming color is merged into the current one only when this builder already
            // holds a present, non-default color; otherwise the incoming color simply replaces it.
            // Example: merging into a fresh builder just stores the incoming color.
            if ((this.bitField0 & 1) == 1 && currentColor != ColorValue.DEFAULT_INSTANCE) {
                ColorValueBuilder builder = ColorValueBuilder.newBuilder();
                builder.mergeFrom(currentColor);
                builder.mergeFrom(newColor);
                newColor = builder.buildPartial();
            }
            this.color = newColor;
            this.bitField0 |= 1;
        }
        if ((resourceRecord.bitField0 & 2) == 2) {
            StyleValue newStyle = resourceRecord.leftStyle;
            StyleValue currentStyle = this.leftStyle;
            if ((this.bitField0 & 2) == 2 && currentStyle != StyleValue.DEFAULT_INSTANCE) {
                // Same rule for each style: combine with the existing value only when it is
                // present and not the default instance.
                StyleValueBuilder builder = StyleValue.newBuilder(currentStyle);
                builder.mergeFrom(newStyle);
                newStyle = builder.buildPartial();
            }
            this.leftStyle = newStyle;
            this.bitField0 |= 2;
        }
        if ((resourceRecord.bitField0 & 4) == 4) {
            StyleValue newStyle = resourceRecord.topStyle;
            StyleValue currentStyle = this.topStyle;
            if ((this.bitField0 & 4) == 4 && currentStyle != StyleValue.DEFAULT_INSTANCE) {
                StyleValueBuilder builder = StyleValue.newBuilder(currentStyle);
                builder.mergeFrom(newStyle);
                newStyle = builder.buildPartial();
            }
            this.topStyle = newStyle;
            this.bitField0 |= 4;
        }
        if ((resourceRecord.bitField0 & 8) == 8) {
            StyleValue currentStyle = this.rightStyle;
            StyleValue newStyle = resourceRecord.rightStyle;
            if ((this.bitField0 & 8) == 8 && currentStyle != StyleValue.DEFAULT_INSTANCE) {
                StyleValueBuilder builder = StyleValue.newBuilder(currentStyle);
                builder.mergeFrom(newStyle);
                newStyle = builder.buildPartial();
            }
            this.rightStyle = newStyle;
            this.bitField0 |= 8;
        }
        if ((resourceRecord.bitField0 & 16) == 16) {
            StyleValue currentStyle = this.bottomStyle;
            StyleValue newStyle = resourceRecord.bottomStyle;
            if ((this.bitField0 & 16) == 16 && currentStyle != StyleValue.DEFAULT_INSTANCE) {
                StyleValueBuilder builder = StyleValue.newBuilder(currentStyle);
                builder.mergeFrom(newStyle);
                newStyle = builder.buildPartial();
            }
            this.bottomStyle = newStyle;
            this.bitField0 |= 16;
        }
        // Unknown fields accumulate: the incoming record's unknown fields are appended after the
        // builder's own.
        this.unknownFields = this.unknownFields.concat(resourceRecord.unknownFields);
    }
}
