package valvovia;

/**
 * Builder of {@link VideoCounters}, started from its default instance.
 */
public final class VideoCountersBuilder extends ProtoDefaultFactory {
    public VideoCountersBuilder(VideoCounters defaultInstance) {
        super(defaultInstance);
    }
}
