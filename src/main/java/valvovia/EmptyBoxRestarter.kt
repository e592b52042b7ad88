package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Restart block of ComposeSupport.emptyBox: runs it again with the same modifier and changed flags.
 */
class EmptyBoxRestarter(
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ComposeSupport.emptyBox(ResultUtils.updateChangedFlags(changed or 1), composer, modifier)
    }
}
