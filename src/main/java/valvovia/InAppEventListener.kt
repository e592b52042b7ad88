package valvovia

/** Told when the user clicks or dismisses an in-app message; InAppLogger only logs both. */
interface InAppEventListener {
    fun onInAppClick(inAppId: String?, redirectUrl: String?, payload: String?)

    fun onInAppDismiss(inAppId: String?)
}
