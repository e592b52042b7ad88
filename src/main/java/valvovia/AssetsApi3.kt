/*
 * Serializable holder for nine text fields, each read from the JSON key spelled the same as the
 * property and defaulting to an empty string, so a payload that leaves out a key still decodes.
 * Equality, hashing and the text form are written out by hand and cover all nine fields.
 */
package valvovia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AssetsApi3(
    @SerialName("advantage1") val advantage1: String = "",
    @SerialName("advantage2") val advantage2: String = "",
    @SerialName("advantage3") val advantage3: String = "",
    @SerialName("advantage4") val advantage4: String = "",
    @SerialName("vGoodsPoster") val vGoodsPoster: String = "",
    @SerialName("hGoodsPoster") val hGoodsPoster: String = "",
    @SerialName("hGoodsBackground") val hGoodsBackground: String = "",
    @SerialName("vGoodsBackground") val vGoodsBackground: String = "",
    @SerialName("widePosterSubscription") val widePosterSubscription: String = "",
) {
    /**
     * Two instances are equal only when all nine strings match. The identity check returns early,
     * and any argument that is not an AssetsApi3, null included, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetsApi3) return false

        if (advantage1 != other.advantage1) return false
        if (advantage2 != other.advantage2) return false
        if (advantage3 != other.advantage3) return false
        if (advantage4 != other.advantage4) return false
        if (vGoodsPoster != other.vGoodsPoster) return false
        if (hGoodsPoster != other.hGoodsPoster) return false
        if (hGoodsBackground != other.hGoodsBackground) return false
        if (vGoodsBackground != other.vGoodsBackground) return false
        if (widePosterSubscription != other.widePosterSubscription) return false

        return true
    }

    /**
     * Folds the nine string hashes in declaration order with the multiplier 31, so objects that
     * equals treats as equal get the same hash. Overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = advantage1.hashCode()
        result = 31 * result + advantage2.hashCode()
        result = 31 * result + advantage3.hashCode()
        result = 31 * result + advantage4.hashCode()
        result = 31 * result + vGoodsPoster.hashCode()
        result = 31 * result + hGoodsPoster.hashCode()
        result = 31 * result + hGoodsBackground.hashCode()
        result = 31 * result + vGoodsBackground.hashCode()
        result = 31 * result + widePosterSubscription.hashCode()
        return result
    }

    /**
     * Prints every field as name=value inside AssetsApi(...).
     */
    override fun toString(): String {
        return "AssetsApi(advantage1=$advantage1, advantage2=$advantage2, advantage3=$advantage3, " +
            "advantage4=$advantage4, vGoodsPoster=$vGoodsPoster, hGoodsPoster=$hGoodsPoster, " +
            "hGoodsBackground=$hGoodsBackground, vGoodsBackground=$vGoodsBackground, " +
            "widePosterSubscription=$widePosterSubscription)"
    }

    companion object {
        /**
         * Shared instance with every field empty. Its fields are vals, so it cannot change, and it
         * equals any freshly built AssetsApi3().
         */
        val EMPTY = AssetsApi3()
    }
}
