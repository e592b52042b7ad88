/*
 * Wraps a URL string with value equality: two instances are equal and hash alike exactly when
 * their urls match.
 */
package valvovia

public class UrlAnnotation(
  val url: String,
) : UrlHolder {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UrlAnnotation) return false

    if (url != other.url) return false

    return true
  }

  override fun hashCode(): Int = url.hashCode()

  override fun toString(): String = "UrlAnnotation(url=$url)"
}
