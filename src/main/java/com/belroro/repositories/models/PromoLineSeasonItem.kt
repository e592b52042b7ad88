/*
 * Exposes a season index, which PromoLineItem implements.
 */
package com.belroro.repositories.models

interface PromoLineSeasonItem {

    val seasonIndex: Int
}
