package valvovia

import io.getunleash.android.DefaultUnleash

/** The callers' second name for the Unleash holder FeatureToggles. */
typealias UnleashFeatureToggles = FeatureToggles

/** The Unleash client held by the toggles (AppDelegate closes it as client). */
val FeatureToggles.client: DefaultUnleash
    get() = unleash
