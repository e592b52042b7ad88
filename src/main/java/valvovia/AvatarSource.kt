package valvovia

/**
 * Where a profile avatar comes from; AvatarUrl loads it from an address. An avatar can stand as a
 * bottom bar icon.
 */
sealed interface AvatarSource : BottomBarIcon
