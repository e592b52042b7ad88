/*
 * Groups product ids under one license type and banner text; Moshi reads three fields from
 * snake_case keys.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.belroro.repositories.source.network.api.LicenseType
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductGroups(
    val id: Long = 0L,
    @Json(name = "buy_type")
    val licenseType: LicenseType = LicenseType.UNKNOWN,
    @Json(name = "banner_title")
    val bannerTitle: String = "",
    @Json(name = "banner_description")
    val bannerDescription: String = "",
    val productIds: List<Long> = emptyList()
) : Parcelable {
    companion object {
        val EMPTY = ProductGroups()
    }

    /**
     * Identity check: a separately built all-default ProductGroups() is equal to EMPTY yet returns
     * false.
     */
    fun isEmpty() = this === EMPTY
}
