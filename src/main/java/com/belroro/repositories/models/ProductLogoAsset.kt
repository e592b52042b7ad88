/*
 * Contract for models that expose a logo string and report whether one exists.
 */
package com.belroro.repositories.models

interface ProductLogoAsset {
    val productLogo: String

    fun hasLogo(): Boolean
}
