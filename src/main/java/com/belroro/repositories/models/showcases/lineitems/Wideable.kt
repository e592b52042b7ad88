/*
 * Exposes a wide flag and builds ShowcaseLineItemData from a Boolean.
 */
package com.belroro.repositories.models.showcases.lineitems

interface Wideable {
    val isWide: Boolean
    fun valueOf(value: Boolean): ShowcaseLineItemData
}
