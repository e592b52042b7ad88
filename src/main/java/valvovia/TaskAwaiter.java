/*
 * Single-method interface that turns a Google Play services Task into its result, allowing
 * IOException, ExecutionException or JSONException to escape.
 */
package valvovia;

import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface TaskAwaiter {
    Object awaitResult(Task task) throws IOException, ExecutionException, JSONException;
}
