package valvovia

import kotlinx.serialization.Serializable

@Serializable
data class IllustrationAssetsApi(
    @JvmField val illustration: String = "",
) {
    // Bit 0 of seenFields tells whether the illustration was present.
    constructor(seenFields: Int, illustration: String?) : this(
        if (seenFields and 1 == 0) "" else illustration!!
    )

    companion object Defaults {
        // DEFAULT equals what the seenFields constructor builds when bit 0 is clear. When bit 0 is
        // set, a null illustration throws NullPointerException.
        @JvmField
        val DEFAULT = IllustrationAssetsApi()
    }
}
