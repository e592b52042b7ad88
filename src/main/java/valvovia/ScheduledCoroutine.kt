package valvovia

import androidx.compose.foundation.ScrollNode
import kotlinx.coroutines.CoroutineScope

// Action 0 scrolls by the value with user-input priority; 1 and 2 finish the scroll with the flag off or on.
fun scrollNodeAction(node: ScrollNode, value: Long, action: Int): suspend CoroutineScope.() -> Unit =
    when (action) {
        0 -> ({ node.scrollLogic.scroll(InputPriority.UserInput, ScrollStep(value, null)) })
        // Any action other than 0 and 1 takes the flag-on finish below.
        1 -> ({ node.scrollLogic.finishScroll(value, false) })
        else -> ({ node.scrollLogic.finishScroll(value, true) })
    }
