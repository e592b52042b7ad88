/*
 * Singleton modifier element that creates a FocusTargetNode. Its update does nothing, and equality
 * is by identity with a fixed hash, so Compose keeps the existing node when this element recurs.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.ModifierNodeElement


internal object StateFactory : ModifierNodeElement<FocusTargetNode>() {
  override fun create(): FocusTargetNode {
    return FocusTargetNode()
  }

  override fun update(node: FocusTargetNode) {
  }

  override fun hashCode(): Int {
    return 1739042953
  }

  override fun equals(other: Any?): Boolean {
    return other === this
  }
}
