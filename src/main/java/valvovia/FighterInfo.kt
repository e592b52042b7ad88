/*
 * Value holder for one fighter's name, country, photo URL, numeric statistics and description,
 * with an all-blank EMPTY instance.
 */
package valvovia

import com.belroro.repositories.models.Video

data class FighterInfo(
    val name: String,
    val country: Video.FightGroup.Fighter.Country,
    val photoUrl: String,
    val statistics: List<Int>,
    val description: String,
) {
    /**
     * Replaces the data-class text, which would start with FighterInfo, with text starting
     * Fighter(.
     */
    override fun toString(): String =
        "Fighter(name=$name, country=$country, photoUrl=$photoUrl, statistics=$statistics, description=$description)"

    companion object {
        val EMPTY = FighterInfo(
            name = "",
            country = Video.FightGroup.Fighter.Country.EMPTY,
            photoUrl = "",
            statistics = listOf(),
            description = "",
        )
    }
}
