/*
 * Places children in horizontally centered rows, with two per row in portrait and three in
 * landscape, and stacks the rows from top to bottom. The preview shows it with one sample profile
 * item.
 */
package com.belroro.compose.settings.profile.change.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.Profile

@Composable
fun ProfilesGridLayout(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val configuration = LocalConfiguration.current
    val columns = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 2
    Layout(
        content = content,
        modifier = modifier,
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints) }

        // The layout always takes the maximum width and height, so it needs bounded constraints.
        layout(
            width = constraints.maxWidth,
            height = constraints.maxHeight
        ) {
            var y = 0
            placeables.chunked(columns).forEach { row ->
                val totalRowWidth = row.sumOf { it.width }
                val availableSpace = constraints.maxWidth
                val extraSpace = availableSpace - totalRowWidth
                // Half of the leftover width becomes the left margin; for example, a 1080 px row
                // with two 400 px items starts x at 140.
                var x = extraSpace / 2

                row.forEachIndexed { _, placeable ->
                    placeable.placeRelative(x, y)
                    x += placeable.width
                }

                // The next row starts below the tallest item in this row.
                y += row.maxOfOrNull { it.height } ?: 0
            }
        }
    }
}

@PreviewLightDark
@Composable
fun ProfilesGridLayoutPreview() {
    ProfilesGridLayout(modifier = Modifier.padding(top = 32.dp)) {
        listOf(
            Profile(
                name = "1234"
            ),
        ).forEach {
            ChangeProfileItem(
                profile = it,
                onClick = {}
            )
        }
    }
}
