/*
 * Builds in code a hidden, transparent view tree for Yandex instream ads: a full-size
 * RelativeLayout holding a centered InstreamAdView, which in turn holds a hidden media3
 * PlayerView. Callers reach the views through the three public fields and must make them visible
 * themselves.
 */
package nsk.ads.sdk.library.adsmanagment.data.yandex.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.media3.ui.PlayerView;

import com.yandex.mobile.ads.instream.player.ad.InstreamAdView;

import nsk.ads.sdk.library.adsmanagment.data.view.BaseView;

/** Вьюшки для показа рекламы Яндекса: контейнер, вьюшка рекламы и плеер. */
public class YandexInstreamView extends BaseView {
    /**
     * Reassigned, together with adView and playerView, to fresh views on every buildLayout call.
     */
    public RelativeLayout rootLayout;
    public InstreamAdView adView;
    public PlayerView playerView;

    /**
     * The inherited context has to be set before buildLayout, which creates every view from it.
     */
    public YandexInstreamView(Context context) {
        this.context = context;
        buildLayout();
    }

    /** Создает скрытый контейнер с вьюшкой рекламы и плеером внутри нее. */
    public final void buildLayout() {
        Context context = this.context;
        // корневой контейнер
        rootLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(layoutParams);
        rootLayout.setId(View.generateViewId());
        // Starts GONE, so the tree takes no space and shows nothing until a caller changes its
        // visibility.
        rootLayout.setVisibility(View.GONE);
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.setTag("yandexViewsLayout");

        // вьюшка рекламы
        adView = new InstreamAdView(context);
        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With full width and wrapped height, these rules center the ad view vertically in the
        // root; horizontal centering has no visible effect at full width.
        adLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        adLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        adView.setLayoutParams(adLayoutParams);
        adView.setId(View.generateViewId());
        adView.setBackgroundColor(Color.TRANSPARENT);
        adView.setTag("instreamAdView");

        // плеер
        playerView = new PlayerView(context);
        RelativeLayout.LayoutParams playerLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        playerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        playerLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        playerView.setLayoutParams(playerLayoutParams);
        playerView.setId(View.generateViewId());
        playerView.setBackgroundColor(Color.TRANSPARENT);
        // The player is hidden on its own, so showing rootLayout alone does not reveal it.
        playerView.setVisibility(View.GONE);
        adView.addView(playerView);

        // сборка всего вместе
        rootLayout.addView(adView);
    }
}
