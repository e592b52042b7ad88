package valvovia

/**
 * Outcome of the push-notification permission request carried by [PushPermissionResult]
 * (PlayerHolder.requestPermission answers GRANTED or DENIED).
 */
enum class PushPermissionStatus {
    GRANTED,
    DENIED,
}
