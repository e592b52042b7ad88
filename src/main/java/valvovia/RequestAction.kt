package valvovia

/**
 * The actions that the in-app web view bridge registers handlers for (WebViewBridgeSetup).
 */
enum class RequestAction {
    INIT,
    READY,
    CLICK,
    CLOSE,
    HIDE,
    LOG,
    TOAST,
    ALERT,
    HAPTIC,
    OPEN_LINK,
    ASYNC_OPERATION,
    SYNC_OPERATION,
    LOCAL_STATE_INIT,
    LOCAL_STATE_GET,
    LOCAL_STATE_SET,
    MOTION_START,
    MOTION_STOP,
    PERMISSION_REQUEST,
    SETTINGS_OPEN,
}
