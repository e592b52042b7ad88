/*
 * Value type for an options dialog that compares its eight stored properties. Its hash and text
 * form also include two fixed values that are not stored: a null negative button and a false
 * hideSystemUi. Because those two are the same for every instance, equality can ignore them and
 * still agree with hashCode.
 */
package valvovia

data class OptionsDialogData(val title: String, val positiveButton: DialogButton, val isCancelable: Boolean, val items: List<*>, val subItems: List<*>, val selectedPosition: Int, val neutralButton: DialogButton?, val subtitle: String) : MarkerInterface3 {

    /**
     * Checks the eight stored properties only. The first two are compared separately, and the
     * remaining six in one combined test.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is OptionsDialogData) {
            return false
        } else if (title != other.title) {
            return false
        } else if (positiveButton != other.positiveButton) {
            return false
        } else {
            if (isCancelable != other.isCancelable
                || items != other.items
                || subItems != other.subItems
                || selectedPosition != other.selectedPosition
                || neutralButton != other.neutralButton
                || subtitle != other.subtitle) {
                return false
            }
            return true
        }
    }

    // The absent negative button (null) and hideSystemUi (false) still take part in the hash.
    override fun hashCode(): Int {
        val titleHash = title.hashCode() * 31
        // 961 is 31 squared and covers two slots at once. The null negative button adds 0, then
        // false.hashCode() is added.
        val buttonsHash = (((positiveButton.hashCode() + titleHash) * 961 + false.hashCode()) * 31 + isCancelable.hashCode()) * 31
        val listsHash = ((buttonsHash + items.hashCode()) * 31 + subItems.hashCode()) * 31
        // selectedPosition is added directly as its own hash.
        val positionHash = (listsHash + selectedPosition) * 31
        val neutralHash = (positionHash + (neutralButton?.hashCode() ?: 0)) * 31
        // subtitle comes last and is not multiplied, ending the 31-based fold.
        return subtitle.hashCode() + neutralHash
    }

    override fun toString(): String {
        return "OptionsDialogData(title=" + title + ", positiveButton=" + positiveButton +
                ", negativeButton=null, hideSystemUi=false, isCancelable=" + isCancelable + ", items=" + items +
                ", subItems=" + subItems + ", selectedPosition=" + selectedPosition + ", neutralButton=" + neutralButton +
                ", subtitle=" + subtitle + ")"
    }

}
