package valvovia

import androidx.compose.ui.focus.FocusEventNode


object StateFactory : ComposeNodeElement<FocusEventNode>() {
  override fun create(): FocusEventNode {
    return FocusEventNode()
  }

  override fun update(node: FocusEventNode) {
  }

  /**
   * A fixed hash code and an identity equals agree, because the object has exactly one instance.
   */
  override fun hashCode(): Int {
    return 1739042953
  }

  override fun equals(other: Any?): Boolean {
    return other === this
  }
}
