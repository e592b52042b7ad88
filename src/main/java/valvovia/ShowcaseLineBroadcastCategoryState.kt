/*
 * Holds one broadcast category line as state. Equality, and the variable part of the hash, depend
 * on line alone, and DEFAULT wraps the EMPTY line.
 */
package valvovia

import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory

public data class ShowcaseLineBroadcastCategoryState(
  public val line: ShowcaseLineBroadcastCategory,
) {


  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is ShowcaseLineBroadcastCategoryState) {
      return false
    } else {
      if (this.line != other.line) {
        return false
      }
      return true
    }
  }

  // isVisible is always true, so its hash is a constant
  public override fun hashCode(): Int {
    var result: Int = this.line.hashCode()
    // Example: if line hashes to 7, the result is 31 * 7 + 1231 = 1448, since true hashes to 1231
    // on the JVM.
    return 31 * result + true.hashCode()
  }

  public override fun toString(): String = "ShowcaseLineBroadcastCategoryState(line=$line, isVisible=true)"

  public companion object {
    public val DEFAULT: ShowcaseLineBroadcastCategoryState = ShowcaseLineBroadcastCategoryState(ShowcaseLineBroadcastCategory.EMPTY)
  }
}
