package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable

/**
 * The serialization plugin writes the serializer of this class and of each nested asset type below.
 */
@Serializable
public sealed class DefaultAssetsApi {

    /**
     * The nested sealed types are independent classes, not subclasses of DefaultAssetsApi.
     */
    @Serializable
    public sealed class CustomAssetsApi {
    }

    @Serializable
    public sealed class IllustrationAssetsApi {
    }

    @Serializable
    public sealed class ProductBackgroundAssetsApi {
    }

    @Serializable
    public sealed class ProfileAvatarAssetsApi {
    }
}
