/*
 * Acts as a single two-argument function type that sends each call, chosen by functionId, to a
 * different operation on the bound receiver. The operations cover trailer stream setup, analytics
 * events, screen-state updates, API error mapping, string joining, focus handling, nullability
 * checks, message routing and request ordering. The receiver and the id are fixed at construction.
 * invoke casts the receiver and both arguments to the types its case needs, so a mismatched id or
 * argument fails with ClassCastException. In the suspend cases the Continuation is the second
 * argument, and the result is either a value or the coroutine suspension marker.
 */
package valvovia;

import com.belroro.core.network.api.exceptions.ContentApiError;
import com.belroro.repositories.source.network.exceptions.ApiException;
import com.belroro.repositories.source.network.exceptions.legacy.AdultOnlyContentException;
import com.belroro.workers.DownloadWorker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.belroro.repositories.models.VideoType;

public final class DispatchingFunction extends FunctionReference implements Function2 {
    /**
     * Selects the case that invoke runs; each constructor sets it and nothing changes it
     * afterwards.
     */
    public final int functionId;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.functionId) {
            case 0:
                ContentViewModel contentViewModel = (ContentViewModel) this.receiver;
                // The entity's id is passed with VideoType.TRAILER. Whatever the suspend call
                // returns is passed back as is, including a suspension marker.
                return PlaybackController.prepareStream(contentViewModel.loader, VideoType.TRAILER, ((ShowcaseTrailerEntity) obj).id, (Continuation) obj2);
            // Logs a SHOW event for a trailer at the given position. The view model, the entity
            // and the index are wrapped together and passed to the tracker.
            case 1:
                ShowcaseTrailerEntity showcaseTrailerEntity = (ShowcaseTrailerEntity) obj;
                int intValue = ((Number) obj2).intValue();
                showcaseTrailerEntity.getClass();
                ContentViewModel contentViewModel2 = (ContentViewModel) this.receiver;
                contentViewModel2.getClass();
                AnalyticsTracker.trackEventDefaults$default(contentViewModel2.eventLogger, EventType.SHOW, contentViewModel2.screenSource.current(), new CallbackWrapper(contentViewModel2, showcaseTrailerEntity, intValue, 1), 4);
                return Unit.INSTANCE;
            // Inverts the fullscreen flag in the trailers state, then sends a navigation command
            // that carries the trailer list, the id and the position.
            case 2:
                long longValue = ((Number) obj).longValue();
                int intValue2 = ((Number) obj2).intValue();
                ContentViewModel contentViewModel3 = (ContentViewModel) this.receiver;
                StateFlowImpl stateFlowImpl = contentViewModel3.mutableState;
                // The trailer list is read once, before the update loop, and that list is what the
                // command carries.
                List list = ((CatalogueTrailersScreenState) stateFlowImpl.getValue()).getTrailers();
                Object value;
                // Compare-and-set retry: each pass copies the current state with isFullscreen
                // inverted. If another writer changes the state in between, compareAndSet fails
                // and the flip is recomputed from the new value, so concurrent toggles are not
                // lost. The mask 247 is 255 minus 8, which leaves only bit 3 clear, so only the
                // fourth parameter, the flag, is replaced.
                do {
                    value = stateFlowImpl.getValue();
                } while (!stateFlowImpl.compareAndSet(value, CatalogueTrailersScreenState.copy$default((CatalogueTrailersScreenState) value, null, false, false, !((CatalogueTrailersScreenState) value).isFullscreen(), false, false, null, false, 247)));
                contentViewModel3.navigator.sendCommand(new TrailerCommand(intValue2, longValue, list), false);
                return Unit.INSTANCE;
            // Logs a CLICK event for the trailer, then asks the view model to load the content by
            // its type and id.
            case 3:
                ShowcaseTrailerEntity showcaseTrailerEntity2 = (ShowcaseTrailerEntity) obj;
                int intValue3 = ((Number) obj2).intValue();
                showcaseTrailerEntity2.getClass();
                ContentViewModel contentViewModel4 = (ContentViewModel) this.receiver;
                contentViewModel4.getClass();
                AnalyticsTracker.trackEventDefaults$default(contentViewModel4.eventLogger, EventType.CLICK, contentViewModel4.screenSource.current(), new ItemClickAction(showcaseTrailerEntity2, intValue3, 0), 4);
                ContentViewModel.requestLoad(contentViewModel4, showcaseTrailerEntity2.content.type, ((ShowcaseTrailerEntity) obj).content.id);
                return Unit.INSTANCE;
            // Cases 4 and 5 are identical: each passes the entity and the position on to
            // onItemClick.
            case 4:
                ((ShowcaseTrailerEntity) obj).getClass();
                ((ContentViewModel) this.receiver).onItemClick((ShowcaseTrailerEntity) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 5:
                ((ShowcaseTrailerEntity) obj).getClass();
                ((ContentViewModel) this.receiver).onItemClick((ShowcaseTrailerEntity) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            // Logs a CLICK event with a favourite action, then toggles the favourite through the
            // config. The two lambdas are passed in as callbacks.
            case 6:
                ShowcaseTrailerEntity showcaseTrailerEntity3 = (ShowcaseTrailerEntity) obj;
                int intValue4 = ((Number) obj2).intValue();
                showcaseTrailerEntity3.getClass();
                ContentViewModel contentViewModel5 = (ContentViewModel) this.receiver;
                contentViewModel5.getClass();
                DefaultAccountManager playerRepository = (DefaultAccountManager) contentViewModel5.tracker;
                Account account = (Account) playerRepository.currentRequest.account.getValue();
                Account noAccount = Account.NONE;
                AnalyticsTracker analyticsTracker = contentViewModel5.eventLogger;
                // The action flag is true only when an account other than Account.NONE is current
                // and the trailer is not already a favourite.
                AnalyticsTracker.trackEventDefaults$default(analyticsTracker, EventType.CLICK, contentViewModel5.screenSource.current(), new FavouriteAction((account.equals(noAccount) || showcaseTrailerEntity3.isFavourite) ? false : true, showcaseTrailerEntity3, intValue4), 4);
                contentViewModel5.config.toggleFavourite(showcaseTrailerEntity3.content.id, showcaseTrailerEntity3, new ScreenLambda(16, contentViewModel5, showcaseTrailerEntity3), new SwitchAction(9, contentViewModel5, showcaseTrailerEntity3));
                return Unit.INSTANCE;
            // Turns a status code and an optional API error into an exception object. The
            // exception is returned, not thrown.
            case 7:
                int intValue5 = ((Number) obj).intValue();
                ContentApiError contentApiError = (ContentApiError) obj2;
                ((ContentApiErrorMapper) this.receiver).getClass();
                ContentApiErrorDetails contentApiErrorDetails;
                // The reason is null when either the error or its details are null. The switch map
                // then gives -1.
                ContentApiErrorReason reason = (contentApiError == null || (contentApiErrorDetails = contentApiError.getDetails()) == null) ? null : contentApiErrorDetails.reason;
                // Only mapping value 1 gives AdultOnlyContentException. Every other reason, and a
                // null error, gives ApiException, whose message falls back to an empty string when
                // the error or its message is missing.
                return (reason == null ? -1 : ContentApiErrorMappings.$EnumSwitchMapping$0[reason.ordinal()]) == 1 ? new AdultOnlyContentException(intValue5, contentApiError.getMessage(), new AvailableForAdultsDetails()) : new ApiException(intValue5, (contentApiError == null || contentApiError.getMessage() == null) ? "" : contentApiError.getMessage());
            // Cases 8, 9 and 12 all join the two strings with ConcatFunction.concat.
            case 8:
                ((ConcatFunction) this.receiver).getClass();
                return ConcatFunction.concat((String) obj, (String) obj2);
            case 9:
                ((ConcatFunction) this.receiver).getClass();
                return ConcatFunction.concat((String) obj, (String) obj2);
            // Hands the account to the worker's suspend processAccount and returns its result
            // unchanged, including a suspension marker.
            case 10:
                return ((DownloadWorker) this.receiver).processAccount((Account) obj, (Continuation) obj2);
            // Receives the previous and the new FocusState. It acts only when focus is enabled on
            // the composable and the focused flag has actually changed.
            case 11:
                FocusState focusState = (FocusState) obj;
                FocusState focusState2 = (FocusState) obj2;
                FocusAwareComposable focusAwareComposable = (FocusAwareComposable) this.receiver;
                if (focusAwareComposable.focusEnabled) {
                    boolean isFocused = focusState2.isFocused();
                    if (isFocused != focusState.isFocused()) {
                        FocusHandle focusHandle = null;
                        if (isFocused) {
                            // ref2 is read right after postFocusTask returns. If no handle has
                            // been placed in it by then, nothing is activated and the stored
                            // handle becomes null.
                            Ref ref2 = new Ref(0);
                            BaseStateHolder.postFocusTask(focusAwareComposable, new io.sentry.android.sqlite.d(11, ref2, focusAwareComposable));
                            focusHandle = (FocusHandle) ref2.element;
                            if (focusHandle != null) {
                                focusHandle.activate();
                            }
                            focusAwareComposable.focusHandle = focusHandle;
                        } else {
                            // On losing focus, the stored handle is deactivated and cleared, so
                            // the next time focus is gained a new handle is obtained.
                            FocusHandle focusHandle2 = focusAwareComposable.focusHandle;
                            if (focusHandle2 != null) {
                                focusHandle2.deactivate();
                            }
                            focusAwareComposable.focusHandle = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 12:
                ((ConcatFunction) this.receiver).getClass();
                return ConcatFunction.concat((String) obj, (String) obj2);
            // Works out whether element i is both required and nullable, stores the answer on the
            // holder and also returns it.
            case 13:
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                int intValue6 = ((Number) obj2).intValue();
                serialDescriptor.getClass();
                NullableHolder nullableHolder = (NullableHolder) this.receiver;
                nullableHolder.getClass();
                // For example, a non-optional element with a nullable descriptor gives true, while
                // any optional element gives false whether or not it is nullable.
                boolean z = !serialDescriptor.isElementOptional(intValue6) && serialDescriptor.getElementDescriptor(intValue6).isNullable();
                nullableHolder.nullable = z;
                return Boolean.valueOf(z);
            // Sends the message to one of two flows, chosen by its params.
            case 14:
                RoutedMessage routedMessage = (RoutedMessage) obj;
                MessageRouter messageRouter = (MessageRouter) this.receiver;
                messageRouter.getClass();
                // Messages with persistent params go to their own collector
                Object emitResult = (routedMessage.getParams() instanceof PersistentParams ? messageRouter.persistentMessages : messageRouter.messages).emit(routedMessage, (Continuation) obj2);
                // A completed emit is mapped to Unit. The suspension marker is passed back so that
                // the caller's coroutine suspends as well.
                return emitResult != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitResult;
            case 15:
                return ((PurchaseReporter) this.receiver).reportPurchase((OrderResult) obj, (Continuation) obj2);
            // Sets the given flag on the line with the matching id inside a text search result,
            // and copies the flag into the search screen state, using the same retry loop as the
            // other state updates.
            case 16:
                long longValue2 = ((Number) obj).longValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                StateFlowImpl stateFlowImpl2 = ((SearchScreenActions) this.receiver).stateFlow;
                Object value2;
                ResultContent resultContent;
                do {
                    value2 = stateFlowImpl2.getValue();
                    SearchScreenState searchScreenState = (SearchScreenState) value2;
                    resultContent = searchScreenState.resultContent;
                    // Only a TextResult has lines to update; any other result content is carried
                    // over unchanged.
                    TextResult textResult = resultContent instanceof TextResult ? (TextResult) resultContent : null;
                    if (textResult != null) {
                        Iterable iterable = (Iterable) textResult.lines;
                        // A line whose id matches is copied with the new flag, and every other
                        // line is kept, so the list keeps its order and size.
                        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            ShowcaseLineUi showcaseLineUi = (ShowcaseLineUi) it.next();
                            if (showcaseLineUi.id == longValue2) {
                                showcaseLineUi = ShowcaseLineUi.copy$default(showcaseLineUi, false, booleanValue, null, 47);
                            }
                            arrayList.add(showcaseLineUi);
                        }
                        textResult.getClass();
                        resultContent = new TextResult(arrayList);
                    }
                } while (!stateFlowImpl2.compareAndSet(value2, SearchScreenState.copy$default((SearchScreenState) value2, booleanValue, null, resultContent, false, 21)));
                return Unit.INSTANCE;
            // Updates the stored progress of the download whose id matches the playback position.
            case 17:
                PlaybackPosition playbackPosition = (PlaybackPosition) obj;
                StateFlowImpl stateFlowImpl3 = ((PlaybackDownloadsViewModel) this.receiver).state;
                Object value3;
                List downloads;
                do {
                    value3 = stateFlowImpl3.getValue();
                    downloads = ((DownloadsScreenState) value3).downloads;
                    DownloadItem found = null;
                    // Only the first match is used. If nothing matches, downloads keeps the same
                    // list and the state is rewritten with it.
                    for (Object item : downloads) {
                        if (((DownloadItem) item).id == playbackPosition.id) {
                            found = (DownloadItem) item;
                            break;
                        }
                    }
                    if (found != null) {
                        // A mutable copy is changed instead of the state's own list. Each retry
                        // starts again from whatever list is current.
                        ArrayList mutableDownloads = (ArrayList) CollectionsKt.toMutableList((Collection) downloads);
                        downloads = mutableDownloads;
                        mutableDownloads.set(mutableDownloads.indexOf(found), DownloadItem.copy$default(found, null, null, null, PlaybackProgress.withPosition(found.progress, playbackPosition.position), 122879));
                    }
                } while (!stateFlowImpl3.compareAndSet(value3, DownloadsScreenState.copy$default((DownloadsScreenState) value3, null, false, null, downloads, 7)));
                return Unit.INSTANCE;
            // Cases 18 and 19 work like case 0, but each takes the source from its own receiver.
            case 18:
                EventViewModel eventViewModel = (EventViewModel) this.receiver;
                return PlaybackController.prepareStream(eventViewModel.sourceRepository, VideoType.TRAILER, ((ShowcaseTrailerEntity) obj).id, (Continuation) obj2);
            case 19:
                PlayerScreenViewModel playerScreenViewModel = (PlayerScreenViewModel) this.receiver;
                return PlaybackController.prepareStream(playerScreenViewModel.player, VideoType.TRAILER, ((ShowcaseTrailerEntity) obj).id, (Continuation) obj2);
            // Returns true when the first request sorts strictly before the second under the
            // default comparator, that is, it is less one way and not the other.
            case 20:
                HttpRequest httpRequest = (HttpRequest) obj;
                HttpRequest httpRequest2 = (HttpRequest) obj2;
                httpRequest.getClass();
                httpRequest2.getClass();
                ((RequestOrdering) this.receiver).getClass();
                RequestComparators.INSTANCE.getClass();
                RequestComparator requestComparator = OrderingHolder.DEFAULT;
                boolean z2 = false;
                if (requestComparator.isLessThan(httpRequest, httpRequest2) && !requestComparator.isLessThan(httpRequest2, httpRequest)) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            // Any id not listed above compares the two requests with the bound comparator.
            default:
                HttpRequest httpRequest3 = (HttpRequest) obj;
                HttpRequest httpRequest4 = (HttpRequest) obj2;
                httpRequest3.getClass();
                httpRequest4.getClass();
                return ((RequestComparator) this.receiver).compare(httpRequest3, httpRequest4);
        }
    }

    /**
     * The no-argument form binds the error-mapper singleton and selects case 7.
     */
    public DispatchingFunction() {
        super(2, 0, ContentApiErrorMapper.class, ContentApiErrorMapper.INSTANCE, "map", "map(ILcom/belroro/core/network/api/exceptions/ContentApiError;)Ljava/lang/RuntimeException;");
        this.functionId = 7;
    }

    /**
     * Binds the purchase reporter and selects case 15.
     */
    public DispatchingFunction(PurchaseReporter purchaseReporter) {
        super(2, 0, PurchaseReporter.class, purchaseReporter, "paymentCollector", "paymentCollector(Lcom/belroro/billing/api/host/PaytureOrderResult;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;");
        this.functionId = 15;
    }

    /**
     * General form: i2 becomes the case id and i is passed to the base reference.
     */
    public DispatchingFunction(int arity, Object obj, Class cls, String str, String str2, int i, int i2) {
        super(arity, i, cls, obj, str, str2);
        this.functionId = i2;
    }
}
