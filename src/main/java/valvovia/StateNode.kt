package valvovia

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier

/**
 * The node that StateNodeElement creates and updates: it holds the element's colour scheme and
 * enabled flag, both overwritten on every update.
 */
internal class StateNode : Modifier.Node() {
    var source: ColorScheme? = null
    var enabled: Boolean = false
}
