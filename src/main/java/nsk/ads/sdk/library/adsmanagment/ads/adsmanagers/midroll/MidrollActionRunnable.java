/*
 * Carries out one deferred step of midroll handling on a shared MidrollVastManager, reading and
 * writing its public fields directly. Mode 0 attaches the stub view. Mode 1 adds the stub player's
 * VideoView to the root layout. Any other mode restarts ad loading after an aborted pod: it resets
 * the pod flags, restores the remaining duration, advances the queue position and calls loadAds.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.belroro.R;

import nsk.ads.sdk.library.configurator.utils.Logger2;

/**
 * Runs one of several MidrollVastManager actions, selected by mode.
 */
public final class MidrollActionRunnable implements Runnable {

    public final MidrollVastManager manager;
    public final int mode; //  0 - attachStubView() | 1 - add the stub video view | other - reload aborted pods

    public MidrollActionRunnable(MidrollVastManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void run() {
        final MidrollVastManager m = manager;
        switch(this.mode) {
            
            case 0: {
                m.attachStubView();
                break;
            }

            case 1: {
                RelativeLayout lay = m.rootLayout;
                VideoView stubVideo = m.stubPlayer.videoView;
                if (stubVideo != null) {
                    // The view is added only when the stub player has a VideoView and the layout
                    // has no view with id stub_container yet; otherwise this mode does nothing.
                    if (lay.findViewById(R.id.stub_container) == null) {
                        lay.addView(stubVideo);
                    }
                }
                break;
            }

            default: {

                // re-enable "loading"

                if ((m.reloadScheduled && m.podAbortInProgress)) {
                    m.reloadScheduled = false;
                    // Whether another pod ad follows is read before tearDownSide runs, and later
                    // decides whether the abort flag is kept.
                    final boolean nextIsPod = m.hasNextAdInPod();
                    m.tearDownSide(m.brokenIsFirst);
                    // Ads are allowed again
                    m.isAllowPlayAds = true;
                    // The time left from the aborted block becomes the duration for the new load,
                    // and the log reports it as FTL in milliseconds.
                    m.adDuration = m.reloadRemainingTime;
                    m.adPodsStarted = false;
                    m.adPodRecoveryPending = true;
                    m.adPodChainPreload = false;
                    m.adPodChainFlag = false;
                    m.adPodDeferredSwitch = false;
                    m.isVastManagerLoaded = false;
                    // The abort flag stays only while another pod ad follows
                    if (!nextIsPod) m.podAbortInProgress = false;
                    Logger2.logAdPods(">>> ADPODS abort reload: start load (nextIsPod=" + nextIsPod
                            + ", isAllowPlayAds re-enabled), FTL=" + m.adDuration + "ms");
                    // Advance the queue position and start a new load
                    m.queuePosition.getAndIncrement();
                    m.loadAds();
                } else {
                    Logger2.logAdPods(">>> ADPODS abort reload: skip (pending=" + m.reloadScheduled
                            + ", aborting=" + m.podAbortInProgress + ")");
                }
            }
        }
    }
}
