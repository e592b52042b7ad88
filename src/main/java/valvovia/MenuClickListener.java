/*
 * Handles a menu item click in one of two ways, chosen by kind. Kind 0 invokes a text context menu
 * item's onClick with the payload's anchor. Every other kind launches a text classification's
 * intent through an immutable PendingIntent. Receiver and argument are cast according to kind, so
 * they must match it, and both branches report the click as handled.
 */
package valvovia;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public MenuClickListener(int kind, Object receiver, Object argument) {
        super();
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Checked exceptions from PendingIntent.send() are rethrown unchecked
        try {
            switch(this.kind) {
                case 0: {
                    ((TextContextMenuItem)this.receiver).onClick.invoke(((MenuClickPayload)this.argument).anchor);
                    return true;
                }
                // In this branch receiver must be a Context and argument a TextClassification.
                default: {
                    Context context = (Context)this.receiver;
                    TextClassification classification = (TextClassification)this.argument;
                    CharSequence text = classification.getText();
                    // The text's hash is the request code, or 0 for null text.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, (text == null ? 0 : text.hashCode()), classification.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // From API 34 on, the send carries options that allow a background activity
                    // start, and a cancelled intent is only logged. On older versions a
                    // CanceledException from the plain send reaches the outer catch.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        try {
                            pendingIntent.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle());
                            return true;
                        }
                        catch(PendingIntent.CanceledException e) {
                            android.util.Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
                            return true;
                        }
                    }
                    pendingIntent.send();
                    return true;
                }
            }
        }
        catch(Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
