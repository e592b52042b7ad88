/*
 * A coroutine body that starts ad-aware playback once the player is ready. invoke creates a fresh
 * instance bound to the same VideoPlaybackScope and runs it, and invokeSuspend finishes without
 * suspending. When the player state is Ready, it marks the tracker as neither blacked out nor
 * geoblocked, launches an autoplay report, resumes after the ad if autoplay is on, records
 * PLAYER_START as the start reason, and plays with defaults, live when the data source says so.
 */
package valvovia;

import java.util.AbstractMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PlayerStartContinuation extends tne implements Function2 {
    public final VideoPlaybackScope player;

    public PlayerStartContinuation(VideoPlaybackScope player, Continuation<? super PlayerStartContinuation> completion) {
        super(2, completion);
        this.player = player;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Follows the suspend-lambda pattern: create binds the continuation, then invokeSuspend
        // runs with Unit as the resumed result.
        return ((PlayerStartContinuation) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PlayerStartContinuation(this.player, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        VideoPlaybackScope playerScope = this.player;
        Object source = playerScope.controllerSource;
        // Any state other than Ready returns at once, without touching the tracker or starting
        // playback.
        if (!(((PlayerController2) ((AdPlaybackController) source).player).playerState.getCurrent() instanceof PlayerState3.Ready)) {
            return Unit.INSTANCE;
        }
        AdPlaybackController controller = (AdPlaybackController) source;
        AdTrackingReporter tracker = controller.eventTracker;
        // The tracker is optional, so the flags are written, as the string 0, only when it is
        // present.
        if (tracker != null) {
            ((AbstractMap) tracker.params.values).put((Object) AdParamKey.WAS_BLACKOUTED, "0");
        }
        if (tracker != null) {
            ((AbstractMap) tracker.params.values).put((Object) AdParamKey.WAS_GEOBLOCKED, "0");
        }
        AdLogger.INSTANCE.getClass();
        AnalyticsSink analyticsSink = controller.analytics;
        boolean autoplay = controller.autoplay;
        PlaybackAnalytics analytics = (PlaybackAnalytics) analyticsSink;
        CoroutineLauncher.launch(analytics.scope, null, null, new AutoplayReportTask(analytics, autoplay, null), 3);
        // resumeAfterAd is called only when autoplay is on, while the autoplay report is launched
        // in both cases.
        if (controller.autoplay) {
            controller.resumeAfterAd();
        }
        controller.playStartReason.set(AdPlaybackController.PlaybackStartReason.PLAYER_START);
        PlayerDataSource playerDataSource = controller.playerDataSource;
        // A missing data source counts as not live.
        boolean live = playerDataSource != null && playerDataSource.isLive;
        AdPlaybackController.playWithDefaults(controller, live, true, 12);
        return Unit.INSTANCE;
    }
}
