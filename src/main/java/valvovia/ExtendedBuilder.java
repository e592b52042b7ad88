package valvovia;

public final class ExtendedBuilder extends ProtoBuilder {
    public ExtendedBuilder(ProtoMessage message) {
        super(message);
    }
}
