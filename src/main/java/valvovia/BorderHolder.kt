package valvovia

import androidx.compose.ui.Modifier

/**
 * The node that ModifierElement creates: it remembers the HandlerDispatcher whose handlers list
 * it is in. ModifierElement moves it from one dispatcher's list to the next when its source
 * changes.
 */
internal class BorderHolder : Modifier.Node() {
    var dispatcher: HandlerDispatcher? = null
}
