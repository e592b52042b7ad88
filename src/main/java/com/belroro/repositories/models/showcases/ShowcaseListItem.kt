/*
 * Requires every showcase list item to expose a Long identifier.
 */
package com.belroro.repositories.models.showcases

interface ShowcaseListItem {
    val id: Long
}
