package valvovia

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Material's Text for Java composables, which cannot pass its alignment and overflow (value
 * classes): the text is centred and cut with an ellipsis after maxLines lines.
 */
@Composable
fun CenteredEllipsizedText(text: String, modifier: Modifier, softWrap: Boolean, maxLines: Int, style: TextStyle) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        softWrap = softWrap,
        maxLines = maxLines,
        style = style
    )
}
