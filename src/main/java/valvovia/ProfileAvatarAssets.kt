/*
 * Wraps an avatar string; EMPTY is one shared instance.
 */
package valvovia

data class ProfileAvatarAssets(val profileAvatar: String) {

    companion object {
        @JvmField
        val EMPTY = ProfileAvatarAssets("")
    }
}
