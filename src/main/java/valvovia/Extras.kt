/*
 * Wraps an untyped map; EMPTY holds a map with no entries.
 */
package valvovia

public data class Extras(val data: Map<*, *>) {

  public companion object {
    @JvmField
    public val EMPTY: Extras = Extras(data = LinkedHashMap<Any?, Any?>().toMap())
  }
}
