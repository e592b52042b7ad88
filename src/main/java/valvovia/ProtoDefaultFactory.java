package valvovia;

/**
 * Builder of a lite proto message, started from the message's default instance.
 */
public class ProtoDefaultFactory extends DefaultInstanceRequest {
    public ProtoDefaultFactory(ProtoBaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
