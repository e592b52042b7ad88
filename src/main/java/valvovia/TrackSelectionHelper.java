/*
 * Computes per-period, per-renderer track selections for a media item ahead of playback. The
 * constructor classifies the source into rendererType, gives a fresh TrackSelector its own cache
 * and event sink, and creates a handler. buildTrackSelections needs playerInfo with periods and
 * timeline set first. For type 2 it runs the selector for every period, merges selections on the
 * same track group and stores each period's track group array. For types 1 and 2 it finishes by
 * posting a ReadyNotifier through the handler.
 */
package valvovia;

import android.os.Handler;
import android.util.SparseIntArray;

import androidx.media3.exoplayer.ExoPlaybackException;

import io.sentry.Reporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackSelectionHelper {
   public static final TrackSelectionOptions DEFAULT_PARAMS;
   public final int rendererType;
   public final RendererHolder rendererInfo;
   public final TrackSelector trackSelector;
   public final SparseIntArray indexCounts;
   public final Handler handler;
   public Reporter reporter;
   public PlayerInfo playerInfo;
   public boolean prepared;
   public boolean ready;
   public TrackGroup2[] trackGroups;
   public TrackGroupArray2[] trackSelectors;
   /**
    * Indexed [period][renderer], and unmodifiableTracks holds read-only views of the same lists,
    * so those views show later additions.
    */
   public List[][] selectedTracks;
   public List[][] unmodifiableTracks;

   public TrackSelectionHelper(final MediaItemRecord mediaItem, final MediaSourceInfo manifest,
         final TrackSelectionParameters2 trackSelectionParameters, final RendererHolder rendererInfo) {
      super();
      // The media item must have a local configuration, or this throws.
      mediaItem.localConfiguration.getClass();
      // 0 when there is no manifest, 1 for a LiveSource manifest, 2 for any other manifest.
      this.rendererType = manifest == null
            ? 0
            : (manifest instanceof LiveSource ? 1 : 2);
      Object trackSelectionFactory = TrackSelector.DEFAULT_FACTORY;
      final DefaultMediaItemConverter defaultMediaItemConverter = new DefaultMediaItemConverter(0);
      this.trackSelector = new TrackSelector(trackSelectionParameters, defaultMediaItemConverter, null);
      this.rendererInfo = rendererInfo;
      this.indexCounts = new SparseIntArray();
      final TrackCache trackCache = new TrackCache(12);
      final TrackSelectionEvents trackSelectionEvents = new TrackSelectionEvents();
      // The selector must not already have a cache, and the new TrackCache and event sink are set
      // on it directly.
      Preconditions.checkState(this.trackSelector.cache == null);
      this.trackSelector.cache = trackCache;
      this.trackSelector.events = trackSelectionEvents;
      this.handler = Util2.createHandler(null);
      Object defaultWindow = Window2.DEFAULT_WINDOW;
   }

   public final void buildTrackSelections() throws ExoPlaybackException {
      // playerInfo, its periods and its timeline must be set before calling, or these checks
      // throw.
      this.playerInfo.getClass();
      this.playerInfo.periods.getClass();
      this.playerInfo.timeline.getClass();
      boolean tracksReady = false;
      if (this.rendererType == 2) {
         final int length = this.playerInfo.periods.length;
         final RendererHolder rendererInfo = this.rendererInfo;
         final int rendererCount = ((Renderer[]) rendererInfo.renderers).length;
         // The lists are recreated on every call, which discards selections from an earlier build.
         this.selectedTracks = new List[length][rendererCount];
         this.unmodifiableTracks = new List[length][rendererCount];
         for (int i = 0; i < length; ++i) {
            for (int j = 0; j < rendererCount; ++j) {
               this.selectedTracks[i][j] = new ArrayList();
               this.unmodifiableTracks[i][j] = Collections.unmodifiableList(this.selectedTracks[i][j]);
            }
         }
         this.trackGroups = new TrackGroup2[length];
         this.trackSelectors = new TrackGroupArray2[length];
         for (int k = 0; k < length; ++k) {
            this.trackGroups[k] = this.playerInfo.periods[k].getTrackGroups();
            final Renderer[] renderers = (Renderer[]) rendererInfo.renderers;
            final BaseRenderer[] baseRenderers = new BaseRenderer[renderers.length];
            for (int l = 0; l < renderers.length; ++l) {
               final BaseRenderer baseRenderer = (BaseRenderer) renderers[l];
               baseRenderer.getClass();
               baseRenderers[l] = baseRenderer;
            }
            final TrackSelectionResult selectionResult = this.trackSelector.select(baseRenderers, this.trackGroups[k],
                  new Timeline2(this.playerInfo.timeline.getWindow(k)), this.playerInfo.timeline);
            // selectionResult.length must not exceed the renderer count, because the rows were
            // sized by it.
            for (int rendererIndex = 0; rendererIndex < selectionResult.length; ++rendererIndex) {
               final TrackSelection trackSelection = ((TrackSelection[]) selectionResult.selections)[rendererIndex];
               if (trackSelection != null) {
                  final List<TrackSelection> list = this.selectedTracks[k][rendererIndex];
                  int index;
                  int next = index = 0;
                  while (true) {
                     index = next;
                     if (index >= list.size()) {
                        break;
                     }
                     final TrackSelection existing = list.get(index);
                     // Merge with an existing selection on the same track group
                     if (existing.getTrackGroup().equals(trackSelection.getTrackGroup())) {
                        // Two selections on one group merge into the union of their track indices;
                        // the shared scratch array is cleared first, and SparseIntArray keeps keys
                        // sorted without duplicates, e.g. existing {2, 0} and new {1, 2} give [0,
                        // 1, 2].
                        this.indexCounts.clear();
                        for (int t = 0; t < existing.length(); ++t) {
                           this.indexCounts.put(existing.getIndexInTrackGroup(t), 0);
                        }
                        for (int t = 0; t < trackSelection.length(); ++t) {
                           this.indexCounts.put(trackSelection.getIndexInTrackGroup(t), 0);
                        }
                        final int[] mergedIndices = new int[this.indexCounts.size()];
                        for (int t = 0; t < this.indexCounts.size(); ++t) {
                           mergedIndices[t] = this.indexCounts.keyAt(t);
                        }
                        list.set(index, new OverrideTrackSelection(0, existing.getTrackGroup(), mergedIndices));
                        break;
                     }
                     else {
                        ++next;
                     }
                  }
                  // The loop leaves index below size only after a merge, so reaching size means no
                  // selection shared the group and the new one is appended.
                  if (index == list.size()) {
                     list.add(trackSelection);
                  }
               }
            }
            final TrackGroupArray2 trackGroupArray = (TrackGroupArray2) selectionResult.trackGroupArray;
            // The selector's last array and the per-period slot both take this period's result, so
            // after the loop the selector holds the final period's array.
            this.trackSelector.lastTrackGroupArray = trackGroupArray;
            trackGroupArray.getClass();
            this.trackSelectors[k] = trackGroupArray;
         }
         this.prepared = true;
         this.ready = true;
         tracksReady = true;
      }
      else {
         // Any type other than 2 must be 1, so type 0 (no manifest) throws here. Only prepared is
         // set, leaving ready unchanged and no track lists built.
         Preconditions.checkState(this.rendererType == 1);
         this.playerInfo.sourceInfo.getClass();
         this.prepared = true;
      }
      // The notifier runs later through the handler rather than inline, and gets true only when
      // selections were built.
      this.handler.post(new ReadyNotifier(this, tracksReady));
   }

   static {
      // Copies the library defaults, then forces the highest supported bitrate and disables
      // tunneling.
      final TrackSelectionOptions defaults = TrackSelectionOptions.DEFAULT;
      defaults.getClass();
      final TrackSelectionOptionsBuilder builder = new TrackSelectionOptionsBuilder(defaults);
      builder.forceHighestSupportedBitrate = true;
      builder.tunnelingEnabled = false;
      DEFAULT_PARAMS = new TrackSelectionOptions(builder);
   }
}
