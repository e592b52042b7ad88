package cloud.galvenor.mobile_sdk.inapp.domain.models

/**
 * The kinds of in-app message. Each carries the id of its in-app; the modal window and the
 * snackbar are drawn from layers. Written from its callers (valvovia.InAppImageChecker and the
 * in-app views, which read inAppId and layers), with only those members.
 */
sealed class InAppType {
    abstract val inAppId: String

    data class WebView(override val inAppId: String) : InAppType()

    data class ModalWindow(override val inAppId: String, val layers: List<Layer>) : InAppType()

    data class Snackbar(override val inAppId: String, val layers: List<Layer>) : InAppType()
}
