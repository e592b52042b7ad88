package valvovia;

/**
 * Builder of a lite proto message, started from the message's default instance.
 */
public class DefaultInstanceRequest {
    public final ProtoBaseMessage defaultInstance;

    public DefaultInstanceRequest(ProtoBaseMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
