package nsk.ads.sdk.library.adsmanagment.ads.parent.vastinterfaces.vast;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

import nsk.ads.sdk.library.adsmanagment.ads.parent.vastinterfaces.base.ErrorListener;

/**
 * Класс - наблюдатель на ошибки рекламы
 */
public abstract class VastAdErrorListener extends ErrorListener implements AdErrorEvent.AdErrorListener {

    //region Fields
    public final boolean isErrorInterested;
    //endregion

    //region Constructor
    public VastAdErrorListener(boolean isAdErrorInterested) {
        this.isErrorInterested = isAdErrorInterested;
    }
    //endregion

    //region Methods
    @Override
    public final void onAdError(@NonNull AdErrorEvent adErrorEvent) {
        // Every error is passed to onError with the flag fixed at construction; onAdError is final, so
        // subclasses cannot bypass it.
        onError(adErrorEvent, this.isErrorInterested);
    }
//endregion
}
