package valvovia

import androidx.compose.ui.focus.FocusProperties

/**
 * The focus-properties block that FocusPropertiesModifierElement hands to its node. The element
 * hashes the block and compares callbacks by identity.
 */
internal class FocusPropertiesCallback(val block: FocusProperties.() -> Unit)
