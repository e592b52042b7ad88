/*
 * Abstract base type whose subclasses share one public Android Context field.
 */
package nsk.ads.sdk.library.adsmanagment.data.view;

import android.content.Context;

public abstract class BaseView {

    /**
     * Nothing here assigns it, so it stays null until code sets it.
     */
    public Context context;
}
