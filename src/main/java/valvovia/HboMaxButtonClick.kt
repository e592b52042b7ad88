/*
 * Click event that carries a link. Equality, hash and text form depend only on the link, so two
 * clicks with the same link compare equal.
 */
package valvovia

class HboMaxButtonClick(
    val link: String,
) : ClickEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HboMaxButtonClick) {
            return false
        }
        if (link != other.link) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return link.hashCode()
    }

    override fun toString(): String {
        return "HboMaxButtonClick(" + "link=" + link + ')'
    }
}
