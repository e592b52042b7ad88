/*
 * Frame-layout ad container that tells an optional listener when a touch gesture ends, then passes
 * the event on as usual.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.view;

import android.content.Context;
import android.view.MotionEvent;

/** Вьюшка рекламы, которая сообщает слушателю об отпускании касания. */
public class CustomInstreamAdView extends OldInstreamAdView {
    public interface IUppListener {
        void onTouchUp();
    }

    public IUppListener uppListener;

    public CustomInstreamAdView(Context context) {
        super(context);
    }

    public void setiUppListener(IUppListener uppListener) {
        this.uppListener = uppListener;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // Reading the field once into a local keeps the null check and the call on the same
            // listener.
            IUppListener l = uppListener;
            if (l != null) l.onTouchUp();
        }
        return super.dispatchTouchEvent(event);
    }
}
