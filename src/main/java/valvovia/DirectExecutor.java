package valvovia;

import java.util.concurrent.Executor;

/** An {@code Executor} that runs each task in the thread that invokes {@link
 *  Executor#execute execute}. */
public enum DirectExecutor implements Executor {
  INSTANCE;

  /**
   * Runs the task synchronously; any exception from run reaches the caller of execute.
   */
  @Override public void execute(Runnable command) {
    command.run();
  }

  @Override public String toString() {
    return "DirectExecutor";
  }
}
