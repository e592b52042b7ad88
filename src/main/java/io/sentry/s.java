package io.sentry;

import com.belroro.workers.DownloadWorker;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.TimerTask;

import nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.EasyVideoPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastVideoAdPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.configurator.NskConfigurator;

import valvovia.Checks;
import valvovia.CoroutineLauncher2;
import valvovia.DebugLog;
import valvovia.DownloadTuple;
import valvovia.IntArrays;
import valvovia.MediaClient;
import valvovia.ProgressBatcher;
import valvovia.ProgressTask;
import valvovia.QueueRequest;
import valvovia.ResultHandler;
import valvovia.StreamTimingState;
import valvovia.SuspendTask3;
import valvovia.TimerCallback;

/**
 * b_4 selects the job and c holds its target, cast to the type that job expects. A mismatched pair
 * fails with ClassCastException when the task runs.
 */
public final class s extends TimerTask {
  public final int b_4;
  public final Object c;

  public s(int type, Object target) {
    this.b_4 = type;
    this.c = target;
  }

  @Override
  public final void run() {
    switch (this.b_4) {
      case 0:
        for (h1 executor : (ArrayList<h1>) ((v) this.c).d) {
          executor.a();
        }
        break;
      case 1:
        VastView vastView = (VastView) this.c;
        if (vastView.videoAdPlayer != null) {
          for (VideoAdPlayerCallback trackingListener : (ArrayList<VideoAdPlayerCallback>) vastView.callbacks) {
            AdMediaInfo adItem = vastView.currentAd;
            VastVideoAdPlayer vastVideoAdPlayer = vastView.videoAdPlayer;
            // Listeners get NOT_READY unless an ad pods controller reports progress or a displayed
            // player has a positive duration.
            VideoProgressUpdate contentTime = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            VastView vastView2 = vastVideoAdPlayer.vastView;
            AdPodsPlayer adPodsPlayer = vastView2.adPodsController;
            if (adPodsPlayer != null) {
              contentTime = adPodsPlayer.getAdProgress();
            } else {
              EasyVideoPlayer easyVideoPlayer = vastView2.player;
              if (easyVideoPlayer != null && vastView2.adDisplayed && easyVideoPlayer.getDuration() > 0) {
                try {
                  contentTime = new VideoProgressUpdate(vastView2.player.getCurrentPosition(), vastView2.player.getDuration());
                } catch (IllegalStateException unused) {
                  DebugLog.appendAndLog(new StringBuilder("### VastView getAdProgress() caught IllegalStateException for "), vastView2.name);
                }
              }
            }
            trackingListener.onAdProgress(adItem, contentTime);
          }
        }
        break;
      case 2:
        ((NskConfigurator) this.c).refreshConfiguration();
        break;
      case 3:
        DownloadWorker downloadWorker = (DownloadWorker) this.c;
        DownloadTuple downloadTuple = downloadWorker.activeDownload;
        // Progress is logged and pushed only when a download is active and its stored state
        // exists.
        if (downloadTuple != null) {
          StreamTimingState streamTimingState = downloadWorker.store.stateDao.findState(downloadTuple.info.id);
          if (streamTimingState != null) {
            ((DownloadWorker) this.c).logger.debug("download state: percents: " + downloadTuple.info.status + ",  " + streamTimingState.progress.percent);
            DownloadWorker downloadWorker2 = (DownloadWorker) this.c;
            CoroutineLauncher2.launch(downloadWorker2.scope, null, null, new SuspendTask3(streamTimingState, downloadTuple, downloadWorker2, null, 6), 3);
          }
        }
        break;
      case 4:
        ((TimerCallback) this.c).invoke();
        break;
      case 5:
        ProgressTask progressTask = (ProgressTask) this.c;
        MediaClient mediaClient = progressTask.client;
        mediaClient.notifyProgress(progressTask.listeners);
        // Reposts this same instance, so progress is reported every intervalMs for as long as it
        // keeps being posted.
        mediaClient.handler.postDelayed(this, progressTask.intervalMs);
        break;
      default:
        ProgressBatcher batcher = (ProgressBatcher) this.c;
        ArrayDeque pendingIds = batcher.pendingIds;
        // Only one batch is in flight at a time. Ids are sent only when the queue is non-empty, no
        // earlier result is pending and a session id is set; otherwise they wait for a later run.
        if (!pendingIds.isEmpty() && batcher.pendingResult == null && batcher.sessionId != 0) {
          MediaClient client = batcher.client;
          int[] ids = IntArrays.toIntArray(pendingIds);
          Checks.checkState();
          BasePendingResult result;
          // When disconnected, an error result is recorded as pending instead. The queue is
          // cleared either way.
          if (!client.isConnected()) {
            result = MediaClient.errorResult();
          } else {
            QueueRequest request = new QueueRequest(client, ids, 1);
            MediaClient.enqueue(request);
            result = request;
          }
          batcher.pendingResult = result;
          result.g(new ResultHandler(0, batcher));
          pendingIds.clear();
        }
        break;
    }
  }
}
