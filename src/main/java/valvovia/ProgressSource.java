/*
 * Progress contract where only release is required. The defaults report zero buffered entries and
 * zero durations, and ignore writes and listeners.
 */
package valvovia;

public interface ProgressSource {
    default int getBufferedCount() {
        return 0;
    }

    default long getBufferedDuration(int index) {
        return 0;
    }

    default void setBufferedDuration(final int index, final long position) {
    }

    default void onChange(final ProgressChangeListener listener) {
    }

    void release();
}
