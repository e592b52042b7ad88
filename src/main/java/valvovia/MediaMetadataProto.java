package valvovia;

public final class MediaMetadataProto extends LiteMessage {
    private static final MediaMetadataProto DEFAULT_INSTANCE;
    private int bitField0_;
    private Object payload_;
    private int payloadCase_;
    private int type_ = 0;
    private String name_ = "";
    private ProtoList items_ = EmptyProtoList.EMPTY;

    static {
        MediaMetadataProto mediaMetadataProto = new MediaMetadataProto();
        DEFAULT_INSTANCE = mediaMetadataProto;
        LiteMessage.registerDefaultInstance(MediaMetadataProto.class, mediaMetadataProto);
    }

    @Override
    public final Object dispatch(int method, LiteMessage other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", TypeVerifiers.typeVerifier, "", "", ImagePayload.class, TextPayload.class, ExtraPayload.class});
            case 3:
                return new MediaMetadataProto();
            case 4:
                return new DefaultInstanceRequest(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
