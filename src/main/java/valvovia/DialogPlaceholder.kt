package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import kotlinx.parcelize.Parcelize

/**
 * Stands in a navigation state for a dialog that is not shown yet: it keeps the dialog's key and
 * draws only an empty box with the given modifier.
 */
@Parcelize
data class DialogPlaceholder(override val screenKey: ScreenKey) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        Box(modifier)
    }

    override fun toString(): String = "DialogPlaceHolder(screenKey=$screenKey)"
}
