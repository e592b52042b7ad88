package valvovia;

import kotlin.coroutines.Continuation;

/**
 * Fetches data into the given collector, suspending as needed.
 */
public interface DataProvider {
    Object fetch(FlowCollector2 flowCollector2, Continuation continuation);
}
