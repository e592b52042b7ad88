package valvovia

/**
 * Load-control kind of PlayerConfig; Standard is the default that PlayerConfig starts with.
 */
enum class PlaylistType {
    Standard
}
