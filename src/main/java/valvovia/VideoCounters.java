/*
 * Protocol-buffer message of video playback counters: decoded, dropped, rendered and skipped frame
 * counts plus a state value. Each setter stores its value and sets its own presence bit in
 * bitField0, and dynamicMethod answers the runtime's requests for metadata, new instances,
 * builders and the shared default.
 */
package valvovia;

public final class VideoCounters extends ProtoBaseMessage {
    private static final VideoCounters DEFAULT_INSTANCE;
    private int bitField0;
    private int decodedFrames_;
    private int droppedFrames_;
    private int renderedFrames_;
    private int skippedFrames_;
    private int state_;

    static {
        // The default instance is registered by class, so the runtime can find it when it creates
        // or parses messages.
        VideoCounters videoCounters = new VideoCounters();
        DEFAULT_INSTANCE = videoCounters;
        ProtoBaseMessage.registerDefaultInstance(VideoCounters.class, videoCounters);
    }

    public static VideoCountersBuilder newBuilder() {
        return (VideoCountersBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // valvovia.ProtoBaseMessage
    public final Object dynamicMethod(int i, ProtoBaseMessage protoBaseMessage) {
        // The request code is shifted down by one, so code 1 returns byte 1 as the initialized
        // flag, and code 2 or any unknown code throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", FieldVerifier.DEFAULT, "", "", "", ""};
                VideoCounters videoCounters = DEFAULT_INSTANCE;
                return new ProtoInfo(videoCounters, "", objArr);
            case 3:
                return new VideoCounters();
            case 4:
                return new VideoCountersBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final void setDecodedFrames(int i) {
        // Presence bits: state 1, decoded 2, dropped 4, rendered 8, skipped 16.
        this.bitField0 |= 2;
        this.decodedFrames_ = i;
    }

    public final void setDroppedFrames(int i) {
        this.bitField0 |= 4;
        this.droppedFrames_ = i;
    }

    public final void setRenderedFrames(int i) {
        this.bitField0 |= 8;
        this.renderedFrames_ = i;
    }

    public final void setSkippedFrames(int i) {
        this.bitField0 |= 16;
        this.skippedFrames_ = i;
    }

    public final void setState(int i) {
        // State is stored one below its argument, so setState(3) stores 2.
        this.state_ = i - 1;
        this.bitField0 |= 1;
    }
}
