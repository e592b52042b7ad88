/*
 * Wraps a Composer, with equality, hashing and the string form all delegated to that composer
 * alone.
 */
package valvovia
import androidx.compose.runtime.Composer

class SkippableUpdater(val composer: Composer) {
  override fun equals(other: Any?): Boolean =
    other is SkippableUpdater && composer == other.composer

  override fun hashCode(): Int = composer.hashCode()

  override fun toString(): String = "SkippableUpdater(composer=$composer)"
}
