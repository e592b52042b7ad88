/*
 * Holds a shared event flow built by PaddingModifiers.mutableSharedFlow and exposes it through a
 * FlowCollector as events. submitAction and submitEvent each launch a coroutine on
 * IoDispatcher2.DEFAULT that runs a SuspendBranch bound to this launcher and the given payload.
 */
package valvovia;

public final class ActionLauncher {

    public final EventFlow mutableEvents;

    public final FlowCollector events;

    public ActionLauncher(int i) {
        // Both branches build the same flow and collector, so the constructor argument does not
        // change the result.
        switch (i) {
            case 1:
                this.mutableEvents = PaddingModifiers.mutableSharedFlow(1, 1, null, 4);
                this.events = new FlowCollector(this.mutableEvents);
                return;
            default:
                this.mutableEvents = PaddingModifiers.mutableSharedFlow(1, 1, null, 4);
                this.events = new FlowCollector(this.mutableEvents);
                return;
        }
    }

    public void submitAction(UiAction action) {
        // Same launch as submitEvent except for the payload and the trailing SuspendBranch
        // argument, 2 here and 7 there.
        CoroutineLauncher2.launch(IoDispatcher2.DEFAULT, null, null, new SuspendBranch(this, action, null, 2), 3);
    }

    public void submitEvent(UiEvent event) {
        CoroutineLauncher2.launch(IoDispatcher2.DEFAULT, null, null, new SuspendBranch(this, event, null, 7), 3);
    }
}
