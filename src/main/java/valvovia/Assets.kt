/*
 * Groups nine string-valued asset fields into one value type with generated equality and copy,
 * plus one shared instance with every field blank.
 */
package valvovia

data class Assets(
    val advantage1: String,
    val advantage2: String,
    val advantage3: String,
    val advantage4: String,
    val vGoodsPoster: String,
    val hGoodsPoster: String,
    val hGoodsBackground: String,
    val vGoodsBackground: String,
    val widePosterSubscription: String,
) {
    companion object {

        @JvmField
        val EMPTY = Assets(
            advantage1 = "",
            advantage2 = "",
            advantage3 = "",
            advantage4 = "",
            vGoodsPoster = "",
            hGoodsPoster = "",
            hGoodsBackground = "",
            vGoodsBackground = "",
            widePosterSubscription = "",
        )
    }
}
