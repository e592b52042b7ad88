/*
 * Value pairing a coil Image with an extras map, compared and hashed on both.
 */
package valvovia


import coil3.Image
class ImageValue(
    @JvmField val image: Image,
    extras: Map<*, *>,
) {
    /**
     * Copied with toMap so later changes to the caller's map cannot alter equals or hashCode.
     */
    @JvmField
    val extras: Map<*, *> = extras.toMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ImageValue) {
            val otherImage = other.image
            if (image == otherImage && extras == other.extras) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val i = image.hashCode() * 31
        return extras.hashCode() + i
    }

    override fun toString(): String {
        return StringBuilder("Value(image=").append(image).append(", extras=").append(extras).append(')').toString()
    }
}
