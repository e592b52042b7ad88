package valvovia;

public final class VolumeChangeAction2 implements EventConsumer2 {
    public final TransitionSpec listenerVolume;
    public final float volume;

    public VolumeChangeAction2(TransitionSpec transitionSpec, float f) {
        this.listenerVolume = transitionSpec;
        this.volume = f;
    }

    @Override
    public final void invoke(Object obj) {
        float f = this.volume;
        ((AnalyticsListener2) obj).onVolumeChanged(this.listenerVolume, f);
    }
}
