/*
 * Kinds of rows a promo episode list can hold: item, cover or unknown.
 */
package com.belroro.lists.general.lines.promo.episodes

enum class PromoEpisodeViewType {
    ITEM,
    COVER,
    UNKNOWN
}
