/*
 * Runnable that performs one of many deferred actions, chosen by the action code given at
 * construction, on a target with a payload. Each case casts both objects to the types it expects,
 * so a wrong pairing fails with ClassCastException when run. Most cases forward the payload to a
 * callback, listener or static helper on the target. The two longest cases apply batched
 * playback-info updates to a player: they count down pending operation acknowledgements, and only
 * when the count reaches zero do they refresh child timelines, decide whether a position
 * discontinuity is reported and pass the result on.
 */
package valvovia;

import android.media.AudioTrack;
import android.net.Uri;
import android.os.Looper;

import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.media3.common.VideoFrameProcessingException;

import com.google.android.exoplayer2.ExoPlayerImplInternal$PlaybackInfoUpdate;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;

import io.appmetrica.analytics.impl.Eb;
import io.appmetrica.analytics.impl.V;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class TaskDispatcher implements Runnable {
    public final int action;
    public final Object target;
    public final Object payload;

    public TaskDispatcher(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // These defaults serve the playback cases: a discontinuity is assumed until ruled out,
        // there is no media item index, and left holds -9223372036854775807 until a position is
        // computed.
        boolean discontinuity = true;
        int mediaItemIndex = -1;
        long left = -9223372036854775807L;
        switch (this.action) {
            case 0: {
                final BaseFrameRenderer baseFrameRenderer = (BaseFrameRenderer) this.target;
                final Exception ex = (Exception) this.payload;
                // The error is wrapped with the same -9223372036854775807 timestamp value before
                // it reaches the renderer's callback.
                baseFrameRenderer.callback.onError(VideoFrameProcessingException.from(ex, -9223372036854775807L));
                break;
            }
            case 1: {
                final WorkManagerRef workManagerRef = (WorkManagerRef) this.target;
                // The work id is the UUID's standard string form.
                final String id = ((UUID) this.payload).toString();
                WorkCancellation.cancelWorkById(workManagerRef, id);
                break;
            }
            case 2: {
                final DiskStore diskStore = (DiskStore) this.payload;
                // Each listener, in list order, gets the store's current value, and the value
                // field is read again for every listener.
                for (final ValueListener listener : (List<ValueListener>) this.target) {
                    listener.onValue(diskStore.value);
                }
                break;
            }
            case 3: {
                ((SessionState) this.target).accept((SessionEvent) this.payload);
                break;
            }
            // Cases 4 to 6 report to the request controller's callback: a result, the error
            // carried by an AdCallbacks2, or an unknown-credential exception.
            case 4: {
                ((CredentialRequestController) this.target).getCallback().onResult((LoadResult) this.payload);
                break;
            }
            case 5: {
                ((CredentialRequestController) this.target).getCallback().onError(((AdCallbacks2) this.payload).error);
                break;
            }
            case 6: {
                ((CredentialRequestController) this.target).getCallback().onError((GetCredentialUnknownException) this.payload);
                break;
            }
            case 7: {
                ((LoadCallback) this.target).onResult(this.payload);
                break;
            }
            // Cases 8 to 11 do the same for the retrieval controller and add an
            // unsupported-credential error.
            case 8: {
                ((CredentialRetrievalController) this.target).getCallback().onError(((AdCallbacks2) this.payload).error);
                break;
            }
            case 9: {
                ((CredentialRetrievalController) this.target).getCallback().onResult((LoadResult) this.payload);
                break;
            }
            case 10: {
                ((CredentialRetrievalController) this.target).getCallback().onError((GetCredentialUnsupportedException) this.payload);
                break;
            }
            case 11: {
                ((CredentialRetrievalController) this.target).getCallback().onError((GetCredentialUnknownException) this.payload);
                break;
            }
            case 12: {
                // Cases 12 and 13 pass the callback, together with an exception or an
                // AdCallbacks2, to static helpers on CredentialProviderPlayServicesImpl.
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((LoadCallback) this.target, (Exception) this.payload);
                break;
            }
            case 13: {
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((LoadCallback) this.target, (AdCallbacks2) this.payload);
                break;
            }
            case 14: {
                DefaultAudioSink.a((AudioTrack) this.target, (ConditionVariable) this.payload);
                break;
            }
            case 15: {
                final com.google.android.exoplayer2.drm.d sessionReference = (com.google.android.exoplayer2.drm.d) this.target;
                final Format format = (Format) this.payload;
                final DefaultDrmSessionManager manager = sessionReference.e;
                // A session is acquired only while prepareCallsCount is non-zero and d is false.
                // checkNotNull throws if playbackLooper is null, and the reference is then added
                // to the preacquired list.
                if (manager.prepareCallsCount != 0 && !sessionReference.d) {
                    sessionReference.c = manager.acquireSession(Assertions.checkNotNull(manager.playbackLooper), sessionReference.b, format, false);
                    manager.preacquiredSessionReferences.add(sessionReference);
                }
                break;
            }
            case 16: {
                final SessionReference sessionReference = (SessionReference) this.target;
                final Ac4Format ac4Format = (Ac4Format) this.payload;
                final DrmSessionPool pool = sessionReference.manager;
                // This follows the same rule as case 15 with named fields: no session is acquired
                // once the manager has no outstanding prepare calls or the reference is released.
                if (pool.prepareCallsCount != 0 && !sessionReference.released) {
                    final Looper looper = pool.playbackLooper;
                    // fails fast when no playback looper is set
                    looper.getClass();
                    // The session is stored on the reference before the reference joins the
                    // preacquired list, so list members already hold their session.
                    sessionReference.session = pool.acquireSession(looper, sessionReference.dispatcher, ac4Format, false);
                    pool.preacquiredReferences.add(sessionReference);
                }
                break;
            }
            case 17: {
                final com.google.android.exoplayer2.source.hls.playlist.b bundle = (com.google.android.exoplayer2.source.hls.playlist.b) this.target;
                final Uri uri = (Uri) this.payload;
                bundle.j = false;
                bundle.b(uri);
                break;
            }
            case 18: {
                final PlaylistBundle playlistBundle = (PlaylistBundle) this.target;
                final Uri uri2 = (Uri) this.payload;
                // The pending flag is cleared before loadPlaylist runs, so anything loadPlaylist
                // sets on it is not overwritten.
                playlistBundle.loadPending = false;
                playlistBundle.loadPlaylist(uri2);
                break;
            }
            case 19: {
                final VideoSinkHost videoSinkHost = (VideoSinkHost) this.target;
                final AdPolicyState adPolicyState = (AdPolicyState) this.payload;
                final FrameRateSink frameRateSink = videoSinkHost.frameRateSink;
                // This assumes the state's format is an Ac4Format. Its frame rate is captured here
                // and applied by a FrameRateUpdate submitted to the executor of the sink's owner.
                final float frameRate = ((Ac4Format) adPolicyState.format).frameRate;
                ((ExecutorHolder) frameRateSink.owner).executor.execute(new FrameRateUpdate(frameRateSink, frameRate));
                break;
            }
            case 20: {
                ((VideoEventRelay) ((AdSubscriptions) this.target).owner).listener.onVideoSizeChanged((VideoSize3) this.payload);
                break;
            }
            case 21: {
                final Callable callable = (Callable) this.target;
                final MemoryCacheHolder memoryCacheHolder = (MemoryCacheHolder) this.payload;
                try {
                    // Any Exception from call() is stored on the holder in place of a result.
                    // Errors and other Throwables are not caught and propagate out of run.
                    memoryCacheHolder.setResult(callable.call());
                }
                catch (final Exception e) {
                    memoryCacheHolder.setException(e);
                }
                break;
            }
            case 22: {
                final TrackSelectionHelper trackSelectionHelper = (TrackSelectionHelper) this.target;
                ((io.sentry.c8) this.payload).h(trackSelectionHelper);
                break;
            }
            case 23: {
                DownloadHelper.c((DownloadHelper) this.target, (IOException) this.payload);
                break;
            }
            case 24: {
                DownloadHelper.f((DownloadHelper) this.target, (DownloadHelper.Callback) this.payload);
                break;
            }
            case 25: {
                final TrackSelectionHelper trackSelectionHelper = (TrackSelectionHelper) this.target;
                final IOException error = (IOException) this.payload;
                // Here getClass only null-checks: a null reporter or error throws
                // NullPointerException before q is called with the tag and message.
                trackSelectionHelper.reporter.getClass();
                error.getClass();
                io.sentry.config.a.q("VideoPreLoadingService", "Prepare error", error);
                break;
            }
            case 26: {
                // The service is given the download list read from b at the time this task runs.
                final com.google.android.exoplayer2.offline.d downloadManagerHelper = (com.google.android.exoplayer2.offline.d) this.target;
                ((DownloadService) this.payload).notifyDownloads(downloadManagerHelper.b.getCurrentDownloads());
                break;
            }
            case 27: {
                Eb.a((Eb) this.target, (V) this.payload);
                break;
            }
            case 28: {
                final com.google.android.exoplayer2.d player = (com.google.android.exoplayer2.d) this.target;
                final ExoPlayerImplInternal$PlaybackInfoUpdate playbackInfoUpdate = (ExoPlayerImplInternal$PlaybackInfoUpdate) this.payload;
                // Acks from this update are subtracted first. With G at 3 and operationAcks 2 the
                // result is 1, so only the discontinuity and play-when-ready fields are stored,
                // and nothing more happens until a later update brings the count to 0.
                final int pendingAcks = player.G -= playbackInfoUpdate.operationAcks;
                if (playbackInfoUpdate.positionDiscontinuity) {
                    player.H = playbackInfoUpdate.discontinuityReason;
                    player.I = true;
                }
                if (playbackInfoUpdate.hasPlayWhenReadyChangeReason) {
                    player.J = playbackInfoUpdate.playWhenReadyChangeReason;
                }
                // From here case 28 follows the default case step for step with the fields of d.
                // It differs in three ways: it has no both-timelines-empty check, it keeps the
                // media item index at -1, and it passes J to x.
                if (pendingAcks == 0) {
                    final Timeline timeline = playbackInfoUpdate.playbackInfo.timeline;
                    if (!player.u0.timeline.isEmpty() && timeline.isEmpty()) {
                        player.v0 = -1;
                        player.w0 = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        final List list = Arrays.asList(((MultiSourceTimeline) timeline).timelines);
                        Assertions.checkState(list.size() == player.n.size());
                        for (int i = 0; i < list.size(); ++i) {
                            ((MediaSourceHolderEntry) player.n.get(i)).timeline = (Timeline) list.get(i);
                        }
                    }
                    if (player.I) {
                        if (playbackInfoUpdate.playbackInfo.periodId.equals(player.u0.periodId)
                                && playbackInfoUpdate.playbackInfo.discontinuityStartPositionUs == player.u0.positionUs) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            if (!timeline.isEmpty() && !playbackInfoUpdate.playbackInfo.periodId.isAd()) {
                                final PlaybackInfoState playbackInfo = playbackInfoUpdate.playbackInfo;
                                final MediaPeriodId periodId = playbackInfo.periodId;
                                final long startPositionUs = playbackInfo.discontinuityStartPositionUs;
                                final Object periodUid = periodId.periodUid;
                                final Timeline.Period period = player.m;
                                timeline.getPeriodByUid(periodUid, period);
                                left = period.getPositionInWindowUs() + startPositionUs;
                            }
                            else {
                                left = playbackInfoUpdate.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    }
                    else {
                        left = -9223372036854775807L;
                        discontinuity = false;
                    }
                    player.I = false;
                    player.x(playbackInfoUpdate.playbackInfo, 1, player.J, discontinuity, player.H, left, -1, false);
                }
                break;
            }
            default: {
                final MediaPlayerImpl player = (MediaPlayerImpl) this.target;
                final PlaybackInfoChange change = (PlaybackInfoChange) this.payload;
                // As in case 28, acks are counted down on every update. A discontinuity reason is
                // recorded even when the count stays above zero, so the final apply reports the
                // reason from the latest update that carried one.
                final int pendingAcks = player.pendingOperationAcks -= change.operationAcks;
                if (change.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = change.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    final EmptyTimeline timeline = change.playbackInfo.timeline;
                    // A switch from a non-empty to an empty timeline resets the masking window
                    // index to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        final List list2 = Arrays.asList(((CompositeTimeline) timeline).timelines);
                        // Each child timeline replaces the one on the holder at the same index.
                        // checkState fails if the counts differ, so holders and children must stay
                        // in step.
                        Preconditions.checkState(list2.size() == player.mediaSourceHolders.size());
                        for (int j = 0; j < list2.size(); ++j) {
                            ((SourceHolderEntry) player.mediaSourceHolders.get(j)).timeline = (EmptyTimeline) list2.get(j);
                        }
                    }
                    if (player.pendingDiscontinuity) {
                        final boolean bothEmpty = change.playbackInfo.timeline.isEmpty() && player.playbackInfo.timeline.isEmpty();
                        final boolean samePeriod = change.playbackInfo.periodId.equals(player.playbackInfo.periodId);
                        final boolean samePosition = change.playbackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs;
                        // No discontinuity is reported when both timelines are empty, or when the
                        // new start position equals the old position in the same period.
                        if (bothEmpty || samePeriod && samePosition) {
                            discontinuity = false;
                        }
                        if (discontinuity) {
                            // The index is read before updatePlaybackInfo, so it refers to the
                            // item that was current before this change.
                            mediaItemIndex = player.getCurrentMediaItemIndex();
                            if (!timeline.isEmpty() && !change.playbackInfo.periodId.isAd()) {
                                final PlayerPlaybackInfo playbackInfo = change.playbackInfo;
                                final Timeline2 periodId = playbackInfo.periodId;
                                final long startPositionUs = playbackInfo.discontinuityStartPositionUs;
                                final Object periodUid = periodId.periodUid;
                                final TimelinePeriod period = player.period;
                                timeline.getPeriodByUid(periodUid, period);
                                // For a content period the start position is shifted by the
                                // period's offset in its window: start 2000000 with offset 500000
                                // gives 2500000. Ads or an empty timeline use the start position
                                // as is.
                                left = startPositionUs + period.positionInWindowUs;
                            }
                            else {
                                left = change.playbackInfo.discontinuityStartPositionUs;
                            }
                        }
                    }
                    else {
                        // Without a pending discontinuity the update is applied with no index, the
                        // initial left value and discontinuity set to false.
                        mediaItemIndex = -1;
                        left = -9223372036854775807L;
                        discontinuity = false;
                    }
                    // The flag is cleared whenever acks reach zero, so a recorded discontinuity
                    // carries into only the one apply that follows it.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(change.playbackInfo, 1, discontinuity, player.pendingDiscontinuityReason, left, mediaItemIndex, false);
                }
                break;
            }
        }
    }
}
