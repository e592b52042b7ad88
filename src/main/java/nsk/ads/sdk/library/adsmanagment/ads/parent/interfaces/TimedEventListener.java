package nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces;

/**
 * Интерфейс для слушателей timed events.
 */
public interface TimedEventListener {
    /**
     * @param currentPositionMs текущая позиция в ms
     * @param eventObject объект события
     */
    void onTimedEvent(long currentPositionMs, Object eventObject);
}
