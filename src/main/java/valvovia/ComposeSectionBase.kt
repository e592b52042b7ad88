/*
 * Base for sections drawn with Compose: ContentWithModifier installs a back handler, draws the
 * optional header, then draws each screen listed for the saved selection, wrapping
 * default-presentation screens in a full-size box. The UI state and the back-handling flag are
 * read through derivedStateOf, so they are recomputed only when the snapshot state they read
 * changes.
 */
package valvovia

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

abstract class ComposeSectionBase(
    store: ScreenStore
) : ScreenChannel(store) {

    open val enabled: Boolean = true

    /**
     * Final, so every subclass gets its binding from BaseConstants.create.
     */
    final override fun createBinding(): SectionBinding {
        return BaseConstants.create(this)
    }

    @Composable
    fun ContentWithModifier(
        modifier: Modifier = Modifier,
        itemModifier: Modifier = Modifier,
        content: ItemContent = { _, _ -> }
    ) {
        SectionBackHandler()
        val uiState = remember { derivedStateOf { currentUiState() } }
        val header = uiState.value.header
        if (header != null) {
            RenderHeader(header, modifier, content)
        }
        // createSavedState runs only when rememberSaveable holds no stored value; the screen it
        // yields is what screensFrom uses to build the list.
        val selectedScreen = rememberSaveable { createSavedState() }.screen
        val screens = remember { derivedStateOf { uiState.value.screensFrom(selectedScreen) } }
        for (screen in screens.value) {
            RenderItem(this, screen, content, itemModifier)
        }
    }

    @Composable
    fun LayoutContainer(screen: Screen, modifier: Modifier = Modifier, content: @Composable (Modifier) -> Unit) {
        // The box fills the space; the content receives a fresh modifier.
        Box(modifier.fillMaxSize()) {
            content(Modifier)
        }
    }

    @Composable
    fun SectionBackHandler() {
        val backEnabled by remember { derivedStateOf { isBackHandlingEnabled() } }
        // The handler is active only while isBackHandlingEnabled returns true, and then a back
        // press calls onBackPressed.
        BackHandler(backEnabled) { onBackPressed() }
    }

    @Composable
    fun RenderItem(
        section: ComposeSectionBase,
        screen: Screen,
        content: ItemContent,
        modifier: Modifier = Modifier
    ) {
        // only screens with the default presentation are drawn
        val presentation = remember(screen) { screen.presentation }
        if (presentation == DefaultPresentation) {
            section.LayoutContainer(screen, modifier) { containerModifier ->
                section.ScreenContent(screen, containerModifier, content)
            }
        }
    }

    @Composable
    fun RenderHeader(header: SectionHeader, modifier: Modifier = Modifier, content: ItemContent) {
        HeaderContent(header, modifier, content)
    }
}
