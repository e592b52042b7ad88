package valvovia;

/**
 * Handler slot of the SDK's default suppliers; NoOpHandler is the value handed out when no
 * supplier index matches.
 */
public interface SdkEventHandler {
}
