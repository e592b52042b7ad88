/*
 * Acts as a table of no-argument suppliers: each instance carries an id, and invoke returns the
 * value that id selects, from constants and fresh default objects to a filtered event list and
 * coroutine scopes. Thirty shared instances cover ids 0 through 29, and each passes 0 to
 * LambdaBase. Ids 3 to 6 end in a missing-local error instead of returning.
 */
package valvovia;

import androidx.compose.ui.node.LayoutNode;

import cloud.galvenor.mobile_sdk.models.Event;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LambdaSupplier extends LambdaBase implements Function0<Object> {
    /**
     * Selects the branch in invoke; any id above 28 or below 0 falls to the default branch.
     */
    public final int id;
    /**
     * One shared instance per id; LAMBDA_29 reaches the default branch and yields a new
     * EventSender2 on each call.
     */
    public static final LambdaSupplier LAMBDA_0 = new LambdaSupplier(0, 0);
    public static final LambdaSupplier LAMBDA_1 = new LambdaSupplier(0, 1);
    public static final LambdaSupplier LAMBDA_2 = new LambdaSupplier(0, 2);
    public static final LambdaSupplier LAMBDA_3 = new LambdaSupplier(0, 3);
    public static final LambdaSupplier LAMBDA_4 = new LambdaSupplier(0, 4);
    public static final LambdaSupplier LAMBDA_5 = new LambdaSupplier(0, 5);
    public static final LambdaSupplier LAMBDA_6 = new LambdaSupplier(0, 6);
    public static final LambdaSupplier LAMBDA_7 = new LambdaSupplier(0, 7);
    public static final LambdaSupplier LAMBDA_8 = new LambdaSupplier(0, 8);
    public static final LambdaSupplier LAMBDA_9 = new LambdaSupplier(0, 9);
    public static final LambdaSupplier LAMBDA_10 = new LambdaSupplier(0, 10);
    public static final LambdaSupplier LAMBDA_11 = new LambdaSupplier(0, 11);
    public static final LambdaSupplier LAMBDA_12 = new LambdaSupplier(0, 12);
    public static final LambdaSupplier LAMBDA_13 = new LambdaSupplier(0, 13);
    public static final LambdaSupplier LAMBDA_14 = new LambdaSupplier(0, 14);
    public static final LambdaSupplier LAMBDA_15 = new LambdaSupplier(0, 15);
    public static final LambdaSupplier LAMBDA_16 = new LambdaSupplier(0, 16);
    public static final LambdaSupplier LAMBDA_17 = new LambdaSupplier(0, 17);
    public static final LambdaSupplier LAMBDA_18 = new LambdaSupplier(0, 18);
    public static final LambdaSupplier LAMBDA_19 = new LambdaSupplier(0, 19);
    public static final LambdaSupplier LAMBDA_20 = new LambdaSupplier(0, 20);
    public static final LambdaSupplier LAMBDA_21 = new LambdaSupplier(0, 21);
    public static final LambdaSupplier LAMBDA_22 = new LambdaSupplier(0, 22);
    public static final LambdaSupplier LAMBDA_23 = new LambdaSupplier(0, 23);
    public static final LambdaSupplier LAMBDA_24 = new LambdaSupplier(0, 24);
    public static final LambdaSupplier LAMBDA_25 = new LambdaSupplier(0, 25);
    public static final LambdaSupplier LAMBDA_26 = new LambdaSupplier(0, 26);
    public static final LambdaSupplier LAMBDA_27 = new LambdaSupplier(0, 27);
    public static final LambdaSupplier LAMBDA_28 = new LambdaSupplier(0, 28);
    public static final LambdaSupplier LAMBDA_29 = new LambdaSupplier(0, 29);

    public LambdaSupplier(int i, int i2) {
        // The first argument goes to LambdaBase; every shared instance passes 0.
        super(i);
        this.id = i2;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        switch (i) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                // Reports that no value was provided for the named composition local; the throw
                // null after it ends the branch, so ids 3 to 6 never return a value.
                LocalDensity.noLocalProvided("LocalTextToolbar");
                throw null;
            case 4:
                LocalDensity.noLocalProvided("LocalUriHandler");
                throw null;
            case 5:
                LocalDensity.noLocalProvided("LocalViewConfiguration");
                throw null;
            case 6:
                LocalDensity.noLocalProvided("LocalWindowInfo");
                throw null;
            case 7:
                return null;
            case 8:
                // Ids 8 to 21 build a new object on every call, so two calls never share an
                // instance.
                return new DefaultRegistry();
            case 9:
                return new NoOpMarker();
            case 10:
                return new DefaultHandler();
            case 11:
                return new DefaultObserver();
            case 12:
                return new DefaultController();
            case 13:
                return new EmptyMarker6();
            case 14:
                return new DefaultTracker();
            case 15:
                return new DefaultResolver();
            case 16:
                return new DefaultProvider();
            case 17:
                // Nests a primary and a fallback source inside ImageSource2, then wraps that in
                // SourceWrapper2.
                return new SourceWrapper2(new ImageSource2(new PrimaryImageSource(), new FallbackImageSource()));
            case 18:
                return new Clock();
            case 19:
                return new DefaultScheduler();
            case 20:
                return new DefaultFormatter();
            case 21:
                return new DefaultTheme();
            case 22:
                EmptyList emptyList = EmptyList.INSTANCE;
                StoredEventsQuery function0 = new StoredEventsQuery(0);
                SafeCallWrapper predicate = AppGlobals.safeCallWrapper;
                // Loads stored events through the shared wrapper with an empty list as the
                // fallback argument, then sorts them with SortComparator(5); sortedWith returns a
                // new list and leaves its source unchanged.
                List minutes = CollectionsKt.sortedWith((Iterable) (List) predicate.runOrDefault(emptyList, function0), new SortComparator(5));
                // Taken once before the loop, so every event is checked against the same moment.
                long timeInMillis = System.currentTimeMillis();
                Iterable<Event> events = minutes;
                List filteredEventsBySendTime = new ArrayList();
                for (Event event : events) {
                    // An event is kept only when the check returns false; Boolean.FALSE is the
                    // fallback argument here.
                    if (!((Boolean) predicate.runOrDefault(Boolean.FALSE, new DeferredAction(timeInMillis, event)))) {
                        filteredEventsBySendTime.add(event);
                    }
                }
                // Keeps at most the last 10000 kept events, in sorted order. For example, 12000
                // stored events with 500 filtered out leave 11500, and takeLast keeps the final
                // 10000.
                List events2 = CollectionsKt.takeLast(filteredEventsBySendTime, 10000);
                // The background job starts only when filtering or trimming shrank the sorted
                // list; in the example above 12000 > 10000 starts it, while 800 stored events with
                // none removed do not.
                if (minutes.size() > events2.size()) {
                    CoroutineDispatcher coroutineDispatcher = Dispatchers.defaultDispatcher;
                    CoroutineLauncher2.launch(CoroutineScopeKt.createScope(DispatcherKey.backgroundContext), null, null, new ContinuationBlock(minutes, events2, null, 12), 3);
                }
                // Returned at once, without waiting for the launched job.
                return events2;
            case 23:
                return Boolean.TRUE;
            case 24:
                ContextElement contextElement = ComposeSerialUtils.createContextElement();
                CoroutineDispatcher coroutineDispatcher2 = Dispatchers.defaultDispatcher;
                // Passes a new context element and MainDispatcherHolder.dispatcher to
                // kotlin.coroutines.e.d, adds FeatureTrace.traceContext() with plus, and builds a
                // new scope from the result on each call.
                return CoroutineScopeKt.createScope(kotlin.coroutines.e.d(contextElement, MainDispatcherHolder.dispatcher).plus(FeatureTrace.traceContext()));
            case 25:
                return new Gson();
            case 26:
                return Boolean.FALSE;
            case 27:
                return new LayoutNode(3);
            case 28:
                // Returns the existing shared factory rather than building a new object.
                return OneTimeEventWorkerFactory.oneTimeEventFactory;
            default:
                return new EventSender2();
        }
    }
}
