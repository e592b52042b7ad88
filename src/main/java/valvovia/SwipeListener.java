/*
 * Copies a Transition's lifecycle into a TvisStreamLoader's flags. Start and pause toggle
 * isStarted. End and stop toggle isPlaying and post a ControllerAction through the loader's
 * container, code 1 on end and 2 on stop. Resume does nothing.
 */
package valvovia;

public final class SwipeListener implements PlaybackEventListener {
    public final TvisStreamLoader loader;

    public SwipeListener(TvisStreamLoader tvisStreamLoader) {
        this.loader = tvisStreamLoader;
    }

    @Override
    public final void onEnd(Transition transition) {
        transition.getClass();
        TvisStreamLoader tvisStreamLoader = this.loader;
        // The flag is set before posting, so it already holds its new value by the time the action
        // is queued.
        tvisStreamLoader.isPlaying = true;
        tvisStreamLoader.container.post(new ControllerAction(tvisStreamLoader, 1));
    }

    @Override
    public final void onPause(Transition transition) {
        this.loader.isStarted = false;
    }

    @Override
    public final void onStart(Transition transition) {
        transition.getClass();
        this.loader.isStarted = true;
    }

    @Override
    public final void onStop(Transition transition) {
        TvisStreamLoader tvisStreamLoader = this.loader;
        tvisStreamLoader.isPlaying = false;
        tvisStreamLoader.container.post(new ControllerAction(tvisStreamLoader, 2));
    }

    @Override
    public final void onResume(Transition transition) {
    }
}
