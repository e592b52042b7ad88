/*
 * Request key that compares and hashes by url, method and headers; toString prints the name
 * NetworkRequest with body=null.
 */
package valvovia

import coil3.network.NetworkHeaders

class NetworkRequest2(
  @JvmField val url: String,
  @JvmField val method: String,
  @JvmField val headers: NetworkHeaders,
) {
  override fun equals(other: Any?): Boolean {
    return if (this === other) {
      true
    } else if (other !is NetworkRequest2) {
      false
    } else if (!(url == other.url)) {
      false
    } else if (!(method == other.method)) {
      false
    } else {
      headers == other.headers
    }
  }

  /**
   * Uses the 31-multiplier scheme over the same three fields that equals compares, so equal
   * requests get equal hashes.
   */
  override fun hashCode(): Int {
    var hashCode: Int = url.hashCode()
    hashCode = hashCode * 31 + method.hashCode()
    hashCode = hashCode * 31 + headers.hashCode()
    // The body is always null and adds nothing but the last factor.
    return hashCode * 31
  }

  override fun toString(): String {
    return "NetworkRequest(url=$url, method=$method, headers=$headers, body=null)"
  }
}
