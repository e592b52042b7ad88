package valvovia;

/**
 * Builder of {@link ProfileMessage}, started from its default instance.
 */
public final class ProfileMessageBuilder extends ProtoDefaultFactory {
    public ProfileMessageBuilder(ProfileMessage defaultInstance) {
        super(defaultInstance);
    }
}
