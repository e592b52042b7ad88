package valvovia

import androidx.compose.ui.Modifier

/**
 * The modifier node that [ValueProviderFactory] creates and updates: it holds the current
 * [ValueProvider] of its element.
 */
class ValueProviderNode : Modifier.Node() {
    lateinit var provider: ValueProvider
}
