/*
 * Runs a StubPlayer job on the main thread. Action 0 comes from initVideoView when it is called
 * off the UI thread. The player's single timeout task uses action 1 and is posted with a delay by
 * playNextLink. The timeout branch either reloads the head link or reports that the chain is over,
 * depending on firstAttempt.
 */
package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll.stub;

import nsk.ads.sdk.library.configurator.utils.Logger2;

/**
 * Action 0 creates the player views, any other action handles the set-URI timeout.
 */
public final class PlayerTask implements Runnable {

    public final int action;
    public final StubPlayer player;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                player.createViews();
                return;
            default:
                // timeoutArmed is false once completion, an error or showFirstStub has disarmed
                // the timeout, so a late run does nothing. Clearing the flag first makes a repeat
                // run a no-op as well.
                if (player.timeoutArmed) {
                    Logger2.log("### STUB Player SetVideoURI timeout error !!!");
                    player.timeoutArmed = false;
                    if (player.listener != null)
                        player.listener.onAdFailed(player.currentStubId, player.currentUrl);
                    player.stopTimeout();
                    // Nothing here removes the head link, so playNextLink loads links.get(0)
                    // again. Because firstAttempt is still true, it arms another 8000 ms timeout.
                    // Once resumeVideoView2 has cleared firstAttempt, a timeout ends the chain
                    // through onAdsLoaded instead.
                    if (player.firstAttempt) {
                        player.videoView.stopPlayback();
                        Logger2.log("### STUB Player: Try change URI");
                        boolean playNextLinkFlag = player.playNextLink();
                        if(playNextLinkFlag)
                            Logger2.log ("### STUB Player: Changed to next URI");
                        else
                            Logger2.log ("### STUB Player: stubLinkList isEmpty!");
                    } else {
                        if(player.listener != null)
                            player.listener.onAdsLoaded();
                    }
                }
                return;
        }
    }

    public PlayerTask(StubPlayer stubPlayer, int action) {
        this.action = action;
        this.player = stubPlayer;
    }
}
