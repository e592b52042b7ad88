/*
 * Runnable task with a description and an availability check.
 */
package valvovia;

import kotlin.Unit;

public interface Task3 {
    String getDescription();

    boolean isAvailable();

    Unit run();
}
