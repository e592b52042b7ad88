/*
 * Holds a push message parsed by Gson, with each property bound to the JSON key of the same name
 * through SerializedName, and gives it value semantics. equals compares all seven properties, and
 * hashCode combines the same seven in the same order, so equal messages always hash alike.
 */
package valvovia

import cloud.galvenor.mobile_sdk.pushes.PushAction

import com.google.gson.annotations.SerializedName

internal class GalvenorRemoteMessage(
    @SerializedName(value="uniqueKey")
    val uniqueKey: String,
    @SerializedName(value="title")
    val title: String?,
    @SerializedName(value="description")
    val description: String?,
    @SerializedName(value="pushActions")
    val pushActions: List<PushAction>,
    @SerializedName(value="pushLink")
    val pushLink: String?,
    @SerializedName(value="imageUrl")
    val imageUrl: String?,
    @SerializedName(value="payload")
    val payload: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GalvenorRemoteMessage) {
            return false
        }
        if (uniqueKey != other.uniqueKey) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (description != other.description) {
            return false
        }
        // List equality compares size and then each element in order, so this result depends on
        // PushAction's own equals.
        if (pushActions != other.pushActions) {
            return false
        }
        if (pushLink != other.pushLink) {
            return false
        }
        if (imageUrl != other.imageUrl) {
            return false
        }
        if (payload != other.payload) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = uniqueKey.hashCode()
        // title and description use Kotlin's nullable hashCode, which gives 0 for null. That is
        // the same contribution the later fields get from their explicit elvis fallback.
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + pushActions.hashCode()
        result = 31 * result + (pushLink?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    /**
     * String concatenation prints a null field as the word null, so an absent title and a title
     * that reads null look the same here.
     */
    override fun toString(): String {
        return "GalvenorRemoteMessage(uniqueKey=" +
                uniqueKey +
                ", title=" +
                title +
                ", description=" +
                description +
                ", pushActions=" +
                pushActions +
                ", pushLink=" +
                pushLink +
                ", imageUrl=" +
                imageUrl +
                ", payload=" +
                payload +
                ")"
    }
}
