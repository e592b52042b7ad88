/*
 * Holds the state that ad types implementing IManifest share: a Handler with its Runnable, the
 * blocked and completed flags, and the IVastPlaying listener for VAST playback callbacks.
 */
package nsk.ads.sdk.library.adsmanagment.ads.parent;

import android.os.Handler;

import nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.interfaces.IManifest;
import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.IVastPlaying;

public abstract class BaseAds implements IManifest {

    //region Fields

    public Handler handler;
    public Runnable runnable;

    public boolean blocked;
    public boolean completed;

    public IVastPlaying vastPlaying;

    //endregion
}
