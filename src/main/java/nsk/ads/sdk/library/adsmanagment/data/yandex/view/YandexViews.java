/*
 * Holds two separate YandexInstreamView sets created from one context, reachable through the final
 * fields first and second.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.view;

import android.content.Context;

/** Два набора вьюшек Яндекса. */
public class YandexViews {
    public final YandexInstreamView first, second;

    public YandexViews(Context context) {
        first = new YandexInstreamView(context);
        first.buildLayout();

        second = new YandexInstreamView(context);
        second.buildLayout();
    }
}
