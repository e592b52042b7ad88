/*
 * Packs many unrelated one-argument callbacks into one Function1. The int field picks a branch and
 * three untyped slots hold that branch's captured values; invoke casts both the slots and its
 * argument to the types the branch needs. The branches cover a download-row query, preference
 * bookkeeping, list-layout actions, lifecycle and player observers, render-node drawing,
 * saveable-entry registration, flow error draining, image-state substitution and URL size filling.
 * Any throwable, checked or not, leaves invoke unwrapped.
 */
package valvovia;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.view.View;

import coil.compose.AsyncImagePainter$State$Error;
import coil.compose.AsyncImagePainter$State$Loading;
import coil.request.NullRequestDataException;

import com.belroro.database.downloads.api.entity.DownloadItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction implements Function1 {
  /**
   * Branch selector: 0 to 10 each have a case, and any other value runs the default URL branch.
   */
  public final int field;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  /**
   * Sets branch 1; the WorkerHelper argument is not stored, and the other three go into the slots
   * in order.
   */
  public MultiActionFunction(WorkerHelper helper, String key, String text, TextValue setKey) {
    field = 1;
    arg1 = key;
    arg2 = text;
    arg3 = setKey;
  }

  public MultiActionFunction(int field, Object arg1, Object arg2, Object arg3) {
    this.field = field;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  /**
   * Sets branch 2. callbacks1 goes to arg3 and callbacks2 to arg2, matching how case 2 reads them
   * back; flag is not stored.
   */
  public MultiActionFunction(MutableValue state, ArrayList callbacks1, List callbacks2, boolean flag) {
    field = 2;
    arg1 = state;
    arg3 = callbacks1;
    arg2 = callbacks2;
  }

  @Override
  public final Object invoke(Object target) {
    try {
      Object tempArg1;
      switch(field) {
        case 0:
          {
            // Branch 0 runs arg1 as SQL on the connection passed to invoke, binding arg2 as a list
            // of states.
            String sql = (String) arg1;
            List params = (List) arg2;
            RoomDatabaseConnection connection = (RoomDatabaseConnection) target;
            RoomStatement _stmt = connection.prepare(sql);
            List<DownloadItem> _result;
            try {
              // States are bound from index 1 in list order, and a state that converts to null is
              // bound as SQL NULL, so the list supplies one value per placeholder.
              int _argIndex = 1;
              for (DownloadState _item : (List<DownloadState>) params) {
                String _stateValue = Converters.statusToDb(_item);
                if (_stateValue == null) {
                  _stmt.bindNull(_argIndex);
                } else {
                  _stmt.bindText(_argIndex, _stateValue);
                }
                _argIndex++;
              }
              // Column indexes are looked up by name once, before stepping, and reused for every
              // row.
              final int _idxId = AppPreferences.getColumnIndex(_stmt, "id");

              final int _idxOwnerId = AppPreferences.getColumnIndex(_stmt, "owner_id");

              final int _idxState = AppPreferences.getColumnIndex(_stmt, "state");

              final int _idxWorkerRequestId = AppPreferences.getColumnIndex(_stmt, "worker_request_id");

              final int _idxDownloadRequestId = AppPreferences.getColumnIndex(_stmt, "download_request_id");

              final int _idxDownloadPercents = AppPreferences.getColumnIndex(_stmt, "download_percents");

              final int _idxBytesDownloaded = AppPreferences.getColumnIndex(_stmt, "bytes_downloaded");

              final int _idxContentLength = AppPreferences.getColumnIndex(_stmt, "content_length");

              final int _idxCreatedAt = AppPreferences.getColumnIndex(_stmt, "created_at");

              final int _idxProlongation = AppPreferences.getColumnIndex(_stmt, "prolongation");

              final int _idxPboDownloadId = AppPreferences.getColumnIndex(_stmt, "pbo_download_id");

              _result = new ArrayList<DownloadItem>();
              while (_stmt.step()) {
                final DownloadItem _item_1;
                final long _tmpId;
                _tmpId = (long)(_stmt.getLong(_idxId));
                final UUID _tmpOwnerId;
                final String _tmp;
                _tmp = _stmt.getText(_idxOwnerId);
                _tmpOwnerId = Converters.uuidFromDb(_tmp);
                final DownloadState _tmpState;
                final String _tmp_1;
                // A NULL state column becomes a null string, and a state that still converts to
                // null aborts the whole query with IllegalStateException.
                if (_stmt.isNull(_idxState)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _stmt.getText(_idxState);
                }
                DownloadState _parsedState = Converters.statusFromDb(_tmp_1);
                if (_parsedState == null) {
                  throw new IllegalStateException("Expected NON-NULL 'com.belroro.core.common.models.DownloadState', but it was NULL.");
                } else {
                  _tmpState = _parsedState;
                  final UUID _tmpWorkerRequestId;
                  final String _tmp_2;
                  _tmp_2 = _stmt.getText(_idxWorkerRequestId);
                  _tmpWorkerRequestId = Converters.uuidFromDb(_tmp_2);
                  final String _tmpDownloadRequestId;
                  _tmpDownloadRequestId = _stmt.getText(_idxDownloadRequestId);
                  final float _tmpDownloadPercents;
                  _tmpDownloadPercents = (float)(_stmt.getDouble(_idxDownloadPercents));
                  final long _tmpBytesDownloaded;
                  _tmpBytesDownloaded = (long)(_stmt.getLong(_idxBytesDownloaded));
                  final long _tmpContentLength;
                  _tmpContentLength = (long)(_stmt.getLong(_idxContentLength));
                  final long _tmpCreatedAt;
                  _tmpCreatedAt = (long)(_stmt.getLong(_idxCreatedAt));
                  final long _tmpProlongation;
                  _tmpProlongation = (long)(_stmt.getLong(_idxProlongation));
                  final long _tmpPboDownloadId;
                  _tmpPboDownloadId = (long)(_stmt.getLong(_idxPboDownloadId));
                  _item_1 = new DownloadItem(_tmpId, _tmpOwnerId, _tmpState, _tmpWorkerRequestId, _tmpDownloadRequestId, _tmpDownloadPercents, _tmpBytesDownloaded, _tmpContentLength, _tmpCreatedAt, _tmpProlongation, _tmpPboDownloadId);
                  _result.add(_item_1);
                }
              }
            } finally {
              // Closing in finally releases the statement whether the loop finishes or throws.
              _stmt.close();
            }
            return _result;
          }
        case 1:
          tempArg1 = arg1;
          String key = (String) tempArg1;
          tempArg1 = arg2;
          String text = (String) tempArg1;
          tempArg1 = arg3;
          TextValue stringsKey = (TextValue) tempArg1;
          // Branch 1 keeps three things in prefs: the latest key, a counter under countKey and a
          // string set under the key given in arg3.
          PreferencesStore prefs = (PreferencesStore) target;
          Object retVal = null;
          Long defaultCount = Long.valueOf(0);
          TextValue countKey = WorkerHelper.countKey;
          TextValue latestKey = WorkerHelper.latestKey;
          String victimName = "";
          String latestPkg = (String) CloseableUtils.getOrDefault(prefs, latestKey, "");
          // When key is already the latest, only a changed saved text does anything: storeKey is
          // called and key is added to the stringsKey set.
          if (latestPkg.equals(key)) {
            TextValue savedText = WorkerHelper.lookupKey(prefs, key);
            if (savedText != null && !savedText.getValue().equals(text)) {
              WorkerHelper.storeKey(prefs, key);
              // Sets are copied into a new HashSet before adding, so the set object read from
              // prefs is not itself modified.
              Set<String> packages = new HashSet<>((Collection) CloseableUtils.getOrDefault(prefs, stringsKey, new HashSet<>()));
              packages.add(key);
              prefs.putValue(stringsKey, (Object) packages);
            }
          } else {
            long count = (Long) CloseableUtils.getOrDefault(prefs, countKey, defaultCount);
            // When the stored count is 29, one entry is evicted first. The count drops to 28, and
            // the write below stores 28 + 1 = 29, so the counter never reaches 30.
            if (count + 1 == 30) {
              count = (Long) CloseableUtils.getOrDefault(prefs, countKey, defaultCount);
              String victimKey = null;
              Set<String> victimSet = new HashSet<String>();
              // Find the smallest string stored in any set-valued preference.
              for (Object storeEntry : prefs.asMap().entrySet()) {
                Map.Entry entry = (Map.Entry) storeEntry;
                if (entry.getValue() instanceof Set) {
                  Set<String> set = (Set<String>) entry.getValue();
                  for (String strValue : set) {
                    // compareTo keeps the lexicographically smallest string; on ties the first one
                    // seen wins, and that string's set and preference name are recorded together.
                    if (victimKey == null || victimKey.compareTo(strValue) > 0) {
                      victimName = ((TextValue) entry.getKey()).getValue();
                      victimKey = strValue;
                      victimSet = set;
                    }
                  }
                }
              }
              Set<String> newStringSet = new HashSet<String>(victimSet);
              newStringSet.remove(victimKey);
              // The victim's preference is rewritten as a copy without that string, under a
              // TextValue built from the recorded name.
              prefs.putValue(new TextValue(victimName), (Object) newStringSet);
              count--;
              prefs.putValue(countKey, (Object) count);
            }
            // On this path key is always added to stringsKey, the counter rises by one and key
            // becomes the latest, even if the set already held key.
            Set<String> prefs1 = new HashSet<>((Collection) CloseableUtils.getOrDefault(prefs, stringsKey, new HashSet<>()));
            prefs1.add(key);
            prefs.putValue(stringsKey, (Object) prefs1);
            prefs.putValue(countKey, (Object) (Long) (count + 1));
            prefs.putValue(latestKey, (Object) key);
          }
          // Branch 1 returns null rather than Unit.
          return retVal;
        case 2:
          tempArg1 = arg1;
          MutableValue childOrdering = (MutableValue) tempArg1;
          tempArg1 = arg3;
          ArrayList callbacks1 = (ArrayList) tempArg1;
          tempArg1 = arg2;
          List callbacks2 = (List) tempArg1;
          ListLayout listLayout = (ListLayout) target;
          // Branch 2 applies every action in callbacks1 and then callbacks2 to the layout while
          // measuring is true, then clears the flag.
          listLayout.measuring = true;
          int _tmpInit_i = 0;
          for (int _tmpInit_size = callbacks1.size(); _tmpInit_i < _tmpInit_size; _tmpInit_i++) {
            ((ListLayoutAction) callbacks1.get(_tmpInit_i)).apply(listLayout);
          }
          for (int _tmpInit_i_0 = 0, callbacks2Size = callbacks2.size(); _tmpInit_i_0 < callbacks2Size; _tmpInit_i_0++) {
            ((ListLayoutAction) callbacks2.get(_tmpInit_i_0)).apply(listLayout);
          }
          listLayout.measuring = false;
          // childOrdering is read after the actions run, and the value is discarded.
          childOrdering.getValue();
          return Unit.INSTANCE;
        case 3:
          tempArg1 = arg1;
          // Branch 3 adds a StateObserver to the owner's lifecycle and returns a
          // DisposableEffectResult holding the owner and that observer.
          LifecycleOwner lifecycleOwner = (LifecycleOwner) tempArg1;
          tempArg1 = arg2;
          ObserverCallback observerCallback = (ObserverCallback) tempArg1;
          tempArg1 = arg3;
          MutableValue currentState = MutableValue.class.cast(tempArg1);
          StateObserver observer;
          observer = new StateObserver(1, observerCallback, currentState);
          lifecycleOwner.getLifecycle().addObserver(observer);
          return new DisposableEffectResult(3, lifecycleOwner, observer);
        case 4:
          tempArg1 = arg1;
          LifecycleOwner lifecycleOwner1 = (LifecycleOwner) tempArg1;
          tempArg1 = arg2;
          LifecycleOwnerHolder res = (LifecycleOwnerHolder) tempArg1;
          tempArg1 = arg3;
          Function1 onResume = (Function1) tempArg1;
          // Branches 4 and 5 differ only in what LifecycleDispatcher receives (a
          // LifecycleOwnerHolder with 1, or a CompositeViewTarget with 0) and in the
          // ActionRunnable2 kind. Each creates a fresh AdCallbacks2 and hands that same instance
          // to both the dispatcher and the returned runnable.
          AdCallbacks2 adCallbacks = new AdCallbacks2(0);
          AdCallbacks2 impressLog = adCallbacks;
          LifecycleDispatcher lifecycleDispatcher = new LifecycleDispatcher(res, adCallbacks, onResume, 1);
          lifecycleOwner1.getLifecycle().addObserver(lifecycleDispatcher);
          return new ActionRunnable2(0, lifecycleOwner1, lifecycleDispatcher, impressLog);
        case 5:
          tempArg1 = arg1;
          LifecycleOwner lifecycleOwner2 = (LifecycleOwner) tempArg1;
          tempArg1 = arg2;
          CompositeViewTarget compositeViewTarget = (CompositeViewTarget) tempArg1;
          tempArg1 = arg3;
          Function1 onResume1 = (Function1) tempArg1;
          AdCallbacks2 adCallbacks2 = new AdCallbacks2(0);
          AdCallbacks2 impressLog1 = adCallbacks2;
          LifecycleDispatcher lifecycleDispatcher1 = new LifecycleDispatcher(compositeViewTarget, adCallbacks2, onResume1, 0);
          lifecycleOwner2.getLifecycle().addObserver(lifecycleDispatcher1);
          return new ActionRunnable2(1, lifecycleOwner2, lifecycleDispatcher1, impressLog1);
        case 6:
          tempArg1 = arg1;
          MediaPlayer2 player = (MediaPlayer2) tempArg1;
          tempArg1 = arg2;
          Function1 onTimelineChanged = (Function1) tempArg1;
          tempArg1 = arg3;
          View view = (View) tempArg1;
          PlayerListener listener = null;
          // With a null player no listener is created or added, and the result carries a null
          // listener alongside the null player.
          if(player != null) {
            listener = new PlayerListener(onTimelineChanged, view);
            player.addListener(listener);
          }
          return new DisposableEffectResult(5, listener, player);
        case 7:
          tempArg1 = arg1;
          RenderNode leftShadowNode1 = (RenderNode) tempArg1;
          tempArg1 = arg2;
          RenderEffect renderEffect2 = (RenderEffect) tempArg1;
          tempArg1 = arg3;
          LayerRecordingState useSoftwareFallback = (LayerRecordingState) tempArg1;
          // Branch 7 records the graphics layer from arg3 into the RenderNode from arg1 with the
          // render effect applied, then draws that node onto the current canvas.
          DrawScope drawScope = (DrawScope) target;
          RenderNodeApi.setRenderEffect(leftShadowNode1, renderEffect2);
          // getSize packs width float bits in the high 32 bits and height in the low 32. Each is
          // unpacked with intBitsToFloat and truncated, so a 100.7 by 50.2 size gives a 100 by 50
          // node.
          RenderNodeSize.setSize(leftShadowNode1, (int) Float.intBitsToFloat((int) (drawScope.getSize() >> 32)), (int) Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)));

          // Record the layer into the render node by temporarily swapping the draw canvas.
          var canvasHolder = drawScope.getDrawContext().getCanvas();
          RecordingCanvas recording = leftShadowNode1.beginRecording();
          CanvasWrapper recordingCanvas = new CanvasWrapper();
          Canvas originalCanvas = recordingCanvas.canvas;
          recordingCanvas.canvas = recording;

          // The recording canvas is installed only for drawLayer. The original is restored before
          // endRecording and drawRenderNode, so the node is drawn onto the canvas that was current
          // before the branch.
          drawScope.getDrawContext().setCanvas(recordingCanvas);
          BaseStateHolder.drawLayer(drawScope, useSoftwareFallback.getGraphicsLayer());
          drawScope.getDrawContext().setCanvas(canvasHolder);
          recordingCanvas.canvas = originalCanvas;
          leftShadowNode1.endRecording();
          Canvas androidCanvas = CanvasConverter.toAndroidCanvas(canvasHolder);
          androidCanvas.drawRenderNode(leftShadowNode1);
          return Unit.INSTANCE;
        case 8:
          tempArg1 = arg1;
          SaveableEntries thisStateRegistry = (SaveableEntries) tempArg1;
          tempArg1 = arg2;
          Object entryKey = tempArg1;
          tempArg1 = arg3;
          EntryRegistry registry = (EntryRegistry) tempArg1;
          // Branch 8 registers registry under entryKey only if the key is new. It first drops any
          // saved state for that key, then returns an ActionRunnable2 of kind 3 for it.
          EntryMap registries = thisStateRegistry.registries;
          ActionRunnable2 result;
          if (!registries.containsKey(entryKey)) {
            thisStateRegistry.savedStates.remove(entryKey);
            registries.put(entryKey, registry);
            result = new ActionRunnable2(3, thisStateRegistry, entryKey, registry);
          } else {
            // A repeated key is passed to Checks.illegalArgument with the key in the message; if
            // that call returns, branch 8 yields null.
            Checks.illegalArgument("Key ", entryKey, " was used multiple times ");
            result = null;
          }
          return result;
        case 9:
          tempArg1 = arg1;
          DispatchFunction5 function1 = (DispatchFunction5) tempArg1;
          tempArg1 = arg2;
          FlowHolder flowHolder = (FlowHolder) tempArg1;
          tempArg1 = arg3;
          ItemHandler elementHandler = (ItemHandler) tempArg1;
          // Branch 9 receives the failure cause. It passes the cause to function1, closes the flow
          // with it, then hands each remaining polled element to elementHandler along with the
          // cause.
          Throwable cause = (Throwable) target;
          function1.invoke(cause);
          EventFlow2 eventFlow = (EventFlow2) flowHolder.flow;
          eventFlow.closeWithError(cause, false);
          while (true) {
            // The loop stops at the first polled value that nullIfEmpty turns into null.
            Object value2 = ValueWrapper.nullIfEmpty(eventFlow.poll());
            if (value2 == null) {
              break;
            }
            elementHandler.invoke(value2, cause);
          }
          return Unit.INSTANCE;
        case 10:
          tempArg1 = arg1;
          ImageResource imageRes1 = (ImageResource) tempArg1;
          tempArg1 = arg2;
          ImageResource imageRes2 = (ImageResource) tempArg1;
          tempArg1 = arg3;
          ImageResource imageRes3 = (ImageResource) tempArg1;
          ImageState wrapped = (ImageState) target;
          // Swap in imageRes1 while loading, imageRes2 when the request data was null
          // and imageRes3 on any other error.
          if (wrapped instanceof AsyncImagePainter$State$Loading) {
            // A null replacement keeps the original state object, and a new error state keeps the
            // original payload a while swapping only the image.
            if (imageRes1 != null) {
              wrapped = new AsyncImagePainter$State$Loading(imageRes1);
            }
          } else if (wrapped instanceof AsyncImagePainter$State$Error) {
            AsyncImagePainter$State$Error errorState = (AsyncImagePainter$State$Error) wrapped;
            if (errorState.a.throwable instanceof NullRequestDataException) {
              if (imageRes2 != null) {
                wrapped = new AsyncImagePainter$State$Error(imageRes2, errorState.a);
              }
            } else if (imageRes3 != null) {
              wrapped = new AsyncImagePainter$State$Error(imageRes3, errorState.a);
            }
          }
          return wrapped;
        default:
          tempArg1 = arg1;
          String url = (String) tempArg1;
          tempArg1 = arg2;
          ScaleMode scaleMode = (ScaleMode) tempArg1;
          tempArg1 = arg3;
          MutableValue state = (MutableValue) tempArg1;
          // The default branch fills the size placeholder in url from the packed layout size. The
          // high 32 bits are the first int and the low 32 bits the second, read as plain integers
          // rather than float bits as in branch 7, and the result is stored in state.
          LayoutRequest layoutRequest = (LayoutRequest) target;
          url = ComposeSupportKt.replaceSizePlaceholder(url, (int) (layoutRequest.getPackedSize() >> 32), (int) (0xFFFFFFFFL & layoutRequest.getPackedSize()), scaleMode);
          state.setValue(url);
          return Unit.INSTANCE;
      }
    } catch (Throwable thrown) {
      // rethrowUnchecked always throws the original throwable, so checked failures from casts or
      // callbacks pass through unwrapped; the throw keyword here only satisfies the compiler.
      throw rethrowUnchecked(thrown);
    }
  }

  // Rethrows any throwable, checked or not, without wrapping it.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
