package valvovia;

import io.calvevia.android.DefaultUnleash;

/**
 * Holds the given Unleash client and a cache produced through LazyFactory 11.
 */
public final class FeatureToggles implements FeatureToggleApi {
    public final DefaultUnleash unleash;
    public final LazyValue cache;

    public FeatureToggles(DefaultUnleash unleash) {
        this.unleash = unleash;
        this.cache = DelayUtil.lazy(new LazyFactory(11));
    }
}
