package nsk.ads.sdk.library.adsmanagment.ads.parent;

/**
 * Задача над {@link BaseVastManager}: при action 0 — пока показ разрешён, но реклама ещё не
 * может быть показана, повторно планирует проверку через 100 мс; иначе — запускает
 * следующую загрузку рекламы.
 */
public final class AdCheckTask implements Runnable {

    public final BaseVastManager adView;
    public final int action;

    public AdCheckTask(BaseVastManager adView, int action) {
        this.adView = adView;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // This reposts the manager's initRunnable, not this task, every 100 ms. It stops
                // once ads are disallowed or an ad can play.
                if (adView.isAllowPlayAds && !adView.canPlayAd()) {
                    adView.mainHandler.postDelayed(adView.initRunnable, 100L);
                }
                break;
            // Any action other than 0 starts the next load.
            default:
                adView.loadAds();
                break;
        }
    }
}
