package com.belroro.core.network.api.models.common

import kotlinx.serialization.Serializable
import valvovia.DefaultAssetsSerializer
import valvovia.CustomAssetsApiSerializer
import valvovia.ProductBackgroundAssetsSerializer
import valvovia.ProfileAvatarAssetsSerializer

/**
 * The outer serializer is DefaultAssetsSerializer, without Api; each nested asset type below has
 * its own serializer.
 */
@Serializable(with = DefaultAssetsSerializer::class)
public sealed class DefaultAssetsApi {
    public companion object {
        /**
         * Each companion here must return the serializer that its own annotation names.
         */
        public fun serializer(): valvovia.KSerializer<*> = valvovia.DefaultAssetsSerializer
    }

    /**
     * The nested sealed types are independent classes, not subclasses of DefaultAssetsApi.
     */
    @Serializable(with = CustomAssetsApiSerializer::class)
    public sealed class CustomAssetsApi {
        public companion object {
            public fun serializer(): valvovia.KSerializer<*> = valvovia.CustomAssetsApiSerializer
        }
    }

    @Serializable
    public sealed class IllustrationAssetsApi {
    }

    /**
     * The serializer name drops Api: ProductBackgroundAssetsSerializer.
     */
    @Serializable(with = ProductBackgroundAssetsSerializer::class)
    public sealed class ProductBackgroundAssetsApi {
        public companion object {
            public fun serializer(): valvovia.KSerializer<*> = valvovia.ProductBackgroundAssetsSerializer
        }
    }

    /**
     * The serializer name drops Api: ProfileAvatarAssetsSerializer.
     */
    @Serializable(with = ProfileAvatarAssetsSerializer::class)
    public sealed class ProfileAvatarAssetsApi {
        public companion object {
            public fun serializer(): valvovia.KSerializer<*> = valvovia.ProfileAvatarAssetsSerializer
        }
    }
}
