package valvovia;

public final class ListenerEvent implements EventConsumer2 {
    public final int eventType;

    public final TransitionSpec source;

    public final int value;

    public ListenerEvent(TransitionSpec source, int value, int eventType) {
        this.eventType = eventType;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void invoke(Object listener) {
        int eventType = this.eventType;
        int value = this.value;
        TransitionSpec source = this.source;

        switch (eventType) {
            case 0:
                ((AnalyticsListener2) listener).onTimelineChanged(source, value);
                break;
            case 1:
                ((AnalyticsListener2) listener).onPlaybackStateChanged(source, value);
                break;
            default:
                ((AnalyticsListener2) listener).onAudioSessionIdChanged(source, value);
                break;
        }
    }
}
