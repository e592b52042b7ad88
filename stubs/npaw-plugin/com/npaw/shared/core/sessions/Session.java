// Stand-in for the NPAW plugin (com.npaw:plugin, not served by the registry): the analytics
// session base, as far as the bundled session code calls it.
package com.npaw.shared.core.sessions;

import com.npaw.shared.core.nqs.Config;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A session under an optional parent; it keeps the last state it was moved to. */
public abstract class Session {
    public enum State { INIT, READY, WILL_STOP, STOPPED, EXPIRED }

    private final String id = UUID.randomUUID().toString();
    private final Session parent;
    private Config config;
    private volatile State currentState = State.INIT;
    private final CopyOnWriteArrayList<Session> children = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Function2<State, State, Unit>> stateListeners = new CopyOnWriteArrayList<>();

    public Session(Config config) {
        this(config, null);
    }

    public Session(Config config, Session parent) {
        this.config = config;
        this.parent = parent;
        if (parent != null) parent.children.add(this);
    }

    /** True when every session made under this one is STOPPED or EXPIRED. */
    public boolean areAllChildrenDone() {
        for (Session child : children) {
            State state = child.getCurrentState();
            if (state != State.STOPPED && state != State.EXPIRED) return false;
        }
        return true;
    }

    public Config getConfig() { return config; }

    public void setConfig(Config config) { this.config = config; }

    public State getCurrentState() { return currentState; }

    public State getState() { return currentState; }

    /** Moves to the state and tells each listener the old and the new one. */
    public void updateState(State state) {
        State old = currentState;
        currentState = state;
        for (Function2<State, State, Unit> listener : stateListeners) listener.invoke(old, state);
    }

    public void addStateListener(Function2<State, State, Unit> listener) { stateListeners.add(listener); }

    public void removeStateListener(Function2<State, State, Unit> listener) { stateListeners.remove(listener); }

    /** Called once the session's owner is done with it; the base keeps nothing to free. */
    public void disposed() {}

    /** This session's code. */
    public String getValue() { return id; }

    /** The code of the top session of this one's tree. */
    public String getRoot() { return parent != null ? parent.getRoot() : getValue(); }

    public boolean isActive() { return getState() != State.EXPIRED; }

    public boolean isExpired() { return getState() == State.EXPIRED; }

    /** Starts the session's work; the base has none. */
    public void init() {}

    /** Called after each request sent under this session. */
    public void onRequestSent() {}
}
