package valvovia;

import io.getunleash.android.DefaultUnleash;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.serialization.json.Json;

/**
 * Holds the given Unleash client and the Json, built on first use, that decodes variant payloads
 * (ForceUpdateManager reads it as cache).
 */
public final class FeatureToggles implements FeatureToggleApi {
    public final DefaultUnleash unleash;
    private final Lazy<Json> cache$delegate;

    public FeatureToggles(DefaultUnleash unleash) {
        this.unleash = unleash;
        this.cache$delegate = LazyKt.lazy(() -> Json.Default);
    }

    public final Json getCache() {
        return cache$delegate.getValue();
    }
}
