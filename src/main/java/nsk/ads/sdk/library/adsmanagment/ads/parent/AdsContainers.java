/*
 * Builds, from one Context, the layers on which ad content can be shown over the player: a
 * RelativeLayout for VAST ads that fills and centres in its parent, and a YandexViews set. All
 * three fields are final and set once in the constructor.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import nsk.ads.sdk.library.adsmanagment.data.yandex.view.YandexViews;

/**
 * Слои на плеере, в которых может отображаться какой-то рекламный контент
 */
public class AdsContainers {

    //region Fields

    public final Context context;
    public final RelativeLayout vastContainer;
    public final YandexViews yandexViews;

    //endregion

    //region Constructor

    public AdsContainers(Context c) {
        context = c;

        vastContainer = new RelativeLayout(c);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        vastContainer.setLayoutParams(params);
        // A fresh id from generateViewId keeps this container apart from other generated ids, so
        // it can be looked up or referenced in RelativeLayout rules.
        vastContainer.setId(View.generateViewId());
        vastContainer.setTag("vastContainer");
        yandexViews = new YandexViews(c);
    }

    //endregion
}
