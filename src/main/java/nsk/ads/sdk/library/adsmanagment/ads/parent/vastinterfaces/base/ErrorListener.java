package nsk.ads.sdk.library.adsmanagment.ads.parent.vastinterfaces.base;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

/**
 * Subclasses receive every error through onError, together with a flag the subclass chooses.
 */
public abstract class ErrorListener {

    //region Methods

    /**
     * Вызывается в случае, если произошла ошибка
     *
     * @param error    описание ошибки
     */
    public abstract void onError(AdErrorEvent error, boolean isVastAd);

    //endregion
}
