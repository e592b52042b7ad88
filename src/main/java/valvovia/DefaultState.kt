package valvovia

import androidx.compose.ui.Modifier

/**
 * The modifier node that DefaultStateFactory creates; it holds no state of its own.
 */
internal class DefaultState : Modifier.Node()
