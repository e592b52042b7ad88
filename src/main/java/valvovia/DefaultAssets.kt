package valvovia

data class DefaultAssets(
    val productBackground: ProductBackgroundAssets,
    val profileAvatar: ProfileAvatarAssets,
    val custom: CustomAssets,
    val illustration: IllustrationAssets
) {
    companion object {
        /**
         * Combines the fallback value of each asset group. profileAvatar uses EMPTY where the
         * others use DEFAULT.
         */
        val DEFAULT = DefaultAssets(
            ProductBackgroundAssets.DEFAULT,
            ProfileAvatarAssets.EMPTY,
            CustomAssets.DEFAULT,
            IllustrationAssets.DEFAULT
        )
    }
}
