/*
 * Turns playback events into report messages and sends them through the ResultHolder2 sender.
 * handle maps the snapshot's event to a PlaybackAction, picks that action's URL from the config,
 * and builds a message from the URL, a timestamp, the formatted speed and an event flag. A
 * UnitValue event yields no action and returns Unit without sending anything, and an unrecognized
 * event goes to ThrowHelper.throwNoWhenBranch. The base handler is built with a 30-second
 * duration.
 */
package valvovia;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;

public final class PlaybackHeartbeatHandler extends PlaybackHandlerBase {
    public static final long TIMEOUT_DURATION;
    public final ResultHolder2 sender;

    static {
        ConstructorMarker2 companion = CoroutineDispatchers.Companion;
        TIMEOUT_DURATION = CoroutineScopeKt.durationOf(30, DurationUnit.SECONDS);
    }

    public PlaybackHeartbeatHandler(ResultHolder2 sender) {
        super(new CoroutineDispatchers(TIMEOUT_DURATION));
        this.sender = sender;
    }

    @Override
    public final boolean accepts(PlaybackEvent event) {
        // Every event is accepted here; handle decides whether anything is sent.
        return true;
    }

    @Override
    public final Object handle(Snapshot snapshot, ConfigSource configSource, PushServiceContinuation pushServiceContinuation) {
        PlaybackConfig playbackConfig = (PlaybackConfig) configSource;
        PlaybackEvent playbackEvent = snapshot.event;
        PlaybackAction action;
        if (playbackEvent instanceof StopEvent) {
            action = PlaybackAction.Stop;
        } else if (playbackEvent.equals(DefaultDelegate.INSTANCE)) {
            action = PlaybackAction.Heartbeat;
        } else if (playbackEvent.equals(PauseEvent.INSTANCE)) {
            action = PlaybackAction.Pause;
        } else if (playbackEvent.equals(PlayEvent.INSTANCE)) {
            action = PlaybackAction.Play;
        } else if (playbackEvent.equals(ResumeEvent.INSTANCE)) {
            action = PlaybackAction.Play;
        } else if (playbackEvent.equals(EndEvent.INSTANCE)) {
            action = PlaybackAction.Stop;
        } else if (playbackEvent.equals(ToggleEvent.INSTANCE)) {
            if (snapshot.playing) {
                action = PlaybackAction.Play;
            } else {
                action = PlaybackAction.Pause;
            }
        } else {
            if (!playbackEvent.equals(UnitValue.INSTANCE)) {
                ThrowHelper.throwNoWhenBranch();
                return null;
            }
            action = null;
        }
        if (action == null) {
            return Unit.INSTANCE;
        }
        // The mode only affects the timestamp: in Live mode, 12345 ms since the epoch gives 12,
        // and in any other mode a position of 42 is sent as 42.
        PlaybackMode mode = playbackConfig.mode;
        PlaybackUrls playbackUrls = playbackConfig.urls;
        // live streams report wall-clock seconds, others the playback position
        long timestamp = mode == PlaybackMode.Live ? System.currentTimeMillis() / 1000L : snapshot.position;
        int toggleFlag = 2;
        String url;
        switch (action) {
            case Stop:
                url = playbackUrls.stopUrl;
                break;
            case Play:
                url = playbackUrls.playUrl;
                break;
            case Heartbeat:
                url = playbackUrls.heartbeatUrl;
                break;
            case Pause:
                url = playbackUrls.pauseUrl;
                break;
            default:
                ThrowHelper.throwNoWhenBranch();
                return null;
        }
        Object[] args = new Object[1];
        float speed = snapshot.speed;
        Locale locale = Locale.US;
        args[0] = speed;
        String formatted = String.format(locale, "", Arrays.copyOf(args, 1));
        // The flag is 2 for a ToggleEvent and 1 for every other event that reaches this point.
        int eventFlag = !(snapshot.event instanceof ToggleEvent) ? 1 : toggleFlag;
        // Example: a PauseEvent in a non-Live mode at position 42 yields pauseUrl, then 42, the
        // formatted speed and 1, joined by the literal separators.
        String message = new StringBuilder(url).append("").append(timestamp).append("").append(formatted).append("").append(eventFlag)
                .toString();
        // The sender's result is returned as is, so a suspension from sendEvent passes back to the
        // caller.
        return this.sender.sendEvent(message, pushServiceContinuation);
    }
}
