package nsk.ads.sdk.library.adsmanagment.ads.parent;

import android.view.View;
import android.view.ViewParent;

import nsk.ads.sdk.library.configurator.utils.Logger2;

/**
 * Проверка видимости контейнера рекламы: все предки должны быть {@code VISIBLE}, сам контейнер —
 * прикреплён к окну и иметь ненулевой размер. При нарушении проверка повторяется до
 * {@link #MAX_ATTEMPTS} раз с интервалом {@link #RECHECK_MS} мс, затем нарушение логируется
 * и отправляется как ошибка интеграции.
 */
public final class ContainerVisibilityCheck implements Runnable {
    /** Число попыток до сообщения об ошибке. */
    private static final int MAX_ATTEMPTS = 3;

    /** Интервал перепроверки, мс. */
    private static final int RECHECK_MS = 250;

    public final BaseVastManager owner;
    public final View container;
    /**
     * Counts across reposts of this same instance; a new instance starts at 0.
     */
    public int attempts;

    public ContainerVisibilityCheck(BaseVastManager owner, View container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void run() {
        String bad = null;
        // The walk starts at the container itself and stops at the first parent that is not a
        // View.
        for (View v = container; v != null; ) {
            int vis = v.getVisibility();
            if (vis != View.VISIBLE) {
                // Any value other than GONE is reported as INVISIBLE.
                bad = "ancestor " + v.getClass().getSimpleName() + " has visibility=" + (vis == View.GONE ? "GONE" : "INVISIBLE");
                break;
            }
            ViewParent p = v.getParent();
            v = (p instanceof View) ? (View) p : null;
        }
        // Attachment and size are checked only after visibility passes, so only the first problem
        // found is reported.
        if (bad == null && !container.isAttachedToWindow()) {
            bad = "target is not attached to window";
        }
        if (bad == null && (container.getWidth() == 0 || container.getHeight() == 0)) {
            bad = "target has zero size " + container.getWidth() + "x" + container.getHeight();
        }
        // A passing run neither reposts nor resets attempts.
        if (bad != null) {
            attempts++;
            // With 3 attempts and 250 ms, failing runs 1 and 2 repost. The third failure, about
            // 500 ms after the first, is reported.
            if (attempts < MAX_ATTEMPTS) {
                // Контейнер ещё не видим — перепроверяем позже.
                owner.mainThreadHandler.postDelayed(this, RECHECK_MS);
                return;
            }
            String msg = bad;
            Logger2.log("Integration contract violation: ad block started, but ad container is not visible (" + msg + "). See README step 3.");
            // Reported once per instance, because nothing is reposted after this point.
            Logger2.error("Integration error: midroll container not visible (" + msg + ")");
        }
    }
}
