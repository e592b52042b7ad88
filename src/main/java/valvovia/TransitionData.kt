package valvovia

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.Alignment

/**
 * The enter/exit transition node as EnterExitOffsetLambda reads it: its enter and exit
 * transitions, the alignment it currently uses (fromHost) and the alignment it moves to (toHost).
 */
interface TransitionData {
    val enter: EnterTransition
    val exit: ExitTransition
    val fromHost: Alignment?

    fun toHost(): Alignment?
}
