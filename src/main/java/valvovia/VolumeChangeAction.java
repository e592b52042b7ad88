package valvovia;

public final class VolumeChangeAction implements ListenerEvent {
    public final float volume;

    public VolumeChangeAction(float f) {
        this.volume = f;
    }

    @Override
    public final void invoke(Object obj) {
        float f = this.volume;
        ((PlayerListener) obj).onVolumeChanged(f);
    }
}
