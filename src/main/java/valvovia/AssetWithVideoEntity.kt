/*
 * Plain holder for four asset strings, two static and two video, with VERSION set to 0.
 */
package valvovia

data class AssetWithVideoEntity(
    val hStaticAsset: String,
    val vStaticAsset: String,
    val hVideoAsset: String,
    val vVideoAsset: String,
) {
    companion object {
        const val VERSION: Int = 0

        /**
         * Every field is an empty string here, so this instance stands for an entity with no
         * assets.
         */
        val EMPTY: AssetWithVideoEntity = AssetWithVideoEntity(
            hStaticAsset = "",
            vStaticAsset = "",
            hVideoAsset = "",
            vVideoAsset = "",
        )
    }
}
