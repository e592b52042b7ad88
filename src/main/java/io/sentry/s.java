/*
 * A timer task that runs one of several unrelated jobs, chosen by the type code given at
 * construction, on the target object it holds. The jobs set up performance snapshot collectors,
 * push ad playback progress to callbacks, refresh a configuration, show download progress, invoke
 * a function, drive a media client's progress updates and fetch queued media items. Private
 * members of other libraries are reached through the `call` and `field` reflection helpers. The
 * media client job schedules itself again on the client's handler.
 */
package io.sentry;

import android.os.Handler;

import com.belroro.repositories.models.DownloadItem;
import com.belroro.workers.DownloadTuple;
import com.belroro.workers.DownloadWorker;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer.VideoAdPlayerCallback;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;

import kotlin.jvm.functions.Function0;

import nsk.ads.sdk.library.adsmanagment.ads.adpods.AdPodsPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.EasyVideoPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastVideoAdPlayer;
import nsk.ads.sdk.library.adsmanagment.data.vast.VastView;
import nsk.ads.sdk.library.configurator.NskConfigurator;

import timber.log.Timber;

import valvovia.DebugLog;

public final class s extends TimerTask {
  // Members private to Sentry and to the Cast framework are read and called by their names.
  private static Object call(Class<?> owner, String name, Object target, Object... args) {
    try {
      for (Method method : owner.getDeclaredMethods()) {
        if (method.getName().equals(name) && method.getParameterCount() == args.length) {
          method.setAccessible(true);
          return method.invoke(target, args);
        }
      }
      throw new NoSuchMethodException(owner.getName() + "." + name);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Reads a field declared directly on `owner`, wrapping failures in `IllegalStateException` just
   * like `call`.
   */
  private static Object field(Class<?> owner, String name, Object target) {
    try {
      java.lang.reflect.Field field = owner.getDeclaredField(name);
      field.setAccessible(true);
      return field.get(target);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * `b_4` selects the branch in `run`, and `c` must be of the type that branch casts to.
   */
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
        // DefaultCompositePerformanceCollector's first task: every snapshot collector is set up.
        for (IPerformanceSnapshotCollector collector : (List<IPerformanceSnapshotCollector>) field(DefaultCompositePerformanceCollector.class, "snapshotCollectors", this.c)) {
          collector.setup();
        }
        break;
      case 1:
        VastView vastView = (VastView) this.c;
        // Progress is reported only while a player is attached; each registered callback receives
        // the current ad and a freshly computed progress.
        if (vastView.videoAdPlayer != null) {
          for (VideoAdPlayerCallback trackingListener : (ArrayList<VideoAdPlayerCallback>) vastView.callbacks) {
            AdMediaInfo adItem = vastView.currentAd;
            VastVideoAdPlayer vastVideoAdPlayer = vastView.videoAdPlayer;
            // Stays "not ready" when there is no pod controller and the player is missing, not
            // displayed, has zero duration, or throws while reading its position, in which case
            // the error is logged.
            VideoProgressUpdate contentTime = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            VastView vastView2 = vastVideoAdPlayer.vastView;
            AdPodsPlayer adPodsPlayer = vastView2.adPodsController;
            // A pod controller takes precedence over the single player.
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
        DownloadTuple downloadTuple = downloadWorker.getCurrent();
        // Progress is logged and pushed only when a download is active.
        if (downloadTuple != null) {
          DownloadItem item = downloadTuple.getDownload();
          Timber.d("download state: percents: " + item.getState() + ",  " + item.getDownloadPercents());
          downloadWorker.getNotifier().show(downloadTuple.getVideo().getTitle(), item);
        }
        break;
      case 4:
        ((Function0<?>) this.c).invoke();
        break;
      case 5:
        // RemoteMediaClient's progress task: its listeners get the progress, and the task is
        // posted again after its interval, for as long as it keeps being posted.
        Object progressTask = this.c;
        Class<?> taskType = progressTask.getClass();
        // The task's `zza` field gives the client. The task's static `zzc` yields the set that is
        // passed, together with the client, to the static `zzp`. The task's static `zza` supplies
        // the delay in milliseconds used to post this task again on the client's `zzb` handler.
        RemoteMediaClient mediaClient = (RemoteMediaClient) field(taskType, "zza", progressTask);
        call(RemoteMediaClient.class, "zzp", null, mediaClient, (Set<?>) call(taskType, "zzc", null, progressTask));
        ((Handler) call(RemoteMediaClient.class, "zzb", null, mediaClient)).postDelayed(this, (long) call(taskType, "zza", null, progressTask));
        break;
      default:
        // MediaQueue's fetch task: the item ids waiting in the queue are requested in one batch.
        call(MediaQueue.class, "zzj", null, (MediaQueue) this.c);
        break;
    }
  }
}
