/*
 * Abstract base that adds no members to the Play services Task.
 */
package valvovia;

import com.google.android.gms.tasks.Task;

public abstract class AbstractTask extends Task {
}
