/*
 * Support contact record, not Parcelable.
 */
package com.belroro.repositories.models

data class SupportContact(
    val id: Int = 0,
    val slug: String = "",
    val title: String = "",
    val text: String = ""
) {
    companion object {
        /**
         * Equals any SupportContact() under data-class equality.
         */
        val EMPTY = SupportContact()
    }
}
