package valvovia
import kotlinx.serialization.Serializable

@Serializable
public class BadgeApi(
    val text: String = "",
    val textColor: String = "#000000",
    val backgroundColor: String = "#000000",
    val backgroundOpacity: Int = 100,
    val borderColor: String = "#000000",
    val borderOpacity: Int = 100,
    val date: Instant2 = InstantFactory.create()
) {
    companion object {
        val DEFAULT: BadgeApi = BadgeApi()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BadgeApi) {
            return false
        }
        return this.text == other.text &&
            this.textColor == other.textColor &&
            this.backgroundColor == other.backgroundColor &&
            this.backgroundOpacity == other.backgroundOpacity &&
            this.borderColor == other.borderColor &&
            this.borderOpacity == other.borderOpacity &&
            this.date == other.date
    }

    /**
     * Mixes the same seven fields that equals compares. text is multiplied by 31 first, and date
     * is added last without a multiplier.
     */
    override fun hashCode(): Int {
        var hashCode = text.hashCode() * 31
        hashCode = HashUtils.combineString(hashCode, 31, textColor)
        hashCode = HashUtils.combineString(hashCode, 31, backgroundColor)
        hashCode = StringFormatter.combineInt(backgroundOpacity, hashCode, 31)
        hashCode = HashUtils.combineString(hashCode, 31, borderColor)
        hashCode = StringFormatter.combineInt(borderOpacity, hashCode, 31)
        return hashCode + date.hashCode()
    }

    /**
     * Prints every field, including date, in declaration order.
     */
    override fun toString(): String {
        val builder = StringBuilder("BadgeApi(text=")
        builder.append(text)
        builder.append(", textColor=")
        builder.append(textColor)
        builder.append(", backgroundColor=")
        builder.append(backgroundColor)
        builder.append(", backgroundOpacity=")
        builder.append(backgroundOpacity)
        builder.append(", borderColor=")
        builder.append(borderColor)
        builder.append(", borderOpacity=")
        builder.append(borderOpacity)
        builder.append(", date=")
        builder.append(date)
        builder.append(")")
        return builder.toString()
    }
}
