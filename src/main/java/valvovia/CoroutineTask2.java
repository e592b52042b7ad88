/*
 * Packs ten unrelated coroutine bodies into one Function2 type. Each body is fed by a receiver and
 * four untyped arguments, which it casts back to the types that its create case expects.
 * invoke(scope, completion) calls create, which builds a fresh instance with the same arguments
 * and switchId bound to the new continuation, and then runs invokeSuspend on that instance with
 * Unit. Bodies 2, 4 and 6 are built with the receiverless constructor and get the scope passed to
 * create as their receiver, so they can launch work in it. No body reaches a suspension point;
 * each checks the incoming result and returns once its work is done.
 */
package valvovia;

import kotlinx.coroutines.flow.FlowKt;

import android.content.Context;
import android.graphics.Bitmap;

import com.belroro.repositories.models.BasketCheckout;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import nsk.ads.sdk.library.networking.CoroutineTask;

// Several coroutine bodies share this class; switchId selects which one runs.
public final class CoroutineTask2 extends tne implements Function2 {
    /**
     * Fixed at construction and copied by create, so a task keeps running the same body across
     * instances; any value outside 0 to 8 runs the default body, which create rebuilds with id 9.
     */
    public final int switchId;
    /**
     * Not final because create assigns the coroutine scope here for bodies 2, 4 and 6; for the
     * other bodies it is the object the body acts on, passed along unchanged.
     */
    public Object receiver;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object firstArg;

