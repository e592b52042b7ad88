/*
 * Key made of a nullable target, kind and mode. Equality uses equals for target but reference
 * identity for kind and mode, and hashCode mixes all three, counting null as 0.
 */
package valvovia

class StyleKey(val target: CacheFactory?, val kind: ScaleType2?, val mode: StyleMode?) {
  override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is StyleKey -> false
    target != other.target -> false
    kind !== other.kind -> false
    mode !== other.mode -> false
    else -> true
  }

  override fun hashCode(): Int {
    var result = target?.hashCode() ?: 0
    // 887503681 == 31^6
    result = (31 * result + (kind?.hashCode() ?: 0)) * 887503681
    result = (result + (mode?.hashCode() ?: 0)) * 887503681
    return result
  }
}
