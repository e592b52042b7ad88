/*
 * Builds the sample product list that the preview providers share. It holds one subscription
 * entry, four season entries with a forever license and one rental entry. Only the third season
 * sets isPurchased to true, so previews show a purchased card next to unpurchased ones. The rental
 * entry leaves statusText at its default.
 */
package com.belroro.compose.purchase.composables

import com.belroro.repositories.models.HboProductItem
import com.belroro.repositories.source.network.api.LicenseType

/**
 * All four season entries share this license type, so changing it here changes all of them
 * together.
 */
private val type = LicenseType.FOREVER

val items = listOf(
    HboProductItem(
        title = "Подписка Киноплюс",
        description = "Смотрите сотни сериалов и фильмов в одной подписке",
        statusText = "Попробовать",
        priceText = "0 ₽",
        licenseType = LicenseType.SUBSCRIPTION
    ),
    HboProductItem(
        title = "1 сезон",
        description = "1998",
        statusText = "Купить навсегда за 549 ₽",
        priceText = "549 ₽",
        licenseType = type
    ),
    HboProductItem(
        title = "2 сезон",
        description = "1999",
        statusText = "Купить навсегда за 549 ₽",
        priceText = "549 ₽",
        licenseType = type
    ),
    HboProductItem(
        title = "3 сезон",
        description = "2000",
        statusText = "Купить навсегда за 549 ₽",
        priceText = "549 ₽",
        licenseType = type,
        isPurchased = true
    ),
    HboProductItem(
        title = "4 сезон",
        description = "2001",
        statusText = "Купить навсегда за 549 ₽",
        priceText = "549 ₽",
        licenseType = type
    ),
    HboProductItem(
        title = "Взять напрокат",
        description = "Фильм будет доступен 30 дней",
        priceText = "549 ₽",
        licenseType = LicenseType.RENT
    )
)
