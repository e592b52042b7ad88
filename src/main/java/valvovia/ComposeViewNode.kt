@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Modifier node bound to the compose view it was created for.
 */
internal class ComposeViewNode(val composeView: AndroidComposeView) : Modifier.Node()
