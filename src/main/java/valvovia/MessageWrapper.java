package valvovia;

public final class MessageWrapper extends MessageBuilderBase {
    public MessageWrapper(GeneratedLiteMessage message) {
        super(message);
    }
}
