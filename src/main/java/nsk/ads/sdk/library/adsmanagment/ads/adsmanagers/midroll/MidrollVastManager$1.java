package nsk.ads.sdk.library.adsmanagment.ads.adsmanagers.midroll;

// Adds one second to the overrun time of the midroll every second
public class MidrollVastManager$1 implements Runnable {
    public final MidrollVastManager manager;

    public MidrollVastManager$1(MidrollVastManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        MidrollVastManager manager = this.manager;
        manager.totalDurationOver += 1000L;
        // Re-posting itself keeps the ticker running until resetState removes the callbacks of
        // handler2.
        manager.handler2.postDelayed(this, 1000L);
    }
}
