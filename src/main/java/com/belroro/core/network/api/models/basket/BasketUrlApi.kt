package com.belroro.core.network.api.models.basket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Represents an api model of the purchasing url basket product.
 *
 * @property url The payment url.
 */
@JvmInline
@Serializable
@Parcelize
value class BasketUrlApi(val url: String) : Parcelable {
    /**
     * Rejects only blank strings. Any non-blank text counts as valid, even a malformed URL.
     */
    val isValidUrl: Boolean
        get() = url.isNotBlank()

}
