/*
 * Protobuf-lite message with a type, a name, a repeated items list and a oneof payload tracked by
 * payload_ and payloadCase_; dynamicMethod answers the runtime's requests by ordinal.
 */
package valvovia;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class MediaMetadataProto extends GeneratedMessageLite {
    private static final MediaMetadataProto DEFAULT_INSTANCE;
    private int bitField0_;
    private Object payload_;
    private int payloadCase_;
    private int type_ = 0;
    private String name_ = "";
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        MediaMetadataProto mediaMetadataProto = new MediaMetadataProto();
        DEFAULT_INSTANCE = mediaMetadataProto;
        GeneratedMessageLite.registerDefaultInstance(MediaMetadataProto.class, mediaMetadataProto);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Ordinal 0 answers 1, 2 returns the schema naming the three payload classes, 3 a new
        // instance, 4 a builder wrapper and 5 the shared default. Any other ordinal, 1 included,
        // reaches throw null and so raises NullPointerException.
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return new StructureInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", FieldVerifier.DEFAULT, "", "", ImagePayload.class, TextPayload.class, ExtraPayload.class});
            case 3:
                return new MediaMetadataProto();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
