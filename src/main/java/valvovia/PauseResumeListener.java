package valvovia;

/**
 * Told by ActivityTracker when any activity of the application pauses or resumes.
 */
public interface PauseResumeListener {
    void pause();

    void resume();
}