    public CoroutineTask2(Object receiver, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override // valvovia.tne
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.switchId;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (i) {
            case 0:
                return new CoroutineTask2((DefaultAccountManager) this.receiver, (PlayerSettings) first, (List) second, (List) third, (NullableFlag) fourth, continuation, 0);
            case 1:
                return new CoroutineTask2((String) this.receiver, (String) first, (LinkedHashMap) second, (AdSession) third, (VastAdPlayer) fourth, continuation, 1);
            case 2: {
                CoroutineTask2 coroutineTask2 = new CoroutineTask2((TaskHost) first, (TaskRunner2) second, (io.sentry.android.sqlite.d) third, (NodeRegistry) fourth, continuation, 2);
                coroutineTask2.receiver = value;
                return coroutineTask2;
            }
            case 3:
                return new CoroutineTask2((CatalogueTrailersScreenState) this.receiver, (MutableBooleanState) first, (StateFlowBoolean) second, (MutableBooleanState) third, (MutableBooleanState) fourth, continuation, 3);
            case 4: {
                CoroutineTask2 coroutineTask22 = new CoroutineTask2((CoroutineBlock) first, (wyb) second, (Function1) third, (Function1) fourth, continuation, 4);
                coroutineTask22.receiver = value;
                return coroutineTask22;
            }
            case 5:
                return new CoroutineTask2((PaymentFormViewModel) this.receiver, (PaymentFormArgs) first, (List) second, (LoadResult2) third, (LoadResult2) fourth, continuation, 5);
            case 6: {
                CoroutineTask2 coroutineTask23 = new CoroutineTask2((NotificationSettings) first, (GalvenorRemoteMessage) second, (Context) third, (MessageHandlingState) fourth, continuation, 6);
                coroutineTask23.receiver = value;
                return coroutineTask23;
            }
            case 7:
                return new CoroutineTask2((PlayerSession) this.receiver, (MutableBooleanState) first, (StateFlowBoolean) second, (MutableBooleanState) third, (MutableBooleanState) fourth, continuation, 7);
            case 8:
                return new CoroutineTask2((SeriesPlayerViewModel) this.receiver, (LoadResult2) first, (LoadResult2) second, (Gap) third, (String) fourth, continuation, 8);
            default:
                return new CoroutineTask2((MutableBooleanState) this.receiver, (StateFlowBoolean) first, (Function0) second, (LongValueState) third, (MutableBooleanState) fourth, continuation, 9);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        int i = this.switchId;
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) scope;
        Continuation continuation = (Continuation) completion;
        switch (i) {
            case 0:
                // Every branch does the same thing: it builds a fresh instance for completion and
                // then starts it with Unit as the result.
                return ((CoroutineTask2) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CoroutineTask2) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CoroutineTask2) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CoroutineTask2) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CoroutineTask2) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CoroutineTask2) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((CoroutineTask2) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CoroutineTask2) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((CoroutineTask2) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CoroutineTask2) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // valvovia.tne
    public final Object invokeSuspend(Object result) {
        int i = this.switchId;
        Object output = null;
        Object fourth = this.fourthArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object third = this.thirdArg;
        switch (i) {
            case 0: {
                wj2 suspended = wj2.COROUTINE_SUSPENDED;
                // Copies the new settings, the action list, the entry list and the nullable flag
                // into the repository's state holders, in that order, after throwOnFailure has
                // checked the result.
                ResultUtils.throwOnFailure(result);
                DefaultAccountManager playerRepository = (DefaultAccountManager) this.receiver;
                playerRepository.currentSettings.update((PlayerSettings) first);
                playerRepository.actions.update((List) second);
                playerRepository.entries.submitList((List) third);
                PlayerStateFlow playerStateFlow = playerRepository.flagState;
                Boolean bool = ((NullableFlag) fourth).value;
                playerStateFlow.getClass();
                playerStateFlow.updateState(null, bool);
                return Unit.INSTANCE;
            }
            case 1: {
                String categoryId = (String) first;
                String pageId = (String) this.receiver;
                wj2 suspended = wj2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                try {
                    LinkedHashMap linkedHashMap = (LinkedHashMap) second;
                    Context context = ((AdSession) third).getContext();
                    // This call acts as a null check: a null pageId throws NullPointerException,
                    // which the outer catch turns into an AdLoadError report instead of a request.
                    pageId.getClass();
                    Object adRequest;
                    try {
                        // A failure inside the InstreamAdRequest constructor is caught by the
                        // inner catch and yields null without any report. Only failures before it,
                        // in getContext or the null check, reach the outer catch.
                        adRequest = new InstreamAdRequest(pageId, categoryId, linkedHashMap, context);
                    } catch (Exception unused) {
                        adRequest = null;
                    }
                    return adRequest;
                } catch (Exception e) {
                    ActionLauncher actionLauncher = ((VastAdPlayer) fourth).eventSink;
                    if (actionLauncher != null) {
                        // The error message joins both ids in the order "pageId:", pageId, ";
                        // categoryId:", categoryId. If eventSink is null nothing is reported, and
                        // in either case the body returns null.
                        actionLauncher.launchUpdate(new AdLoadError(StringFormatter.concat("pageId:", pageId, "; categoryId:", categoryId), e));
                    }
                    return output;
                }
            }
            case 2: {
                wj2 suspended = wj2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.receiver;
                TaskHost taskHost = (TaskHost) first;
                // Starts two sibling jobs in the scope held as receiver: a CoroutineTask over the
                // host, the runner and the third argument, and a SuspendBranch over the host and
                // the registry. Only the second Job is returned, and neither job is awaited.
                CoroutineBuilders.launch(coroutineScope2, null, null, new CoroutineTask(taskHost, (TaskRunner2) second, (io.sentry.android.sqlite.d) third, null, 10), 3);
                return CoroutineBuilders.launch(coroutineScope2, null, null, new SuspendBranch(taskHost, (NodeRegistry) fourth, null, 17), 3);
            }
            case 3: {
                StateFlowBoolean stateFlowBoolean = (StateFlowBoolean) second;
                wj2 suspended = wj2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                FloatStateSource floatStateSource = (MutableBooleanState) first;
                // Playback starts only when the download state differs from DownloadState.DEFAULT
                // and the screen reports isPlaying. Otherwise the switch breaks, and the body
                // returns Unit from its last line.
                if (!((DownloadState) floatStateSource.getValue()).equals(DownloadState.DEFAULT) && ((CatalogueTrailersScreenState) this.receiver).isPlaying()) {
                    MediaPlayer2 mediaPlayer2 = (MediaPlayer2) stateFlowBoolean.getValue();
                    if (mediaPlayer2 != null) {
                        MutableBooleanState mutableBooleanState = (MutableBooleanState) third;
                        MutableBooleanState mutableBooleanState2 = (MutableBooleanState) fourth;
                        mediaPlayer2.setMediaItem(ComposeScreens.buildDashMediaSource((DownloadState) floatStateSource.getValue()));
                        mediaPlayer2.setPlayWhenReady(true);
                        // A stored position is used once. The seek reads the player again from the
                        // state flow, and the stored value is then cleared so that a later run
                        // does not seek to it again. prepare runs after the media item,
                        // play-when-ready and the seek are set, and the true flag is written last.
                        Long l = (Long) mutableBooleanState.getValue();
                        if (l != null) {
                            long position = l.longValue();
                            MediaPlayer2 mediaPlayer22 = (MediaPlayer2) stateFlowBoolean.getValue();
                            if (mediaPlayer22 != null) {
                                mediaPlayer22.seekTo(position);
                            }
                        }
                        mutableBooleanState.setValue(null);
                        mediaPlayer2.prepare();
                        mutableBooleanState2.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                break;
            }
            case 4: {
                CoroutineScope2 coroutineScope22 = (CoroutineScope2) this.receiver;
                wj2 suspended = wj2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                CoroutineBlock coroutineBlock = (CoroutineBlock) first;
                // Wraps the block's event flow so that each emission goes through EventHandlerTask
                // with the two callbacks, and collects it in the scope held as receiver. The body
                // returns at once while collection continues in that scope.
                FlowKt.launchIn(new TransformingFlow(coroutineBlock.eventPair.flow, new EventHandlerTask((wyb) second, coroutineBlock, (Function1) third, (Function1) fourth, null), 2), coroutineScope22);
                return Unit.INSTANCE;
            }
            case 5: {
                wj2 suspended = wj2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                PaymentFormViewModel paymentFormViewModel = (PaymentFormViewModel) this.receiver;
                PaymentFormArgs paymentFormArgs = (PaymentFormArgs) first;
                List list = (List) second;
                // Reads the license type from the loaded tariff and, below, the payment URL from
                // the loaded checkout; each LoadResult2 must hold data of that type or the cast
                // fails.
                PurchaseType purchaseType = ((ProductTariff) ((LoadResult2) third).data).licenseType;
                List defaultItems = PaymentFormViewModel.defaultItems;
                paymentFormViewModel.updateTitles(paymentFormArgs, list, purchaseType);
                paymentFormViewModel.htmlContent = ((BasketCheckout) ((LoadResult2) fourth).data).getPaymentUrl();
                PlayerStateFlow playerStateFlow2 = paymentFormViewModel.uiState;
                Object expected;
                // updateTitles and htmlContent must be set before this loop, because the new
                // Payment is built from those view-model fields. The loop retries compareAndSet
                // against the latest value; the new state does not depend on the old one, so the
                // loop amounts to a plain replace.
                do {
                    Object value = playerStateFlow2.getValue();
                    expected = value;
                    PaymentScreenState current = (PaymentScreenState) value;
                } while (!playerStateFlow2.compareAndSet(expected, new Payment(paymentFormViewModel.title, paymentFormViewModel.subtitle, paymentFormViewModel.termsText, paymentFormViewModel.htmlContent, paymentFormViewModel.webView)));
                return Unit.INSTANCE;
            }
            case 6: {
                wj2 suspended = wj2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                CoroutineScope2 coroutineScope23 = (CoroutineScope2) this.receiver;
                NotificationSettings notificationSettings = (NotificationSettings) first;
                GalvenorRemoteMessage galvenorRemoteMessage = (GalvenorRemoteMessage) second;
                Context context = (Context) third;
                MessageHandlingState messageHandlingState = (MessageHandlingState) fourth;
                Object loaded;
                try {
                    PointerEventTypes companion = PointerEvents.Companion;
                    NotificationSettings instance = NotificationSettings.INSTANCE;
                    Converters imageLoader = NotificationSettings.config.imageLoader;
                    // Logs the start with the configured loader and the end with the bitmap's byte
                    // count. A null bitmap leaves output null, so the end message reads
                    // "bitmap=null bytes".
                    String startMessage = NotificationSettings.formatLog(galvenorRemoteMessage, "Image loading started, imageLoader=" + imageLoader);
                    LoggerHolder logger = LoggerHolder.instance;
                    logger.log(notificationSettings, startMessage);
                    Bitmap bitmap = imageLoader.loadImage(context, galvenorRemoteMessage, messageHandlingState);
                    loaded = bitmap;
                    if (loaded != null) {
                        int byteCount = bitmap.getByteCount();
                        output = new Integer(byteCount);
                    }
                    logger.log(notificationSettings, NotificationSettings.formatLog(galvenorRemoteMessage, "Image loading complete, bitmap=" + output + " bytes"));
                } catch (Throwable th) {
                    PointerEventTypes companion = PointerEvents.Companion;
                    // Any Throwable, including one raised while logging, becomes a PointerResult.
                    // The returned PointerEvents therefore holds either the bitmap, which may be
                    // null, or that failure.
                    loaded = new PointerResult(th);
                }
                return new PointerEvents(loaded);
            }
            case 7: {
                StateFlowBoolean stateFlowBoolean2 = (StateFlowBoolean) second;
                PlayerSession playerSession = (PlayerSession) this.receiver;
                wj2 suspended = wj2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                FloatStateSource floatStateSource2 = (MutableBooleanState) first;
                // Same sequence as body 3, but gated on the session's isActive flag, with
                // play-when-ready taken from the session instead of always true.
                if (!((DownloadState) floatStateSource2.getValue()).equals(DownloadState.DEFAULT) && playerSession.isActive) {
                    MediaPlayer2 mediaPlayer23 = (MediaPlayer2) stateFlowBoolean2.getValue();
                    if (mediaPlayer23 != null) {
                        MutableBooleanState mutableBooleanState3 = (MutableBooleanState) third;
                        MutableBooleanState mutableBooleanState4 = (MutableBooleanState) fourth;
                        mediaPlayer23.setMediaItem(ComposeScreens.buildDashMediaSource((DownloadState) floatStateSource2.getValue()));
                        mediaPlayer23.setPlayWhenReady(playerSession.playWhenReady);
                        Long l2 = (Long) mutableBooleanState3.getValue();
                        if (l2 != null) {
                            long position2 = l2.longValue();
                            MediaPlayer2 mediaPlayer24 = (MediaPlayer2) stateFlowBoolean2.getValue();
                            if (mediaPlayer24 != null) {
                                mediaPlayer24.seekTo(position2);
                            }
                        }
                        mutableBooleanState3.setValue(null);
                        mediaPlayer23.prepare();
                        mutableBooleanState4.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                break;
            }
            case 8: {
                LoadResult2 loadResult2 = (LoadResult2) second;
                LoadResult2 loadResult22 = (LoadResult2) first;
                wj2 suspended = wj2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                SeriesPlayerViewModel seriesPlayerViewModel = (SeriesPlayerViewModel) this.receiver;
                // Episodes come from the first loaded season; bl5.b is used instead when there is
                // no season or its episode list is null.
                ContentDetails firstSeason = (ContentDetails) CollectionsKt.firstOrNull(seriesPlayerViewModel.seasons);
                List list2;
                if (firstSeason == null || (list2 = firstSeason.episodes) == null) {
                    list2 = bl5.b;
                }
                boolean z = seriesPlayerViewModel.autoPlay;
                PlayerStateFlow playerStateFlow3 = seriesPlayerViewModel.state;
                // With autoPlay, the state keeps its season and only gains the gap, the selected
                // value and the flag, followed by updateSeasonDownloads. Without it, the selected
                // season is copied with the first season's episodes and the current season number,
                // the string argument is stored as well, and updatePlayableState follows.
                if (z) {
                    Gap gap = (Gap) third;
                    Object expected;
                    TitleScreenState titleScreenState;
                    Boolean flag;
                    do {
                        Object value2 = playerStateFlow3.getValue();
                        expected = value2;
                        titleScreenState = (TitleScreenState) value2;
                        flag = ((FlagValue) loadResult22.data).value;
                    } while (!playerStateFlow3.compareAndSet(expected, TitleScreenState.copy(titleScreenState, false, false, null, false, null, 0, gap, ((SelectedValue) loadResult2.data).value, flag, null, false, false, null, null, 31871)));
                    seriesPlayerViewModel.updateSeasonDownloads();
                } else {
                    Gap gap2 = (Gap) third;
                    String str3 = (String) fourth;
                    Object expected;
                    TitleScreenState titleScreenState2;
                    ContentDetails season;
                    Boolean flag;
                    do {
                        Object value3 = playerStateFlow3.getValue();
                        expected = value3;
                        titleScreenState2 = (TitleScreenState) value3;
                        // The season copy is rebuilt on every retry of the compare-and-set loop,
                        // so it reflects the view model's fields at the moment of each attempt.
                        season = ContentDetails.copy(seriesPlayerViewModel.selectedSeason, null, null, null, list2, seriesPlayerViewModel.seasonNumber, null, null, -1, 8388559);
                        flag = ((FlagValue) loadResult22.data).value;
                    } while (!playerStateFlow3.compareAndSet(expected, TitleScreenState.copy(titleScreenState2, false, true, null, false, season, 0, gap2, ((SelectedValue) loadResult2.data).value, flag, null, false, false, null, str3, 15469)));
                    seriesPlayerViewModel.updatePlayableState();
                }
                // Both branches end here: a VIEW event is sent for the current screen, and history
                // is recorded for the repository's current content id as ContentKind4.Movie with
                // the selected season's id.
                AnalyticsTracker.trackEventDefaults(seriesPlayerViewModel.analytics, EventType4.VIEW, seriesPlayerViewModel.screenTracker.currentScreen(), new ValueSupplier(0, loadResult2, loadResult22), 4);
                seriesPlayerViewModel.historyRecorder.record(((PlayerSnapshot) ((DefaultAccountManager) seriesPlayerViewModel.repository).snapshotStore.state.getValue()).content.id, ContentKind4.Movie, seriesPlayerViewModel.selectedSeason.id);
                return Unit.INSTANCE;
            }
            default: {
                StateFlowBoolean stateFlowBoolean3 = (StateFlowBoolean) first;
                FloatStateSource floatStateSource3 = (MutableBooleanState) this.receiver;
                wj2 suspended = wj2.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Body 9 is gated only on the download state, with no playing or active flag.
                if (((DownloadState) floatStateSource3.getValue()).equals(DownloadState.DEFAULT)) {
                    break;
                } else {
                    MediaPlayer2 mediaPlayer25 = (MediaPlayer2) stateFlowBoolean3.getValue();
                    if (mediaPlayer25 != null) {
                        Function0 function0 = (Function0) second;
                        LongValueState longValueState = (LongValueState) third;
                        MutableBooleanState mutableBooleanState6 = (MutableBooleanState) fourth;
                        mediaPlayer25.setMediaItem(ComposeScreens.buildDashMediaSource((DownloadState) floatStateSource3.getValue()));
                        mediaPlayer25.setPlayWhenReady(true);
                        // A stored position of -1 or less means there is none, so there is no seek
                        // and no callback. Otherwise the body seeks, using the player read again
                        // from the state flow, and then runs the callback.
                        if (longValueState.getLongValue() > -1L) {
                            MediaPlayer2 mediaPlayer26 = (MediaPlayer2) stateFlowBoolean3.getValue();
                            if (mediaPlayer26 != null) {
                                mediaPlayer26.seekTo(longValueState.getLongValue());
                            }
                            function0.invoke();
                        }
                        mediaPlayer25.prepare();
                        mutableBooleanState6.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        // Reached when bodies 3, 7 or 9 skip playback because a gate failed.
        return Unit.INSTANCE;
    }

    /**
     * Used for bodies 2, 4 and 6; receiver stays null until create sets it to the coroutine scope.
     */
    public CoroutineTask2(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Continuation continuation, int i) {
        super(2, continuation);
        this.switchId = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }
}
