/*
 * EmojiCompat init callback that holds an EditText only weakly. Once initialization finishes, it
 * posts itself to the view's handler, but only if the view still exists and has a handler. `run`
 * then reads the reference again, which may have been cleared by that time, and passes the view to
 * `EditTextProcessor.process` with mode 1.
 */
package valvovia;

import android.os.Handler;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class WeakKeyboardShower extends EmojiCompat.InitCallback implements Runnable {

  public final WeakReference target;

  public WeakKeyboardShower(EditText target) {
    this.target = new WeakReference(target);
  }

  @Override
  public final void onInitialized() {
    EditText target = (EditText) this.target.get();
    if (target == null) return;
    Handler handler = target.getHandler();
    if (handler == null) return;
    handler.post(this);
  }

  @Override
  public final void run()
  {
    EditTextProcessor.process((EditText)this.target.get(), 1);
  }
}
