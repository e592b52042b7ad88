/*
 * Immutable record for one story item, with an EMPTY placeholder value; toString labels the output
 * "Online" instead of the class name.
 */
package valvovia

import com.belroro.repositories.models.OnBoarding

data class StoryMediaOutput(
    val id: Long,
    val type: AssetType,
    val index: Int,
    val title: String,
    val description: String,
    val assets: OnBoarding.Assets,
) {
    override fun toString(): String =
        "Online(id=$id, type=$type, index=$index, title=$title, description=$description, assets=$assets)"

    companion object {
        /**
         * Data-class equality compares all six fields, so a value equals EMPTY only when every
         * field matches, including index -1.
         */
        val EMPTY = StoryMediaOutput(0L, AssetType.UNKNOWN, -1, "", "", OnBoarding.Assets.EMPTY)
    }
}
