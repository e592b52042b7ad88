/*
 * Pairs a left and a right FighterInfo, and the companion builds an instance from two
 * FighterInfo.EMPTY values.
 */
package valvovia

data class FightGroup(
    val leftFighter: FighterInfo,
    val rightFighter: FighterInfo,
) {
    companion object {
        private val EMPTY =
            FightGroup(
                leftFighter = FighterInfo.EMPTY,
                rightFighter = FighterInfo.EMPTY,
            )
    }
}
