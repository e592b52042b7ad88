package valvovia;

public final class AnalyticsDispatcher implements EventConsumer2 {
    public final int eventType;
    public final TransitionSpec eventTime;
    public final DecoderCounters2 counters;

    public AnalyticsDispatcher(TransitionSpec eventTime, DecoderCounters2 counters, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object target) {
        int eventType = this.eventType;
        DecoderCounters2 counters = this.counters;
        TransitionSpec eventTime = this.eventTime;
        AnalyticsListener2 listener = (AnalyticsListener2) target;
        switch (eventType) {
            case 0:
                listener.onVideoDisabled(eventTime, counters);
                return;
            case 1:
                listener.onAudioEnabled(eventTime, counters);
                return;
            case 2:
                listener.onAudioDisabled(eventTime, counters);
                return;
            default:
                listener.onVideoEnabled(eventTime, counters);
                return;
        }
    }
}
