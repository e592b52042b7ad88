/*
 * Bundles the four default asset groups (product background, profile avatar, custom and
 * illustration) into one value, and offers DEFAULT, which builds each group from its EMPTY value
 * so that callers have a complete set before real assets are loaded.
 */
package valvovia

import com.belroro.repositories.models.DefaultAssets.CustomAssets
import com.belroro.repositories.models.DefaultAssets.IllustrationAssets
import com.belroro.repositories.models.DefaultAssets.ProductBackgroundAssets

data class DefaultAssets(
    val productBackground: ProductBackgroundAssets,
    val profileAvatar: ProfileAvatarAssets,
    val custom: CustomAssets,
    val illustration: IllustrationAssets
) {
    companion object {
        /**
         * Combines the empty value of each asset group.
         */
        val DEFAULT = DefaultAssets(
            ProductBackgroundAssets.EMPTY,
            ProfileAvatarAssets.EMPTY,
            CustomAssets.EMPTY,
            IllustrationAssets.EMPTY
        )
    }
}
