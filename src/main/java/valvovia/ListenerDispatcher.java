/*
 * Delivers events to registered listeners on one owning thread, in the order they were queued.
 * queueEvent wraps a snapshot of the listener set, an event id and a consumer into a runnable on
 * queuedEvents; flushEvents moves that batch to flushingEvents and runs it, and sendEvent does
 * both at once. When an iteration-finished callback is supplied, flushing also posts message 1 to
 * the front of the looper's queue, handled through IterationFinishedHandler. release and remove
 * mark entries released and deliver any pending iteration-finished callback before dropping them,
 * while a lock guards the released flag against add.
 */
package valvovia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.ListenerSet;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerDispatcher {
    /**
     * Copy-on-write, so remove and release can delete entries while iterating, and snapshots taken
     * in queueEvent are unaffected by later changes.
     */
    public final CopyOnWriteArraySet listeners;
    /**
     * Built only when looper, clock and callback are all given; otherwise null.
     */
    public final MessageFactory handler;
    public final ListenerSet.IterationFinishedEvent iterationCallback;
    public final ArrayDeque flushingEvents;
    public final ArrayDeque queuedEvents;
    public final Object lock;
    public final Thread thread;
    /**
     * When true, each public method except add asserts that it runs on thread.
     */
    public final boolean checkThread;
    /**
     * Written under lock; once true, add ignores new listeners.
     */
    public boolean released;

    public ListenerDispatcher(CopyOnWriteArraySet copyOnWriteArraySet, Looper looper, Thread thread, Clock clock, ListenerSet.IterationFinishedEvent callback, boolean checkThread) {
        this.thread = thread;
        this.listeners = copyOnWriteArraySet;
        this.iterationCallback = callback;
        this.lock = new Object();
        this.flushingEvents = new ArrayDeque();
        this.queuedEvents = new ArrayDeque();
        if (looper == null || clock == null || callback == null) {
            this.handler = null;
        } else {
            this.handler = new MessageFactory(new Handler(looper, new IterationFinishedHandler(this)));
        }
        this.checkThread = checkThread;
    }

    public final void add(Object obj) {
        // Forces a NullPointerException for a null listener before anything is stored.
        obj.getClass();
        synchronized (this.lock) {
            if (this.released) {
                return;
            }
            this.listeners.add(new ListenerEntry(obj));
        }
    }

    public final void flushEvents() {
        boolean onThread;
        if (this.checkThread) {
            if (Thread.currentThread() == this.thread) {
                onThread = true;
            } else {
                onThread = false;
            }
            Assertions.checkState(onThread);
        }
        ArrayDeque arrayDeque = this.queuedEvents;
        if (arrayDeque.isEmpty()) {
            return;
        }
        if (this.iterationCallback != null) {
            MessageFactory messageFactory = this.handler;
            messageFactory.getClass();
            Handler handler = messageFactory.handler;
            // Skips posting when message 1 is already pending, so repeated flushes before it is
            // handled queue it only once.
            if (!handler.hasMessages(1)) {
                HandlerMessage obtainMessage = messageFactory.obtainMessage(1);
                Message message = obtainMessage.message;
                message.getClass();
                handler.sendMessageAtFrontOfQueue(message);
                obtainMessage.recycle();
            }
        }
        ArrayDeque arrayDeque2 = this.flushingEvents;
        // Read before the new events are appended: a non-empty deque means an outer flush on this
        // thread is still inside its loop.
        boolean isEmpty = arrayDeque2.isEmpty();
        arrayDeque2.addAll(arrayDeque);
        arrayDeque.clear();
        // A nested call only enqueues; the outermost call runs the events in order.
        if (!isEmpty) {
            return;
        }
        // Each head stays in the deque while it runs and is removed only afterwards. A flush
        // triggered from inside run therefore sees a non-empty deque and leaves its events for
        // this loop.
        while (!arrayDeque2.isEmpty()) {
            ((Runnable) arrayDeque2.peekFirst()).run();
            arrayDeque2.removeFirst();
        }
    }

    public final void queueEvent(int i, EventConsumer2 eventConsumer2) {
        boolean onThread;
        if (this.checkThread) {
            if (Thread.currentThread() == this.thread) {
                onThread = true;
            } else {
                onThread = false;
            }
            Assertions.checkState(onThread);
        }
        // Copies the current listeners, so the set this event iterates is fixed at queue time and
        // later add or remove calls do not change it.
        this.queuedEvents.add(new ListenerNotifier2(new CopyOnWriteArraySet(this.listeners), i, eventConsumer2));
    }

    public final void release() {
        boolean onThread;
        if (this.checkThread) {
            if (Thread.currentThread() == this.thread) {
                onThread = true;
            } else {
                onThread = false;
            }
            Assertions.checkState(onThread);
        }
        synchronized (this.lock) {
            // Set under lock, so a concurrent add either completes before this point or is
            // refused.
            this.released = true;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            ListenerSet.IterationFinishedEvent callback = this.iterationCallback;
            entry.released = true;
            // Delivers any pending iteration-finished flags once, clearing the need flag first so
            // the callback is not repeated for this entry.
            if (callback != null && entry.needsIterationFinished) {
                entry.needsIterationFinished = false;
                callback.invoke(entry.listener, entry.flagsBuilder.build());
            }
        }
        this.listeners.clear();
    }

    public final void remove(Object obj) {
        boolean onThread;
        if (this.checkThread) {
            if (Thread.currentThread() == this.thread) {
                onThread = true;
            } else {
                onThread = false;
            }
            Assertions.checkState(onThread);
        }
        CopyOnWriteArraySet copyOnWriteArraySet = this.listeners;
        Iterator it = copyOnWriteArraySet.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            // Matching uses equals on the stored listener, and the loop does not stop at the first
            // hit, so every equal entry is released and removed.
            if (entry.listener.equals(obj)) {
                entry.released = true;
                ListenerSet.IterationFinishedEvent callback = this.iterationCallback;
                if (callback != null && entry.needsIterationFinished) {
                    entry.needsIterationFinished = false;
                    callback.invoke(entry.listener, entry.flagsBuilder.build());
                }
                copyOnWriteArraySet.remove(entry);
            }
        }
    }

    public final void sendEvent(int i, EventConsumer2 eventConsumer2) {
        queueEvent(i, eventConsumer2);
        // The event runs at once unless a flush is already under way, in which case it joins that
        // flush's deque and runs after the events ahead of it.
        flushEvents();
    }

    public ListenerDispatcher(Looper looper, Clock clock, ListenerSet.IterationFinishedEvent callback) {
        // The owning thread is the looper's thread, and thread checks are on.
        this(new CopyOnWriteArraySet(), looper, looper.getThread(), clock, callback, true);
    }

    public ListenerDispatcher(Thread thread) {
        // Without looper, clock or callback, no handler is made and no iteration-finished
        // callbacks occur.
        this(new CopyOnWriteArraySet(), null, thread, null, null, true);
    }
}
