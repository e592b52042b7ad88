/*
 * Immutable description of a message dialog: a title, a message, an optional image resource and up
 * to three buttons, with value equality, hashing and a readable dump. The negative and neutral
 * buttons are optional. The constructor takes specific button types but stores those two under the
 * wider DialogButton type. hashCode and toString also include a hideSystemUi entry fixed to false,
 * while equals has nothing to compare for it.
 */
package valvovia

public class MessageDialogData(
    title: String,
    positiveButton: PositiveDialogButton,
    negativeButton: NegativeDialogButton?,
    isCancelable: Boolean,
    neutralButton: NeutralDialogButton?,
    message: String,
    imageResID: Int?
) : MarkerInterface3 {
    public final val title: String = title
    public final val positiveButton: PositiveDialogButton = positiveButton
    /**
     * Stored as DialogButton?, so readers see only the base type even though building the object
     * requires a NegativeDialogButton.
     */
    public final val negativeButton: DialogButton? = negativeButton
    public final val isCancelable: Boolean = isCancelable
    public final val neutralButton: DialogButton? = neutralButton
    public final val message: String = message
    public final val imageResID: Int? = imageResID

    /**
     * Compares every stored field; a null button or image id is equal only to null.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageDialogData) {
            return false
        }
        if (!(this.title == other.title)) {
            return false
        }
        if (!(this.positiveButton == other.positiveButton)) {
            return false
        }
        if (!(this.negativeButton == other.negativeButton)) {
            return false
        }
        if (!(this.isCancelable == other.isCancelable)) {
            return false
        }
        if (!(this.neutralButton == other.neutralButton)) {
            return false
        }
        if (!(this.message == other.message)) {
            return false
        }
        if (!(this.imageResID == other.imageResID)) {
            return false
        }
        return true
    }

    /**
     * Mixes the fields with factor 31 in a fixed order, and each null value contributes 0.
     */
    public override fun hashCode(): Int {
        var result: Int
        result = this.title.hashCode()
        result = result * 31 + this.positiveButton.hashCode()
        val negative = this.negativeButton
        result = result * 31 + (negative?.hashCode() ?: 0)
        // hideSystemUi is always false
        result = result * 31 + false.hashCode()
        result = result * 31 + this.isCancelable.hashCode()
        val neutral = this.neutralButton
        result = result * 31 + (neutral?.hashCode() ?: 0)
        result = result * 31 + this.message.hashCode()
        val imageId = this.imageResID
        result = result * 31 + (imageId?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        return "MessageDialogData(title=" + this.title + ", positiveButton=" + this.positiveButton + ", negativeButton=" + this.negativeButton + ", hideSystemUi=false, isCancelable=" + this.isCancelable + ", neutralButton=" + this.neutralButton + ", message=" + this.message + ", imageResID=" + this.imageResID + ")"
    }
}
