/*
 * Runs a deferred call that takes one boolean flag, with kind choosing what is done with the
 * target. Kind 0 turns playback on or off through the MidrollAdsManager's vastManager. Kind 2
 * reports a skip-silence change to an ExoPlayer audio event dispatcher. Any kind above 2 passes
 * the flag to another target.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

import yads.cl;

// Runnable с boolean-аргументом; выполняемое действие выбирается по kind.
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;

    public DispatchRunnable(Object companion, boolean field, int kind) {
        this.kind = kind;
        this.target = companion;
        this.flag = field;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((MidrollAdsManager) obj).vastManager.setPlaybackEnabled(z);
                return;
            case 1:
                View view = (View) obj;
                // getClass throws NullPointerException for a null view before any focus work.
                view.getClass();
                view.requestFocus();
                // The view takes focus either way, and the flag only decides whether the soft
                // keyboard is shown. showSoftInput gets flag 1, InputMethodManager.SHOW_IMPLICIT,
                // and nothing happens if the input method service is missing.
                if (z) {
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(view, 1);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((AudioRendererEventListener.EventDispatcher) obj).skipSilenceEnabledChanged(z);
                return;
            default:
                ((cl) obj).a(z);
                return;
        }
    }
}
