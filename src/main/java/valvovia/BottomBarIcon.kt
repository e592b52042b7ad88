package valvovia

/**
 * What a bottom bar item shows as its icon. The profile entry shows the profile's avatar
 * (an AvatarSource such as AvatarUrl).
 */
sealed interface BottomBarIcon
