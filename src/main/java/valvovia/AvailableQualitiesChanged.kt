/*
 * A player event carrying the new list of available qualities; two events are equal exactly when
 * their lists are equal, and the hash follows the list.
 */
package valvovia

/**
 * Список доступных качеств изменился.
 *
 * @property qualities Список доступных качеств
 */
class AvailableQualitiesChanged internal constructor(val qualities: List<PageState>) :
    PlayerEvent {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AvailableQualitiesChanged) return false

    if (qualities != other.qualities) return false

    return true
  }

  override fun hashCode(): Int {
    return qualities.hashCode()
  }

  override fun toString(): String {
    return "AvailableQualitiesChanged(qualities=$qualities)"
  }
}
