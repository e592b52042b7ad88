/*
 * Executor that runs each submitted command on the next draw of the activity's decor view while
 * its draw listener is registered, and on the next animation frame otherwise. Only the latest
 * command is kept. The listener detaches itself after a run once fully drawn has been reported, or
 * on a draw with no pending command after the 10 s deadline.
 */
package valvovia

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.ComponentActivity
import java.util.concurrent.Executor

public class DrawCompletionExecutor : Executor, ViewTreeObserver.OnDrawListener, Runnable {
  private val activity: ComponentActivity
  private val deadline: Long
  private var drawScheduled: Boolean = false
  private var pendingDraw: Runnable? = null

  public constructor(activity: ComponentActivity) {
    this.activity = activity
    // The deadline is measured in uptime milliseconds, 10 s after construction.
    this.deadline = SystemClock.uptimeMillis() + 10000L
  }

  fun registerDrawListener(view: View) {
    if (!this.drawScheduled) {
      this.drawScheduled = true
      view.viewTreeObserver.addOnDrawListener(this)
    }
  }

  /**
   * This replaces any earlier command that has not run yet.
   */
  override fun execute(command: Runnable) {
    this.pendingDraw = command
    val view = this.activity.window.decorView
    if (this.drawScheduled) {
      // invalidate is called only on the main thread; other threads use postInvalidate.
      if (Looper.myLooper() == Looper.getMainLooper()) {
        view.invalidate()
      } else {
        view.postInvalidate()
      }
    } else {
      view.postOnAnimation {
        pendingDraw?.run()
        pendingDraw = null
      }
    }
  }

  override fun onDraw() {
    val command = this.pendingDraw
    if (command != null) {
      command.run()
      this.pendingDraw = null
      if (this.activity.fullyDrawnReporter.isFullyDrawnReported) {
        this.drawScheduled = false
        // Removal is posted, because ViewTreeObserver does not allow an OnDrawListener to be
        // removed from inside onDraw.
        this.activity.window.decorView.post(this)
      }
    } else if (SystemClock.uptimeMillis() > this.deadline) {
      this.drawScheduled = false
      this.activity.window.decorView.post(this)
    }
  }

  override fun run() {
    this.activity.window.decorView.viewTreeObserver.removeOnDrawListener(this)
  }
}
