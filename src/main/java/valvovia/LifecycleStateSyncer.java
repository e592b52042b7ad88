/*
 * Steps one observer entry, given as a map entry with a ScopeMarker key and a StatefulObserver
 * value, one event at a time toward the state in field h of the shared androidx.lifecycle.a
 * object. Each step dispatches an event through the observer with stateMachine as the host. List g
 * gets a state pushed before each dispatch and popped after it. A pass ends when the observer
 * reaches h, flag f becomes true, or the key no longer appears among map b's entries.
 */
package valvovia;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleStateSyncer implements Function1 {
    public final int eventType;
    public final androidx.lifecycle.a lifecycleRegistry;
    public final LifecycleHost stateMachine;

    public LifecycleStateSyncer(androidx.lifecycle.a registry, LifecycleHost host, int i) {
        this.eventType = i;
        this.lifecycleRegistry = registry;
        this.stateMachine = host;
    }

    // Case 0 moves the observer's state down to the registry's state, any other case moves it up.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Map.Entry entry;
        switch (this.eventType) {
            case 0:
                entry = (Map.Entry) obj;
                entry.getClass();
                ScopeMarker scopeMarker = (ScopeMarker) entry.getKey();
                StatefulObserver observer = (StatefulObserver) entry.getValue();
                ArrayList arrayList = this.lifecycleRegistry.g;
                // dispatchEvent must move observer.state toward h, or this loop keeps sending the
                // same event until f turns true or the key leaves b.
                while (observer.state.compareTo(this.lifecycleRegistry.h) > 0 && !this.lifecycleRegistry.f) {
                    ObserverMap observerMap = this.lifecycleRegistry.b;
                    observerMap.getClass();
                    scopeMarker.getClass();
                    // The key is checked before every step, so a key removed during a dispatch
                    // ends the pass.
                    if (((ObserverKeys) observerMap.entries).contains(scopeMarker)) {
                        LifecycleEventMapper lifecycleEventMapper = LifecycleEvent.Companion;
                        LifecycleStage currentState = observer.state;
                        lifecycleEventMapper.getClass();
                        LifecycleEvent eventLeaving = LifecycleEventMapper.eventLeaving(currentState);
                        // If no event leads down from the current state, it throws.
                        if (eventLeaving == null) {
                            throw new IllegalStateException("no event down from " + observer.state);
                        }
                        // Going down, the event's target state is pushed; going up, the observer's
                        // current state is pushed instead.
                        arrayList.add(eventLeaving.getTargetState());
                        observer.dispatchEvent(this.stateMachine, eventLeaving);
                        // Popping right after the dispatch leaves g at the same length it had
                        // before the step.
                        ListUtils2.popLast(arrayList);
                    } else {
                        break;
                    }
                }
                return Unit.INSTANCE;
            default:
                entry = (Map.Entry) obj;
                entry.getClass();
                ScopeMarker scopeMarker2 = (ScopeMarker) entry.getKey();
                StatefulObserver observer2 = (StatefulObserver) entry.getValue();
                ArrayList arrayList2 = this.lifecycleRegistry.g;
                // This mirrors case 0: an observer two stages below h receives two entering events
                // over two passes, provided each dispatch advances its state by one.
                while (observer2.state.compareTo(this.lifecycleRegistry.h) < 0 && !this.lifecycleRegistry.f) {
                    ObserverMap observerMap2 = this.lifecycleRegistry.b;
                    observerMap2.getClass();
                    scopeMarker2.getClass();
                    if (((ObserverKeys) observerMap2.entries).contains(scopeMarker2)) {
                        arrayList2.add(observer2.state);
                        LifecycleEventMapper lifecycleEventMapper2 = LifecycleEvent.Companion;
                        LifecycleStage currentState2 = observer2.state;
                        lifecycleEventMapper2.getClass();
                        LifecycleEvent eventEntering = LifecycleEventMapper.eventEntering(currentState2);
                        if (eventEntering == null) {
                            throw new IllegalStateException("no event up from " + observer2.state);
                        }
                        observer2.dispatchEvent(this.stateMachine, eventEntering);
                        ListUtils2.popLast(arrayList2);
                    } else {
                        break;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
