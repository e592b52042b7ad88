/*
 * Thin wrapper over an Android Handler: it sends, posts and removes messages directly, and hands
 * out HandlerMessage holders from one static pool shared by all instances, each filled with a
 * Message obtained from the handler.
 */
package valvovia;

import android.os.Handler;

import androidx.media3.common.util.Assertions;

import java.util.ArrayList;

/**
 * Wraps an Android {@link Handler} and keeps a pool of message holders to avoid allocations.
 */
public final class MessageFactory {

  /**
   * Guarded by synchronizing on the list itself; 50 is only the initial capacity, not a limit.
   */
  public static final ArrayList<HandlerMessage> pool = new ArrayList<>(50);

  public final Handler handler;

  public MessageFactory(Handler handler) {
    this.handler = handler;
  }

  public final void removeMessages(int what) {
    // A what of 0 fails with IllegalArgumentException instead of reaching the handler.
    Assertions.checkArgument(what != 0);
    handler.removeMessages(what);
  }

  public final void sendEmptyMessage(int what) {
    this.handler.sendEmptyMessage(what);
  }

  public final void post(Runnable runnable) {
    handler.post(runnable);
  }

  public static HandlerMessage obtainFromPool() {
    synchronized (pool) {
      // Takes the last holder so removal is constant time; an empty pool yields a new holder.
      return pool.isEmpty() ? new HandlerMessage() : pool.remove(pool.size() - 1);
    }
  }

  public final HandlerMessage obtainMessage(int what) {
    HandlerMessage message = obtainFromPool();
    message.message = handler.obtainMessage(what);
    return message;
  }

  public final HandlerMessage obtainMessageWithObject(int what, Object obj) {
    HandlerMessage message = obtainFromPool();
    message.message = handler.obtainMessage(what, obj);
    return message;
  }

  public final HandlerMessage obtainMessageWithArgs(int what, int arg1, int arg2) {
    HandlerMessage message = obtainFromPool();
    message.message = handler.obtainMessage(what, arg1, arg2);
    return message;
  }

  public final HandlerMessage obtainMessageWithArgsAndObject(
      int what, int arg1, int arg2, Object obj) {

    HandlerMessage message = obtainFromPool();
    message.message = handler.obtainMessage(what, arg1, arg2, obj);
    return message;
  }
}
