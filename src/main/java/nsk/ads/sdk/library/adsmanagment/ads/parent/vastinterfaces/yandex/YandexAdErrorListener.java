package nsk.ads.sdk.library.adsmanagment.ads.parent.vastinterfaces.yandex;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import nsk.ads.sdk.library.adsmanagment.ads.parent.vastinterfaces.base.ErrorListener;

/**
 * Класс - наблюдатель на ошибки рекламы
 */
public abstract class YandexAdErrorListener extends ErrorListener implements AdErrorEvent.AdErrorListener {

    //region Constructor
    public YandexAdErrorListener() {
        super();
    }
    //endregion

    //region Methods
    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        // Always passes true as the flag; onAdError is final, so subclasses only implement onError.
        onError(adErrorEvent, true);
    }
//endregion
}
