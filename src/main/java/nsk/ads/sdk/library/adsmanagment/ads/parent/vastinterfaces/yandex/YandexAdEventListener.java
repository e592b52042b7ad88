/*
 * Abstract EventListener subclass that adds no members; its constructor only calls the empty
 * superclass constructor.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent.vastinterfaces.yandex;

import nsk.ads.sdk.library.adsmanagment.ads.parent.vastinterfaces.base.EventListener;

public abstract class YandexAdEventListener extends EventListener {

    //region Constructor

    public YandexAdEventListener() {
        super();
    }
    //endregion
}
