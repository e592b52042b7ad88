/*
 * Centers composable content in a box inset by the border width on every side. The content gets
 * the palette's selected or default color, chosen by the selection flag, along with the body text
 * style.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
private fun BorderedContainerContent(
    modifier: Modifier,
    borderWidth: Dp,
    palette: ColorPalette,
    selected: Boolean,
    content: @Composable () -> Unit,
) {
    // Padding applies on all four sides, so with a 2.dp border the content area is 4.dp narrower
    // and 4.dp shorter than the modifier's bounds.
    Box(
        modifier = modifier.padding(borderWidth),
        contentAlignment = Alignment.Center,
    ) {
        // Content color follows the selection state
        val color by rememberUpdatedState(
            if (selected) palette.selectedColor else palette.defaultColor,
        )
        ProvideContentStyle(
            color = color,
            textStyle = LocalTypography.current.body,
            content = content,
        )
    }
}
