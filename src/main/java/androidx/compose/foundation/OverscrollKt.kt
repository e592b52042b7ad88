package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComputedProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity

object OverscrollKt {

    /**
     * Supplies an [OverscrollFactory] built from the current [OverscrollConfiguration], or null
     * when no configuration is provided.
     */
    @JvmField
    val LocalOverscrollFactory: ComputedProvidableCompositionLocal<OverscrollFactory?> =
        ComputedProvidableCompositionLocal {
            // Other composition locals are read with currentValue because a computed local's
            // lambda cannot use the composable current getter.
            val context = LocalContext.currentValue
            val density = LocalDensity.currentValue
            val config = LocalOverscrollConfiguration.currentValue
            // With no overscroll configuration there is no factory, so callers get no overscroll
            // effect.
            if (config == null) {
                null
            } else {
                AndroidEdgeEffectOverscrollFactory(
                    context,
                    density,
                    config.glowColor,
                    config.drawPadding,
                )
            }
        }

    /**
     * Creates and remembers an [OverscrollEffect] that will be used to apply overscroll on
     * components within this composition.
     */
    @Composable
    @JvmStatic
    fun rememberOverscrollEffect(): OverscrollEffect? {
        val overscrollFactory = LocalOverscrollFactory.current ?: return null
        // Keyed on the factory, so a new factory creates a new effect while the same factory keeps
        // it across recompositions.
        return remember(overscrollFactory) { overscrollFactory.createEffect() }
    }
}
