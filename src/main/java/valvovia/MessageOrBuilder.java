package valvovia;

/**
 * Message view exposing its default instance and initialization state.
 */
public interface MessageOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
