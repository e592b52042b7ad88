package valvovia

import ru.obverix.core.network.api.models.common.DefaultAssetsApi

import kotlinx.serialization.KSerializer

/**
 * Serializer for the default assets (product background, profile avatar, custom asset,
 * illustration), all four optional under their wire names "default_product_background_assets",
 * "default_profile_avatar_asset", "default_custom_asset" and "default_illustration_asset": the one
 * the serialization plugin generates for DefaultAssetsApi.
 */
public object DefaultAssetsSerializer : KSerializer<DefaultAssetsApi> by DefaultAssetsApi.serializer()
