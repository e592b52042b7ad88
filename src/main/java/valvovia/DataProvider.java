/*
 * Single-method source that emits its data into a FlowCollector as a suspending call.
 */
package valvovia;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public interface DataProvider {
    Object fetch(FlowCollector flowCollector2, Continuation continuation);
}
