/*
 * Mutable builder for DurationMessage, starting from the message's default instance.
 */
package valvovia;

public final class DurationBuilder extends MessageBuilder {
    public DurationBuilder() {
        super(DurationMessage.getDefaultInstance());
    }

    public final void setDuration(long duration) {
        // Ensures a private copy before writing, since the builder starts from the shared default
        // instance.
        copyOnWrite();
        ((DurationMessage) this.instance).setDuration(duration);
    }
}
