package valvovia

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Margin spacers sized by a dp value given as a plain float (a resolved dimension), so Java
 * composables can call them: one spacer between the items of a row, one between those of a column.
 */

/** An empty gap of width dp along a row. */
@Composable
fun HorizontalMarginSpacer(width: Float) {
    Spacer(Modifier.width(width.dp))
}

/** An empty gap of height dp down a column. */
@Composable
fun VerticalMarginSpacer(height: Float) {
    Spacer(Modifier.height(height.dp))
}
