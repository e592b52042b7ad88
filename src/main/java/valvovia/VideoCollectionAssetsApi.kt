package valvovia

@qzc
public data class VideoCollectionAssetsApi(
    val collectionPoster: String = "",

    val vCollectionBackground: String = "",

    val hCollectionBackground: String = "",

    val collectionPoster3x2: String = "",
) {
    public companion object {
        /**
         * Every field defaults to an empty string, so EMPTY equals VideoCollectionAssetsApi().
         */
        @JvmStatic
        public val EMPTY: VideoCollectionAssetsApi = VideoCollectionAssetsApi()
    }
}
