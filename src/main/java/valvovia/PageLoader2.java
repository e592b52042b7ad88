/*
 * Two continuation-based load calls, one plain and one taking an int index.
 */
package valvovia;

import kotlin.coroutines.Continuation;

public interface PageLoader2 {
    Object load(Continuation continuationBase);

    Object loadAt(int i, Continuation continuationBase);
}
