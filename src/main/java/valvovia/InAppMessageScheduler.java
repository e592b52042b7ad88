/*
 * Schedules in-app messages held in a priority queue, launching coroutines in a scope built from
 * the given dispatcher plus the SDK exception handler. scheduleNext reads the head item and
 * launches a job delayed until that item is due, keeping the Job in scheduledJob. processQueue
 * launches a task that is given the mutex field and this scheduler. Listeners read eventFlow, a
 * read-only view of the writable events flow.
 */
package valvovia;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.CoroutineContext;

public final class InAppMessageScheduler {
    public final AtomicLong nextSequence;
    public final EventFlow events;
    public final ReadOnlyEventFlow eventFlow;
    public AdJob scheduledJob;
    public final PushRegistry mutex;
    public final PriorityBlockingQueue queue;
    public final CoroutineScopeHolder scope;
    public final Clock source;

    public InAppMessageScheduler(Clock clock, Dispatcher2 mainImmediateCoroutineDispatcher) {
        // The getClass calls throw NullPointerException on null arguments before any field is
        // assigned.
        clock.getClass();
        mainImmediateCoroutineDispatcher.getClass();
        this.source = clock;
        this.nextSequence = new AtomicLong(0L);
        CoroutineContext coroutineContext = mainImmediateCoroutineDispatcher.plus(ComposeSerialUtils.createContextElement());
        GalvenorSdk.INSTANCE.getClass();
        this.scope = CoroutineScopes.createScope(coroutineContext.plus(GalvenorSdk.exceptionHandler));
        this.mutex = new PushRegistry();
        SortComparator comparator = new SortComparator(8);
        // Capacity 2 is only the starting size and the queue grows as needed. Order comes from
        // SortComparator(8) nested inside two ComparatorWrapper layers.
        this.queue = new PriorityBlockingQueue(2, new ComparatorWrapper(0, new ComparatorWrapper(1, comparator)));
        EventFlow sharedFlow = PaddingModifiers.createSharedFlow(0, 0, null, 7);
        this.events = sharedFlow;
        this.eventFlow = new ReadOnlyEventFlow(sharedFlow);
    }

    public final void processQueue() {
        // An empty queue launches nothing.
        if (queue.isEmpty()) {
            return;
        }
        DownloadSuspendLambda2 task = new DownloadSuspendLambda2(mutex, null, this);
        CoroutineLauncher2.launch(scope, null, null, task, 3);
    }

    public final void scheduleNext() {
        ScheduledItem peek = (ScheduledItem) queue.peek();
        if (peek != null) {
            // The delay uses System.currentTimeMillis; the clock field is only null-checked here.
            this.source.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The delay is the due time minus now, clamped at zero so overdue items run at once.
            // An item due at 10000 with now at 12000 gives -2000, which becomes 0.
            long scheduledTime = peek.scheduledTime() - currentTimeMillis;
            if (scheduledTime < 0) {
                scheduledTime = 0;
            }
            StringBuilder format = StringFormatter.format(scheduledTime, "Scheduling next In-App ", peek.campaign().getId(), " with delay: ");
            format.append(" ms.");
            String sb = format.toString();
            LoggerHolder.logger.debug(this, sb);
            SuspendTaskLambda3 newRunnable = new SuspendTaskLambda3(scheduledTime, this, null, 4);
            this.scheduledJob = CoroutineLauncher2.launch(scope, null, null, newRunnable, 3);
        }
    }
}
