package valvovia

data class FighterInfo(
    val name: String,
    val country: FighterCountry,
    val photoUrl: String,
    val statistics: List<FighterStatInfo>,
    val description: String,
) {
    /**
     * The text starts with "Fighter(", not the class name.
     */
    override fun toString(): String =
        "Fighter(name=$name, country=$country, photoUrl=$photoUrl, statistics=$statistics, description=$description)"

    companion object {
        /**
         * A placeholder with blank text fields and no statistics.
         */
        val EMPTY = FighterInfo(
            name = "",
            country = FighterCountry.EMPTY,
            photoUrl = "",
            statistics = listOf(),
            description = "",
        )
    }
}
