/*
 * Wraps a ZoneOffset so that equality, hash and text all come from it. kotlinx serialization uses
 * a string serializer.
 */
package valvovia

import java.time.ZoneOffset
import kotlinx.serialization.Serializable

@Serializable(with = UtcOffsetAsStringSerializer::class)
class UtcOffset(val b: ZoneOffset) : java.io.Serializable {
  override fun equals(other: Any?): Boolean = other is UtcOffset && b == other.b

  override fun hashCode(): Int = b.hashCode()

  override fun toString(): String = b.toString()

  companion object {
    // Shared instance for offset zero.
    val c: UtcOffset = UtcOffset(ZoneOffset.UTC)
  }
}
