/*
 * Parcelable product page: a count plus results, both empty by default.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuitableProductData(
    val count: Int = 0,
    val results: List<Product> = listOf()
) : Parcelable
