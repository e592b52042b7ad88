/*
 * One class stands in for many unrelated callback interfaces. The constructor's kind selects the
 * behaviour in methods that switch on it, and the payload is cast to whatever the chosen callback
 * needs. Methods without a switch ignore kind and always cast the payload, so an instance must be
 * created with the payload type matching the interface it is used through, or the call throws
 * ClassCastException. The roles cover player listener dispatch, remote config activation,
 * messaging token retries and storage, cache progress, FLAC seek conversion and in-app dismissal
 * logging.
 */
package valvovia;

import android.text.TextUtils;
import android.view.View;

import androidx.media3.common.PlaybackException;

import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss;
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Task;
import com.google.firebase.abt.AbtException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class MultiplexingCallback implements ListenerSet.Event, EventConsumer2, DecoderScorer, TaskContinuation, BinarySearchSeeker.SeekTimestampConverter, ResultMapper, SuccessListener, OnInAppDismiss, WindowInsetsListener, TransferProgressListener, DivPagerView.OnItemsUpdatedCallback, io.sentry.p4, CacheWriter.ProgressListener, SeekSource, ProgressiveMediaExtractor.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory {
   // Selects which wrapped callback this instance acts as; payload is that callback's target.
   public final int kind;
   public final Object payload;

   public MultiplexingCallback(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
      return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory)this.payload, definition);
   }

   @Override
   public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
      return ProgressiveMediaSource.Factory.a((ExtractorsFactory)this.payload, playerId);
   }

   @Override
   public final Object awaitResult(Task task) {
      // Kind 13 handles remote config activation; every other kind treats the payload as a
      // messaging fetcher and returns a task.
      switch(this.kind) {
      case 13:
         // Activation finished: drop the cached config, publish experiments and rollouts.
         ConfigUpdateHandler handler = (ConfigUpdateHandler)this.payload;
         // The result is false only when the task failed; a successful task yields true even if
         // the result is null or publishing fails.
         boolean activated = false;
         if (task.isSuccessful()) {
            RemoteConfigStorage configStorage = handler.configStorage;
            // The cached config is replaced under the storage lock, then the backing file is
            // deleted under the file's own lock; the two locks are never held together.
            synchronized(configStorage) {
               configStorage.cachedConfig = FlowMapper2.immediate(null);
            }

            HybridFileParcelable file = configStorage.storage;
            synchronized(file) {
               file.context.deleteFile(file.fileName);
            }

            FetchResult result = (FetchResult)task.getResult();
            if (result != null) {
               JSONArray experiments = result.experiments;
               AbtListener abtListener = handler.abtListener;
               if (abtListener != null) {
                  try {
                     // Parse and update failures are logged and swallowed, so rollout publishing
                     // below still runs.
                     abtListener.update(ConfigUpdateHandler.parseAbtExperiments(experiments));
                  } catch (JSONException e) {
                     io.sentry.config.a.q("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                  } catch (AbtException e) {
                     io.sentry.config.a.L("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                  }
               }

               RolloutNotifier notifier = handler.rolloutNotifier;
               try {
                  // A mapping failure is logged and skips every subscriber; on success, each
                  // subscriber gets its own runnable on the notifier's executor, all sharing one
                  // state object.
                  on0 state = ((RolloutMapper)notifier.mapper).toRolloutsState(result);

                  for (RolloutSubscriber subscriber : (Set<RolloutSubscriber>)notifier.subscribers) {
                     ((Executor)notifier.executor).execute(new PublishRunnable(subscriber, state, 0));
                  }
               } catch (FirebaseRemoteConfigException e) {
                  io.sentry.config.a.L("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e);
               }
            } else {
               io.sentry.config.a.p("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }

            activated = true;
         }

         return activated;
      default:
         ht5 fetcher = (ht5)this.payload;
         if (!task.isSuccessful()) {
            Throwable exception = task.getException();
            // Only a failed task whose message contains "FID_ALREADY_USED:" is retried: the
            // installations store is deleted and the retry task replaces the original. Any other
            // outcome returns the original task unchanged.
            if (exception != null && !TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("FID_ALREADY_USED:")) {
               io.sentry.config.a.J("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
               ((InstallationsWrapper)fetcher.wrapper).store.getStore().delete();
               task = fetcher.retryAfterClear();
            }
         }

         return task;
      }
   }

   @Override
   public final int score(Object codecInfo) {
      return MediaCodecUtil.d((Format)this.payload, (MediaCodecInfo)codecInfo);
   }

   @Override
   public final Object apply(Object key, Object items) {
      MapperHolder holder = (MapperHolder)this.payload;
      Bridge bridge = holder.bridge;
      // Each item of the list is mapped through a bridge function bound to the given key.
      return CoroutineLauncher2.mapList((List)items, new BridgeApply(bridge, key));
   }

   @Override
   public final void invoke(Object listener) {
      // Kinds 0 to 10 each pick a listener type and event, split between Player.Listener and
      // PlayerEventListener2; any other kind is treated as a video size change.
      switch(this.kind) {
      case 0:
         ((Player.Listener)listener).onAudioAttributesChanged((AudioAttributes)this.payload);
         break;
      case 1:
         ((Player.Listener)listener).onTrackSelectionParametersChanged((TrackSelectionParameters)this.payload);
         break;
      case 2:
         ((PlayerEventListener2)listener).onPlaylistMetadataChanged(((xw5)this.payload).W);
         break;
      case 3:
         ((PlayerEventListener2)listener).onAudioAttributesChanged((AudioAttributesConfig)this.payload);
         break;
      case 4:
         ((PlayerEventListener2)listener).onCues((CueState)this.payload);
         break;
      case 5:
         ((Player.Listener)listener).onCues((CueGroup)this.payload);
         break;
      case 6:
         ((PlayerEventListener2)listener).onMediaMetadataChanged(((MediaMetadataHolder)this.payload).source.V);
         break;
      case 7:
         ((Player.Listener)listener).onMediaMetadataChanged(((com.google.android.exoplayer2.a)this.payload).b.P);
         break;
      case 8:
         ((PlayerEventListener2)listener).onMetadata((PacketEntries)this.payload);
         break;
      case 9:
         ((Player.Listener)listener).onMetadata((Metadata)this.payload);
         break;
      case 10:
         ((Player.Listener)listener).onDeviceInfoChanged((DeviceInfo)this.payload);
         break;
      default:
         ((Player.Listener)listener).onVideoSizeChanged((VideoSize)this.payload);
      }

   }

   @Override
   public final void j(io.sentry.j1 scope) {
      PlaybackException exception = (PlaybackException)this.payload;
      scope.o(String.valueOf(exception.b));
   }

   @Override
   public final void onDismiss() {
      SessionCoordinator coordinator = (SessionCoordinator)this.payload;
      InAppProcessor processor = (InAppProcessor)coordinator.repository;
      // Logs the difference between now and the stored display start, using zero as the default
      // when none is stored, so an unset start logs the whole clock value. It then records now in
      // the event registry.
      long now = Clock.now();
      EventRegistryImpl registry = (EventRegistryImpl)processor.registry;
      ConfigStore2 configStore = ConfigStore2.instance;
      Timestamp zero = Timestamp.box_impl(Timestamp.constructor_impl(0L));
      DefaultValueFactory2 defaultFactory = DefaultValueFactory2.instance;
      String message = StringFormatter.format(Timestamp.minus_8fdhAfE(now, ((Timestamp)AppGlobals.instance.get(zero, defaultFactory)).unbox_impl()), "Last in-app display duration ", " ms");
      Logger logger = LoggerHolder.logger;
      logger.log(processor, message);
      registry.recordTimestamp(now);
   }

   @Override
   public final iqg onApplyWindowInsets(View view, iqg insets) {
      InAppConstraintLayout.l((InAppConstraintLayout)this.payload, view, insets);
      // The layout handles the insets first; they are then returned unchanged, so nothing is
      // consumed here.
      return insets;
   }

   @Override
   public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
      // Kind 26 forwards to the downloader; any other kind reports to the progress reporter.
      switch(this.kind) {
      case 26:
         ProgressiveDownloader.a((ProgressiveDownloader)this.payload, requestLength, bytesCached, newBytesCached);
         break;
      default:
         ProgressReporter reporter = (ProgressReporter)this.payload;
         // Nothing is reported when no listener is attached.
         if (reporter.listener != null) {
            // -1 when the total length is unknown or zero.
            float percent = -1.0F;
            if (requestLength != -1L && requestLength != 0L) {
               // The ratio is computed only for a known, nonzero total, which avoids dividing by
               // zero.
               percent = Util2.ratio(bytesCached, requestLength);
            }

            ProgressCallback callback = reporter.listener;
            callback.onProgress(requestLength, bytesCached, percent);
         }
      }

   }

   @Override
   public final void onSuccess(Object result) {
      switch(this.kind) {
      case 12:
         FirebaseMessaging messaging = (FirebaseMessaging)this.payload;
         TokenResponse response = (TokenResponse)result;
         // A null response is ignored; otherwise the token is stored before the follow-up call on
         // the messaging instance.
         if (response != null) {
            AnimationBuilder.storeToken(response.token);
            messaging.f();
         }
         break;
      default:
         ((DispatchLambda4)this.payload).invoke(result);
      }

   }

   public final void b() {
      PagerIndicatorView.a((PagerIndicatorView)this.payload);
   }

   @Override
   public final long timeUsToTargetTime(long timeUs) {
      // Kind 14 asks the FLAC metadata for the sample number. Other kinds scale by the seek
      // table's sample rate and clamp to the last frame: 2500000 µs at 44100 Hz gives 110250,
      // capped at frameCount - 1.
      switch(this.kind) {
      case 14:
         return ((FlacStreamMetadata)this.payload).getSampleNumber(timeUs);
      default:
         FlacSeekTable seekTable = (FlacSeekTable)this.payload;
         return Util2.clamp(timeUs * seekTable.sampleRate / 1000000L, 0L, seekTable.frameCount - 1L);
      }
   }
}
