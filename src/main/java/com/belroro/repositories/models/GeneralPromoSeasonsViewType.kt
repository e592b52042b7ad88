/*
 * Tells whether a promo seasons entry shows as the line cover or an item.
 */
package com.belroro.repositories.models

enum class GeneralPromoSeasonsViewType { COVER, ITEM, UNKNOWN }
