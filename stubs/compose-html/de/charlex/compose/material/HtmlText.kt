// Stand-in for de.charlex.compose:html-text (material flavour; not served by the registry):
// HtmlText shows an HTML string (or a styled string resource) as a material Text, links drawn with
// urlSpanStyle and handed to linkClicked (or opened by the platform when linkClicked is null).
package de.charlex.compose.material

import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

private val DefaultUrlSpanStyle = SpanStyle(color = Color(0xFF0000EE), textDecoration = TextDecoration.Underline)

/** Shows the string resource [textId], keeping its markup (bold, italic, links, ...). */
@Composable
fun HtmlText(
    @StringRes textId: Int,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    urlSpanStyle: SpanStyle = DefaultUrlSpanStyle,
    linkClicked: ((String) -> Unit)? = null,
) {
    val resources = LocalContext.current.resources
    val html = remember(textId) {
        when (val raw = resources.getText(textId)) {
            is Spanned -> Html.toHtml(raw, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
            else -> raw.toString()
        }
    }
    HtmlText(html, modifier, style, color, textAlign, urlSpanStyle, linkClicked)
}

/** Shows [text], an HTML fragment, as styled text. */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    urlSpanStyle: SpanStyle = DefaultUrlSpanStyle,
    linkClicked: ((String) -> Unit)? = null,
) {
    val annotated = remember(text, urlSpanStyle, linkClicked) {
        val listener = linkClicked?.let { onClick ->
            LinkInteractionListener { link -> (link as? LinkAnnotation.Url)?.let { onClick(it.url) } }
        }
        AnnotatedString.fromHtml(
            htmlString = text,
            linkStyles = TextLinkStyles(style = urlSpanStyle),
            linkInteractionListener = listener,
        )
    }
    Text(
        text = annotated,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        style = style,
    )
}
