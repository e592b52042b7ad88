package cloud.galvenor.galvenor_firebase

import cloud.galvenor.mobile_sdk.pushes.PushAction
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import valvovia.GalvenorRemoteMessage

/**
 * Galvenor's Firebase push provider: the tag that names it to the SDK, and the conversion of an
 * FCM message into a Galvenor message.
 */
object GalvenorFirebase {

    const val tag: String = "FCM"

    private val gson = Gson()

    /**
     * A message without "uniqueKey" did not come from Galvenor and gives null. The keys are those
     * of [GalvenorRemoteMessage]; "pushActions" holds a JSON array of [PushAction].
     */
    @JvmStatic
    internal fun convertToGalvenorRemoteMessage(message: RemoteMessage): GalvenorRemoteMessage? {
        val data = message.data
        val uniqueKey = data["uniqueKey"] ?: return null
        val actions: List<PushAction> = data["pushActions"]?.let {
            gson.fromJson<List<PushAction>>(it, object : TypeToken<List<PushAction>>() {}.type)
        } ?: emptyList()
        return GalvenorRemoteMessage(
            uniqueKey = uniqueKey,
            title = data["title"],
            description = data["description"],
            pushActions = actions,
            pushLink = data["pushLink"],
            imageUrl = data["imageUrl"],
            payload = data["payload"],
        )
    }

    override fun toString(): String = "GalvenorFirebase"
}
