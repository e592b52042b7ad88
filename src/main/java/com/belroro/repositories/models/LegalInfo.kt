/*
 * Plain legal-text record with zero and empty-string defaults and a shared all-default EMPTY
 * instance.
 */
package com.belroro.repositories.models

data class LegalInfo(
    val id: Int = 0,
    val slug: String = "",
    val number: Int = 0,
    val title: String = "",
    val text: String = "",
) {
    companion object {
        val EMPTY = LegalInfo()
    }
}
