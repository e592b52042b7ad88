/*
 * Plain FrameLayout base whose protected constructor lets only subclasses and this package create
 * it.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Базовый контейнер для вьюшки рекламы. */
public class OldInstreamAdView extends FrameLayout {
    protected OldInstreamAdView(Context context) {
        super(context);
    }
}
