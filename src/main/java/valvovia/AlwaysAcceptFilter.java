package valvovia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AlwaysAcceptFilter implements FeedSource {

    @Override
    public final boolean accepts(IconSpec iconSpec) {
        return true;
    }

    @Override
    public final Object handle(IconSpec iconSpec, Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final DataProvider getSpec() {
        return EmptyProviders.NONE;
    }
}
