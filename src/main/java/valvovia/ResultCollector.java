/*
 * Collects program entries from a flow and tells the fragment its program changed for each one;
 * the entry itself is cast but not passed on, and emit returns Unit without suspending.
 */
package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResultCollector implements FlowCollector {
    public final LivePlayerFragment fragment;

    public ResultCollector(LivePlayerFragment livePlayerFragment) {
        this.fragment = livePlayerFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ProgramEntry programEntry = (ProgramEntry) obj;
        LivePlayerFragment.Companion companion = LivePlayerFragment.INSTANCE;
        this.fragment.onProgramChanged();
        return Unit.INSTANCE;
    }
}
