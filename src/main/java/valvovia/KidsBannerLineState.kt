/*
 * Immutable state for a banner line: four text fields and a visibility flag. Equality comes from
 * the data class, while hashCode and toString are written by hand.
 */
package valvovia

data class KidsBannerLineState(
    val title: String,
    val backgroundImg: String,
    val description: String,
    val isVisible: Boolean,
    val buttonText: String
) {
    // Hash and text follow the order title, backgroundImg, description, buttonText, isVisible.
    override fun hashCode(): Int {
        // Standard fold: each step multiplies the running hash by 31 and adds the next field's
        // hash.
        var result = title.hashCode()
        result = result * 31 + backgroundImg.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + buttonText.hashCode()
        return result * 31 + isVisible.hashCode()
    }

    override fun toString(): String {
        return "KidsBannerLineState(title=" + title + ", backgroundImg=" + backgroundImg + ", description=" + description +
            ", buttonText=" + buttonText + ", isVisible=" + isVisible + ")"
    }
}
