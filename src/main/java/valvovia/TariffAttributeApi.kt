/*
 * Serializable attribute made of a name, a boolean value and a code, defaulting to empty, false
 * and empty.
 */
package valvovia

import kotlinx.serialization.Serializable

@Serializable
public data class TariffAttributeApi(
  public val name: String = "",
  public val value: Boolean = false,
  public val code: String = "",
) {
    override fun toString(): String = "AttributeApi(name=$name, value=$value, code=$code)"
}
