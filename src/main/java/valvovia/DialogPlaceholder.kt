package valvovia

import kotlinx.parcelize.Parcelize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Parcelize
data class DialogPlaceholder(public val screenKey: ScreenKey) : Screen {

    override val key: ScreenKey
        get() = screenKey

    override fun Content(changed: Int, composer: Composer, modifier: Modifier) {
        composer.startRestartGroup(-1222265163)
        // Only the modifier is tracked. 4 means changed and 2 unchanged.
        val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        // Masking with 0xb yields 2 only when the modifier is unchanged and bit 0 (forced
        // recomposition) is clear.
        if ((dirty and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            BoxLayouts.box(dirty and 0xe, composer, modifier)
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.block = ScreenContentRestartLambda(this, modifier, changed, 2)
        }
    }

    override fun toString(): String = "DialogPlaceHolder(screenKey=$screenKey)"
}
