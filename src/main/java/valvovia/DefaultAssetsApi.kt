/*
 * Groups the default asset sets decoded by kotlinx.serialization; any missing key takes the EMPTY
 * or DEFAULT value of its group.
 */
package valvovia

import kotlinx.serialization.Serializable
import ru.obverix.core.network.api.models.common.DefaultAssetsApi.CustomAssetsApi
import ru.obverix.core.network.api.models.common.DefaultAssetsApi.ProductBackgroundAssetsApi

@Serializable
data class DefaultAssetsApi(
    val productBackground: ProductBackgroundAssetsApi = ProductBackgroundAssetsApi.EMPTY,
    val profileAvatar: ProfileAvatarAssetsApi = ProfileAvatarAssetsApi.DEFAULT,
    val custom: CustomAssetsApi = CustomAssetsApi.EMPTY,
    val illustration: IllustrationAssetsApi = IllustrationAssetsApi.DEFAULT
) {
    companion object {

        /**
         * Built from the same values as the parameter defaults, so it equals DefaultAssetsApi()
         * under data-class equality.
         */
        val EMPTY: DefaultAssetsApi =
            DefaultAssetsApi(ProductBackgroundAssetsApi.EMPTY,
                ProfileAvatarAssetsApi.DEFAULT,
                CustomAssetsApi.EMPTY,
                IllustrationAssetsApi.DEFAULT)
    }
}
