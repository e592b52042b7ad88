package nsk.ads.sdk.library.adsmanagment.ads.parent;

import android.os.Handler;

import nsk.ads.sdk.library.adsmanagment.ads.parent.interfaces.AdEventListener;

/**
 * Общее состояние рекламного менеджера: слушатель событий, флаги, {@link Handler} и задача.
 */
public abstract class AdContainer {

    /**
     * All fields are public and unsynchronized; nothing here fixes which thread touches them.
     */
    public Handler handler;

    /** Слушатель событий рекламы (см. {@link AdEventListener}). */
    public AdEventListener listener;

    public boolean isVisible;

    public boolean isBlocked;

    public Runnable checkRunnable;
}
