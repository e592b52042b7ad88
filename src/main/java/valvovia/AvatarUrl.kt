/*
 * Wraps an avatar image URL as an avatar source.
 */
package valvovia

data class AvatarUrl(val url: String) : AvatarSource {
    override fun toString(): String = "Avatar(url=$url)"
}
