package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.navigation.BaseScreen
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Carries one player event on the root stack, where the tab navigator posts it for the player
 * screens. It draws nothing of its own.
 */
@Parcelize
class PlayerEventScreen(val event: @RawValue PlayerEvent) : BaseScreen(PlayerEventScreen::class) {

    @Composable
    override fun ScreenContent(modifier: Modifier) {
    }
}
