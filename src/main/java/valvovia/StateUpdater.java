/*
 * Two-Boolean callback that writes flags into the state flow of a
 * ShowcaseLinePromoPlaybackViewModel, and both variant values do the same thing. It reads the
 * current state, builds a copy with the same line and the two flags, and retries until
 * compareAndSet accepts it.
 */
package valvovia;


import com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlaybackState;
import com.belroro.compose.showcases.lines.promo.playback.ShowcaseLinePromoPlaybackViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdater implements Function2 {
    public final int variant;
    public final ShowcaseLinePromoPlaybackViewModel owner;

    public StateUpdater(ShowcaseLinePromoPlaybackViewModel playback, int variant) {
        this.variant = variant;
        this.owner = playback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ShowcaseLinePromoPlaybackViewModel playback = this.owner;
        switch (i) {
            case 0:
                // The cast throws if either argument is not a Boolean, and a null argument fails
                // on unboxing.
                Boolean bool = (Boolean) obj;
                boolean first = bool.booleanValue();
                boolean second = ((Boolean) obj2).booleanValue();
                MutableStateFlow stateHolder = playback.getMutableState();
                // compareAndSet fails if another writer replaced the value after getValue, so the
                // loop rereads the state and rebuilds from the newer value; it ends only once a
                // swap succeeds.
                while (true) {
                    Object value = stateHolder.getValue();
                    // The arguments are swapped: invoke(true, false) leads to copy(line, false,
                    // true), so the second argument becomes isFavourite and the first becomes
                    // inProgress.
                    if (stateHolder.compareAndSet(value, copyFlags((ShowcaseLinePromoPlaybackState) value, second, first))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                Boolean bool3 = (Boolean) obj;
                boolean first2 = bool3.booleanValue();
                boolean second2 = ((Boolean) obj2).booleanValue();
                MutableStateFlow stateHolder2 = playback.getMutableState();
                while (true) {
                    Object value2 = stateHolder2.getValue();
                    if (stateHolder2.compareAndSet(value2, copyFlags((ShowcaseLinePromoPlaybackState) value2, second2, first2))) {
                        return Unit.INSTANCE;
                    }
                }
        }
    }

    /** The state with its line kept and the favourite and progress flags replaced. */
    private static ShowcaseLinePromoPlaybackState copyFlags(ShowcaseLinePromoPlaybackState state, boolean isFavourite, boolean inProgress) {
        return state.copy(state.getLine(), isFavourite, inProgress);
    }
}
